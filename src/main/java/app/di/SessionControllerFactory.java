/*
 * Builds a SessionController from the BusinessLogic, a MonitorEvent queue and an
 * InterruptionListener, each fetched from its provider on every get call.
 */
package app.di;

import java.util.concurrent.BlockingQueue;

import monitoring.BusinessLogic;
import dagger.internal.Preconditions;
import interruption.SessionController;
import javax.inject.Provider;
import events.MonitorEvent;
import settings.InterruptionListener;

public final class SessionControllerFactory implements Provider {
  public final AppModule module;

  /**
   * When bound to ProvideBusinessFactory, each call here builds the whole business logic graph,
   * including its own queue request.
   */
  public final Provider<BusinessLogic> businessLogicProvider;

  public final Provider<BlockingQueue<MonitorEvent>> queueProvider;

  public final Provider<InterruptionListener> interruptionListenerProvider;

  public SessionControllerFactory(AppModule module, Provider<BusinessLogic> businessLogicProvider,
      Provider<BlockingQueue<MonitorEvent>> queueProvider,
      Provider<InterruptionListener> interruptionListenerProvider) {  
    this.module = module;
    this.businessLogicProvider = businessLogicProvider;
    this.queueProvider = queueProvider;
    this.interruptionListenerProvider = interruptionListenerProvider;
  }

  @Override
  public SessionController get() {  
    // The business logic is obtained first, so its dependencies are built before the queue and
    // listener are requested; the controller and the business logic share one queue only if the
    // queue provider returns the same instance both times.
    return Preconditions.checkNotNull(
        new SessionController(businessLogicProvider.get(), queueProvider.get(), interruptionListenerProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
