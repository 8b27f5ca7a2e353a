/*
 * Runs a night-tracking session as a state machine driven by Bluetooth service events. Heartbeat
 * events move it from RUNNING to HANDLING_HB and request bio samples over RPC, bio data goes to a
 * SampleProcessor, and environment readings are thinned out and stored through the database DAOs.
 * Main-looper countdown timers move the state on when heartbeats stop: the handling timer returns
 * it to RUNNING or CLOSING, and the connection-lost timer sets CONNECTION_LOST. Each transition
 * runs through updateState, which sends messages to the ConnectionListener, and beginSession moves
 * the tracker out of IDLE so that events are acted on.
 */
package app.sleep;

import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Looper;
import android.os.Message;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import app.rpc.RpcRequest;
import app.entity.EnvironmentalInfo;
import app.entity.SampleBatch;
import app.entity.SleepSample;
import logging.Logger;
import messaging.MessageHandler;
import preferences.PreferenceStore;
import core.AppHolder;
import protocol.RequestFactory;
import connection.BluetoothController;
import connection.BluetoothEvent;
import connection.ConnectionListener;
import connection.ConnectionState;
import tracking.DataPacket;

public class SleepTracker implements MessageHandler, SampleProcessor.ProcessorListener {
    PreferenceStore prefs;
    /**
     * Running sum of the bio counts from every heartbeat handled while RUNNING.
     */
    private int cumulativeHeartbeat;
    private DataPacket state;
    private EnvironmentalInfo currentSession;
    private SampleProcessor sampleProcessor;
    /**
     * Temperature samples buffered until a SampleBatch exists for the session; pendingSamples
     * holds the matching illuminance samples.
     */
    private List<SleepSample> pendingEnvData = new ArrayList<>();
    private BluetoothController rpcClient;
    /**
     * Issued as a pair; requestSamples creates a new pair only when both are null, and
     * restartSampling clears both.
     */
    private RpcRequest pendingMiRequest;
    private RpcRequest pendingMqRequest;
    private CountDownTimer stabilityTimer;
    private CountDownTimer handlingTimer;
    private int currentHeartbeat;
    /**
     * Counts every environment reading received since the last switch to IDLE; the 104 event
     * handler uses it to pick which readings to keep.
     */
    private int envCounter;
    private int timeoutCount;
    private ConnectionState lastConnection;
    private CountDownTimer connectionLostTimer;
    private ConnectionListener messageSink;
    private long lastTimestamp;
    /**
     * Sequence number shared by each stored illuminance/temperature pair; while it is 0, no
     * EnvironmentalInfo has been created yet.
     */
    private int eventSeq;
    private List<SleepSample> pendingSamples = new ArrayList<>();
    /**
     * When true, beginSession and maybeStartStability do nothing.
     */
    private boolean busy = false;

    public SleepTracker(ConnectionListener connectionListener, BluetoothController controller) {
        rpcClient = controller;
        messageSink = connectionListener;
        prefs = new PreferenceStore(connectionListener.getContext());
        // The tracker is passed twice because it serves both as the processor's message handler
        // and as its listener.
        sampleProcessor = new SampleProcessor(this, this);
        busy = false;
        logging.Logger.log("updateState(IDLE)");
        // The state field starts null, so this first call passes the change check and runs the
        // IDLE branch, which zeroes envCounter.
        updateState(DataPacket.IDLE);
        AppHolder.events().register(this);
    }

    private void setCurrentHeartbeat(int hr) {
        this.currentHeartbeat = hr;
    }

    /**
     * Both pending requests are cleared so the next requestSamples call can issue a new pair.
     */
    private void restartSampling() {
        // Clearing both requests lets the next heartbeat issue a fresh sample request.
        pendingMiRequest = null;
        pendingMqRequest = null;
        logging.Logger.log("updateState(RUNNING)");
        updateState(DataPacket.RUNNING);
        busy = false;
        timeoutCount = 0;
    }

