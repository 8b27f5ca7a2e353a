/*
 * Drives one recording session from start to results. start claims the running flag, clears old
 * snippet files, takes a partial wake lock, applies the forced volume and hands the rest of
 * startup to a single-thread executor. While the session runs, AudioSession callbacks arrive here,
 * and onSignalReady plays the signal each Rm25 message asks for as a looping static AudioTrack,
 * after gaining audio focus and saving and changing the notification and music volumes. stop tears
 * the session down once and records end-of-session payload entries. If the audio session is still
 * running, stop then stops it on the same executor and puts the saved volumes back.
 * onSessionStopped resets the running, stopping and idle flags so start can run again, and reports
 * the status and the synopsis to a softly held listener.
 */
package com.dorvedor.drive.manager;

import android.app.NotificationManager;
import android.content.Context;
import android.content.SharedPreferences;
import android.media.AudioFormat;
import android.media.AudioManager;
import android.media.AudioTrack;
import android.os.BatteryManager;
import android.os.Handler;
import android.os.PowerManager;
import android.text.format.DateFormat;

import com.dorvedor.drive.R;
import com.dorvedor.drive.audio.AudioConfiguration;
import com.dorvedor.drive.audio.AudioSession;
import com.dorvedor.drive.audio.AudioSessionListener;
import com.dorvedor.drive.common.DriveErrors;
import com.dorvedor.drive.common.DriveException;
import com.dorvedor.drive.common.SessionError;
import com.dorvedor.drive.common.SessionState;
import com.dorvedor.drive.model.AudioSnippet;
import com.dorvedor.drive.model.SleepHypnogram;
import com.dorvedor.drive.model.SleepSynopsis;
import com.dorvedor.drive.rm25.Rm25;
import com.dorvedor.drive.rm25.Rm25SleepParameters;

import settings.RecordingSettings;

import app.session2.AudioFocusRequester;
import app.session2.NotificationHolder;
import app.session2.SessionStarter;
import app.session2.UserProfileLoader;

import interruption.RecordingControl;
import interruption.SessionController;
import interruption.SessionMode;

import java.io.File;
import java.lang.ref.SoftReference;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.Arrays;
import java.util.Date;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.locks.ReentrantLock;
import java.util.regex.Pattern;

import settings.InterruptionListener;
import storage.PayloadStore;

import monitoring.BusinessLogic;

import org.json.JSONException;

/**
 * Receives AudioSession callbacks through AudioSessionListener, registered in the constructor;
 * state lives in public fields, and SessionStarter is handed this object.
 */
public class RecordingSessionManager implements AudioSessionListener, RecordingControl {

	/**
	 * Output rate in Hz for every AudioTrack made here; one second of mono signal is 48000
	 * samples.
	 */
	private static final int SAMPLE_RATE = 48000;
	/**
	 * Bytes per PCM_16BIT sample, used to turn sample counts into AudioTrack buffer sizes.
	 */
	private static final int SIGNAL_SAMPLE_TYPE = 2;
	/**
	 * Loop count handed to setLoopPoints; -1 makes the static track repeat until it is stopped.
	 */
	private static final int PLAY_LOOP = -1;

	/**
	 * A name such as 123456_07.mp3 matches; matches() needs the whole file name to fit, so start
	 * leaves other files in the snore folder alone.
	 */
	private static final Pattern SNORE_SNIPPET_PATTERN = Pattern.compile("\\d{6}_\\d{2}.mp3");

	/**
	 * Status reported by onSessionStopped, which overwrites the incoming state's status with it;
	 * set by stop and by a refused focus request.
	 */
	public SessionState.Status lastStatus;
	/**
	 * Set by the first stop call and cleared by onSessionStopped, so teardown runs once per
	 * session and signal messages are dropped meanwhile.
	 */
	public AtomicBoolean stopping;
	/**
	 * Starts true; while it is set, stop returns after releasing the wake lock and onSignalReady
	 * drops every message.
	 */
	public AtomicBoolean idle;

	public long recordStartTime;
	/**
	 * Last signal buffer passed to playSignal by onSignalReady, with sampleCount as its length.
	 */
	public short[] samples;
	public int sampleCount;
	/**
	 * Picks the stereo half that carries the signal in playStereo: 0 puts it on the right, any
	 * other value on the left; SWAP_SPEAKER toggles it.
	 */
	public short speakerChannel;
	public PowerManager.WakeLock wakeLock;
	public final UserProfileLoader sleepDataStore;
	public SleepSynopsis synopsis;
	public AudioTrack audioTrack;
	/**
	 * True only while audioTrack holds a track that playMono or playStereo built and wrote;
	 * stopTrack releases the track only when this is set.
	 */
	public boolean looping;
	/**
	 * Claimed by start with compareAndSet, so a second start throws until onSessionStopped clears
	 * it.
	 */
	public AtomicBoolean running;
	/**
	 * When set, onSessionStopped marks the state as having data and sends the synopsis, and
	 * onSleepParametersAvailable builds nothing.
	 */
	public AtomicBoolean dataAvailable;
	/**
	 * Whether the session started after the alarm had fired; when false, stop removes a pending
	 * smart alarm.
	 */
	public AtomicBoolean alarmFired;
	/**
	 * Copied from the configuration; Float.MAX_VALUE means no forced volume.
	 */
	public float forcedVolume;

