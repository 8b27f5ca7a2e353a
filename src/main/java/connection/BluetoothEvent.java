package connection;

import android.os.Bundle;

/**
 * A data event from the device: 103 bio samples, 104 environment samples, 105 heartbeat.
 */
public class BluetoothEvent {
    private int type;
    private Bundle data;

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public Bundle getData() {
        return data;
    }

    public void setData(Bundle data) {
        this.data = data;
    }
}
