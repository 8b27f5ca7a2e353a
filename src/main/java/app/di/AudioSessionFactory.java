/*
 * Assembles the audio session by gathering a configuration, a DriveJni instance, an Rm25 instance
 * and an InterruptionListener from their providers, then building a JavaAudioSession with the
 * module's context and a new Handler. Callers receive it as the AudioSession type.
 */
package app.di;

import android.os.Handler;

import com.dorvedor.drive.DriveJni;
import com.dorvedor.drive.audio.AudioConfiguration;
import com.dorvedor.drive.audio.AudioSession;
import com.dorvedor.drive.audio.JavaRecorder.JavaAudioSession;
import com.dorvedor.drive.rm25.Rm25;

import dagger.internal.Preconditions;
import javax.inject.Provider;
import settings.InterruptionListener;

public final class AudioSessionFactory implements Provider {
  public final AudioConfigModule module;

  public final Provider<AudioConfiguration> configurationProvider;

  public final Provider<DriveJni> jniProvider;

  public final Provider<Rm25> rmProvider;

  public final Provider<InterruptionListener> sessionProvider;

  public AudioSessionFactory(AudioConfigModule module,
      Provider<AudioConfiguration> configurationProvider, Provider<DriveJni> jniProvider,
      Provider<Rm25> rmProvider, Provider<InterruptionListener> sessionProvider) {  
    this.module = module;
    this.configurationProvider = configurationProvider;
    this.jniProvider = jniProvider;
    this.rmProvider = rmProvider;
    this.sessionProvider = sessionProvider;
  }

  @Override
  public AudioSession get() {  
    // Dependencies are fetched in this fixed order, configuration first, so their providers run in
    // that sequence before the session is constructed.
    AudioConfiguration configuration = configurationProvider.get();
    DriveJni jni = jniProvider.get();
    Rm25 rm = rmProvider.get();
    InterruptionListener listener = sessionProvider.get();
    // The no-argument Handler binds to the calling thread's Looper, so get must run on a thread
    // that has one, such as the main thread, or the Handler constructor throws.
    return Preconditions.checkNotNull(
        new JavaAudioSession(module.context, configuration, jni, rm, new Handler(), listener),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
