package com.dorvedor.drive.manager;

import java.util.Date;

/**
 * Extends the base session callbacks with raw audio samples grouped into dated buckets.
 */
public interface RecordingSessionListener extends BaseRecordingSessionListener {

    /*
    * observe audio data during a recording session
     */
    public void onAudioDataAvailable(int bucketType, Date bucketDate, short[] audioData);

}
