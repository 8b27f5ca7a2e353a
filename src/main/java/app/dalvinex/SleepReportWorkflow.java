/*
 * Declares sleep-report generation: given sessions and a nullable generateAll flag, it returns a
 * Flow of Resource<Unit>. The nested helper applies the default for an omitted generateAll and
 * forwards the call to the receiver.
 */
package app.dalvinex;

import app.data.Resource;

import com.ixnevex.drive.models.SleepSessionData;

import java.util.List;

import kotlinx.coroutines.flow.Flow;
import kotlin.Unit;

public interface SleepReportWorkflow {
  public Flow<Resource<Unit>> triggerSleepReportGenerationWorkflow(List<SleepSessionData> sessions,
      Boolean generateAll);

  public final static class SleepReportWorkflowDefaults {
    // Bit 2 of the mask marks generateAll as omitted, so it falls back to null.
    public static Flow triggerSleepReportGenerationWithDefaults(SleepReportWorkflow receiver,
        List sessions, Boolean generateAll, int i, Object obj) {
      // For example, i = 2 with generateAll TRUE forwards null, while i = 0 forwards TRUE
      // unchanged.
      if ((i & 2) != 0) {
        generateAll = null;
      }
      if (obj == null) {
        return receiver.triggerSleepReportGenerationWorkflow(sessions, generateAll);
      }
      throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: triggerSleepReportGenerationWorkflow");
    }
  }
}
