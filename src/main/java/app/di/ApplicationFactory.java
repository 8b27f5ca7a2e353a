/*
 * Exposes the module's context as an Application, for code that needs the application object
 * rather than a plain Context.
 */
package app.di;

import android.app.Application;

import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class ApplicationFactory implements Provider {
  public final AudioConfigModule module;

  public ApplicationFactory(AudioConfigModule module) {  
    this.module = module;
  }

  @Override
  public Application get() {  
    // The cast throws ClassCastException when the stored context is not an Application, and
    // checkNotNull throws NullPointerException when it is null.
    return Preconditions.checkNotNull(
        (Application) module.context,
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
