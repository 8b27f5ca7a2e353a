/*
 * Creates a fresh DriveJni on each get call; construction takes no arguments.
 */
package app.di;

import com.dorvedor.drive.DriveJni;

import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class DriveJniFactory implements Provider {
  public final AudioConfigModule module;

  public DriveJniFactory(AudioConfigModule module) {  
    this.module = module;
  }

  /**
   * Callers through the raw Provider interface see Object; this class's get returns DriveJni.
   */
  @Override
  public DriveJni get() {  
    return Preconditions.checkNotNull(
        new DriveJni(),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