	/**
	 * Taken from isStereoPlayback in the constructor; it chooses playStereo over playMono and
	 * gates SWAP_SPEAKER.
	 */
	public boolean sessionStarted;
	/**
	 * Written together with lastStatus by stop and playSignal.
	 */
	public SessionState.Status status = SessionState.Status.STOPPED_BY_SYSTEM;
	public Date startDate;
	public Rm25.SweepType sweepType;
	public Rm25.SDBEnable sdbEnable = Rm25.SDBEnable.SDB_ENABLE;
	public Rm25.SEnable sEnable = Rm25.SEnable.S_DISABLE;
	public String statusMessage;
	public Handler handler;
	public final Context context;

	public ExecutorService executor;
	public final Rm25 rm25;
	public final AudioSession audioSession;
	public final AudioFocusRequester audioFocusHelper;
	public final SessionController sessionController;
	public AudioConfiguration configuration;
	public final InterruptionListener interruptionListener;
	public final NotificationHolder volumeController;
	public final SmartAlarmManager smartAlarmManager;

	/**
	 * The soft reference lets the listener be collected, so every use checks hasListener or get()
	 * for null first.
	 */
	public SoftReference<RecordingSessionListener> listenerRef;


	/**
	 * Claims the running flag, deletes snippet files left in the snore folder, resets the playback
	 * state, takes a wake lock that stop releases, and publishes the forced volume before queuing
	 * SessionStarter. Throws CODE_5005 when a session is already running.
	 */
	public final void start(boolean alarmFired) throws DriveException {

		if (running.compareAndSet(false, true)) {

			this.alarmFired.set(alarmFired);
			recordStartTime = System.currentTimeMillis();

			File directory = new File(this.configuration.getSnoreFolderPath());

			// listFiles returns null when the folder is missing or unreadable, and then nothing is
			// deleted.
			File[] files = directory.listFiles();
			if (files != null) {

				Arrays.sort(files);
				for (File f : files) {
					if (SNORE_SNIPPET_PATTERN.matcher(f.getName()).matches()) {
						f.delete();
					}
				}
			}

			looping = false;
			speakerChannel = 0;

			// A failure to get or acquire the wake lock is ignored, so the session still starts,
			// only without keeping the CPU awake.
			try {
				PowerManager pm = (PowerManager) this.context.getSystemService(Context.POWER_SERVICE);
				this.wakeLock = pm.newWakeLock(PowerManager.PARTIAL_WAKE_LOCK, "com.dorvedor.drive.RecordingSessionManager.WakeLock");
				this.wakeLock.acquire();
			} catch (Exception e) {
			}

			// Float.MAX_VALUE marks no forced volume, and only the RecordingSettings flag differs
			// between branches; the value is stored and passed to setVolume in both.
			float volume = this.forcedVolume;
			if (Float.MAX_VALUE != volume) {
				RecordingSettings.forcedVolumeEnabled = true;
				RecordingSettings.forcedVolume = volume;
				sessionController.setVolume(this.forcedVolume);
			} else {
				RecordingSettings.forcedVolumeEnabled = false;
				RecordingSettings.forcedVolume = volume;
				sessionController.setVolume(this.forcedVolume);
			}

			// The rest of startup runs on the single-thread executor, so the audio-session task
			// that stop queues later runs after it.
			executor.execute(new SessionStarter(this));
		} else {
			throw DriveErrors.createException(DriveErrors.ErrorCode.CODE_5005);
		}

	}

	/**
	 * Builds a static mono track sized to the signal: numSamples shorts take numSamples * 2 bytes,
	 * so 48000 samples, one second, need a 96000-byte buffer. Returns false when the track cannot
	 * be built or written; on success it loops the whole buffer forever but leaves starting it to
	 * playSignal.
	 */
	public final boolean playMono(short[] array, int numSamples) {

		boolean result = true;
		// A track still looping from an earlier signal is released first, since audioTrack is
		// about to be replaced.
		stopTrack();

		try {
			audioTrack = new AudioTrack(AudioManager.STREAM_MUSIC, SAMPLE_RATE, AudioFormat.CHANNEL_OUT_MONO, AudioFormat.ENCODING_PCM_16BIT, numSamples * SIGNAL_SAMPLE_TYPE, AudioTrack.MODE_STATIC);
		} catch (IllegalArgumentException e) {
			result = false;
		}

		// A negative write result is an error code; the new track is released at once and looping
		// stays false.
		if (result && audioTrack.write(array, 0, numSamples) < 0) {
			audioTrack.release();
			return false;
		}

		if (result) {
			// Loop points count frames, and a mono frame is one sample, so the loop spans the
			// whole signal.
			audioTrack.setLoopPoints(0, numSamples, PLAY_LOOP);
			looping = true;
		}

		return result;
	}

