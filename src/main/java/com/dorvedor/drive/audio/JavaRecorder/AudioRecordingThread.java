/*
 * Captures 48 kHz mono 16-bit audio from a chosen input source, cuts it into fixed-size frames and
 * hands each frame to the native DriveJni writer on short-lived worker threads. run() is the
 * capture loop. enqueueAudio() lets one writer thread at a time own the native write path through
 * the writing flag, and parks frames in the shared writeQueue while a write is busy. In
 * non-real-time mode with sorting on, writes periodically trigger sortSnoreFiles(), which moves
 * cached recording files that fall inside native-reported snippet epochs to the snippet directory
 * and deletes files that end before the cache start. stopRecording() blocks its caller until the
 * capture loop has ended and no writer is active.
 */
package com.dorvedor.drive.audio.JavaRecorder;

import android.content.Context;
import android.media.AudioFormat;
import android.media.AudioRecord;
import android.media.MediaRecorder;
import android.os.Build;

import com.dorvedor.drive.DriveJni;
import com.dorvedor.drive.model.AudioSnippet;
import com.dorvedor.drive.rm25.Rm25RSN;

import java.io.File;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Date;
import java.util.concurrent.ArrayBlockingQueue;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.atomic.AtomicBoolean;

import audiosource.AudioSourceType;
import settings.InterruptionListener;

public class AudioRecordingThread extends Thread {

    /**
     * Snippet and cache bookkeeping from the native library; each sortSnoreFiles call replaces it,
     * and the sort thread reads it.
     */
    public Rm25RSN rsn;
    public boolean sortEnabled;
    public Boolean rtMode;
    public Boolean trackEpochs;
    /**
     * readBuffer receives each AudioRecord.read. frameBuffer is the copy handed to a writer when
     * the queue is empty, so the capture loop can reuse its own buffer.
     */
    public short[] readBuffer, frameBuffer;
    public AudioRecord audioRecord;
    public int bufferSize, audioSource;
    /**
     * Samples per frame: 3000 in real-time mode (62.5 ms at 48 kHz), otherwise 48000 (one second).
     */
    public int frameSize;
    /**
     * Cloned frames wait here while a writer thread is busy, and the next writer drains them in
     * FIFO order. The caller supplies the queue and its capacity.
     */
    public BlockingQueue<short[]> writeQueue;
    /**
     * Start times of completed 30-frame epochs, created fresh by each run(). In non-real-time mode
     * 30 one-second frames make a 30 s epoch.
     */
    public BlockingQueue<Date> epochQueue;
    public DriveJni driveJni;
    /**
     * finished starts true, so stopRecording() returns at once if run() never started.
     */
    public volatile boolean running = false, silenced = false, finished = true;
    public Date epochStartTime = null;
    public int epochCount = 0;
    /**
     * writing is true while a writer thread owns the native write path, and sorting is true while
     * a sort thread runs. Each flag is claimed by compareAndSet, so only one of each starts at a
     * time.
     */
    public AtomicBoolean writing = new AtomicBoolean(), sorting = new AtomicBoolean();
    public Date sessionStartTime = null;
    public String recordingDirectory = null, snippetDirectory = null;
    /**
     * cacheStartSec of the last completed sort. A sort does file work only after the native value
     * has moved past it.
     */
    public long lastSortedSec = 0;
    public int sortCounter = 0;
    public InterruptionListener interruptionListener;

