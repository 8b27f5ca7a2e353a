// Stand-in for androidx.databinding.DataBinderMapperImpl, which the data-binding compiler
// generates into an app: it hands on to the app's own mapper, com.ixnevex.drive.DataBinderMapperImpl.
package androidx.databinding;

public class DataBinderMapperImpl extends MergedDataBinderMapper {
    DataBinderMapperImpl() {
        addMapper("com.ixnevex.drive.DataBinderMapperImpl");
    }
}