	/**
	 * Works like playMono but builds a two-channel track, with the signal on the side
	 * speakerChannel picks and silence on the other.
	 */
	public final boolean playStereo(short[] array, int numSamples) {

		boolean result = true;

		stopTrack();

		// the signal goes to one channel of an interleaved stereo buffer, the other channel stays silent
		short[] mixSamples = new short[numSamples * 2];
		// Interleaved frames store left then right, so channel 0 puts sample i in slot 2i+1, on
		// the right, and channel 1 puts it in slot 2i, on the left; three samples fill six shorts.
		for (int i = 0; i < numSamples; i++) {

			if (speakerChannel == 0) {
				mixSamples[i * 2] = 0;
				mixSamples[i * 2 + 1] = array[i];
			} else {
				mixSamples[i * 2] = array[i];
				mixSamples[i * 2 + 1] = 0;
			}
		}

		// The buffer is the larger of the platform minimum and the mixed signal: 1000 samples give
		// 1000 * 2 channels * 2 bytes = 4000 bytes, raised to the minimum if that is bigger.
		int mixPlaySize = AudioTrack.getMinBufferSize(SAMPLE_RATE, AudioFormat.CHANNEL_OUT_STEREO, AudioFormat.ENCODING_PCM_16BIT);
		int playSize = numSamples * 2 * SIGNAL_SAMPLE_TYPE;
		if (mixPlaySize < playSize) {
			mixPlaySize = playSize;
		}

		try {
			audioTrack = new AudioTrack(AudioManager.STREAM_MUSIC, SAMPLE_RATE, AudioFormat.CHANNEL_OUT_STEREO, AudioFormat.ENCODING_PCM_16BIT, mixPlaySize, AudioTrack.MODE_STATIC);
		} catch (IllegalArgumentException e) {
			result = false;
		}

		// The write counts shorts, two per frame, while setLoopPoints counts frames, so both cover
		// the whole signal.
		if (result && audioTrack.write(mixSamples, 0, numSamples * 2) < 0) {
			audioTrack.release();
			return false;
		}

		if (result) {
			audioTrack.setLoopPoints(0, numSamples, PLAY_LOOP);
			looping = true;
		}

		return result;
	}

	/**
	 * File.delete removes a directory only when it is empty, so each entry goes first; nothing
	 * happens when the temp path is missing or is a plain file.
	 */
	public final void clearTmpDirectory() {

		File tmpSnoreFile = new File(this.configuration.getSnoreTmpPath());
		if (tmpSnoreFile.isDirectory()) {
			for (String child : tmpSnoreFile.list()) {

				File tempFile = new File(tmpSnoreFile, child);
				tempFile.delete();
			}

			tmpSnoreFile.delete();
		}
	}

	/**
	 * True only while a listener is set and its soft reference has not been cleared.
	 */
	public boolean hasListener() {
		return ((listenerRef != null) && (listenerRef.get() != null));
	}

	/**
	 * When focus is refused it plays nothing and returns false, setting
	 * STOPPED_BY_AUDIO_FOCUS_LOST in both status fields; onSignalReady then calls stop with a
	 * hardware-issue status, which replaces it. Otherwise it builds a stereo or mono track, starts
	 * it and adjusts the volumes.
	 */
	public final boolean playSignal(short[] array, int numSamples) {

		boolean result = false;

		if (audioFocusHelper.requestFocus() == AudioManager.AUDIOFOCUS_REQUEST_FAILED) {

			status = lastStatus = SessionState.Status.STOPPED_BY_AUDIO_FOCUS_LOST;

		} else {

			if (sessionStarted) {
				result = playStereo(array, numSamples);
			} else {
				result = playMono(array, numSamples);
			}

			// play is tried only on a track that was built and written, since a failed build
			// leaves result false.
			if (audioTrack != null && result) {
				try {
					audioTrack.play();
				} catch (IllegalArgumentException e) {
					result = false;
				}

				if (result && (!stopping.get() && !idle.get())) {
				}
			}

			// The volumes are adjusted after every granted focus request, even when playback
			// failed.
			adjustVolume();
		}

		return result;
	}

	/**
	 * Tears down only a track this class built, with looping set; pause and flush drop buffered
	 * data before stop and release. Any exception is swallowed, so callers always go on.
	 */
	public final void stopTrack() {

		try {
			if ((audioTrack != null) && looping) {
				audioTrack.write(new short[0], 0, 0);
				audioTrack.pause();
				audioTrack.flush();
				audioTrack.stop();
				audioTrack.release();
				looping = false;
			}
		} catch (Exception e) {
			// eat it
		}
	}

