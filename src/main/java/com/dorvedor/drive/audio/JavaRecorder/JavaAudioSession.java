package com.dorvedor.drive.audio.JavaRecorder;

import android.content.Context;
import android.media.AudioRecord;
import android.os.Handler;

import com.dorvedor.drive.DriveJni;
import com.dorvedor.drive.R;
import com.dorvedor.drive.audio.AudioConfiguration;
import com.dorvedor.drive.audio.AudioSession;
import com.dorvedor.drive.audio.AudioSessionListener;
import com.dorvedor.drive.common.InterruptionReason;
import com.dorvedor.drive.common.SessionState;
import com.dorvedor.drive.rm25.Rm25;
import com.dorvedor.drive.rm25.Rm25SleepParameters;

import java.lang.ref.WeakReference;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.util.Date;
import java.util.Iterator;
import java.util.concurrent.ArrayBlockingQueue;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.locks.ReentrantLock;

import settings.InterruptionListener;
import storage.PayloadStore;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Records through an AudioRecordingThread and feeds the JNI. Listener callbacks run on the
 * handler's thread. While paused, gapReporter tells the RM25 about each second of the break.
 */
public class JavaAudioSession implements AudioSession
{
    /**
     * queue to transmit audio from the AudioRecordingThread
     */
    public BlockingQueue<short[]> audioQueue = new ArrayBlockingQueue<short[]>(60);
    /**
     * Cleared on every start; capacity 2.
     */
    public BlockingQueue<short[]> spareQueue = new ArrayBlockingQueue<short[]>(2);
    public AudioRecordingThread recordingThread;

    /**
     * Samples copied out of tempCustomerDataBuff for the audio path listener
     */
    public short [] sampleBuffer = new short[1440000];
    /**
     * 2,880,000 bytes hold exactly 1,440,000 16-bit samples, the size of sampleBuffer. Copying
     * into sampleBuffer needs that many shorts remaining, or it throws BufferUnderflowException.
     */
    public ByteBuffer tempCustomerDataBuff = ByteBuffer.allocateDirect(2880000);
    public int frameCount;

    public final Context   context;
    public final DriveJni driveJni;
    public final Rm25 rm25;
    public final Handler handler;
    public final AudioConfiguration configuration;
    public WeakReference<AudioSessionListener> listenerRef;
    /**
     * Allows only one listener post in flight. Frames arriving while it is set are not delivered
     * to the listener.
     */
    public AtomicBoolean callbackBusy = new AtomicBoolean();
    public boolean running;
    public boolean demoMode = false;
    public boolean audioPathEnabled = false;
    public boolean snoreEnabled = false;

    public InterruptionListener recorderHooks;

    /**
     * Date marking the start of recording
     */
    public Date startDate;
    /**
     * Interruption reason for the current break
     */
    public InterruptionReason interruptionReason;
    /**
     * Break flag for the current break
     */
    public Rm25.BreakFlag breakFlag;

    /**
     *  Last time user pause timestamp
     */
    public long pauseStartTime = 0L;

    /**
     * Last time ticker timing
     */
    public long lastTickTime;

    /**
     * These are required for tests
     */
    public AudioRecord audioRecord = null;

    /**
     * Guards pauseStartTime so repeated pause calls in one break keep the first start time.
     */
    public AtomicBoolean pauseRequested = new AtomicBoolean(false);

    /**
     * Polls the sleep parameters until the RM25 is no longer busy
     */
    public Runnable sleepParamsPoller;

