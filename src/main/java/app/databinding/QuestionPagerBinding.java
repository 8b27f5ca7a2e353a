/*
 * Base binding that exposes one ViewPager2, questionPager, taken from the subclass's constructor
 * call. It defines no variables and no inflate methods.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

public abstract class QuestionPagerBinding extends ViewDataBinding {

    @NonNull
    public final ViewPager2 questionPager;

    protected QuestionPagerBinding(Object component, View root, int var, ViewPager2 questionPager) {
        super(component, root, var);
        this.questionPager = questionPager;
    }
}
