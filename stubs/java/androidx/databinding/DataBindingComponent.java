// Stand-in for androidx.databinding.DataBindingComponent, which the data-binding compiler
// generates into an app; this app's bindings use no binding-adapter instances, so it is empty.
package androidx.databinding;

public interface DataBindingComponent {
}