	/**
	 * Undoes adjustVolume. Each compareAndSet succeeds only after adjustVolume set the matching
	 * flag, so each saved level is put back at most once per adjustment. notificationId holds the
	 * saved notification-stream level and notificationChannel the saved music level.
	 */
	public static void restoreVolumes(final RecordingSessionManager recordingSessionManager) {

		final NotificationHolder vc = recordingSessionManager.volumeController;
		if (vc.notifiedFlag.compareAndSet(true, false)) {

			// The notification level comes back only when the interruption filter lets all
			// notifications through; the saved value then returns to -1, AudioManager.ERROR, so
			// adjustVolume captures a fresh level next time.
			if (vc.notificationManager.getCurrentInterruptionFilter() == NotificationManager.INTERRUPTION_FILTER_ALL) {
				try {
					vc.audioFocusRequester.audioManager.setStreamVolume(AudioManager.STREAM_NOTIFICATION, vc.notificationId, 0);
				} catch (SecurityException e) {
				}
				vc.notificationId = -1;
			}
		}

		if (vc.cancelledFlag.compareAndSet(true, false)) {
			vc.audioFocusRequester.audioManager.setStreamVolume(AudioManager.STREAM_MUSIC, vc.notificationChannel, 0);
		}
	}

	/**
	 * Calls a SleepSynopsis setter by name with a short; a missing, inaccessible or throwing
	 * setter is ignored and the synopsis just lacks that field. The helpers below do the same for
	 * other parameter types.
	 */
	public void setSynopsisShort(SleepSynopsis sy, String methodToInvoke, short val) {
		try {

			Method method = SleepSynopsis.class.getMethod(methodToInvoke, short.class);
			method.invoke(sy, val);

		} catch (NoSuchMethodException e) {
			// if there is no such method, ignore it
		} catch (IllegalAccessException e) {

		} catch (InvocationTargetException e) {
		}
	}

	public void setSynopsisInt(SleepSynopsis sy, String methodToInvoke, int val) {
		try {

			Method method = SleepSynopsis.class.getMethod(methodToInvoke, int.class);
			method.invoke(sy, val);

		} catch (NoSuchMethodException e) {
			// if there is no such method, ignore it
		} catch (IllegalAccessException e) {

		} catch (InvocationTargetException e) {
		}
	}

	public void setSynopsisFloat(SleepSynopsis sy, String methodToInvoke, float val) {
		try {

			Method method = SleepSynopsis.class.getMethod(methodToInvoke, float.class);
			method.invoke(sy, val);

		} catch (NoSuchMethodException e) {
			// if there is no such method, ignore it
		} catch (IllegalAccessException e) {

		} catch (InvocationTargetException e) {
		}
	}

	/**
	 * The array is wrapped in Object[] so invoke treats it as the single argument; this also lets
	 * null be passed as a value, as onSleepParametersAvailable does.
	 */
	public void setSynopsisFloats(SleepSynopsis sy, String methodToInvoke, float[] array) {
		try {

			Method method = SleepSynopsis.class.getMethod(methodToInvoke, float[].class);
			method.invoke(sy, new Object[]{array});

		} catch (NoSuchMethodException e) {
			// if there is no such method, ignore it
		} catch (IllegalAccessException e) {

		} catch (InvocationTargetException e) {
		}
	}

	public void setSynopsisInts(SleepSynopsis sy, String methodToInvoke, int[] array) {
		try {

			Method method = SleepSynopsis.class.getMethod(methodToInvoke, int[].class);
			method.invoke(sy, new Object[]{array});

		} catch (NoSuchMethodException e) {
			// if there is no such method, ignore it
		} catch (IllegalAccessException e) {

		} catch (InvocationTargetException e) {
		}
	}

	/**
	 * Here the wrapper matters most: an AudioSnippet[] passed bare would be spread into separate
	 * arguments.
	 */
	public void setSynopsisSnippets(SleepSynopsis sy, String methodToInvoke, AudioSnippet[] array) {
		try {

			Method method = SleepSynopsis.class.getMethod(methodToInvoke, AudioSnippet[].class);
			method.invoke(sy, new Object[]{array});

		} catch (NoSuchMethodException e) {
			// if there is no such method, ignore it
		} catch (IllegalAccessException e) {

		} catch (InvocationTargetException e) {
		}
	}

