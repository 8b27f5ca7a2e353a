package messaging;

import android.os.Message;

/**
 * Takes a message to be handled by its owner.
 */
public interface MessageHandler {
    void onMessage(Message msg);
}
