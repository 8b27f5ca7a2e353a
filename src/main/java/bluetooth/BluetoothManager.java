/*
 * Manages a single Bluetooth RFCOMM link to a supported device, from discovery and bonding through
 * connecting and exchanging framed packets. A search runs in rounds and ends when a round finds a
 * device whose name has one of two prefixes, or when two minutes have passed. A ConnectThread
 * opens the socket off the caller's thread and hands it to manageConnection, which starts a
 * ConnectedThread. That thread splits incoming bytes into zero-terminated frames for the packet
 * codec, and outgoing requests are encoded by the same codec. The connection state is shared by
 * all of these and changed only through setConnectionStatus, which saves it, reports it to the
 * controller and can tell the listener.
 */
package bluetooth;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothSocket;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Message;

import com.google.gson.Gson;
import com.ixnevex.maxsdk.library.bt.bluetooth.exception.BluetoothNotSupportedException;
import com.ixnevex.maxsdk.library.bt.bluetooth.receivers.BluetoothDevicePairedReceiver;
import com.ixnevex.maxsdk.library.bt.bluetooth.receivers.BluetoothStateChangesReceiver;
import connection.BluetoothController;
import connection.BluetoothEvent;
import connection.ConnectionListener;
import connection.ConnectionState;
import connection.PacketCodec;
import core.AppHolder;
import core.ConnectionController;
import logging.Logger;
import net.ixvevel.PacketType;
import preferences.PreferenceStore;
import app.rpc.RpcRequest;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.lang.reflect.Method;
import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.List;
import java.util.Set;
import java.util.UUID;
import java.util.concurrent.TimeUnit;

public class BluetoothManager implements BluetoothController
{
    private ConnectionController controller;
    public Context context;
    private ConnectionListener callbacks;
    
    private PacketCodec packetCodec;
    private UUID sppUuid;
    private android.bluetooth.BluetoothAdapter adapter;
    private BluetoothDevice targetDevice;
    
    private ConnectionState connectionState;
    
    private BroadcastReceiver stateReceiver;
    private BroadcastReceiver pairedReceiver;
    PreferenceStore preferences;
    
    /**
     * Replaced with a new list at the start of every discovery round. It holds only devices whose
     * names pass isSupportedDevice.
     */
    public List<BluetoothDevice> foundDevices = new ArrayList<>();
    private android.bluetooth.BluetoothAdapter defaultAdapter;
    /**
     * Total time one search may take across all its rounds, 120000 ms.
     */
    private final long discoveryTimeout = TimeUnit.MINUTES.toMillis(2);
    /**
     * Zero means no search is timing; the first DISCOVERY_STARTED of a search sets it, and the end
     * of a search, restartDiscovery and disable set it back to zero.
     */
    private long discoveryStartTime = 0;
    
    /**
     * At most one of each thread is current. Both fields are read and replaced under the manager's
     * lock, and a ConnectThread compares itself with this field to learn whether it has been
     * replaced.
     */
    private BluetoothManager.ConnectThread connectThread;
    private BluetoothManager.ConnectedThread connectedThread;
    