	/**
	 * The wake lock is released on every call, even when the session is idle or already stopping.
	 */
	public void stop(SessionState.Status newStatus) {

		PowerManager.WakeLock lock = wakeLock;
		if (lock != null && lock.isHeld()) {
			wakeLock.release();
		}

		if (idle.get()) {
			return;
		}

		// Only the first caller after a start runs the teardown, and stopping stays set until
		// onSessionStopped.
		if (this.stopping.compareAndSet(false, true)) {

			stopTrack();
			this.lastStatus = newStatus;
			status = newStatus;

			// If the alarm has not fired yet, a smart alarm that is set is removed, so it cannot
			// fire after the session ends.
			if (!alarmFired.get()) {
				SmartAlarmManager alarmManager = smartAlarmManager;
				if (alarmManager.alarmSettings.isSmartAlarmSet()) {
					alarmManager.driveJni.removeSmartAlarm();
				}
			}

			// The controller's listener is detached, its worker thread interrupted, every monitor
			// stopped and the timeout check unposted before the final payload is written.
			SessionController controller = this.sessionController;
			controller.listener = null;
			Thread workerThread = controller.thread;
			if (workerThread != null) {
				workerThread.interrupt();
			}

			BusinessLogic manager = controller.manager;
			if (manager != null && manager.running) {
				manager.signalMonitor.stop();
				manager.respirationMonitor.stop();
				manager.noiseMonitor.stop();
				manager.motionMonitor.stop();
				manager.snoreMonitor.stop();
				manager.alarmMonitor.stop();
				manager.pauseMonitor.stop();
				manager.eventMonitor.stop();
				manager.running = false;
			}
			controller.handler.removeCallbacks(controller.timeoutCheck);

			Context ctx = this.context;
			((ReentrantLock) PayloadStore.lock).lock();
			try {
				// Battery level, smart-alarm fire times and autopause events go into the shared
				// payload under PayloadStore.lock; a JSONException drops the entries not yet
				// written.
				BatteryManager batteryManager = (BatteryManager) ctx.getSystemService(Context.BATTERY_SERVICE);
				PayloadStore.payload.put(ctx.getResources().getString(R.string.payload_pp_session_end_battery),
						batteryManager.getIntProperty(BatteryManager.BATTERY_PROPERTY_CAPACITY));
				PayloadStore.payload.put(ctx.getString(R.string.payload_pp_smart_alarm_fire_times), PayloadStore.smartAlarmFireTimes);
				PayloadStore.payload.put(ctx.getString(R.string.payload_pp_autopause_event), PayloadStore.autopauseEvents);
			} catch (JSONException e) {
			}
			((ReentrantLock) PayloadStore.lock).unlock();

			// The end time is formatted in the device's local time zone.
			String endTime = DateFormat.format("yyyy-MM-dd-HH:mm:ss", new Date()).toString();
			PayloadStore.put(this.context.getString(R.string.payload_pp_session_end_time), endTime);

			// Queued on the session executor, so it runs after any pending start work; the volumes
			// are restored only when the audio session was still running.
			executor.execute(new Runnable() {
				@Override
				public void run() {
					if (audioSession.isRunning()) {
						audioSession.stop();
						restoreVolumes(RecordingSessionManager.this);
					}
				}
			});
		}
	}

	/**
	 * Wires the collaborators, registers this object as the audio session's listener and sets the
	 * initial flags: idle, not running, not stopping, no data. new Handler() binds to the calling
	 * thread's Looper, so the constructor must run on a thread that has one.
	 */
	public RecordingSessionManager(Context context, UserProfileLoader sleepDataStore,
								   AudioConfiguration config, Rm25 rm25, AudioSession audioSession, AudioFocusRequester audioFocusHelper,
								   SmartAlarmManager smartAlarmManager, InterruptionListener interruptionListener,
								   SessionController sessionController, NotificationHolder volumeController) {

		this.startDate = new Date();

		this.configuration = config;
		this.context = context;
		this.sleepDataStore = sleepDataStore;
		this.smartAlarmManager = smartAlarmManager;
		this.interruptionListener = interruptionListener;
		this.volumeController = volumeController;
		this.sessionStarted = interruptionListener.isStereoPlayback();

		this.rm25 = rm25;

		this.audioSession = audioSession;
		this.audioSession.setAudioSessionListener(this);

		this.sessionController = sessionController;

		this.audioFocusHelper = audioFocusHelper;

		this.listenerRef = null;
		this.sweepType = Rm25.SweepType.SWEEP_LOWER;

		this.executor = Executors.newSingleThreadExecutor();
		this.handler = new Handler();
		this.lastStatus = SessionState.Status.INACTIVE;
		this.statusMessage = "";

		this.stopping = new AtomicBoolean(false);
		this.idle = new AtomicBoolean(true);
		this.running = new AtomicBoolean(false);
		this.dataAvailable = new AtomicBoolean(false);
		this.alarmFired = new AtomicBoolean(false);

		// Configuration values replace the field defaults for sdbEnable and forcedVolume.
		sdbEnable = this.configuration.getSdbEnable();
		forcedVolume = this.configuration.getForcedVolume();
	}

	public boolean isSEnabled(){

		// the stored preference is read, but the feature is always reported as disabled
		this.interruptionListener.preferences.getBoolean("com.dorvedor.drive.isSEnabled", true);
		return false;

	}

