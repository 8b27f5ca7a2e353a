/*
 * Stand-in for the Drive SDK's native sleep engine (libRM25BspLib, libRM26Lib, libdrive-lib):
 * the C libraries built from stubs/native hand every native method of DriveJni and Rm25 to the
 * static method of the same name here. Written from the Java callers; one engine per process,
 * as a native library would be.
 */
package com.dorvedor.drive.standin;

import com.dorvedor.drive.audio.AudioSession;
import com.dorvedor.drive.audio.JavaRecorder.JavaAudioSession;
import com.dorvedor.drive.common.SessionState;
import com.dorvedor.drive.manager.SmartAlarmManager;
import com.dorvedor.drive.rm25.Rm25;
import com.dorvedor.drive.rm25.Rm25Config;
import com.dorvedor.drive.rm25.Rm25RSN;
import com.dorvedor.drive.rm25.Rm25SleepParameters;
import com.dorvedor.drive.rm25.Rm25SmartAlarmStatus;

import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteOrder;
import java.nio.ShortBuffer;
import java.util.ArrayList;
import java.util.List;
import java.util.Properties;

/**
 * States: POWER_UP, then STANDBY after Rm25ProcessInit; startRecordingSession enters GO (or DEMO),
 * stopRecordingSession enters CALC_PARAMS while the sleep parameters are computed, and Rm25Standby
 * returns to STANDBY. In GO the engine plays its sweep, checks the band for interference and the
 * echo for the hardware check, then cuts the audio into 30 s epochs and stages each one.
 */
public final class SonarEngine {
    public static final String VERSION = "RM25-standin 1.0";
    public static final int SAMPLE_RATE = 48000;
    public static final int FAR = SAMPLE_RATE * 30;

    private static Rm25.State state = Rm25.State.POWER_UP;
    private static Properties config;
    private static Rm25.SweepType sweepType = Rm25.SweepType.SWEEP_LOWER;
    private static JavaAudioSession session;
    private static boolean demo;
    private static boolean audioPath;
    private static boolean paused;
    private static short[] waveform;
    private static boolean higherBand;

    // checks
    private static int interferenceCheckSec;
    private static int hardwareCheckSec;
    private static boolean interferenceChecked;
    private static boolean hardwareChecked;
    private static boolean swapped;
    private static double bandSum;
    private static double guardSum;
    private static int checkFrames;

    // timeline
    private static long samplesRecorded;
    private static long gapSeconds;
    private static SonarAnalysis.Epoch current;
    private static final List<SonarAnalysis.Epoch> epochs = new ArrayList<>();
    private static short[] epochAudio;
    private static int epochAudioLength;
    private static String payload = "{}";

    // smart alarm
    private static SmartAlarmManager alarmManager;
    private static int alarmWindowStart = -1;
    private static int alarmEpoch = -1;

    // results
    private static Rm25SleepParameters results;
    private static Thread calculation;

    private SonarEngine() {
    }

    // ---- Rm25 ----

    public static synchronized String Rm25GetLibVersion() {
        return VERSION;
    }

    public static synchronized Rm25.State Rm25GetState() {
        return state;
    }

    public static synchronized Rm25.Status Rm25ProcessInit() {
        if (state == Rm25.State.GO || state == Rm25.State.DEMO) {
            return Rm25.Status.BAD_STATE;
        }
        state = Rm25.State.STANDBY;
        return Rm25.Status.SUCCESS;
    }

    /**
     * Reads the engine configuration (key=value lines) from the path the SDK copied RDDSSM.txt to.
     */
    public static synchronized Rm25.Status Rm25SetConfig(Rm25Config conf) {
        if (state != Rm25.State.STANDBY) {
            return Rm25.Status.BAD_STATE;
        }
        if (conf == null || conf.userInfo == null || conf.readPath == null) {
            return Rm25.Status.BAD_POINTER;
        }
        if (conf.userInfo.age < 12 || conf.userInfo.age > 100) {
            return Rm25.Status.FAIL;
        }
        Properties properties = new Properties();
        try (InputStream in = new FileInputStream(conf.readPath)) {
            properties.load(in);
        } catch (IOException e) {
            return Rm25.Status.FAIL;
        }
        if (!properties.containsKey("sweep_lower_hz") || !properties.containsKey("sweep_higher_hz")) {
            return Rm25.Status.FAIL;
        }
        config = properties;
        sweepType = conf.sweepType == null ? Rm25.SweepType.SWEEP_LOWER : conf.sweepType;
        return Rm25.Status.SUCCESS;
    }