    /**
     * Everything is set up before the adapter check, so when the device has no Bluetooth adapter
     * the exception comes after this instance is already registered with AppHolder.
     */
    public BluetoothManager(ConnectionListener cb) throws BluetoothNotSupportedException {
        Logger.info("MaxBluetoothManager()");
        AppHolder.getInstance().register(this);

        // With no listener given, state changes are passed back into setConnectionStatus with
        // notifying turned off, so a notifying call runs only one extra level deep; every other
        // callback does nothing.
        if (cb == null) cb = new ConnectionListener() {
            @Override
            public void onConnectionStateChanged(ConnectionState cs) {
                BluetoothManager.this.setConnectionStatus(cs, false);
            }

            @Override
            public void onMessage(Message m) { }

            @Override
            public void onConnectionFlags(boolean hasGattClient, boolean isLocal) { }

            @Override
            public void sendToClient(Message m) { }

            @Override
            public void onEvent(BluetoothEvent e) { }

            @Override
            public Context getContext() {
                return null;
            }

        };
        
        callbacks = cb;
        // The listener supplies the Context used for receivers and preferences; the default
        // listener returns null here.
        this.context = cb.getContext();
        preferences = new PreferenceStore(context);
        packetCodec = new PacketHandler(cb);
        controller = new ConnectionController(this, cb);
        sppUuid = java.util.UUID.fromString("00001101-0000-1000-8000-00805F9B34FB");
        adapter = android.bluetooth.BluetoothAdapter.getDefaultAdapter();
        connectionState = ConnectionState.SOCKET_NOT_CONNECTED;
        Logger.info(connectionState.toString());
        
        pairedReceiver = new BluetoothDevicePairedReceiver(this);
        stateReceiver = new BluetoothStateChangesReceiver(this);
        defaultAdapter = android.bluetooth.BluetoothAdapter.getDefaultAdapter();
        
        if (adapter == null) {
            throw new BluetoothNotSupportedException();
        }
    }