	/**
	 * Mutes the notification stream and sets the music volume to a fraction of its maximum, saving
	 * the earlier levels for restoreVolumes; the flags make each save happen once until it is
	 * restored.
	 */
	public final void adjustVolume() {

		// When the listener asks for it, the noise monitor stops during the change and restarts
		// 500 ms later on the handler.
		if (interruptionListener.shouldPauseNoiseMonitor()) {
			this.sessionController.manager.noiseMonitor.stop();
		}

		final NotificationHolder vc = this.volumeController;
		if (vc.notifiedFlag.compareAndSet(false, true)) {

			if (vc.notificationManager.getCurrentInterruptionFilter() == NotificationManager.INTERRUPTION_FILTER_ALL) {
				// The level is saved only when none is held (-1), so repeated signals keep the
				// level from before the first change.
				if (vc.notificationId == AudioManager.ERROR) {
					vc.notificationId = vc.audioFocusRequester.audioManager.getStreamVolume(AudioManager.STREAM_NOTIFICATION);
				}
				try {
					vc.audioFocusRequester.audioManager.setStreamVolume(AudioManager.STREAM_NOTIFICATION, 0, 0);
				} catch (SecurityException e) {
				}
			}
		}

		if (vc.cancelledFlag.compareAndSet(false, true)) {
			vc.notificationChannel = vc.audioFocusRequester.audioManager.getStreamVolume(AudioManager.STREAM_MUSIC);
			// The cast truncates: a maximum of 15 with a ratio of 0.5 gives level 7.
			int level = (int) (vc.audioFocusRequester.audioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC) * RecordingSettings.getVolumeRatio());
			vc.audioFocusRequester.audioManager.setStreamVolume(AudioManager.STREAM_MUSIC, level, 0);
		}

