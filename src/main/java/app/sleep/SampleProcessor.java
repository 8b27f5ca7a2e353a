package app.sleep;

import android.os.Bundle;
import android.os.Message;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import app.entity.SleepSample;
import core.AppHolder;
import messaging.MessageHandler;

/**
 * Collects one night's bio samples from the bedside device (the MI and MQ streams) for the
 * session begun last, with the sleeper's age and gender and the smart-alarm mark, and stores each
 * sample in the link's database (an MI and an MQ row sharing the sample's sequence); flush and
 * publishResult hand them on as a message (code 46, the live-data processing request) to the
 * handler.
 */
public class SampleProcessor {

    /**
     * The owner of a processor: it passes the processor's messages on through its MessageHandler.
     */
    public interface ProcessorListener {
    }

    private final MessageHandler handler;
    private final List<Integer> mi = new ArrayList<>();
    private final List<Integer> mq = new ArrayList<>();
    private long sessionId;
    private int age;
    private int gender;
    private Date sleepTime;
    private int alarmWindow;
    private boolean finished;

    public SampleProcessor(ProcessorListener listener, MessageHandler handler) {
        this.handler = handler;
    }

    public synchronized void begin(long sessionId, int age, int gender) {
        this.sessionId = sessionId;
        this.age = age;
        this.gender = gender;
        this.finished = false;
        mi.clear();
        mq.clear();
    }

    public synchronized long getSessionId() {
        return sessionId;
    }

    public synchronized void addBioData(int[] miData, int[] mqData) {
        if (finished || miData == null || mqData == null) return;
        for (int i = 0; i < miData.length && i < mqData.length; i++) {
            store(miData[i], mi.size());
            store(mqData[i], mi.size());
            mi.add(miData[i]);
            mq.add(mqData[i]);
        }
    }

    private static void store(int value, int sequence) {
        SleepSample sample = new SleepSample();
        sample.setValue(value);
        sample.setSequence(sequence);
        AppHolder.database().getTertiaryDao().insert(sample);
    }

    public synchronized void markSleepTime(Date date, int window) {
        this.sleepTime = date;
        this.alarmWindow = window;
    }

    /**
     * Hands the samples gathered so far to the handler and starts a new batch.
     */
    public void flush() {
        Message message;
        synchronized (this) {
            message = resultMessage();
            mi.clear();
            mq.clear();
        }
        handler.onMessage(message);
    }

    public synchronized void clear() {
        mi.clear();
        mq.clear();
        sleepTime = null;
        alarmWindow = 0;
    }

    /**
     * No more samples are taken for this session.
     */
    public synchronized void finish() {
        finished = true;
    }

    public void publishResult() {
        handler.onMessage(resultMessage());
    }

    private synchronized Message resultMessage() {
        Bundle bundle = new Bundle();
        bundle.putLong("KEY_SESSION_ID", sessionId);
        bundle.putInt("PREF_AGE", age);
        bundle.putInt("PREF_GENDER", gender);
        bundle.putIntArray("KEY_BIO_MI_DATA", toArray(mi));
        bundle.putIntArray("KEY_BIO_MQ_DATA", toArray(mq));
        if (sleepTime != null) {
            bundle.putLong("com.dorvedor.refresh.consts.smart_alarm_time_value", sleepTime.getTime());
            bundle.putInt("com.dorvedor.refresh.consts.smart_alarm_window_value", alarmWindow);
        }
        Message message = new Message();
        message.what = 46;
        message.setData(bundle);
        return message;
    }

    private static int[] toArray(List<Integer> values) {
        int[] array = new int[values.size()];
        for (int i = 0; i < array.length; i++) array[i] = values.get(i);
        return array;
    }
}