    public static synchronized Rm25.Status Rm25Standby() {
        if (state == Rm25.State.GO || state == Rm25.State.DEMO) {
            return Rm25.Status.BAD_STATE;
        }
        if (state == Rm25.State.CALC_PARAMS && results == null) {
            return Rm25.Status.BUSY;
        }
        state = Rm25.State.STANDBY;
        return Rm25.Status.SUCCESS;
    }

    public static synchronized Rm25.Status Rm25StartProcess() {
        return state == Rm25.State.GO || state == Rm25.State.DEMO ? Rm25.Status.RECORDING : Rm25.Status.BAD_STATE;
    }

    public static synchronized Rm25.Status Rm25StopProcess() {
        return state == Rm25.State.GO || state == Rm25.State.DEMO ? stopRecordingSession() : Rm25.Status.BAD_STATE;
    }

    public static synchronized int Rm25GetEpochCount() {
        return epochs.size();
    }

    public static synchronized Rm25.SweepType Rm25GetSweepType() {
        return higherBand ? Rm25.SweepType.SWEEP_HIGHER : sweepType;
    }

    public static synchronized long Rm25GetSecondCount() {
        return samplesRecorded / SAMPLE_RATE + gapSeconds;
    }

    /**
     * BUSY while the parameters are computed after a stop; then the results of the last session.
     */
    public static synchronized Rm25SleepParameters Rm25GetEonOutputs() {
        if (state == Rm25.State.CALC_PARAMS && results == null) {
            Rm25SleepParameters busy = new Rm25SleepParameters();
            busy.status = Rm25.Status.BUSY;
            return busy;
        }
        if (results == null) {
            Rm25SleepParameters none = new Rm25SleepParameters();
            none.status = Rm25.Status.INSUFFICIENT_DATA;
            none.PLDataPacket = new byte[0];
            return none;
        }
        return results;
    }

    // ---- DriveJni ----

    /**
     * Starts a session; the third argument selects demo mode and the fourth the audio path.
     */
    public static void startRecordingSession(AudioSession audioSession, String filePath, boolean isDemo,
                                             boolean audioPathActive, boolean channelMode, String snoreFolder,
                                             String snoreTmp) {
        short[] wave;
        synchronized (SonarEngine.class) {
            if (state != Rm25.State.STANDBY || config == null) {
                throw new IllegalStateException("engine not configured, state " + state);
            }
            session = (JavaAudioSession) audioSession;
            demo = isDemo;
            audioPath = audioPathActive && !isDemo;
            paused = false;
            state = isDemo ? Rm25.State.DEMO : Rm25.State.GO;
            higherBand = sweepType == Rm25.SweepType.SWEEP_HIGHER;
            interferenceCheckSec = intConfig("interference_check_seconds", 5);
            hardwareCheckSec = intConfig("hardware_check_seconds", 10);
            interferenceChecked = false;
            hardwareChecked = false;
            swapped = false;
            bandSum = guardSum = 0;
            checkFrames = 0;
            samplesRecorded = 0;
            gapSeconds = 0;
            epochs.clear();
            current = new SonarAnalysis.Epoch();
            epochAudio = audioPath ? new short[FAR] : null;
            epochAudioLength = 0;
            payload = "{}";
            results = null;
            alarmWindowStart = alarmEpoch = -1;
            alarmManager = null;
            waveform = wave = SonarAnalysis.sweep(band()[0], band()[1], SAMPLE_RATE);
        }
        audioSession_signal(wave, Rm25.AudioMessage.START_WAVEFORM);
    }

    /**
     * Takes one frame of microphone audio: 1 s in a session, 62.5 ms in demo mode.
     */
    public static void writeData(short[] samples, int n) {
        List<Runnable> callbacks = new ArrayList<>();
        synchronized (SonarEngine.class) {
            if ((state != Rm25.State.GO && state != Rm25.State.DEMO) || paused || samples == null || n <= 0) {
                return;
            }
            int[] band = band();
            SonarAnalysis.Frame frame = SonarAnalysis.analyse(samples, Math.min(n, samples.length), SAMPLE_RATE,
                    band[0], band[1]);
            samplesRecorded += n;
            if (state == Rm25.State.DEMO) {
                final float quality = frame.quality();
                final JavaAudioSession s = session;
                callbacks.add(() -> s.demoCallback(quality));
            } else {
                runChecks(frame, callbacks);
                current.add(frame, n);
                if (audioPath) {
                    int copy = Math.min(n, FAR - epochAudioLength);
                    System.arraycopy(samples, 0, epochAudio, epochAudioLength, copy);
                    epochAudioLength += copy;
                }
                closeEpochs(callbacks);
            }
        }
        for (Runnable callback : callbacks) {
            callback.run();
        }
    }