    /**
     * Needs a non-null listener, which is notified at once. A sourceType that matches no branch
     * leaves audioSource at 0, which is MediaRecorder.AudioSource.DEFAULT.
     */
    public AudioRecordingThread(BlockingQueue<short[]> queue, DriveJni jni, Boolean isRealTime, int sourceType, Boolean trackEpochTimes, Boolean sortFiles, Context context, InterruptionListener listener) {
        // Codes 1 and 0 are tested first, so they take precedence over any AudioSourceType value
        // equal to them.
        if (sourceType == 1)
            audioSource = MediaRecorder.AudioSource.VOICE_RECOGNITION;
        else if (sourceType == 0)
            audioSource = MediaRecorder.AudioSource.UNPROCESSED;
        else if (sourceType == AudioSourceType.DEFAULT.getValue())
            audioSource = MediaRecorder.AudioSource.DEFAULT;
        else if (sourceType == AudioSourceType.MIC.getValue())
            audioSource = MediaRecorder.AudioSource.MIC;
        else if (sourceType == AudioSourceType.CAMCORDER.getValue())
            audioSource = MediaRecorder.AudioSource.CAMCORDER;
        else if (sourceType == AudioSourceType.VOICE_COMMUNICATION.getValue())
            audioSource = MediaRecorder.AudioSource.VOICE_COMMUNICATION;
        else if (sourceType == AudioSourceType.VOICE_PERFORMANCE.getValue()) {
            // VOICE_PERFORMANCE exists only from API 29; older devices fall back to
            // VOICE_RECOGNITION.
            if (Build.VERSION.SDK_INT >= 29)
                audioSource = MediaRecorder.AudioSource.VOICE_PERFORMANCE;
            else
                audioSource = MediaRecorder.AudioSource.VOICE_RECOGNITION;
        }

        if (isRealTime == true)
            frameSize = 3000;
        else
            frameSize = 48000;

        rtMode = isRealTime;
        trackEpochs = trackEpochTimes;
        interruptionListener = listener;

        // Minimum buffer size in bytes for the fixed 48 kHz mono 16-bit format; both builders use
        // it.
        bufferSize = AudioRecord.getMinBufferSize(48000, AudioFormat.CHANNEL_IN_MONO, AudioFormat.ENCODING_PCM_16BIT);

        // setPrivacySensitive needs API 30, hence the two otherwise identical builders.
        if (Build.VERSION.SDK_INT >= 30) {
            audioRecord = new AudioRecord.Builder()
                    .setAudioSource(audioSource)
                    .setAudioFormat(new AudioFormat.Builder()
                            .setEncoding(AudioFormat.ENCODING_PCM_16BIT)
                            .setSampleRate(48000)
                            .setChannelMask(AudioFormat.CHANNEL_IN_MONO)
                            .build())
                    .setBufferSizeInBytes(bufferSize)
                    .setPrivacySensitive(true)
                    .build();
        }
        else {
            audioRecord = new AudioRecord.Builder()
                    .setAudioSource(audioSource)
                    .setAudioFormat(new AudioFormat.Builder()
                            .setEncoding(AudioFormat.ENCODING_PCM_16BIT)
                            .setSampleRate(48000)
                            .setChannelMask(AudioFormat.CHANNEL_IN_MONO)
                            .build())
                    .setBufferSizeInBytes(bufferSize)
                    .build();
        }

        readBuffer = new short[bufferSize];
        writeQueue = queue;
        driveJni = jni;
        frameBuffer = new short[frameSize];
        sorting.set(false);
        sortEnabled = sortFiles;
        lastSortedSec = 0;

        silenced = false;
        // Reports the initial not-silenced state so the listener starts in step with the recorder.
        interruptionListener.onSilencedChanged(silenced);

        // Empty epoch arrays and zero counters give a valid state with no snippets until native
        // data is fetched.
        rsn = new Rm25RSN();
        rsn.cacheStartSec = rsn.currentSec = rsn.numRtSnippets = 0;
        rsn.startEpoch = new int[0];
        rsn.endEpoch = new int[0];
        sortCounter = 0;
        // This forced sort fetches native state, but its thread does no file work yet, because
        // sessionStartTime and the directories are still null.
        if (sortEnabled == true && rtMode == false)
            sortSnoreFiles(true);
    }

    /**
     * Write audio data in the driveJni, queueing it while a previous write is still running
     */
    public final boolean enqueueAudio(final short[] rawAudioBuffer, boolean waitForFlush) {
        // With waitForFlush, polls every 100 ms until the current writer finishes, and returns
        // false if recording stopped in the meantime.
        while (waitForFlush && writing.get()) {
            try { Thread.sleep(100); } catch (InterruptedException e) { e.printStackTrace(); }
            if (!running) return false;
        }

        // Winning this compareAndSet makes the caller the only one to start a writer thread; that
        // thread clears writing when it is done.
        if (writing.compareAndSet(false, true)) {
            // Older frames are still waiting, so this frame joins the queue tail and the writer
            // drains all of them in order, keeping frames sequential.
            if (!writeQueue.isEmpty()) {
                // Cloned because the capture loop reuses its buffer for the next frame. offer
                // returns false instead of throwing when the queue is full.
                final boolean queued = writeQueue.offer(rawAudioBuffer.clone());
                Thread writeToDrive = new Thread(new Runnable() {
                    @Override
                    public void run() {
                        // The do-while always writes one frame, but once running is false it stops
                        // after that frame and leaves the rest queued. Sorting runs after each
                        // write, before writing is cleared.
                        do {
                            short[] f = writeQueue.poll();
                            if (f == null) break;
                            driveJni.writeData(f, f.length);
                            if (sortEnabled == true && rtMode == false)
                                sortSnoreFiles(false);
                        } while (running == true);
                        writing.set(false);
                    }
                }, "WriteAudioDataJNI");
                writeToDrive.start();
                // The writer is started even if this frame was not queued, so earlier frames still
                // drain and only this frame is lost.
                if (!queued)
                    return false;
            }
            else {
                // An empty buffer, which run() sends when the recorder dies, replaces frameBuffer
                // so the native call gets a zero-length write.
                if (rawAudioBuffer.length == 0)
                    frameBuffer = rawAudioBuffer;
                else
                    System.arraycopy(rawAudioBuffer, 0, frameBuffer, 0, rawAudioBuffer.length);
                // Here writing is cleared before sorting, so a new write may start while the sort
                // check runs.
                Thread writeToDrive = new Thread(new Runnable() {
                    @Override
                    public void run() {
                        driveJni.writeData(frameBuffer, frameBuffer.length);
                        writing.set(false);
                        if (sortEnabled == true && rtMode == false)
                            sortSnoreFiles(false);
                    }
                }, "WriteAudioDataJNI");
                writeToDrive.start();
            }
        }
        else {
            // Another writer is busy, so a copy is parked. BlockingQueue.add throws
            // IllegalStateException when the queue is full; run() catches it and the frame is
            // dropped.
            if (!writeQueue.add(rawAudioBuffer.clone()))
                return false;
        }

        return true;
    }