    /*
     * This callback is invoked every second during breaks to
     * tell the RM25 a second has passed
     */
    public Runnable gapReporter = new Runnable()
    {
        @Override
        public void run()
        {
            long now = System.currentTimeMillis();
            // Each tick normally reports one second.
            int secondsSinceLastCall = 1;
            // If last time this writeDataGap was called is too far behind, check if it's 'long' enough for user action,
            // otherwise add as many seconds as needed
            Rm25.BreakFlag breakFlag = JavaAudioSession.this.breakFlag;
            long lastCallTime = JavaAudioSession.this.lastTickTime;
            // A lastTickTime of 0 marks the first tick since start or resume, which counts as one
            // second. Later, a gap over 3 s is counted in whole seconds, e.g. 7,400 ms gives 7.
            if ((now - lastCallTime) > 3000L && lastCallTime > 0L)
            {
                secondsSinceLastCall = (int)(now - lastCallTime)/1000;
                // Only the local copy becomes USER_UNKNOWN; the field keeps the flag set by pause
                // or updatePauseFlag.
                if(secondsSinceLastCall > 60) { // Set break interval as USER_UNKNOWN if the time past since last write is too long (> 60s)
                    breakFlag = Rm25.BreakFlag.USER_UNKNOWN;
                }
            }
            long secondsSinceSessionStart = JavaAudioSession.this.driveJni.Rm25GetSecondCount();
            JavaAudioSession.this.breakFlag.toString();
            // On any status but SUCCESS, no next tick is posted, so reporting stops until pause
            // posts gapReporter again.
            Rm25.Status status = driveJni.writeDataGap(secondsSinceLastCall, breakFlag.toInt());
            if (status == Rm25.Status.SUCCESS)
            {
                InterruptionReason interruptionReason = JavaAudioSession.this.interruptionReason;
                ((ReentrantLock) PayloadStore.lock).lock();
                JSONObject pauseInfo = new JSONObject();
                try {
                    pauseInfo.put(context.getString(R.string.payload_ppsub_ap_duration), secondsSinceLastCall);
                    String reasonKey = context.getString(R.string.payload_ppsub_ap_reason);
                    // Reasons are reported as bit flags
                    int reasonCode;
                    // interruptionReason is set in pause() before gapReporter is posted. The codes
                    // are powers of two so they can be combined as bit flags; unmapped reasons
                    // give -1.
                    switch (interruptionReason) {
                        case NONE:
                            reasonCode = 0;
                            break;
                        case PHONE_MOVEMENT_DETECTED:
                            reasonCode = 1;
                            break;
                        case USER_ACTIVITY_DETECTED:
                            reasonCode = 2;
                            break;
                        case AUDIO_SESSION_INTERRUPTION_DETECTED:
                            reasonCode = 4;
                            break;
                        case AUDIO_ROUTE_CHANGE_DETECTED:
                            reasonCode = 8;
                            break;
                        case PHONE_NOT_CHARGING:
                            reasonCode = 16;
                            break;
                        case AUDIO_SILENCED:
                            reasonCode = 32;
                            break;
                        default:
                            reasonCode = -1;
                            break;
                    }
                    pauseInfo.put(reasonKey, reasonCode);
                    pauseInfo.put(context.getString(R.string.payload_ppsub_ap_second), secondsSinceSessionStart);
                    PayloadStore.autopauseEvents.put(pauseInfo);
                } catch (JSONException e) {}
                ((ReentrantLock) PayloadStore.lock).unlock();
                long pausedDate = pauseStartTime;
                long nowDate = System.currentTimeMillis();

                // Schedules the next tick at the same millisecond within a second as
                // pauseStartTime. Example: pause at x.250 s and now x.700 s goes up to (x+1).000,
                // then adds 250, a delay of about 550 ms. Now at x.100 s goes down to x.000 plus
                // 250, about 150 ms.
                long pausedFraction = pausedDate % 1000;
                long nowFraction = nowDate % 1000;

                if (nowFraction < pausedFraction)
                {
                    nowDate -= nowFraction;
                }
                else
                {
                    nowDate += (1000 - nowFraction);
                }

                long delay = (nowDate + pausedFraction) - System.currentTimeMillis();

                // The delay is clamped to 0–1000 ms, so ticks never come more than a second apart.
                if (delay < 0)
                {
                    delay = 0;
                }
                else if (delay > 1000)
                {
                    delay = 1000;
                }

                JavaAudioSession.this.handler.postDelayed(gapReporter, delay);
                // Read by the next tick to detect a late run.
                lastTickTime = System.currentTimeMillis();
            }
        }
    };

