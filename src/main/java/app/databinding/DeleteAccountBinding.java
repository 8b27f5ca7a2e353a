/*
 * Holds direct references to the views of the delete-account screen layout and to the view-model
 * variable that the layout binds, so code can reach each widget without looking it up by ID. A
 * concrete subclass passes every view in through the constructor and implements setCallback. The
 * static inflate methods build the layout and return that subclass typed as this class. All view
 * fields are final and set once during construction, so a binding keeps the same widgets for its
 * whole lifetime.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ProgressBar;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ixnevex.drive.R;

import ui.deleteaccount.DeleteAccountViewModel;

public abstract class DeleteAccountBinding extends ViewDataBinding {
  public final Button deleteAccountButton;

  public final AppCompatImageView closeButton;

  public final Button dismissButton;

  public final Button subscriptionsButton;

  public final LinearLayoutCompat inactiveSubscriptionNote;

  public final AppCompatEditText fragmentDeleteAccountConfirmationEditText;

  public final LinearLayoutCompat helpButton;

  public final LinearLayoutCompat faqButton;

  public final ConstraintLayout feedbackContainer;

  public final LinearLayoutCompat option3Container;

  public final ConstraintLayout activeSubscriptionLayout;

  public final LinearLayoutCompat option4Container;

  public final LinearLayoutCompat option5Container;

  public final LinearLayoutCompat option6Container;

  public final AppCompatTextView titleText;

  public final AppCompatTextView descriptionText;

  public final AppCompatTextView errorText;

  public final ConstraintLayout progressContainer;

  public final ProgressBar deleteSuccessProgress;

  public final ConstraintLayout inactiveSubscriptionLayout;

  public final View divider1;

  public final View divider2;

  public final View divider3;

  public final View divider4;

  public final android.widget.Button exportButton;

  /**
   * Backs getCallback. Nothing in this class assigns it, so it stays null until a subclass stores
   * a value.
   */
  protected DeleteAccountViewModel mCallback;

  /**
   * _localFieldCount sizes the base class's table of observable listeners. Every view argument is
   * stored unchanged in the matching final field.
   */
  protected DeleteAccountBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button deleteAccountButton, AppCompatImageView closeButton, Button dismissButton,
      Button subscriptionsButton, LinearLayoutCompat inactiveSubscriptionNote,
      AppCompatEditText fragmentDeleteAccountConfirmationEditText, LinearLayoutCompat helpButton,
      LinearLayoutCompat faqButton, ConstraintLayout feedbackContainer,
      LinearLayoutCompat option3Container, ConstraintLayout activeSubscriptionLayout,
      LinearLayoutCompat option4Container, LinearLayoutCompat option5Container,
      LinearLayoutCompat option6Container, AppCompatTextView titleText,
      AppCompatTextView descriptionText, AppCompatTextView errorText,
      ConstraintLayout progressContainer, ProgressBar deleteSuccessProgress,
      ConstraintLayout inactiveSubscriptionLayout, View divider1, View divider2, View divider3, View divider4, android.widget.Button exportButton) {
    super(_bindingComponent, _root, _localFieldCount);
    // The order of these assignments does not matter, because each final field is written exactly
    // once here.
    this.exportButton = exportButton;
    this.deleteAccountButton = deleteAccountButton;
    this.closeButton = closeButton;
    this.dismissButton = dismissButton;
    this.subscriptionsButton = subscriptionsButton;
    this.inactiveSubscriptionNote = inactiveSubscriptionNote;
    this.fragmentDeleteAccountConfirmationEditText = fragmentDeleteAccountConfirmationEditText;
    this.helpButton = helpButton;
    this.faqButton = faqButton;
    this.feedbackContainer = feedbackContainer;
    this.option3Container = option3Container;
    this.activeSubscriptionLayout = activeSubscriptionLayout;
    this.option4Container = option4Container;
    this.option5Container = option5Container;
    this.option6Container = option6Container;
    this.titleText = titleText;
    this.descriptionText = descriptionText;
    this.errorText = errorText;
    this.progressContainer = progressContainer;
    this.deleteSuccessProgress = deleteSuccessProgress;
    this.inactiveSubscriptionLayout = inactiveSubscriptionLayout;
    this.divider1 = divider1;
    this.divider2 = divider2;
    this.divider3 = divider3;
    this.divider4 = divider4;
  }

  /**
   * Left to the concrete subclass, which decides how storing the variable affects the views.
   */
  public abstract void setCallback(DeleteAccountViewModel callback);

  /**
   * Returns whatever the subclass last stored, or null if nothing has been set.
   */
  public DeleteAccountViewModel getCallback() {
    return mCallback;
  }

  /**
   * Uses DataBindingUtil's default binding component. With attachToRoot true the inflated view is
   * added to root; with false, root only supplies layout parameters.
   */
  public static DeleteAccountBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DeleteAccountBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object component) {
    // inflateInternal inflates R.layout.fragment_delete_account and creates the binding mapped to
    // that layout. The cast holds only if that binding extends this class.
    return (DeleteAccountBinding)inflateInternal(inflater, R.layout.fragment_delete_account, root, attachToRoot, component);
  }
}
