/*
 * Dagger generates this subcomponent; its inject call fills the info activity's @Inject members.
 */
package lifestyletrends;

import com.ixnevex.drive.ui.lifestyleTrends.LifestyleTrendsInfoActivity;

import dagger.Subcomponent;
import dagger.android.AndroidInjector;

/**
 * Injects one LifestyleTrendsInfoActivity through the application's DispatchingAndroidInjector.
 */
@Subcomponent
public interface LifestyleTrendsInfoSubcomponent extends AndroidInjector<LifestyleTrendsInfoActivity> {
  /**
   * Its create takes the info activity instance and returns the subcomponent.
   */
  @Subcomponent.Factory
  interface Builder extends AndroidInjector.Factory<LifestyleTrendsInfoActivity> {
  }
}