		if (interruptionListener.shouldPauseNoiseMonitor()) {
			this.handler.postDelayed(new Runnable() {
				@Override
				public void run() {
					sessionController.manager.noiseMonitor.start();
				}
			}, 500);
		}
	}

	/**
	 * Forwards each audio block to the listener by reflection on onAudioDataAvailable; a missing
	 * or failing method is ignored.
	 */
	@Override
	public void onAudioDataAvaiable(int numOfSamples, Date timeStamp, short[] samples) {

		if (this.listenerRef != null && this.listenerRef.get() != null) {

			RecordingSessionListener listener = this.listenerRef.get();
			try {

				Method method = RecordingSessionListener.class.getMethod("onAudioDataAvailable", int.class, Date.class, short[].class);
				method.invoke(listener, numOfSamples, timeStamp, samples);

			} catch (NoSuchMethodException e) {
				// if there is no such method, ignore it
			} catch (IllegalAccessException e) {

			} catch (InvocationTargetException e) {
			}
		}
	}

	@Override
	public void onDemoDataAvailable(float noise) {

		if (this.listenerRef != null && this.listenerRef.get() != null) {
			this.listenerRef.get().onDemoDataAvailable(noise);
		}
	}

	/**
	 * Runs when the audio session ends: clears the lifecycle flags so start works again, releases
	 * any looping track and the audio focus, then reports to the listener.
	 */
	@Override
	public void onSessionStopped(SessionState sessionState) {

		idle.set(true);
		stopping.set(false);
		running.set(false);

		try {
			if ((audioTrack != null) && looping) {
				stopTrack();
			}
		} catch (Exception e) {
		}

		audioFocusHelper.audioManager.abandonAudioFocus(audioFocusHelper.listener);

		// The state is rebuilt with its data flag set when dataAvailable is set, and its status is
		// replaced by lastStatus, so the status recorded by stop wins over the session's own.
		if (dataAvailable.get()) {
			sessionState = new SessionState(sessionState.getStatus(), sessionState.getMessage(), true);
		}

		sessionState.setStatus(lastStatus);
		if (hasListener()) {
			listenerRef.get().onFinished(sessionState);
		}

		// The listener always gets onFinished before onDataAvailable.
		if (dataAvailable.get() && hasListener()) {
			listenerRef.get().onDataAvailable(synopsis);
		}

		// Temporary snore files are kept only when the state says data is available.
		if (!sessionState.isDataAvailable()) {
			clearTmpDirectory();
		}
	}

	@Override
	public void onSignalPlaybackStarted() {

		if (!stopping.get() && !idle.get()) {
		}
	}

	/**
	 * synchronized, so two messages never interleave their playback and mode changes; every
	 * message is dropped while stopping or idle. A playback failure reports AUDIO_PLAYBACK_ERROR
	 * and then stops with STOPPED_BY_HARDWARE_ISSUE.
	 */
	@Override
	public synchronized void onSignalReady(short[] array, int numSamples, Rm25.AudioMessage message) {

		if (!stopping.get() && !idle.get()) {

			switch (message) {
				// On success the controller enters HARDWARE_CHECK and the interference check is
				// recorded as failed for now; HARDWARE_CHECK_PASSED later overwrites it with
				// passed.
				case INTERFERENCE:
					sampleCount = numSamples;
					samples = array;
					if (!this.playSignal(array, numSamples)) {
						if (hasListener()) {
							listenerRef.get().onFailure(new SessionError(SessionError.Code.AUDIO_PLAYBACK_ERROR, "Failed to play AudioTrack"));
						}
						this.stop(SessionState.Status.STOPPED_BY_HARDWARE_ISSUE);
					} else {
						this.sessionController.setMode(SessionMode.HARDWARE_CHECK);
						PayloadStore.put(this.context.getString(R.string.payload_pp_interference_check_passed), this.context.getString(R.string.payload_ppval_failed));
					}
					break;
				case SWAP_SPEAKER:
					// Ignored in mono mode or while paused; otherwise the channel flips between 0
					// and 1 before playSignal, so playStereo mixes the signal to the other side.
					if (!sessionStarted || this.sessionController.state.isPaused()) {
						break;
					}
					sampleCount = numSamples;
					samples = array;
					if (speakerChannel == 0) {
						speakerChannel = 1;
					} else if (speakerChannel == 1) {
						speakerChannel = 0;
					}
					if (!this.playSignal(array, numSamples)) {
						if (hasListener()) {
							listenerRef.get().onFailure(new SessionError(SessionError.Code.AUDIO_PLAYBACK_ERROR, "Failed to play AudioTrack"));
						}
						this.stop(SessionState.Status.STOPPED_BY_HARDWARE_ISSUE);
					}
					break;
				// The mode switches to HARDWARE_CHECK before the result is checked, so it is set
				// even when playback failed and stop follows.
				case START_WAVEFORM:
					sampleCount = numSamples;
					samples = array;
					boolean isPlaying = this.playSignal(array, numSamples);
					this.sessionController.setMode(SessionMode.HARDWARE_CHECK);
					if (!isPlaying) {
						if (hasListener()) {
							listenerRef.get().onFailure(new SessionError(SessionError.Code.AUDIO_PLAYBACK_ERROR, "Failed to play AudioTrack"));
						}
						this.stop(SessionState.Status.STOPPED_BY_HARDWARE_ISSUE);
					}
					break;
				case HARDWARE_CHECK_PASSED:

					PayloadStore.put(this.context.getString(R.string.payload_pp_hardware_check_passed), this.context.getString(R.string.payload_ppval_passed));
					PayloadStore.put(this.context.getString(R.string.payload_pp_interference_check_passed), this.context.getString(R.string.payload_ppval_passed));
					this.sessionController.setMode(SessionMode.SLEEP);
					break;
				// A failed hardware check is recorded, but the session still moves on to SLEEP
				// mode.
				case HARDWARE_ISSUE:

					PayloadStore.put(this.context.getString(R.string.payload_pp_hardware_check_passed), this.context.getString(R.string.payload_ppval_failed));
					this.sessionController.setMode(SessionMode.SLEEP);
					break;
			}
		}
	}

	/**
	 * Builds a SleepSynopsis from the parameters unless dataAvailable is set, saves it as JSON in
	 * preferences and hands it to the listener; temp files are cleared either way.
	 */
	@Override
	public void onSleepParametersAvailable( Rm25SleepParameters rm25SleepParameters ){


		if (!dataAvailable.get()) {
			SleepSynopsis synopsis = new SleepSynopsis();
			synopsis.setDate(new Date());
			synopsis.setBodyScore(rm25SleepParameters.getBodyScore());
			synopsis.setMindScore(rm25SleepParameters.getMindScore());
			synopsis.setSleepScore(rm25SleepParameters.getSleepScore());
			synopsis.setBinSleepOnset(rm25SleepParameters.getBinSleepOnset());
			synopsis.setBinLightDuration(rm25SleepParameters.getBinLightDuration());
			synopsis.setBinWaso(rm25SleepParameters.getBinWaso());
			synopsis.setBinTst(rm25SleepParameters.getBinTst());
			synopsis.setBinDeep(rm25SleepParameters.getBinDeep());
			synopsis.setBinRem(rm25SleepParameters.getBinRem());
			synopsis.setSleepEff(rm25SleepParameters.getSleepEff());
			synopsis.setSleepSessionStatus(rm25SleepParameters.getSleepSessionStatus());
			synopsis.setOutputRespFlag(rm25SleepParameters.getOutputRespFlag());
			synopsis.setNumEpochs(rm25SleepParameters.getNumEpochs());
			synopsis.setUnknownEpochs(rm25SleepParameters.getUnknownEpochs());
			synopsis.setAbsentEpochs(rm25SleepParameters.getAbsentEpochs());
			synopsis.setFinalWakeTime(rm25SleepParameters.getFinalWakeTime());
			synopsis.setSleepOnset(rm25SleepParameters.getSleepOnset());
			synopsis.setSleepOnsetSec(rm25SleepParameters.getSleepOnsetSec());
			synopsis.setTimeToSleep(rm25SleepParameters.getTimeToSleep());
			synopsis.setTimeInBed(rm25SleepParameters.getTimeInBed());
			synopsis.setSleepDuration(rm25SleepParameters.getSleepDuration());
			synopsis.setSleepDurationSec(rm25SleepParameters.getSleepDurationSec());
			synopsis.setNumAwakenings(rm25SleepParameters.getNumAwakenings());
			synopsis.setLightEpochs(rm25SleepParameters.getLightEpochs());
			synopsis.setRemEpochs(rm25SleepParameters.getRemEpochs());
			synopsis.setDeepEpochs(rm25SleepParameters.getDeepEpochs());
			synopsis.setWakeEpochs(rm25SleepParameters.getWakeEpochs());
			synopsis.setBreakEpochs(rm25SleepParameters.getBreakEpochs());
			synopsis.setWaso(rm25SleepParameters.getWaso());
			synopsis.setMeanRespR(rm25SleepParameters.getMeanRespR());
			// Optional fields go through the reflective setters, so a synopsis class without one
			// of them still builds.
			setSynopsisFloat(synopsis, "setStdRespR", rm25SleepParameters.getStdRespR());
			setSynopsisFloat(synopsis, "setPrcResp5", rm25SleepParameters.getPrcResp5());
			setSynopsisFloat(synopsis, "setPrcResp25", rm25SleepParameters.getPrcResp25());
			setSynopsisFloat(synopsis, "setPrcResp50", rm25SleepParameters.getPrcResp50());
			setSynopsisFloat(synopsis, "setPrcResp75", rm25SleepParameters.getPrcResp75());
			setSynopsisFloat(synopsis, "setPrcResp95", rm25SleepParameters.getPrcResp95());
			setSynopsisFloat(synopsis, "setNormTst", rm25SleepParameters.getNormTst());
			setSynopsisFloat(synopsis, "setNormSleepOnset", rm25SleepParameters.getNormSleepOnset());
			setSynopsisFloat(synopsis, "setNormRemDuration", rm25SleepParameters.getNormRemDuration());
			setSynopsisFloat(synopsis, "setNormDeepDuration", rm25SleepParameters.getNormDeepDuration());
			setSynopsisFloat(synopsis, "setNormLightDuration", rm25SleepParameters.getNormLightDuration());
			setSynopsisFloat(synopsis, "setNormWaso", rm25SleepParameters.getNormWaso());
			setSynopsisFloat(synopsis, "setNormTstWeightPdf", rm25SleepParameters.getNormTstWeightPdf());
			setSynopsisFloat(synopsis, "setNormSleepOnsetWeightPdf", rm25SleepParameters.getNormSleepOnsetWeightPdf());
			setSynopsisFloat(synopsis, "setNormRemDurationWeightPdf", rm25SleepParameters.getNormRemDurationWeightPdf());
			setSynopsisFloat(synopsis, "setNormDeepDurationWeightPdf", rm25SleepParameters.getNormDeepDurationWeightPdf());
			setSynopsisFloat(synopsis, "setNormLightDurationWeightPdf", rm25SleepParameters.getNormLightDurationWeightPdf());
			setSynopsisFloat(synopsis, "setNormWasoWeightPdf", rm25SleepParameters.getNormWasoWeightPdf());
			setSynopsisFloat(synopsis, "setBqRecommendFollowUp", rm25SleepParameters.getBqRecommendFollowUp());
			setSynopsisFloat(synopsis, "setBqProbReqFollowUp", rm25SleepParameters.getBqProbReqFollowUp());
			setSynopsisFloat(synopsis, "setBqRespEvIndex", rm25SleepParameters.getBqRespEvIndex());
			setSynopsisFloat(synopsis, "setBqCategoryIndex", rm25SleepParameters.getBqCategoryIndex());
			setSynopsisFloats(synopsis, "setRespiration", rm25SleepParameters.getRespiration());
			synopsis.setHypnogram(new SleepHypnogram(rm25SleepParameters.getHypnogram()));
			synopsis.setPLPacketCRC(rm25SleepParameters.getPLPacketCRC());
			synopsis.setPLDataPacket(rm25SleepParameters.getPLDataPacket());

			// A santry above the sleep duration is clamped to it unless it holds 65535, which is
			// kept; 30000 with a duration of 28000 becomes 28000.
			if(rm25SleepParameters.getSantry() > rm25SleepParameters.getSleepDurationSec() && rm25SleepParameters.getSantry() != 65535)
				rm25SleepParameters.santry = rm25SleepParameters.sleepDurationSec;

			// isSEnabled returns false, so every synopsis gets 65535 for the snore counts and null
			// for the snore arrays and snippets.
			if (!this.isSEnabled()) {

				setSynopsisInt(synopsis, "setTotalSnoreDuration", 65535);
				setSynopsisInt(synopsis, "setSnoreDisplaySignalLength", 65535);
				setSynopsisInt(synopsis, "setNumSnoreSnippets", 65535);
				setSynopsisInt(synopsis, "setIsSnoreLength", 65535);
				setSynopsisInts(synopsis, "setIsSnore", null);
				setSynopsisInts(synopsis, "setSnoreDisplaySignal", null);
				setSynopsisSnippets(synopsis, "setSnoreSnippets", null);
			}

			SharedPreferences.Editor editor = this.interruptionListener.preferences.edit();

			// serializeSpecialFloatingPointValues lets NaN and infinite floats be written instead
			// of making Gson throw; apply saves in the background.
			editor.putString("com.dorvedor.drive.sleepSynopsis", new com.google.gson.GsonBuilder().serializeSpecialFloatingPointValues().create().toJson(synopsis));

			editor.apply();

			if (hasListener()) {
				listenerRef.get().onDataAvailable(synopsis);
			}
		}
		clearTmpDirectory();
	}

}
