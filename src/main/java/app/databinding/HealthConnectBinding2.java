/*
 * Holds eight view references as public final fields: two buttons, a back image, two
 * ConstraintLayouts and three text views. A subclass fills them once through the constructor. This
 * class declares no variables, inflate methods or binding logic.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class HealthConnectBinding2 extends ViewDataBinding{
    // views
    @NonNull
    public final android.widget.Button downloadNoButton;
    @NonNull
    public final android.widget.Button downloadYesButton;
    @NonNull
    public final androidx.appcompat.widget.AppCompatImageView backImage;
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout bodyLayout;
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout headerLayout;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView bodyText;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView headerText;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView subBodyText;

    /**
     * Each view is stored as passed in the field of the same name. The subclass decides which
     * located view goes to which parameter, so its casts must follow this order.
     */
    protected HealthConnectBinding2(Object _bindingComponent, View _root, int _localFieldCount,
        android.widget.Button downloadNoButton,
        android.widget.Button downloadYesButton,
        androidx.appcompat.widget.AppCompatImageView backImage,
        androidx.constraintlayout.widget.ConstraintLayout bodyLayout,
        androidx.constraintlayout.widget.ConstraintLayout headerLayout,
        androidx.appcompat.widget.AppCompatTextView bodyText,
        androidx.appcompat.widget.AppCompatTextView headerText,
        androidx.appcompat.widget.AppCompatTextView subBodyText
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.downloadNoButton = downloadNoButton;
        this.downloadYesButton = downloadYesButton;
        this.backImage = backImage;
        this.bodyLayout = bodyLayout;
        this.headerLayout = headerLayout;
        this.bodyText = bodyText;
        this.headerText = headerText;
        this.subBodyText = subBodyText;
    }

}
