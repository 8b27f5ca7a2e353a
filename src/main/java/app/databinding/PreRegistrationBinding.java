/*
 * Abstract base holding a next button, four stepper images, the LinearLayout row that contains
 * them and a ViewPager2 as public final fields. A subclass finds the views and passes them to the
 * constructor; no data variables are declared, so the fields are the only thing this binding
 * exposes.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

public abstract class PreRegistrationBinding extends ViewDataBinding {

    public final Button preRegNextButton;
    public final ImageView preRegStepperImage1;
    public final ImageView preRegStepperImage2;
    public final ImageView preRegStepperImage3;
    public final ImageView preRegStepperImage4;
    public final LinearLayout preRegSteppersLayout;
    public final ViewPager2 preRegPager;

    /**
     * Four ImageView parameters come in a row, so callers must keep stepper images 1 to 4 in
     * order. A mix-up still compiles and only attaches the wrong image to each field.
     */
    protected PreRegistrationBinding(Object _bindingComponent, View _root, int _localFieldCount, Button preRegNextButton, ImageView preRegStepperImage1, ImageView preRegStepperImage2, ImageView preRegStepperImage3, ImageView preRegStepperImage4, LinearLayout preRegSteppersLayout, ViewPager2 preRegPager) {
        super(_bindingComponent, _root, _localFieldCount);
        this.preRegNextButton = preRegNextButton;
        this.preRegStepperImage1 = preRegStepperImage1;
        this.preRegStepperImage2 = preRegStepperImage2;
        this.preRegStepperImage3 = preRegStepperImage3;
        this.preRegStepperImage4 = preRegStepperImage4;
        this.preRegSteppersLayout = preRegSteppersLayout;
        this.preRegPager = preRegPager;
    }
}
