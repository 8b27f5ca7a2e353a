/*
 * Hands out the context stored in the module, unchanged.
 */
package app.di;

import android.content.Context;

import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class ContextFactory implements Provider {
  public final AudioConfigModule module;

  public ContextFactory(AudioConfigModule module) {  
    this.module = module;
  }

  @Override
  public Context get() {  
    // Throws NullPointerException with the given message when the module was built with a null
    // context.
    return Preconditions.checkNotNull(
        module.context,
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
