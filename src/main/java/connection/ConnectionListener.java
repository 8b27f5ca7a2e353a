package connection;

import android.content.Context;
import android.os.Message;

/**
 * What the link reports to its owner: state changes, messages for the owner itself (onMessage),
 * messages for the owner's client (sendToClient), store flags and data events.
 */
public interface ConnectionListener {
    void onConnectionStateChanged(ConnectionState state);

    void onMessage(Message message);

    void onConnectionFlags(boolean hasGattClient, boolean isLocal);

    void sendToClient(Message message);

    void onEvent(BluetoothEvent event);

    Context getContext();
}