    /**
     * Each call counts one write. On the 901st call, or when forced, it refreshes the native
     * snapshot and starts a background sort unless one is already running. In non-real-time mode
     * each write is one second, so 901 writes are about 15 minutes of audio. The counter resets
     * even when a sort was already running, so that round is skipped.
     */
    public void sortSnoreFiles(boolean force) {
        if (++sortCounter >= 901 || force) {
            rsn = driveJni.GetRm25RSNDriveThread();
            if (sorting.compareAndSet(false, true)) {
                Thread sortThread = new Thread(new Runnable() {
                    @Override
                    public void run() {
                        sorting.compareAndSet(false, true);
                        // Work happens only once the session start and directories are set and
                        // the native cache start has moved past the last sorted second.
                        if (rsn.cacheStartSec > lastSortedSec && sessionStartTime != null && recordingDirectory != null && snippetDirectory != null) {
                            // Local copies keep one pass consistent if the fields change during
                            // the sort.
                            String _rd = recordingDirectory, _sn = snippetDirectory;
                            Date _ss = sessionStartTime;
                            AudioSnippet[] _as = new AudioSnippet[rsn.numRtSnippets];
                            Calendar cal = Calendar.getInstance();
                            cal.setTime(_ss);
                            File[] cacheDirFiles = new File(_rd).listFiles();
                            if (cacheDirFiles != null) {
                                // Sorted lexicographically by path. When several files match a
                                // snippet, the last one in this order becomes its snippetFilePath.
                                Arrays.sort(cacheDirFiles);
                                for (int i = 0; i < rsn.numRtSnippets; ++i) {
                                    String snipFileName = null;
                                    // Epoch indices are lowered by one in place on the shared rsn
                                    // arrays, never below zero.
                                    if (rsn.startEpoch[i] > 0)
                                        rsn.startEpoch[i]--;
                                    if (rsn.endEpoch[i] > 0)
                                        rsn.endEpoch[i]--;
                                    for (File file : cacheDirFiles) {
                                        String fileName = "", timeName = "";
                                        String fn = file.getName();
                                        int fileStartSecs = 0, fileDuration = 0;
                                        try {
                                            // Names must look like <startSec>_<durationSec>.<ext>.
                                            // For example, 310_20.wav gives start 310 and duration
                                            // 20; other names throw and are skipped.
                                            fileName = fn.substring(0, fn.lastIndexOf('.'));
                                            fileStartSecs = Integer.parseInt(fileName.substring(0, fn.lastIndexOf('_')));
                                            timeName = fileName.split("_", 2)[1];
                                            fileDuration = Integer.parseInt(timeName);
                                            // A file moves only if it lies wholly inside the
                                            // window from startEpoch*30 to endEpoch*30 seconds.
                                            // With epochs 10 and 12 the window is 300 to 360 s, so
                                            // 310_20 (310 to 330) moves.
                                            if ((rsn.endEpoch[i] * 30) >= (fileDuration + fileStartSecs) && fileStartSecs >= (rsn.startEpoch[i] * 30)) {
                                                snipFileName = _sn + File.separator + file.getName();
                                                file.renameTo(new File(snipFileName));
                                            }
                                        } catch (StringIndexOutOfBoundsException | NumberFormatException e) {
                                        }
                                    }
                                    // Snippet times are the session start plus epoch*30 seconds,
                                    // so start epoch 10 gives the session start plus 300 s.
                                    // snipFileName stays null if no file matched.
                                    _as[i] = new AudioSnippet();
                                    cal.setTime(_ss);
                                    cal.add(Calendar.SECOND, rsn.startEpoch[i] * 30);
                                    _as[i].snippetStartTime = cal.getTime();
                                       cal.setTime(_ss);
                                    cal.add(Calendar.SECOND, rsn.endEpoch[i] * 30);
                                    _as[i].snippetEndTime = cal.getTime();
                                    _as[i].snippetFilePath = snipFileName;
                                }
                                // A second pass deletes files that end before the native cache
                                // start. For example, 100_20 ends at 120, so it is deleted when
                                // cacheStartSec is 150.
                                for (File file : cacheDirFiles) {
                                    String fileName = "", timeName = "";
                                    String fn = file.getName();
                                    int fileStartSecs = 0, fileDuration = 0;
                                    try {
                                        fileName = fn.substring(0, fn.lastIndexOf('.'));
                                        fileStartSecs = Integer.parseInt(fileName.substring(0, fn.lastIndexOf('_')));
                                        timeName = fileName.split("_", 2)[1];
                                        fileDuration = Integer.parseInt(timeName);
                                        if (fileStartSecs + fileDuration < rsn.cacheStartSec)
                                            file.delete();
                                    } catch (StringIndexOutOfBoundsException | NumberFormatException e) {
                                    }
                                }
                            }
                            // Recorded even when the listing returned null, so the same cache
                            // start is not tried again.
                            lastSortedSec = rsn.cacheStartSec;
                        }
                        // Released on both branches of the precondition check.
                        sorting.set(false);
                    }
                }, "SortSnoreFiles");
                sortThread.start();
            }
            sortCounter = 0;
        }
    }