    /**
     * Constructor of this class.
     *
     * @param context application's context
     * @param configuration audio configuration
     * @param driveJni jni used to feed audio data
     * @param rm25 SleepEngine
     * @param handler handler
     * @param recorderHooks hooks passed on to the recording thread
     */
    public JavaAudioSession(Context context,
                     AudioConfiguration configuration,
                     DriveJni driveJni,
                     Rm25 rm25,
                     Handler handler,
                     InterruptionListener recorderHooks)
    {
        this.context = context;
        this.configuration = configuration;
        this.driveJni = driveJni;
        this.rm25 = rm25;
        this.handler = handler;
        this.running = false;
        this.callbackBusy.set(false);
        this.lastTickTime = 0L;
        this.recorderHooks = recorderHooks;

        // Polls again each second while the RM25 reports BUSY. Otherwise it switches the RM25 to
        // standby first, then delivers the parameters to the listener.
        this.sleepParamsPoller = new Runnable()
        {
            @Override
            public void run()
            {
                final Rm25SleepParameters sleepParams =
                        JavaAudioSession.this.rm25.Rm25GetEonOutputs();
                Rm25.Status status = sleepParams.getStatus();
                if (status == Rm25.Status.BUSY)
                {
                    // get callback with a little bit more time
                    JavaAudioSession.this.handler.postDelayed(
                            sleepParamsPoller, 1000L);
                }
                else
                {
                    // done with that
                    JavaAudioSession.this.handler.removeCallbacks(
                            sleepParamsPoller);

                    JavaAudioSession.this.standBy();

                    if (JavaAudioSession.this.isListenerPresent())
                    {
                        JavaAudioSession.this.listenerRef.get()
                                .onSleepParametersAvailable(sleepParams);
                    }
                }
            }
        };
    }

    public void audioPathCallback() {
        frameCount++;
        // Returns null if no epoch is queued; that null is passed on to the listener.
        final Date epochTime = recordingThread.epochQueue.poll();

        /* Callback on the handler's thread */
        if (isListenerPresent() && callbackBusy.compareAndSet(false, true)) {
            // Copies on the calling thread, before posting. The same array goes to the listener
            // and is overwritten by the next delivered frame, so a listener keeping the data must
            // copy it.
            tempCustomerDataBuff.order(ByteOrder.LITTLE_ENDIAN).asShortBuffer().get(sampleBuffer);
            handler.post(new Runnable() {
                @Override
                public void run() {
                    // The frame count, not a sample rate, goes in the first argument. It is read
                    // when the post runs, so it may already have advanced.
                    WeakReference<AudioSessionListener> ref = listenerRef;
                    AudioSessionListener listener = ref != null ? ref.get() : null;
                    try {
                        if (listener != null) {
                            listener.onAudioDataAvaiable(frameCount, epochTime, sampleBuffer);
                        }
                    } finally {
                        // Cleared after delivery, or when no listener remains, so the next frame can be posted.
                        callbackBusy.set(false);
                    }
                }
            });
        }
    }

    public void demoCallback(final float volume) {
        if (isListenerPresent()) {
            listenerRef.get().onDemoDataAvailable(volume);
        }
    }

    @Override
    public void enabledLoggingOpenSL(boolean enable){
        if (enable){
            driveJni.enableLogToBinFiles();
        } else {
            driveJni.disableLogToBinFiles();
        }
    }

    @Override
    public void finalize() throws Throwable
    {
        super.finalize();
        // Removes any pending gap tick still queued on the handler.
        if (null != gapReporter && null != handler)
        {
            this.handler.removeCallbacks(gapReporter);
        }
    }

    public boolean isListenerPresent() {
        return listenerRef != null && listenerRef.get() != null;
    }

    @Override
    public boolean isRunning() {
        return running;
    }