    /**
     * Saves illuminance and temperature as two SleepSamples under one sequence number and buffers
     * them. Once a batch exists, it merges the buffers into currentSession and persists both the
     * session and the batch.
     */
    private void recordSample(SampleBatch batch, int illum, float temp) {
        SleepSample envSampleIllum = new SleepSample();
        envSampleIllum.setValue(illum);
        envSampleIllum.setSequence(eventSeq);
        AppHolder.database().getTertiaryDao().insert(envSampleIllum);

        SleepSample envSampleTemp = new SleepSample();
        envSampleTemp.setValue(temp);
        envSampleTemp.setSequence(eventSeq);
        AppHolder.database().getTertiaryDao().insert(envSampleTemp);

        eventSeq++;

        pendingSamples.add(envSampleIllum);
        pendingEnvData.add(envSampleTemp);
        if (batch != null) {
            // A non-empty list on the session is appended to; a null or empty one is replaced by
            // the buffer itself.
            if (currentSession.getSamples() != null && currentSession.getSamples().size() > 0) currentSession.getSamples().addAll(pendingSamples);
            else currentSession.setSamples(pendingSamples);

            if (currentSession.getEnvData() != null && currentSession.getEnvData().size() > 0) currentSession.getEnvData().addAll(pendingEnvData);
            else currentSession.setEnvData(pendingEnvData);
            AppHolder.database().getPrimaryDao().update(currentSession);
            batch.setInfo(currentSession);
            AppHolder.database().getSecondaryDao().update(batch);
            // New lists are needed because the old ones may now be held by currentSession, and
            // later readings must not be added to them.
            pendingSamples = new ArrayList<>();
            pendingEnvData = new ArrayList<>();
        }
    }

    /**
     * Acts only on a real change, so repeating the current state sends no duplicate message. The
     * method is synchronized because timer callbacks and event handlers both call it.
     */
    private synchronized void updateState(DataPacket state) {
        Logger.log("==============================================updatedState==============================================");
        if (this.state != state) {
            this.state = state;
            switch (state) {
                case IDLE:
                    this.envCounter = 0;
                    break;
                case RUNNING:
                    break;
                case HANDLING_HB:
                    break;
                case CONNECTION_LOST:
                    Message message0 = new Message();
                    message0.what = 0x17;
                    this.messageSink.onMessage(message0);
                    break;
                case STOPPING:
                    Message message = new Message();
                    message.what = 0x32;
                    this.messageSink.onMessage(message);
                    break;
                case CLOSING:
                    // 0xFFFF is at least 1000, so requestSamples clamps both counts to 65535.
                    // Nothing is sent if a request pair is still pending.
                    requestSamples(0xFFFF, 0xFFFF);
                    break;
                case RESULT:
                    // Clearing busy here lets a new session start with beginSession.
                    busy = false;
                    this.sampleProcessor.publishResult();
                    Message message2 = new Message();
                    message2.what = 0x11;
                    this.messageSink.onMessage(message2);
            }
        }
    }