    /**
     * Blocks the caller. It stops the loop, clears any reported silence, then polls every 30 ms
     * until run() has ended and no writer holds writing. Interruptions are ignored.
     */
    public void stopRecording() {
        running = false;
        if (silenced == true) {
            silenced = false;
            interruptionListener.onSilencedChanged(silenced);
        }
        while (finished == false) {
            try { Thread.sleep(30); } catch (InterruptedException e) { }
        }
        while (writing.get()) {
            try { Thread.sleep(30); } catch (InterruptedException e) { }
        }
    }

    @Override
    public void run() {
        this.setPriority(MAX_PRIORITY);
        // finished is cleared before running is set, so stopRecording waits from this point on.
        finished = false;
        running = true;
        audioRecord.startRecording();
        int framePos = 0, read = 0;
        // Holds at most 4 epoch start times; a fifth is dropped while the queue is full.
        epochQueue = new ArrayBlockingQueue<>(4);
        short[] buffer;
        buffer = new short[frameSize];
        while (running) {
            // Reads up to readBuffer.length shorts. Samples build up in buffer across reads until
            // a full frame forms.
            read = audioRecord.read(readBuffer, 0 /* offsetInShorts */, readBuffer.length);
            // A count of zero is treated as success. Negative codes other than ERROR_DEAD_OBJECT
            // are ignored and the read is retried.
            if (read >= 0) {
                // The epoch start is stamped on the first read after the previous epoch closed.
                if (epochStartTime == null && trackEpochs)
                    epochStartTime = Calendar.getInstance().getTime();
                for (int i = 0; i < read; ++i) {
                    buffer[framePos] = readBuffer[i];
                    framePos++;
                    if (framePos == frameSize) {
                        // Silencing is checked once per frame on API 29 and later, and the
                        // listener is told only when the state changes.
                        if (Build.VERSION.SDK_INT >= 29) {
                            if (silenced == false) {
                                if (audioRecord.getActiveRecordingConfiguration().isClientSilenced() == true) {
                                    silenced = true;
                                    interruptionListener.onSilencedChanged(silenced);
                                }
                            }
                            else {
                                if (audioRecord.getActiveRecordingConfiguration().isClientSilenced() == false) {
                                    silenced = false;
                                    interruptionListener.onSilencedChanged(silenced);
                                }
                            }
                        }
                        try {
                            // Only frames that enqueue successfully count toward an epoch; the
                            // 30th closes it and queues its start time.
                            if (enqueueAudio(buffer, false) && trackEpochs) {
                                epochCount++;
                                if (epochCount == 30) {
                                    epochQueue.offer(epochStartTime);
                                    epochStartTime = null;
                                    epochCount = 0;
                                }
                            }
                        }
                        catch (IllegalStateException e) { }
                        framePos = 0;
                    }
                }
            }
            else if (read == AudioRecord.ERROR_DEAD_OBJECT) {
                // The recorder is dead: wait for pending writes, send a zero-length write, then
                // leave the loop.
                enqueueAudio(new short[0], true);
                break;
            }
        }
        // Any partial frame left in buffer is discarded. finished is set last, so stopRecording
        // returns only after the recorder has stopped.
        audioRecord.stop();
        sortCounter = 0;
        finished = true;
    }
}