    /**
     * This method pauses this audio session and stops the recording thread.
     */
    @Override
    public void pause(InterruptionReason reason, Rm25.BreakFlag flag)
    {
        if (pauseRequested.compareAndSet(false, true))
        {
            this.pauseStartTime = System.currentTimeMillis();
        }
        driveJni.pause(flag.ordinal());
        recordingThread.stopRecording();
        // Set before posting so the first tick reads this break's flag and reason. Removing before
        // posting keeps a single chain of ticks.
        this.breakFlag = flag;
        this.interruptionReason = reason;
        this.handler.removeCallbacks(this.gapReporter);
        this.handler.post(this.gapReporter);
    }

    /**
     * This method resumes this audio session and restarts the recording thread.
     */
    @Override
    public void resume()
    {
        // Stops the gap tick chain before recording restarts.
        this.handler.removeCallbacks(this.gapReporter);
        this.pauseRequested.set(false);
        driveJni.resume((false));
        // Demo mode never enables the audio path.
        boolean audioPathActive = demoMode ? false : audioPathEnabled;

        // A finished Thread cannot be started again, so a new recording thread is built only when
        // the old one has ended. Snore directories are set only when snore is enabled.
        if(!recordingThread.isAlive()) {
            recordingThread = new AudioRecordingThread(audioQueue, driveJni, demoMode, configuration.getRecorderMode(), audioPathActive, snoreEnabled, context, recorderHooks);
            if(snoreEnabled) {
                recordingThread.recordingDirectory = configuration.getSnoreFolderPath() + "tmp/";
                recordingThread.snippetDirectory = configuration.getSnoreFolderPath();
                recordingThread.sessionStartTime = startDate;
            }
            recordingThread.start();
        }
        // Reset so the first tick of the next break does not count the recording time since this
        // resume as a gap.
        lastTickTime = 0L;
    }

    /**
     * This method is invoked by the hosting class when it becomes aware
     * that the session is to be stopped.
     * Dispatch the event or error to the UI, switch the RM25 to sleep if it can
     * @param state is the state of the RM25 when the session was killed
     */
    public void sessionStoppedCallback(final SessionState state) {
        // Cleared before the listener is told, so isRunning() already reports false inside
        // onSessionStopped.
        running = false;

        if (isListenerPresent()) {
            this.listenerRef.get().onSessionStopped(state);
        }

        // if data wasn't sent that means the session has failed
        // no reason to try to get sleep params
        if (state.isDataAvailable()) {
            // The first sleep-parameter poll comes one second after the stop.
            handler.postDelayed(sleepParamsPoller, 1000);
        }
        else
        {
            standBy();
        }
    }

    /**
     * This method allows the session's owner to be notified of errors, and stuff.
     * The listener is held through a weak reference; passing null clears it.
     *
     * @param listener listener to notify
     */
    @Override
    public void setAudioSessionListener(final AudioSessionListener listener) {
        if (listener != null) {
            // Held weakly, so the session does not keep the listener alive; the owner must hold a
            // strong reference.
            listenerRef = new WeakReference<AudioSessionListener>(listener);
        } else {
            listenerRef = null;
        }
    }

    /**
     * This method allows to proxy the information of whether the audio path is enabled to the
     * Drive SDK.
     * @param isAudioPathEnabled (true if the audio path is enabled)
     */
    @Override
    public void setIsAudioPathEnabled(boolean isAudioPathEnabled) {
        this.audioPathEnabled = isAudioPathEnabled;
    }

    /**
     * This method allows to proxy the information of whether S is enabled to the Drive SDK.
     * @param isSEnabled (true signals if S is enabled)
     */
    @Override
    public void setIsSEnabled(boolean isSEnabled) {
        this.snoreEnabled = isSEnabled;
    }

    /**
     * This method sets the start time
     */
    @Override
    public void setStartDate(Date session_timestamp)
    {
        startDate = session_timestamp;
    }

    public void signalCallback(final short[] shortData, final int notchFrequencyBin, final Rm25.AudioMessage message) {
        if (isListenerPresent()) {
            listenerRef.get().onSignalReady(shortData, notchFrequencyBin, message);
        }
    }

    /**
     * This method switches the RM25 to sleep mode
     */
    @Override
    public void standBy()
    {
        rm25.Rm25Standby();
    }