    /**
     * Each receiver is unregistered in its own try block. Android throws IllegalArgumentException
     * for a receiver that is not registered, so one such receiver does not stop the rest from
     * being removed.
     */
    private void unregisterReceivers(BroadcastReceiver... receivers) {
        for (BroadcastReceiver receiver : receivers) {
            try {
                context.unregisterReceiver(receiver);
            } catch (IllegalArgumentException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Data is dropped without notice when no ConnectedThread exists. The thread is read once,
     * without the manager's lock: the smart alarm sends from inside its timer, while a reconnect
     * that reports its state under this lock may be waiting for that timer.
     */
    private void sendToConnected(byte[] data) {
        ConnectedThread connected = connectedThread;
        if (connected != null) connected.write(data);
    }

    /**
     * Matches by name prefix only; the caller checks for a null name first.
     */
    private boolean isSupportedDevice(String deviceName) {
        return deviceName.startsWith("Dozewell Hub") || deviceName.startsWith("S+");
    }
    
    /**
     * Maps each state to one controller call. The three disconnected states map to onDisconnected,
     * SOCKET_CONNECTED maps to onConnected, and any other state maps to onConnecting.
     */
    private void notifyListener(ConnectionState state) {
        if (controller == null) return;
        switch (state) {
            case SOCKET_NOT_CONNECTED:
            case SOCKET_BROKEN:
            case BLUETOOTH_OFF:
                controller.onDisconnected();
                break;
            case SOCKET_CONNECTED:
                controller.onConnected();
                break;
            default:
                controller.onConnecting();
                break;
        }
    }
    
    private Set<BluetoothDevice> getBondedDevices() {
        return adapter.getBondedDevices();
    }
    
    @Override
    public void onSmartAlarm() {
        if (controller == null) return;
        Logger.info("onSmartAlarmReceived()");
        controller.onSmartAlarm();
    }

    /**
     * Full shutdown: it removes all five receivers, reports SOCKET_NOT_CONNECTED to the listener,
     * stops both threads and stops any scan.
     */
    @Override
    public synchronized void disable() {
        
        Logger.info("disable()");
        
        this.unregisterReceivers(pairedReceiver, stateReceiver, aclStateReceiver, bondStateReceiver, discoveryReceiver);
        discoveryStartTime = 0;
        
        this.setConnectionStatus(ConnectionState.SOCKET_NOT_CONNECTED, true);
        
        if (connectedThread != null) {
            Logger.info("releasing connected thread");
            // Closing the socket is what unblocks a pending read or connect, which then fails with
            // an IOException; interrupt alone does not end blocking socket I/O.
            connectedThread.cancel();
            connectedThread.interrupt();
            connectedThread = null;
        }
        
        if (connectThread != null) {
            Logger.info("releasing connect thread");
            connectThread.cancel();
            connectThread.interrupt();
            connectThread = null;
        }
        
        this.adapter.cancelDiscovery();
    }
    
    @Override
    public void registerReceivers() {
        IntentFilter s_filter = new IntentFilter(BluetoothAdapter.ACTION_STATE_CHANGED);
        context.registerReceiver(stateReceiver, s_filter);
        IntentFilter p_filter = new IntentFilter(BluetoothDevice.ACTION_BOND_STATE_CHANGED);
        context.registerReceiver(pairedReceiver, p_filter);
        // Two receivers share the bond filter: one notifies the receiver built in the constructor,
        // the other clears the saved device on BOND_NONE.
        context.registerReceiver(bondStateReceiver, p_filter);
        IntentFilter a_filter = new IntentFilter(BluetoothDevice.ACTION_ACL_CONNECTED);
        a_filter.addAction(BluetoothDevice.ACTION_ACL_DISCONNECTED);
        // With this filter only the ACL connected and disconnected actions reach aclStateReceiver.
        context.registerReceiver(aclStateReceiver, a_filter);
    }

    @Override
    public void sendString(String stringData) {
        controller.sendString(stringData);
    }

    /**
     * Stops a connect in progress so it does not compete with the scan.
     */
    @Override
    public synchronized void restartDiscovery() {
        
        if (connectThread != null) {
            connectThread.cancel();
            connectThread.interrupt();
            connectThread = null;
        }
        
        this.cancelDiscovery();
        // Resetting the start time gives the new search a full two-minute window.
        discoveryStartTime = 0;
        this.startDiscovery();
    }
    
    /**
     * Starts bonding only for an unbonded device; a device that is bonding or already bonded is
     * left alone.
     */
    @Override
    public void pairDevice(BluetoothDevice device) {
        if (android.bluetooth.BluetoothDevice.BOND_NONE == device.getBondState()) {
            device.createBond();
        }
    }

    @Override
    public synchronized ConnectionState getConnectionState() {
        return this.connectionState;
    }

    @Override
    public boolean cancelDiscovery() {
        return this.adapter.cancelDiscovery();
    }

    /**
     * Synchronized and reentrant. The default listener calls back into this method on the same
     * thread with notifyCallbacks false, so the second call saves and reports the state again and
     * then stops.
     */
    @Override
    public synchronized void setConnectionStatus(ConnectionState connectionState, boolean notifyCallbacks) {
        Logger.info("setConnectionStatusAndNotify - %s", connectionState);
        
        this.connectionState = connectionState;
        // The state name is saved under a preferences key so other code can read the last known
        // state.
        preferences.putString("KEY_BT_STATE", connectionState.name());
        
        this.notifyListener(this.connectionState);
        
        // Turning Bluetooth off drops every pending request held by the codec.
        if (this.connectionState == ConnectionState.BLUETOOTH_OFF) {
            if (packetCodec != null) packetCodec.reset();
        }
        
        if (callbacks != null && notifyCallbacks) {
            callbacks.onConnectionStateChanged(this.connectionState);
        }
        
    }
    
    @Override
    public void disableAdapter() {
        if (this.adapter != null) {
            this.adapter.disable();
        }
    }

    @Override
    public BluetoothDevice getRemoteDevice(String address) {
        return defaultAdapter.getRemoteDevice(address);
    }

    /**
     * Runs under the manager's lock, so it cannot interleave with manageConnection or with the
     * result of a ConnectThread.
     */
    @Override
    public synchronized void connect(BluetoothDevice device) {
        
        // connected thread is running but the state is not yet connected
        if (this.connectionState != ConnectionState.SOCKET_CONNECTED
                && this.targetDevice != null && this.targetDevice.getAddress().equals(device.getAddress())
                && connectedThread != null && connectedThread.isAlive()) {
            this.setConnectionStatus(ConnectionState.SOCKET_CONNECTED, false);
            return;
        }
        
        // already connected to the same device
        if (this.targetDevice != null && this.targetDevice.getAddress().equals(device.getAddress())) {
            // Reached when the state is already SOCKET_CONNECTED; the state is set again without
            // notifying.
            if (connectedThread != null && connectedThread.isAlive()) {
                Logger.info("already connected to " + device.getName());
                this.setConnectionStatus(ConnectionState.SOCKET_CONNECTED, false);
                return;
            }
        }
    
        Logger.info("connecting to " + device.getName());
    
        // Any other case means a new connection. The target is replaced first, then both old
        // threads are closed, so no old socket stays open beside the new one.
        targetDevice = device;
        
        if (connectedThread != null) {
            Logger.info("releasing connected thread");
            connectedThread.cancel();
            connectedThread.interrupt();
            connectedThread = null;
        }
        
        if (connectThread != null) {
            Logger.info("releasing connect thread");
            connectThread.cancel();
            connectThread.interrupt();
            connectThread = null;
        }
    
    
        Logger.info("starting connect thread");
        // The socket is created here on the caller's thread; connecting happens in run().
        connectThread = new BluetoothManager.ConnectThread(this.targetDevice, sppUuid);
        connectThread.start();
    }

    /**
     * The request is stored before it is sent, so the codec already holds the id when a reply
     * arrives.
     */
    @Override
    public void sendPacket(RpcRequest request) {
        packetCodec.storeRequest(request);
        
        String json = new Gson().toJson(request);
        
        // The request id is cut to one byte, so id 300 is sent as 44 and id 256 as 0. The length
        // given is the byte length of the JSON in the platform charset. The value 64 is passed to
        // the builder unchanged.
        ByteBuffer packet = net.ixvevel.PacketCodec.getInstance().build(
                (byte) PacketType.PACKET_TYPE_CALL.ordinal(),
                new Integer(request.getRequestId()).byteValue(),
                json.getBytes().length,
                64,
                json.getBytes()
        );
        
        // The built packet is COBS-encoded before writing, so its bytes contain no zero and the
        // receiver can use zero to end a frame.
        sendToConnected(packetCodec.encode(packet.array()));
    }

    /**
     * A device counts as bonded only when a bonded device has both the same name and the same
     * address. A device with a null name therefore never matches, and a null device or a null
     * address gives false.
     */
    @Override
    public boolean isBonded(BluetoothDevice device) {
        if (device != null && device.getAddress() != null) {
            for (BluetoothDevice d : this.getBondedDevices()) {
                if (
                        d.getName() != null &&
                        d.getAddress() != null &&
                        d.getName().equals(device.getName()) &&
                        d.getAddress().equals(device.getAddress())
                ) { return true; }
            }
        }
        return false;
    }
    
    /**
     * Installs a new ConnectedThread for the socket, or with a null socket only tears down. The
     * old ConnectedThread always goes first, and the ConnectThread is closed last.
     */
    public synchronized void manageConnection(BluetoothSocket socket) {
        
        Logger.info( "manageConnection - "
                + (connectThread == null ? "no connect thread, " : "connect thread exists, ")
                + (connectedThread == null ? "no connected thread, " : "connected thread exists, ")
                + (socket == null ? "no socket" : "socket exists")
        );
    
        if (connectedThread != null) {
            Logger.info("releasing connected thread");
            connectedThread.cancel();
            connectedThread.interrupt();
            connectedThread = null;
        }
    
        if (socket != null) {
        
            Logger.info("starting connected thread");
            try {
                // The constructor reads both streams and can throw an IOException; in that case
                // connectedThread stays null and sends are dropped.
                connectedThread = new BluetoothManager.ConnectedThread(socket);
                connectedThread.start();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    
        // On a successful connect the ConnectThread has already cleared this field, so the new
        // socket is not closed here.
        if (connectThread != null) {
            Logger.info("releasing connect thread");
            connectThread.cancel();
            connectThread.interrupt();
            connectThread = null;
        }
    }
    
    /**
     * Also used to start each further round from discoveryReceiver, and it leaves
     * discoveryStartTime untouched so the two-minute limit spans every round.
     */
    public void startDiscovery() {
        
        try {
            // Unregistering first keeps the receiver registered once no matter how many rounds
            // run; the first call, when nothing is registered yet, only logs.
            context.unregisterReceiver(discoveryReceiver);
        } catch (IllegalArgumentException e) {
            Logger.error(e);
        }
        
        if(defaultAdapter.isDiscovering()) {
            defaultAdapter.cancelDiscovery();
        }
    
        foundDevices = new ArrayList<>();
        
        IntentFilter filter = new IntentFilter();
        filter.addAction(android.bluetooth.BluetoothDevice.ACTION_FOUND);
        filter.addAction(android.bluetooth.BluetoothAdapter.ACTION_DISCOVERY_STARTED);
        filter.addAction(android.bluetooth.BluetoothAdapter.ACTION_DISCOVERY_FINISHED);
        context.registerReceiver(discoveryReceiver, filter);
        defaultAdapter.startDiscovery();
    }
    
    /**
     * Sets the controller's link state from ACL events. FOUND gives CONNECTING, ACL_CONNECTED
     * gives CONNECTED and ACL_DISCONNECTED gives DISCONNECTED, and the remaining branches do
     * nothing.
     */
    BroadcastReceiver aclStateReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            BluetoothDevice device = intent.getParcelableExtra("android.bluetooth.device.extra.DEVICE");
            
            if ("android.bluetooth.device.action.FOUND".equals(action)) {
                controller.setState(LinkState.CONNECTING);
            
            } else if ("android.bluetooth.device.action.ACL_CONNECTED".equals(action)) {
                controller.setState(LinkState.CONNECTED);
            
            } else if ("android.bluetooth.adapter.action.DISCOVERY_FINISHED".equals(action)) {
            
            } else if ("android.bluetooth.device.action.ACL_DISCONNECT_REQUESTED".equals(action)) {
            
            } else if ("android.bluetooth.device.action.ACL_DISCONNECTED".equals(action)) {
                controller.setState(LinkState.DISCONNECTED);
            }
        }
    };
    
    /**
     * Reacts only when a device drops to BOND_NONE.
     */
    BroadcastReceiver bondStateReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            
            if (BluetoothDevice.ACTION_BOND_STATE_CHANGED.equals(action)) {
                BluetoothDevice device = intent.getParcelableExtra(BluetoothDevice.EXTRA_DEVICE);
                // The default of -1 matches no bond state, so an intent without this extra changes
                // nothing.
                int bondState = intent.getIntExtra(BluetoothDevice.EXTRA_BOND_STATE,-1);
                
                if (device != null && android.bluetooth.BluetoothDevice.BOND_NONE == bondState) {
                    Logger.info("BOND_NONE");
                    // Clears the saved address so the removed bond is not used again.
                    preferences.putString("KEY_SAVED_BT_DEVICE_ADDRESS",null);
                    
                    controller.onBondNone();
                }
            }
        }
    };
    
    /**
     * Drives the search in rounds. Each DISCOVERY_FINISHED either ends the search with the found
     * list or starts another round.
     */
    BroadcastReceiver discoveryReceiver = new BroadcastReceiver()
    {
        @Override
        public void onReceive(Context context, Intent intent)
        {
            String action = intent.getAction();
            
            if (android.bluetooth.BluetoothAdapter.ACTION_DISCOVERY_STARTED.equals(action)) {
                // This time is kept across the rounds of one search, so the two-minute limit counts
                // from the first round.
                if (discoveryStartTime == 0) discoveryStartTime = System.currentTimeMillis();
                controller.onDiscoveryStarted();
                
            } else if (android.bluetooth.BluetoothAdapter.ACTION_DISCOVERY_FINISHED.equals(action)) {
                // Ends the search once a round has found at least one device, or once the time
                // limit is reached. For example, a round that finishes empty 12 s after the first
                // start begins a new round, while an empty round finishing at 121 s delivers the
                // empty list.
                if (
                        foundDevices.size() > 0
                        || (System.currentTimeMillis() - discoveryStartTime) >= discoveryTimeout
                ) {
                    // The receiver is removed before results are delivered, so a late FINISHED
                    // cannot deliver them twice.
                    context.unregisterReceiver(discoveryReceiver);
                    controller.onDevicesFound(foundDevices);
                    discoveryStartTime = 0;
                } else {
                    startDiscovery();
                    Logger.info("No Device Found During Discovery");
                }
            
            } else if (android.bluetooth.BluetoothDevice.ACTION_FOUND.equals(action)) {
                BluetoothDevice device = intent.getParcelableExtra(android.bluetooth.BluetoothDevice.EXTRA_DEVICE);
                Logger.info(device.getName() + " , " + device.getAddress());
                
            
                if (device.getName() != null && isSupportedDevice(device.getName())) {
                    // Skips a device already in the list, so one device found several times in a
                    // round is listed once.
                    if (!foundDevices.contains(device)) {
                        foundDevices.add(device);
                    }
                }
            }
        }
    };
    
    /**
     * Opens the RFCOMM socket off the caller's thread. When it finishes it either gives the socket
     * to manageConnection or reports SOCKET_BROKEN, and in both cases only if it is still the
     * current connect thread.
     */
    public class ConnectThread extends Thread {
        
        private UUID uuid;
        private BluetoothSocket socket;
        private BluetoothDevice device;
        
        public ConnectThread(BluetoothDevice device, UUID btUuid) {
            this.uuid = btUuid;
            this.device = device;
            // createSocket returns null when the service-record socket cannot be made; connect()
            // then throws a NullPointerException, which run() handles the same way as an
            // IOException.
            this.socket = createSocket(device, uuid);
        }
        
        private BluetoothSocket createFallbackSocket(BluetoothSocket socket) throws Exception {
            
            Logger.debug("Creating fallback socket");
    
            // The int-argument createRfcommSocket is found by reflection and called with channel
            // 1. Any failure here goes to the catch in run().
            Method method = device.getClass().getMethod("createRfcommSocket", int.class);
            
            return (BluetoothSocket) method.invoke(device, 1);
        }
        
        private BluetoothSocket createSocket(BluetoothDevice device, UUID btUuid) {
            BluetoothSocket socket = null;
            try {
                
                socket = device.createRfcommSocketToServiceRecord(btUuid);
                
            } catch (IOException e) {
                Logger.error(e);

            }
            return socket;
        }
        public void cancel() {
            Logger.debug("cancelling Connect Thread");
            
            try {
                if (socket != null) socket.close();
            } catch (IOException e) {
                Logger.error(e);
            }
        }
        
        @Override
        public void run()
        {
            this.setName(this.getName());
            
            Logger.debug("running Connect Thread");
            
            
            try {
                // Discovery is stopped before connecting, as Android advises for RFCOMM connects,
                // since a scan slows the connection down.
                cancelDiscovery();
                
                try {
    
                    socket.connect();
                    
                } catch (IOException | NullPointerException e) {
                    Logger.error(e);
                    
                    // Second attempt, through the channel-1 socket that replaces the first one.
                    try {
                        socket = createFallbackSocket(socket);
                        socket.connect();
                    } catch (Exception fallbackError) {
                        Logger.error(fallbackError);
                        // A failed fallback is turned into an IOException with the first error's
                        // message, so the shared failure path below runs.
                        throw new IOException(e.getMessage());
                    }
                }
                
            } catch (IOException e) {
    
                Logger.error(e);
                
                // Both streams and the socket are closed; a failure while closing is only logged.
                try {
                    if (socket != null) {
                        socket.getInputStream().close();
                        socket.getOutputStream().close();
                        socket.close();
                    }
                } catch (IOException f) {
                    Logger.error(f);
                }
                
                synchronized (BluetoothManager.this) {
                    // A newer ConnectThread owns the state now, so this failed attempt returns
                    // without touching it. A cleared field, as left by disable or
                    // restartDiscovery, does not stop the report.
                    if (connectThread != null && connectThread != this) return;
                    setConnectionStatus(ConnectionState.SOCKET_BROKEN, true);
                    manageConnection(null);
                }
                
                return;
            }
            
            synchronized (BluetoothManager.this)
            {
                // When this thread was replaced or cleared while connecting, its socket is closed
                // instead of used.
                if (connectThread != this) {
                    cancel();
                    return;
                }
                // Cleared before the hand-off, because manageConnection cancels any ConnectThread
                // still in the field, and that would close the socket that has just connected.
                connectThread = null;
                manageConnection(socket);
            }
        }
    }
    
    /**
     * Owns a connected socket: it reads from it on its own thread and writes to it for callers.
     */
    public class ConnectedThread extends Thread
    {
        private final android.bluetooth.BluetoothSocket socket;
        private final java.io.InputStream inputStream;
        private final java.io.OutputStream outputStream;
        private final int bufferSize = 1024;
        /**
         * Written and read only by this thread's run loop; it makes the connected state be
         * reported once, before the first read.
         */
        private boolean connectedNotified = false;
        
        public ConnectedThread(BluetoothSocket socket) throws IOException {
            this.socket = socket;
            this.inputStream = socket.getInputStream();
            this.outputStream = socket.getOutputStream();
        }
        
        /**
         * The frame still ends with its zero byte when it arrives here. A frame of zero or one
         * byte is only a delimiter, as happens with two zeros in a row, so it is not passed on.
         */
        private void dispatchFrame(List<Byte> frame) {
            
            if (frame.isEmpty() || frame.size() == 1) return;
    
            ByteBuffer byteBuffer = ByteBuffer.allocate(frame.size());
    
            for (byte val : frame) {
                byteBuffer.put(val);
            }
            
            byte[] inf = byteBuffer.array();
            
            if (packetCodec != null) {
                packetCodec.handleBytes(inf);
            }
            
        }
        
        public void cancel() {
            Logger.debug("cancelling Connect Thread");
            
            try {
                socket.close();
            } catch (IOException e) {
                Logger.error(e);
            }
        }
        
        /**
         * Not synchronized and runs on the caller's thread. A write error is only logged and does
         * not change the state.
         */
        public void write(byte[] data) {
            try {
                outputStream.write(data);
                outputStream.flush();
                
            } catch (IOException e) {
                Logger.error(e);
            }
        }
        
        @Override
        public void run()
        {
            this.setName(this.getName());
            
            Logger.debug("running Connected Thread");
            
            // Kept across reads, so a frame split over several reads is joined. For example, 5
            // bytes with no zero followed by 3 bytes ending in zero give one 8-byte frame.
            List<Byte> frame = new ArrayList<>();
            
            byte[] buffer = new byte[bufferSize];
            int bytes;
            int index = 0;
            
            // Keep listening to the InputStream while connected
            while (true) {
                try {
                    if (!connectedNotified) {
                        // available() is called on the stream before SOCKET_CONNECTED is reported;
                        // if it throws, the catch reports SOCKET_BROKEN instead.
                        inputStream.available();
                        
                        connectedNotified = true;
                        
                        setConnectionStatus(ConnectionState.SOCKET_CONNECTED, true);
                    }
                    
                    bytes = inputStream.read(buffer);
                    
                    // Only reads of 1 to 1024 bytes are scanned; any other result leaves the frame
                    // as it is and reads again.
                    if (bytes > 0 && bytes <= 1024) {
                        
                        while (index < bytes) {
                            frame.add(buffer[index]);
                            
                            // a zero byte ends a frame
                            if (buffer[index] == 0x00) {
                                // A new list follows the dispatch, so the next frame starts empty.
                                dispatchFrame(frame);
                                frame.clear();
                                frame = new ArrayList<>();
                            }
                            
                            index = index + 1;
                        }
                        
                        index = 0;
                        // A fresh buffer is used for each read, and index is reset to scan it from
                        // the start.
                        buffer = new byte[bufferSize];
                    }
                    
                } catch (IOException e) {
                    // Any read failure ends the loop and reports SOCKET_BROKEN. This includes the
                    // failure that cancel() causes by closing the socket.
                    Logger.error(e);
                    setConnectionStatus(ConnectionState.SOCKET_BROKEN, true);
                    break;
                }
            }
        }
    }
    
}