    private void startStabilityTimer() {
        if (stabilityTimer != null) stabilityTimer.cancel();

        // The timer is built inside a main-looper post so that its callbacks run on the main
        // thread whichever thread calls this method.
        new android.os.Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                stabilityTimer = new CountDownTimer(5000, 1000) {
                    public void onTick(long millisUntilFinished) {
                    }

                    public void onFinish() {
                        // Post-increment means the check sees 0 through 11. On the twelfth expiry
                        // it sees 11, which is greater than 10, and resets the count. While the
                        // session is ending, the short circuit leaves the count untouched.
                        if (!isEnding() && timeoutCount++ > 10) {
                            timeoutCount = 0;
                        }
                    }
                };
                stabilityTimer.start();
            }
        });
    }


    private void startConnectionLostTimer() {
        // An existing countdown is left running rather than restarted, so repeated losses do not
        // push CONNECTION_LOST back. Cancel sites set the field to null so that a later loss can
        // start a new timer.
        if (connectionLostTimer != null) {
            // a timer is already pending
        } else {
            new android.os.Handler(Looper.getMainLooper()).post(new Runnable() {
                @Override
                public void run() {
                    // 480000 ms is eight minutes without a heartbeat or NIGHT_TRACK_ON before
                    // CONNECTION_LOST.
                    connectionLostTimer = new CountDownTimer(480000, 1000) {
                        public void onTick(long millisUntilFinished) {
                        }

                        public void onFinish() {
                            logging.Logger.log("updateState(CONNECTION_LOST)");
                            updateState(DataPacket.CONNECTION_LOST);
                        }
                    };
                    connectionLostTimer.start();
                }
            });
        }
    }

    private void startHandlingTimer(int hr) {
        // The wait grows with the announced sample count. For example, 3000 gives 15 s, 20000
        // gives 100 s, 100000 gives 400 s, and 501000 gives 900 s.
        int defaultTimeout = 15000;
        if (hr < 5000) defaultTimeout = 15000;
        else if (hr < 50000) defaultTimeout = 100000;
        else if (hr < 500000) defaultTimeout = 400000;
        else defaultTimeout = 900000;
        if (handlingTimer != null) handlingTimer.cancel();

        final int finalDefaultTimeout = defaultTimeout;
        new android.os.Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                handlingTimer = new CountDownTimer(finalDefaultTimeout, 1000) {
                    public void onTick(long millisUntilFinished) {
                    }

                    public void onFinish() {
                        // Every expiry arms the connection-lost countdown first. Only STOPPING and
                        // HANDLING_HB then change state; other states are left as they are.
                        startConnectionLostTimer();
                        if (state == DataPacket.STOPPING) {
                            logging.Logger.log("updateState(CLOSING)");
                            updateState(DataPacket.CLOSING);
                        } else if (state == DataPacket.HANDLING_HB) {
                            logging.Logger.log("updateState(RUNNING)");
                            updateState(DataPacket.RUNNING);
                        }
                    }
                };
                handlingTimer.start();
            }
        });
    }

    private boolean isEnding() {
        return (state == DataPacket.CLOSING || state == DataPacket.STOPPING || state == DataPacket.RESULT);
    }

    public void requestSamples(int num1, int num2) {
        logging.Logger.log("requestSamples()");
        // Any count from 1000 up overrides both counts, so (1200, 40) becomes (65535, 65535).
        if (num1 >= 1000) {
            num1 = 65535;
            num2 = 65535;
        }
        // Called while a pair is outstanding, this method does nothing.
        if (pendingMiRequest == null && pendingMqRequest == null) {
            pendingMiRequest = RequestFactory.getInstance().createSamplesRequest(num1, false, false);
            pendingMqRequest = RequestFactory.getInstance().createSamplesRequest(num2, true, false);
            pendingMiRequest.setListener(new RpcRequest.TimeoutListener() {

                @Override
                public void onTimeout() {
                }
            });
            logging.Logger.log("sendRPC PendingBioSamplesRpc");
            rpcClient.sendPacket(pendingMiRequest);
        }
    }

    public void flushSamples() {
        this.sampleProcessor.flush();
    }

    public void maybeStartStability() {
        if (!busy) {
            startStabilityTimer();
        }
    }

    public void cancelStabilityTimer() {
        // The field is not nulled, so startStabilityTimer will cancel the same timer again later
        // without harm.
        if (stabilityTimer!=null) {
            stabilityTimer.cancel();
        }
    }

    public void markSleepTime(Date date, int hrv) {
        sampleProcessor.markSleepTime(date, hrv);
    }

    @Override
    public void onMessage(Message msg) {
        // Forwards any Message given to this handler straight to the client through messageSink.
        messageSink.sendToClient(msg);
    }

    public void onBioData(int[] mi, int[] mq) {
        // Bio data is dropped until a session has moved the tracker out of IDLE.
        if (state == DataPacket.IDLE) return;
        sampleProcessor.addBioData(mi, mq);
    }

    public void clearSamples() {
        sampleProcessor.clear();
    }

    public void onConnectionChanged(ConnectionState connected) {
        if (isActive()) {
            // On the first call the previous state is taken to be the current one, so the
            // connected-to-disconnected test below cannot fire.
            if (lastConnection == null) {
                lastConnection = connected;
            }
            if (ConnectionState.isConnected(lastConnection) && !ConnectionState.isConnected(connected)) {
                startConnectionLostTimer();
            }
            switch (connected) {
                case NIGHT_TRACK_ON:
                    if (connectionLostTimer != null) {
                        connectionLostTimer.cancel();
                        connectionLostTimer = null;
                    }
                    // 501000 selects the longest tier, 900 s, giving the device time before the
                    // handling timer expires.
                    startHandlingTimer(501000);
                    logging.Logger.log("updateState(RUNNING)");
                    updateState(DataPacket.RUNNING);
                    break;
            }
        }
        // Recorded even while IDLE, so the next comparison always uses the latest state.
        lastConnection = connected;
    }

    public void onHeartbeat(int hrMi, int envMq) {
        // The three checks run in order within one call: CONNECTION_LOST and HANDLING_HB both fall
        // through to RUNNING, so any heartbeat in those states ends in HANDLING_HB. In IDLE,
        // STOPPING, CLOSING or RESULT the heartbeat is ignored.
        if (state == DataPacket.CONNECTION_LOST) {
            logging.Logger.log("updateState(RUNNING)");
            updateState(DataPacket.RUNNING);
            Message message = new Message();
            message.what = 0x18;
            this.messageSink.sendToClient(message);
        }
        if (state == DataPacket.HANDLING_HB) {
            if (handlingTimer != null) handlingTimer.cancel();
            logging.Logger.log("updateState(RUNNING)");
            updateState(DataPacket.RUNNING);
        }
        if (state == DataPacket.RUNNING) {
            if (connectionLostTimer != null) {
                connectionLostTimer.cancel();
                connectionLostTimer = null;
            }
            Message message = new Message();
            message.what = 0x19;
            this.messageSink.sendToClient(message);
            this.lastTimestamp = System.currentTimeMillis();
            // The time of the last handled heartbeat is persisted so that it outlives this object.
            prefs.putLong("PREF_NIGHT_LAST_TIMESTAMP_ID", lastTimestamp);
            setCurrentHeartbeat(hrMi);
            cumulativeHeartbeat += currentHeartbeat;
            // The timer is restarted for each heartbeat, with its length chosen from this
            // heartbeat's bio count.
            startHandlingTimer(hrMi);
            requestSamples(hrMi, envMq);
            logging.Logger.log("updateState(HANDLING_HB)");
            updateState(DataPacket.HANDLING_HB);
        }
    }

    public boolean isActive() {
        return state != DataPacket.IDLE;
    }

    public void forceRunning() {
        updateState(DataPacket.RUNNING);
    }

    public void onServiceEvent(BluetoothEvent createEvent) {
        // 105 carries heartbeat counts, 104 environment arrays and 103 bio arrays. Other types,
        // and events without data, are ignored.
        switch (createEvent.getType()) {
            case 105:
                if (createEvent.getData() != null) {
                    int hrMi = createEvent.getData().getInt("HEARTBEAT_NUM_BIO_DATA");
                    int envMq = createEvent.getData().getInt("HEARTBEAT_NUM_ENV_DATA");
                    onHeartbeat(hrMi, envMq);
                }
                break;
            case 104:
                if (createEvent.getData() != null) {
                    float[] temperature = createEvent.getData().getFloatArray("KEY_ENV_TEMPERATURE");
                    int[] illuminance = createEvent.getData().getIntArray("KEY_ENV_ILL_ARRAY");
                    // The temperature and illuminance arrays are read by the same index, so they
                    // must be the same length.
                    for (int i = 0; i < illuminance.length; i++) {
                        // only every 30th environment reading is forwarded and stored
                        if (envCounter%30 == 0) {
                            // The stability timer is re-armed only while the session is not
                            // ending.
                            if (!isEnding()) maybeStartStability();
                            Message message = new Message();
                            Bundle b = new Bundle();
                            message.what = 0x14;
                            b.putInt("KEY_ENV_ILLUMINANCE_DATA", illuminance[i]);
                            b.putFloat("KEY_ENV_TEMP_DATA", temperature[i]);
                            message.setData(b);
                            this.messageSink.sendToClient(message);
                            // The batch is looked up on every kept reading. While it is null,
                            // recordSample only buffers the samples.
                            SampleBatch batch = AppHolder.database().getSecondaryDao().findById(sampleProcessor.getSessionId());
                            // The first kept reading creates and inserts the EnvironmentalInfo
                            // that recordSample later fills.
                            if (eventSeq == 0) {
                                currentSession = new EnvironmentalInfo();
                                currentSession.setSessionId(sampleProcessor.getSessionId());
                                AppHolder.database().getPrimaryDao().insert(currentSession);
                            }
                            recordSample(batch, illuminance[i], temperature[i]);
                        }
                        // The counter carries across events. For example, after 25 earlier
                        // readings, the sixth reading of the next event reaches 30 and is kept.
                        envCounter++;
                    }
                }
                break;
            case 103:
                if (createEvent.getData() != null) {
                    int[] miData = createEvent.getData().getIntArray("KEY_BIO_MI_DATA");
                    int[] mqData = createEvent.getData().getIntArray("KEY_BIO_MQ_DATA");
                    onBioData(miData, mqData);
                }
                break;
        }
    }

    public void finishProcessing() {
        sampleProcessor.finish();
    }

    /**
     * Ignored while busy. Otherwise it starts the processor with the given ids and counts, then
     * restartSampling sets RUNNING and clears the pending requests so the first heartbeat can
     * request samples.
     */
    public synchronized void beginSession(long statId, int hrMi, int hrMq) {
        if (!busy) {
            sampleProcessor.begin(statId, hrMi, hrMq);
            restartSampling();
        }
    }
}
