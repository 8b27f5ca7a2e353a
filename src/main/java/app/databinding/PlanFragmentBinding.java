/*
 * Abstract data-binding base for a plan screen. It holds typed, non-null references to the
 * screen's labels, containers, four carousel step images, a scroll view, a done button and a
 * ViewPager2, plus a BillingInfo variable. A concrete subclass passes every view to the protected
 * constructor and implements setBillingInfo. getBillingInfo returns mBillingInfo as the subclass
 * last left it.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.ixnevex.drive.billing.BillingInfo;

/**
 * All view fields are final, so the set of views is fixed once construction finishes.
 */
public abstract class PlanFragmentBinding extends ViewDataBinding {
  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView subtitleText;

  @NonNull
  public final TextView priceText;

  @NonNull
  public final ConstraintLayout currentPlanContainer;

  @NonNull
  public final ConstraintLayout planDetailsContainer;

  @NonNull
  public final ImageView ivStepperCarousel1;

  @NonNull
  public final ImageView ivStepperCarousel2;

  @NonNull
  public final ImageView ivStepperCarousel3;

  @NonNull
  public final ImageView ivStepperCarousel4;

  @NonNull
  public final TextView dateText;

  @NonNull
  public final RelativeLayout learnMoreContainer;

  @NonNull
  public final RelativeLayout contactSupportContainer;

  @NonNull
  public final RelativeLayout manageContainer;

  @NonNull
  public final RelativeLayout cancelContainer;

  @NonNull
  public final RelativeLayout restoreContainer;

  @NonNull
  public final ScrollView scrollContainer;

  @NonNull
  public final ImageView iconView;

  @NonNull
  public final Button doneButton;

  @NonNull
  public final LinearLayout actionsContainer;

  @NonNull
  public final TextView startDateLabel;

  @NonNull
  public final TextView endDateLabel;

  @NonNull
  public final TextView spacerLabel1;

  @NonNull
  public final TextView spacerLabel2;

  @NonNull
  public final TextView spacerLabel3;

  @NonNull
  public final TextView freeTrialText;

  @NonNull
  public final TextView statusText;

  @NonNull
  public final TextView detailText;

  @NonNull
  public final TextView footerText;

  @NonNull
  public final View dividerView;

  @NonNull
  public final ViewPager2 pagerView;

  /**
   * Protected so the concrete subclass can write it. It is null until something assigns it.
   */
  protected BillingInfo mBillingInfo;

  /**
   * Each parameter is assigned to the field with the same name. Many parameters share a type
   * (TextView, RelativeLayout, ImageView), so a subclass that passes them in swapped order still
   * compiles but wires the wrong views.
   */
  protected PlanFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView titleText, TextView subtitleText, TextView priceText,
      ConstraintLayout currentPlanContainer, ConstraintLayout planDetailsContainer,
      ImageView ivStepperCarousel1, ImageView ivStepperCarousel2, ImageView ivStepperCarousel3,
      ImageView ivStepperCarousel4, TextView dateText, RelativeLayout learnMoreContainer,
      RelativeLayout contactSupportContainer, RelativeLayout manageContainer,
      RelativeLayout cancelContainer, RelativeLayout restoreContainer, ScrollView scrollContainer,
      ImageView iconView, Button doneButton, LinearLayout actionsContainer, TextView startDateLabel,
      TextView endDateLabel, TextView spacerLabel1, TextView spacerLabel2, TextView spacerLabel3,
      TextView freeTrialText, TextView statusText, TextView detailText, TextView footerText,
      View dividerView, ViewPager2 pagerView) {
    // _localFieldCount tells ViewDataBinding how many observable slots the subclass will register.
    super(_bindingComponent, _root, _localFieldCount);
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.priceText = priceText;
    this.currentPlanContainer = currentPlanContainer;
    this.planDetailsContainer = planDetailsContainer;
    this.ivStepperCarousel1 = ivStepperCarousel1;
    this.ivStepperCarousel2 = ivStepperCarousel2;
    this.ivStepperCarousel3 = ivStepperCarousel3;
    this.ivStepperCarousel4 = ivStepperCarousel4;
    this.dateText = dateText;
    this.learnMoreContainer = learnMoreContainer;
    this.contactSupportContainer = contactSupportContainer;
    this.manageContainer = manageContainer;
    this.cancelContainer = cancelContainer;
    this.restoreContainer = restoreContainer;
    this.scrollContainer = scrollContainer;
    this.iconView = iconView;
    this.doneButton = doneButton;
    this.actionsContainer = actionsContainer;
    this.startDateLabel = startDateLabel;
    this.endDateLabel = endDateLabel;
    this.spacerLabel1 = spacerLabel1;
    this.spacerLabel2 = spacerLabel2;
    this.spacerLabel3 = spacerLabel3;
    this.freeTrialText = freeTrialText;
    this.statusText = statusText;
    this.detailText = detailText;
    this.footerText = footerText;
    this.dividerView = dividerView;
    this.pagerView = pagerView;
  }

  /**
   * The concrete binding decides what storing the value does and which views it refreshes.
   */
  public abstract void setBillingInfo(@Nullable BillingInfo billingInfo);

  /**
   * Returns the field as is, including null before any BillingInfo has been set.
   */
  public BillingInfo getBillingInfo() {
      return mBillingInfo;
  }
}