    public static synchronized void pause(int breakFlag) {
        paused = true;
    }

    public static synchronized void resume(boolean delta) {
        paused = false;
    }

    /**
     * Adds seconds of a break to the timeline.
     */
    public static Rm25.Status writeDataGap(int seconds, int breakFlag) {
        List<Runnable> callbacks = new ArrayList<>();
        synchronized (SonarEngine.class) {
            if (state != Rm25.State.GO && state != Rm25.State.DEMO) {
                return Rm25.Status.BAD_STATE;
            }
            if (seconds <= 0) {
                return Rm25.Status.BAD_TIME;
            }
            for (int i = 0; i < seconds; i++) {
                gapSeconds++;
                current.gapSeconds++;
                if (breakFlag == Rm25.BreakFlag.USER_AWAKE.toInt()) {
                    current.awakeGapSeconds++;
                }
                closeEpochs(callbacks);
            }
        }
        for (Runnable callback : callbacks) {
            callback.run();
        }
        return Rm25.Status.SUCCESS;
    }

    public static synchronized Rm25.Status insertPayload(String json) {
        if (state != Rm25.State.GO && state != Rm25.State.DEMO) {
            return Rm25.Status.BAD_STATE;
        }
        payload = json == null ? "{}" : json;
        return Rm25.Status.SUCCESS;
    }

    /**
     * Ends the session. With at least min_valid_epochs recorded epochs the parameters are computed
     * (CALC_PARAMS) and the session reports data; otherwise INSUFFICIENT_DATA and no data.
     */
    public static Rm25.Status stopRecordingSession() {
        final JavaAudioSession s;
        final boolean dataAvailable;
        Rm25.Status status;
        synchronized (SonarEngine.class) {
            if (state != Rm25.State.GO && state != Rm25.State.DEMO) {
                return Rm25.Status.BAD_STATE;
            }
            s = session;
            alarmWindowStart = alarmEpoch = -1;
            alarmManager = null;
            int valid = 0;
            for (SonarAnalysis.Epoch epoch : epochs) {
                if (epoch.recordedSeconds() >= 15) {
                    valid++;
                }
            }
            if (state == Rm25.State.DEMO) {
                status = Rm25.Status.SUCCESS;
                dataAvailable = false;
                state = Rm25.State.STANDBY;
            } else if (valid < intConfig("min_valid_epochs", 20)) {
                status = Rm25.Status.INSUFFICIENT_DATA;
                dataAvailable = false;
                state = Rm25.State.STANDBY;
            } else {
                status = Rm25.Status.SUCCESS;
                dataAvailable = true;
                state = Rm25.State.CALC_PARAMS;
                final List<SonarAnalysis.Epoch> done = new ArrayList<>(epochs);
                final String json = payload;
                calculation = new Thread(() -> {
                    Rm25SleepParameters p = SonarAnalysis.sleepParameters(done, json);
                    synchronized (SonarEngine.class) {
                        results = p;
                    }
                }, "Rm25CalcParams");
                calculation.start();
            }
            session = null;
        }
        s.sessionStoppedCallback(new SessionState(SessionState.Status.STOPPED_BY_USER,
                dataAvailable ? "" : "insufficient data", dataAvailable));
        return status;
    }

    /**
     * Arms the smart alarm: epochs counted from the session start, window start and alarm epoch.
     */
    public static synchronized Rm25.Status setSmartAlarm(SmartAlarmManager manager, int windowStartEpoch, int alarmEpochIndex) {
        if (state != Rm25.State.GO) {
            return Rm25.Status.BAD_STATE;
        }
        if (alarmEpochIndex > 24 * 120) {
            return Rm25.Status.BAD_EPOCH_INDEX;
        }
        if (manager == null || windowStartEpoch < 0 || windowStartEpoch > alarmEpochIndex) {
            return Rm25.Status.FAIL;
        }
        alarmManager = manager;
        alarmWindowStart = windowStartEpoch;
        alarmEpoch = alarmEpochIndex;
        return Rm25.Status.SUCCESS;
    }

    public static synchronized Rm25.Status removeSmartAlarm() {
        alarmManager = null;
        alarmWindowStart = alarmEpoch = -1;
        return Rm25.Status.SUCCESS;
    }

    public static synchronized Rm25SmartAlarmStatus getSmartAlarmStatus() {
        return new Rm25SmartAlarmStatus();
    }

    /**
     * Snore snippets are not produced (S is disabled); reports the timeline only.
     */
    public static synchronized Rm25RSN GetRm25RSNDriveThread() {
        Rm25RSN rsn = new Rm25RSN();
        rsn.currentSec = (int) Rm25GetSecondCount();
        rsn.cacheStartSec = 0;
        rsn.numRtSnippets = 0;
        rsn.startEpoch = new int[0];
        rsn.endEpoch = new int[0];
        return rsn;
    }

