/*
 * Dagger generates this subcomponent; its inject call fills the activity's @Inject members.
 */
package lifestyletrends;

import com.ixnevex.drive.ui.lifestyleTrends.LifestyleTrendsActivity;

import dagger.Subcomponent;
import dagger.android.AndroidInjector;

/**
 * Injects one LifestyleTrendsActivity through the application's DispatchingAndroidInjector.
 */
@Subcomponent
public interface LifestyleTrendsActivitySubcomponent extends AndroidInjector<LifestyleTrendsActivity> {
  /**
   * Its create takes the activity instance and returns the subcomponent.
   */
  @Subcomponent.Factory
  interface Builder extends AndroidInjector.Factory<LifestyleTrendsActivity> {
  }
}