    /**
     * This method starts this audio session and prepares it for recording.
     * @param isDemoMode
     */
    @Override
    public void start(final boolean isDemoMode)
    {
        boolean audioPathActive = isDemoMode ? false : audioPathEnabled;

        try {
            // If this throws, no thread starts and the session stays not running.
            driveJni.startRecordingSession(this, configuration.getLogFolderPath(), isDemoMode, audioPathActive, false, configuration.getSnoreFolderPath(), configuration.getSnoreTmpPath());
            this.demoMode = isDemoMode;
            this.audioQueue.clear();
            this.spareQueue.clear();
            this.frameCount = 0;
            this.lastTickTime = 0L;
            recordingThread = new AudioRecordingThread(this.audioQueue, driveJni, this.demoMode, configuration.getRecorderMode(), audioPathActive, false, context, recorderHooks);
            // Set only through testSetAudioRecorder().
            if(audioRecord != null) { // So far this is only set up during tests to use a test double
                recordingThread.audioRecord = audioRecord;
                // Migrate the audioRecord 'silenced state' if we can/need to.
                recordingThread.silenced = false;
                recordingThread.interruptionListener.onSilencedChanged(recordingThread.silenced);
            }
            recordingThread.start();
            this.running = true;
            pauseRequested.set(false);
        }
        catch (Exception e)
        {
            this.running = false;
            pauseRequested.set(false);
        }
    }

    /**
     * This method stops this audio session
     */
    @Override
    public void stop()
    {
        driveJni.resume(true);
        recordingThread.stopRecording();
        final int MAX_ATTEMPTS = 10;
        Rm25.Status status;
        boolean payloadInserted = false;
        boolean finished = false;
        // Up to 10 attempts, 500 ms apart. Attempts first retry inserting the payload until it
        // succeeds, then retry stopping the session. If the payload never succeeds,
        // stopRecordingSession is never called.
        for (int i=0; i < MAX_ATTEMPTS; i++) {
            if (!payloadInserted) {
                // Merge both payload objects into one before handing them to the jni
                JSONObject mergedPayloads = new JSONObject();
                ((ReentrantLock) PayloadStore.lock).lock();
                Iterator<String> sessionKeys = PayloadStore.payload.keys();
                while (sessionKeys.hasNext()) {
                    String key = sessionKeys.next();
                    try {
                        // Extra keys are put after session keys, so a key present in both takes
                        // the extraPayload value.
                        mergedPayloads.put(key, PayloadStore.payload.get(key));
                    } catch (JSONException e) {}
                }
                Iterator<String> extraKeys = PayloadStore.extraPayload.keys();
                while (extraKeys.hasNext()) {
                    String key = extraKeys.next();
                    try {
                        mergedPayloads.put(key, PayloadStore.extraPayload.get(key));
                    } catch (JSONException e) {}
                }
                ((ReentrantLock) PayloadStore.lock).unlock();
                ((ReentrantLock) PayloadStore.lock).lock();
                String payload = mergedPayloads.toString();
                ((ReentrantLock) PayloadStore.lock).unlock();
                status = driveJni.insertPayload(payload);
                payloadInserted = status == Rm25.Status.SUCCESS;
            }
            else
            {
                status = driveJni.stopRecordingSession();
                // INSUFFICIENT_DATA also ends the stop loop.
                finished = (status == Rm25.Status.SUCCESS || status == Rm25.Status.INSUFFICIENT_DATA);
            }
            if (finished) break;
            try {
                Thread.sleep(500);
            }catch (InterruptedException ex) {

            }
        }

        rm25.Rm25GetState();
        // Stays true if stopping did not finish within the attempts.
        running = !finished;
        pauseRequested.set(false);
    }

    public void testSetAudioRecorder(AudioRecord record) {
        audioRecord = record;
    }

    @Override
    public void updatePauseFlag(InterruptionReason reason, Rm25.BreakFlag flag)
    {
        // Changes only what the next gap tick reads; nothing is reposted.
        this.breakFlag = flag;
        this.interruptionReason = reason;
    }
}
