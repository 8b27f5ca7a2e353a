/*
 * Watches system settings for changes and turns music-stream volume changes into events for a
 * listener. start records the current and maximum volume and then registers the content observer.
 * Each settings change is compared with the last seen volume and the starting volume; a real
 * change dispatches a changed event and restarts a settle timer on the shared handler. When no
 * further qualifying change arrives for three seconds, a settled event follows. stop unregisters
 * the observer.
 */
package volume;

import android.content.ContentResolver;
import android.content.Context;
import android.database.ContentObserver;
import android.media.AudioManager;
import android.net.Uri;
import android.os.Handler;
import android.provider.Settings;

import java.util.concurrent.TimeUnit;

import app.session2.AudioFocusRequester;
import events.VolumeChangedEvent;
import events.VolumeSettledEvent;
import monitoring.BusinessLogic;
import core.HandlerProvider;
import monitoring.VolumeMonitorBase;

public class VolumeObserver extends VolumeMonitorBase {
   public final AudioFocusRequester audio;
   public final Context context;
   public Handler handler;
   /**
    * Volume given at construction; a change back to exactly this level produces no event.
    */
   public int initialVolume;
   public long delayMillis;
   public int maxVolume;
   /**
    * It must also be a BusinessLogic, because both dispatch paths cast it and a different type
    * would throw.
    */
   public VolumeListener listener;
   public ContentObserver observer;
   /**
    * Last music-stream volume seen; start sets it and onChange updates it, so repeated settings
    * notifications at the same level are ignored.
    */
   public int lastVolume;
   // Posted after the last volume change so the listener learns when the volume has settled
   public Runnable delayedNotify = new Runnable() {
      @Override
      public void run() {
         VolumeListener current = VolumeObserver.this.listener;
         if(current != null) {
            VolumeSettledEvent event = new VolumeSettledEvent();
            // A null listener at fire time drops the settled event silently.
            BusinessLogic logic = (BusinessLogic)current;
            logic.dispatch(event);
         }
      }
   };

   public VolumeObserver(Context context, HandlerProvider handlerProvider, AudioFocusRequester audio, int initialVolume) {
      this.context = context;
      this.audio = audio;
      this.initialVolume = initialVolume;
      Handler providedHandler = handlerProvider.getHandler();
      this.handler = providedHandler;
      // 3 seconds, or 3000 ms, of quiet before the settled event fires.
      this.delayMillis = TimeUnit.SECONDS.toMillis(3L);
      Handler observerHandler = this.handler;
      // Built with the shared handler, so onChange runs on that handler's thread, the same one
      // that runs delayedNotify.
      ContentObserver contentObserver = new ContentObserver(observerHandler) {
         @Override
         public void onChange(boolean selfChange, Uri uri) {
            VolumeObserver owner = VolumeObserver.this;
            AudioFocusRequester requester = owner.audio;
            AudioManager audioManager = requester.audioManager;
            // stream 3 is the music stream
            int volume = audioManager.getStreamVolume(3);
            int previousVolume = owner.lastVolume;
            // The observer fires for any change under system settings, not just volume, so an
            // unchanged level stops here.
            if(volume != previousVolume) {
               owner.lastVolume = volume;
               int startVolume = owner.initialVolume;
               // Example: initial 5, last 5, change to 7 sets last to 7 and dispatches changed(7,
               // max); a later return to 5 updates last but sends nothing and leaves the pending
               // settle timer as it is.
               if(volume != startVolume) {
                  VolumeListener current = owner.listener;
                  // With no listener, neither the event nor the settle timer is issued.
                  if(current != null) {
                     VolumeChangedEvent event = new VolumeChangedEvent(volume, owner.maxVolume);
                     BusinessLogic logic = (BusinessLogic)current;
                     logic.dispatch(event);
                     Handler removeHandler = owner.handler;
                     Runnable removeTask = owner.delayedNotify;
                     // Removing before posting keeps only one pending settle task, so a run of
                     // changes yields a single settled event 3000 ms after the last one.
                     removeHandler.removeCallbacks(removeTask);
                     Handler postHandler = owner.handler;
                     Runnable postTask = owner.delayedNotify;
                     long delay = owner.delayMillis;
                     postHandler.postDelayed(postTask, delay);
                  }

               }
            }
         }
      };
      this.observer = contentObserver;
   }

   @Override
   public void start() {
      AudioFocusRequester volumeSource = this.audio;
      AudioManager audioManager = volumeSource.audioManager;
      int volume = audioManager.getStreamVolume(3);
      // Seeded before registering so the first notification is compared with the real current
      // level.
      this.lastVolume = volume;
      AudioFocusRequester maxSource = this.audio;
      AudioManager maxAudioManager = maxSource.audioManager;
      // maxVolume is only set here, so changed events report 0 as the maximum if start has not
      // run.
      int max = maxAudioManager.getStreamMaxVolume(3);
      this.maxVolume = max;
      ContentResolver resolver = this.context.getContentResolver();
      Uri settingsUri = Settings.System.CONTENT_URI;
      ContentObserver contentObserver = this.observer;
      // true also matches descendant URIs, so changes to individual settings under this URI
      // trigger onChange.
      resolver.registerContentObserver(settingsUri, true, contentObserver);
   }

   @Override
   public void stop() {
      ContentResolver resolver = this.context.getContentResolver();
      ContentObserver contentObserver = this.observer;
      resolver.unregisterContentObserver(contentObserver);
   }
}