    public static void enableLogToBinFiles() {
    }

    public static void disableLogToBinFiles() {
    }

    // ---- inside ----

    private static int intConfig(String key, int fallback) {
        try {
            return Integer.parseInt(config.getProperty(key, String.valueOf(fallback)).trim());
        } catch (NumberFormatException e) {
            return fallback;
        }
    }

    private static int[] band() {
        String[] range = config.getProperty(higherBand ? "sweep_higher_hz" : "sweep_lower_hz").trim().split("-");
        return new int[]{Integer.parseInt(range[0].trim()), Integer.parseInt(range[1].trim())};
    }

    private static void audioSession_signal(short[] wave, Rm25.AudioMessage message) {
        JavaAudioSession s;
        synchronized (SonarEngine.class) {
            s = session;
        }
        if (s != null) {
            s.signalCallback(wave, wave.length, message);
        }
    }

    /**
     * Interference check over the first seconds: a guard band louder than a fifth of the signal
     * band means another source there, and the sweep moves to the other band. The hardware check
     * that follows needs the echo of the sweep in the signal band.
     */
    private static void runChecks(SonarAnalysis.Frame frame, List<Runnable> callbacks) {
        long second = samplesRecorded / SAMPLE_RATE;
        bandSum += frame.bandRms;
        guardSum += frame.guardRms;
        checkFrames++;
        final JavaAudioSession s = session;
        if (!interferenceChecked && second >= interferenceCheckSec) {
            interferenceChecked = true;
            double bandMean = bandSum / checkFrames, guardMean = guardSum / checkFrames;
            bandSum = guardSum = 0;
            checkFrames = 0;
            if (guardMean > 0.2 * bandMean && guardMean > SonarAnalysis.SILENCE) {
                higherBand = !higherBand;
                int[] band = band();
                final short[] wave = waveform = SonarAnalysis.sweep(band[0], band[1], SAMPLE_RATE);
                callbacks.add(() -> s.signalCallback(wave, wave.length, Rm25.AudioMessage.INTERFERENCE));
            }
        } else if (interferenceChecked && !hardwareChecked && second >= interferenceCheckSec + hardwareCheckSec) {
            double bandMean = bandSum / checkFrames;
            bandSum = guardSum = 0;
            checkFrames = 0;
            final short[] wave = waveform;
            if (bandMean > SonarAnalysis.ECHO_FLOOR) {
                hardwareChecked = true;
                callbacks.add(() -> s.signalCallback(wave, wave.length, Rm25.AudioMessage.HARDWARE_CHECK_PASSED));
            } else if (!swapped) {
                // no echo: the other speaker may face the sleeper
                swapped = true;
                hardwareCheckSec += intConfig("hardware_check_seconds", 10);
                callbacks.add(() -> s.signalCallback(wave, wave.length, Rm25.AudioMessage.SWAP_SPEAKER));
            } else {
                hardwareChecked = true;
                callbacks.add(() -> s.signalCallback(wave, wave.length, Rm25.AudioMessage.HARDWARE_ISSUE));
            }
        }
    }

    /**
     * Closes the current epoch once it holds 30 s of audio and breaks: stages it, hands its audio
     * to the audio path and lets the smart alarm fire inside its window.
     */
    private static void closeEpochs(List<Runnable> callbacks) {
        if (current.totalSeconds() < 30) {
            return;
        }
        current.stage = SonarAnalysis.stage(current);
        epochs.add(current);
        current = new SonarAnalysis.Epoch();
        final int index = epochs.size() - 1;
        final JavaAudioSession s = session;
        if (audioPath && s != null) {
            ShortBuffer target = s.tempCustomerDataBuff.order(ByteOrder.LITTLE_ENDIAN).asShortBuffer();
            java.util.Arrays.fill(epochAudio, epochAudioLength, FAR, (short) 0);
            target.put(epochAudio, 0, FAR);
            epochAudioLength = 0;
            callbacks.add(s::audioPathCallback);
        }
        if (alarmManager != null && index >= alarmWindowStart) {
            int stage = epochs.get(index).stage;
            // light sleep or wake inside the window, or the alarm epoch reached; repeated each
            // epoch until the SDK removes the alarm or the session ends
            if (stage == SonarAnalysis.LIGHT || stage == SonarAnalysis.WAKE || index >= alarmEpoch) {
                final SmartAlarmManager manager = alarmManager;
                callbacks.add(() -> manager.smartAlarmCallback(index));
            }
        }
    }
}
