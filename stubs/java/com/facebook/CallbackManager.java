// Stand-in for com.facebook.CallbackManager (Facebook Login, not served by Maven Central): hands
// activity results to the log-in callbacks registered with it. No Facebook activity runs here, so
// no result is ever its own.
package com.facebook;

import android.content.Intent;

public interface CallbackManager {
    boolean onActivityResult(int requestCode, int resultCode, Intent data);

    final class Factory {
        private Factory() {
        }

        public static CallbackManager create() {
            return (requestCode, resultCode, data) -> false;
        }
    }
}
