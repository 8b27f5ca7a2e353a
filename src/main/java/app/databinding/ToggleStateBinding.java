/*
 * Declares typed view references and a bindable Boolean that a generated subclass fills in and
 * reacts to. The class declares no inflate method, so an instance has to come from the library's
 * generic DataBindingUtil inflate or bind calls. The constructor only stores the views it
 * receives, and the subclass implements setEnabledValue.
 */
package app.databinding;

import android.view.View;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

public abstract class ToggleStateBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatButton btnCreateDalvinex;

  @NonNull
  public final AppCompatButton btnDalvinexReset;

  @NonNull
  public final AppCompatButton btnShare;

  @NonNull
  public final AppCompatButton btnRegenerate;

  @NonNull
  public final AppCompatButton btnDone;

  @NonNull
  public final AppCompatButton btnStartMeditation;

  @NonNull
  public final AppCompatImageView dalvinexInfoButton;

  @NonNull
  public final ConstraintLayout inputContainer;

  /**
   * etDreamInput is an AppCompatEditText, the only editable view in this binding. Its text is read
   * through getText, not through a bound value.
   */
  @NonNull
  public final AppCompatEditText etDreamInput;

  @NonNull
  public final AppCompatImageView btnClose;

  @NonNull
  public final AppCompatImageView ivGeneratedDream;

  @NonNull
  public final AppCompatImageView ivGeneratedDreamOverlay;

  @NonNull
  public final ConstraintLayout layoutCreateDreamBtn;

  @NonNull
  public final ConstraintLayout layoutDalvinexDescribe;

  @NonNull
  public final ConstraintLayout layoutThree;

  @NonNull
  public final ConstraintLayout layoutFour;

  @NonNull
  public final ConstraintLayout layoutDalvinexTryAgain;

  @NonNull
  public final ConstraintLayout layoutDalvinexVisualizing;

  @NonNull
  public final ConstraintLayout layoutMeditationBtns;

  @NonNull
  public final ProgressBar progressBar;

  /**
   * divider is typed as a plain View, so code needs a cast to use anything beyond View methods.
   */
  @NonNull
  public final View divider;

  @NonNull
  public final AppCompatTextView tvDalvinexCharacterCount;

  @NonNull
  public final AppCompatTextView labelTwo;

  @NonNull
  public final AppCompatTextView tvDalvinexHeader;

  @NonNull
  public final AppCompatTextView tvDalvinexSubHeader;

  @NonNull
  public final AppCompatTextView labelFive;

  @NonNull
  public final AppCompatTextView tvDreamPrompt;

  /**
   * A boxed Boolean has three states: true, false and null before any value is set. Code that
   * unboxes it directly throws on null.
   */
  @Bindable
  protected Boolean enabledValue;

  /**
   * The parameters are positional, and runs of AppCompatButton, ConstraintLayout and
   * AppCompatTextView share a type. An argument in the wrong position still compiles but attaches
   * the field to the wrong view.
   */
  protected ToggleStateBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatButton btnCreateDalvinex, AppCompatButton btnDalvinexReset, AppCompatButton btnShare,
      AppCompatButton btnRegenerate, AppCompatButton btnDone, AppCompatButton btnStartMeditation,
      AppCompatImageView dalvinexInfoButton, ConstraintLayout inputContainer, AppCompatEditText etDreamInput,
      AppCompatImageView btnClose, AppCompatImageView ivGeneratedDream, AppCompatImageView ivGeneratedDreamOverlay,
      ConstraintLayout layoutCreateDreamBtn, ConstraintLayout layoutDalvinexDescribe, ConstraintLayout layoutThree,
      ConstraintLayout layoutFour, ConstraintLayout layoutDalvinexTryAgain, ConstraintLayout layoutDalvinexVisualizing,
      ConstraintLayout layoutMeditationBtns, ProgressBar progressBar, View divider,
      AppCompatTextView tvDalvinexCharacterCount, AppCompatTextView labelTwo, AppCompatTextView tvDalvinexHeader,
      AppCompatTextView tvDalvinexSubHeader, AppCompatTextView labelFive, AppCompatTextView tvDreamPrompt) {
    // _localFieldCount sizes the base class's table of observed fields for the subclass.
    super(_bindingComponent, _root, _localFieldCount);
    this.btnCreateDalvinex = btnCreateDalvinex;
    this.btnDalvinexReset = btnDalvinexReset;
    this.btnShare = btnShare;
    this.btnRegenerate = btnRegenerate;
    this.btnDone = btnDone;
    this.btnStartMeditation = btnStartMeditation;
    this.dalvinexInfoButton = dalvinexInfoButton;
    this.inputContainer = inputContainer;
    this.etDreamInput = etDreamInput;
    this.btnClose = btnClose;
    this.ivGeneratedDream = ivGeneratedDream;
    this.ivGeneratedDreamOverlay = ivGeneratedDreamOverlay;
    this.layoutCreateDreamBtn = layoutCreateDreamBtn;
    this.layoutDalvinexDescribe = layoutDalvinexDescribe;
    this.layoutThree = layoutThree;
    this.layoutFour = layoutFour;
    this.layoutDalvinexTryAgain = layoutDalvinexTryAgain;
    this.layoutDalvinexVisualizing = layoutDalvinexVisualizing;
    this.layoutMeditationBtns = layoutMeditationBtns;
    this.progressBar = progressBar;
    this.divider = divider;
    this.tvDalvinexCharacterCount = tvDalvinexCharacterCount;
    this.labelTwo = labelTwo;
    this.tvDalvinexHeader = tvDalvinexHeader;
    this.tvDalvinexSubHeader = tvDalvinexSubHeader;
    this.labelFive = labelFive;
    this.tvDreamPrompt = tvDreamPrompt;
  }

  /**
   * The subclass decides how the value is stored and which views refresh.
   */
  public abstract void setEnabledValue(@Nullable Boolean enabledValue);

  /**
   * Returns the field as stored, possibly null. Comparing with Boolean.TRUE.equals avoids the
   * unboxing exception.
   */
  public Boolean getEnabledValue() {
      return enabledValue;
  }
}
