package device;

import android.os.Build;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Phone models whose speaker layout is known. Dual speakers are supported on listed models only;
 * a model that requires dual speakers cannot play on one.
 */
public final class SpeakerSupport {
    public static final class ModelInfo {
        public final boolean dualSpeakersRequired;

        public ModelInfo(boolean dualSpeakersRequired) {
            this.dualSpeakersRequired = dualSpeakersRequired;
        }
    }

    public static final Map<String, ModelInfo> models = new ConcurrentHashMap<>();

    private SpeakerSupport() {
    }

    public static boolean supportsDualSpeakers() {
        return models.containsKey(Build.MODEL);
    }
}
