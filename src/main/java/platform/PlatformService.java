package platform;

import android.content.Context;

/**
 * The platform context as the dependency graph provides it; the monitor hub does not use it.
 */
public class PlatformService {
    public final Context context;

    public PlatformService(Context context) {
        this.context = context;
    }
}
