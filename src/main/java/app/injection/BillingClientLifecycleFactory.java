/*
 * Supplies BillingClientLifecycle objects by asking AppModule on each get() and rejecting a null
 * result.
 */
package app.injection;

import com.ixnevex.drive.billing.BillingClientLifecycle;

import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class BillingClientLifecycleFactory implements Provider<BillingClientLifecycle> {
  private final AppModule module;

  public BillingClientLifecycleFactory(AppModule module) {
    this.module = module;
  }

  /**
   * Nothing is cached here: every get() calls the module again, so any sharing of instances
   * depends on what the module returns.
   */
  @Override
  public BillingClientLifecycle get() {
    return provideBillingClientLifecycle(module);
  }

  public static BillingClientLifecycleFactory create(AppModule module) {
    return new BillingClientLifecycleFactory(module);
  }

  public static BillingClientLifecycle provideBillingClientLifecycle(AppModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.provideBillingClientLifecycle());
  }
}
