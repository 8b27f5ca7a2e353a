/*
 * Declares the account screen's views, four row containers, the logout button and the profile
 * image, along with the AccountModel variable a concrete binding sets. The constructor just stores
 * views a subclass resolved from fragment_my_account. setAccountModel is left to the subclass, and
 * getAccountModel returns the mAccountModel field that setter writes. inflate goes through
 * ViewDataBinding.inflateInternal, so the returned object is the concrete binding for this layout.
 */
package app.databinding;

import account.AccountModel;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.ixnevex.drive.R;

/**
 * Views of the account screen (fragment_my_account): one row per account action and the profile image.
 */
public abstract class MyAccountFragmentBinding extends ViewDataBinding {

    @NonNull
    public final LinearLayout deleteContainer;

    @NonNull
    public final LinearLayout emailContainer;

    @NonNull
    public final Button logoutButton;

    @NonNull
    public final LinearLayout nameContainer;

    @NonNull
    public final ImageView profileImage;

    @NonNull
    public final LinearLayout subscriptionContainer;

    /**
     * Null until setAccountModel runs. MyAccountFragmentBinding2 reads it at the start of each
     * executeBindings pass.
     */
    @Nullable
    protected AccountModel mAccountModel;

    /**
     * Four of the six parameters are LinearLayouts, so their order must match the subclass's
     * arguments exactly. A swap compiles but attaches behaviour to the wrong row.
     */
    protected MyAccountFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
            LinearLayout deleteContainer,
            LinearLayout emailContainer,
            Button logoutButton,
            LinearLayout nameContainer,
            ImageView profileImage,
            LinearLayout subscriptionContainer) {
        super(_bindingComponent, _root, _localFieldCount);
        this.deleteContainer = deleteContainer;
        this.emailContainer = emailContainer;
        this.logoutButton = logoutButton;
        this.nameContainer = nameContainer;
        this.profileImage = profileImage;
        this.subscriptionContainer = subscriptionContainer;
    }

    /**
     * Implemented by the subclass, which stores the model, marks it dirty and schedules a rebind.
     */
    public abstract void setAccountModel(@Nullable AccountModel accountModel);

    @Nullable
    public AccountModel getAccountModel() {
        return mAccountModel;
    }

    @NonNull
    public static MyAccountFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
            boolean attachToRoot) {
        // Uses the default component held by DataBindingUtil.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static MyAccountFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
            boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<MyAccountFragmentBinding>inflateInternal(inflater, R.layout.fragment_my_account, root,
                attachToRoot, component);
    }
}
