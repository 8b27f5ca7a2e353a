package interruption;

import com.dorvedor.drive.common.InterruptionReason;

/**
 * The reason the SDK reports for an interruption type.
 */
public final class InterruptionMapper {
    private InterruptionMapper() {
    }

    public static InterruptionReason toReason(InterruptionType type) {
        return InterruptionState.reasonFor(type);
    }
}
