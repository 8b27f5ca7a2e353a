/*
 * Callbacks for a recording session: start, finish with its final state, failure with an error,
 * sleep synopsis data, automatic pause with a reason, automatic resume, and demo intensity values.
 */
package com.dorvedor.drive.manager;

import com.dorvedor.drive.common.InterruptionReason;
import com.dorvedor.drive.common.SessionError;
import com.dorvedor.drive.common.SessionState;
import com.dorvedor.drive.model.SleepSynopsis;

public interface BaseRecordingSessionListener {

    public void onStarted();

    public void onFinished(SessionState state);

    public void onFailure(SessionError error);

    public void onDataAvailable(SleepSynopsis sleepSynopsis);

    public void onAutoPauseSession(InterruptionReason reason);

    public void onAutoResumeSession();

    void onDemoDataAvailable(float intensity);
}
