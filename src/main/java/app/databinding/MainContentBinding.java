/*
 * Declares the view fields and bindable variables for a screen with a breathing view, bottom
 * navigation, start-tracking and action buttons, and timer and error text. The constructor only
 * stores each view it is given. A concrete subclass must find those views, pass them in the
 * declared order and implement the three setters for visible, viewModel and enabled.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.Space;

import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.ViewDataBinding;

import app.navigation.GoToSleepViewModel;

import com.ixnevex.drive.ui.BottomNavigationView;
import com.ixnevex.drive.views.LiveBreathingView;

public abstract class MainContentBinding extends ViewDataBinding {
  public final ConstraintLayout mainLayout;

  public final ConstraintLayout secondaryLayout;

  public final LinearLayoutCompat linearLayout;

  public final Space spacer;

  public final ConstraintLayout headerLayout;

  public final AppCompatTextView titleText;

  public final LinearLayoutCompat activityGtsLogDayAndSleepSoundsContainer;

  public final LinearLayoutCompat activityGtsUnsubscribedContainer;

  public final AppCompatTextView subtitleText;

  public final LinearLayoutCompat footerRow;

  /**
   * This is the BottomNavigationView type imported from the app's ui package.
   */
  public final BottomNavigationView bottomNav;

  public final Button primaryButton;

  public final Button btnStartTracking;

  public final AppCompatImageView iconImage;

  public final ImageView image;

  public final AppCompatImageButton menuButton;

  public final ImageButton actionButton;

  public final ConstraintLayout footerLayout;

  public final Guideline guideline;

  public final LiveBreathingView breathingView;

  public final AppCompatTextView valueText;

  public final AppCompatTextView tvErrorMessage;

  public final AppCompatTextView tvTimeRemaining;

  /**
   * Boxed Boolean: it can hold null as well as true and false, and it starts as null.
   */
  protected Boolean visible;

  /**
   * Starts null and has no getter here; because it is protected, subclasses and other classes in
   * app.databinding can read it directly.
   */
  protected GoToSleepViewModel viewModel;

  /**
   * Same boxed type as visible, so any code that reads it must allow for null before unboxing.
   */
  protected Boolean enabled;

  /**
   * _localFieldCount tells ViewDataBinding how many observable fields the subclass will track. The
   * view arguments are stored as given, with no null check, and several share a type, so swapping
   * two of the same type still compiles.
   */
  protected MainContentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout mainLayout, ConstraintLayout secondaryLayout,
      LinearLayoutCompat linearLayout, Space spacer, ConstraintLayout headerLayout,
      AppCompatTextView titleText, LinearLayoutCompat activityGtsLogDayAndSleepSoundsContainer, LinearLayoutCompat activityGtsUnsubscribedContainer,
      AppCompatTextView subtitleText, LinearLayoutCompat footerRow, BottomNavigationView bottomNav,
      Button primaryButton, Button btnStartTracking, AppCompatImageView iconImage, ImageView image,
      AppCompatImageButton menuButton, ImageButton actionButton, ConstraintLayout footerLayout,
      Guideline guideline, LiveBreathingView breathingView, AppCompatTextView valueText,
      AppCompatTextView tvErrorMessage, AppCompatTextView tvTimeRemaining) {
    super(_bindingComponent, _root, _localFieldCount);
    this.mainLayout = mainLayout;
    this.secondaryLayout = secondaryLayout;
    this.linearLayout = linearLayout;
    this.spacer = spacer;
    this.headerLayout = headerLayout;
    this.titleText = titleText;
    this.activityGtsLogDayAndSleepSoundsContainer = activityGtsLogDayAndSleepSoundsContainer;
    this.activityGtsUnsubscribedContainer = activityGtsUnsubscribedContainer;
    this.subtitleText = subtitleText;
    this.footerRow = footerRow;
    this.bottomNav = bottomNav;
    this.primaryButton = primaryButton;
    this.btnStartTracking = btnStartTracking;
    this.iconImage = iconImage;
    this.image = image;
    this.menuButton = menuButton;
    this.actionButton = actionButton;
    this.footerLayout = footerLayout;
    this.guideline = guideline;
    this.breathingView = breathingView;
    this.valueText = valueText;
    this.tvErrorMessage = tvErrorMessage;
    this.tvTimeRemaining = tvTimeRemaining;
  }

  /**
   * These setters are abstract, so the subclass decides whether a new value marks bindings dirty
   * or triggers a rebind.
   */
  public abstract void setVisible(Boolean visible);

  public abstract void setViewModel(GoToSleepViewModel viewModel);

  public abstract void setEnabled(Boolean enabled);
}
