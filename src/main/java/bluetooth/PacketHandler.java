/*
 * Turns frames from the Bluetooth link into listener calls and encodes outgoing packets. Each
 * incoming frame is COBS-decoded, parsed into a type and a payload, and handled by the branch for
 * that type. Some types go to the listener as a Message with a Bundle, others as a BluetoothEvent
 * with a numeric type, and types not listed produce nothing. Sent requests are kept by id until
 * reset clears them.
 */
package bluetooth;

import android.os.Bundle;
import android.os.Message;

import com.google.gson.Gson;
import com.ixnevex.cobsjni.COBS;
import connection.BluetoothEvent;
import connection.ConnectionListener;
import connection.PacketCodec;
import net.ixvevel.PacketDecoder;
import net.ixvevel.PacketType;
import app.rpc.RpcRequest;

import java.nio.ByteBuffer;
import java.util.LinkedHashMap;
import java.util.Map;

public class PacketHandler implements PacketCodec
{
    private ConnectionListener callbacks;
    /**
     * Keyed by request id in insertion order; a second request with the same id replaces the
     * first.
     */
    private Map<Integer, RpcRequest> pendingRequests;
    
    public PacketHandler(ConnectionListener callbacks) {
        this.callbacks = callbacks;
        this.pendingRequests = new LinkedHashMap<>();
    }
    
    @Override
    public void storeRequest(RpcRequest request) {
        pendingRequests.put(request.getRequestId(),request);
    }

    private void completeRequest(RpcRequest request) {
        if (request != null) {
            request.getError();
        }
    }

    @Override
    public void reset() {
        this.pendingRequests.clear();
    }

    @Override
    public void handleBytes(byte[] data) {
        
        // The frame arrives with its trailing zero byte and is decoded before the header is
        // parsed.
        ByteBuffer buffer = ByteBuffer.wrap(this.decode(data));
        net.ixvevel.PacketCodec.ParsedPacket parsed = net.ixvevel.PacketCodec.getInstance().parse(buffer);

        byte[] inData = parsed.data;
        
        BluetoothEvent bluetoothEvent = new BluetoothEvent();
        Message message = new Message();
        Bundle bundle = new Bundle();
    
        String json = new String(parsed.data);
        
    
        // The payload is read as UTF-8-less platform-charset JSON only in this branch; a reply is
        // parsed with a new Gson each time.
        if (parsed.type == PacketType.PACKET_TYPE_RETURN.ordinal()) {
            RpcRequest response = new Gson().fromJson(json,RpcRequest.class);

            if (response != null) this.completeRequest(response);
            
        } else if (
                parsed.type == PacketType.PACKET_TYPE_NOTE_STORE_LOCAL.ordinal() ||
                parsed.type == PacketType.PACKET_TYPE_NOTE_STORE_FOREIGN.ordinal()
        ) {
        
            // The first int32 of the payload is a count; 32 or more sets hasGatt, so 40 gives true
            // and 31 gives false. isLocal is true only for the LOCAL store type. The Message that
            // follows carries an empty Bundle and the default what of 0.
            int dataStores = PacketDecoder.readInt32(parsed.data);
            boolean isLocal = (parsed.type == PacketType.PACKET_TYPE_NOTE_STORE_LOCAL.ordinal());
            boolean hasGatt = (dataStores >= 32);
            
            callbacks.onConnectionFlags(hasGatt,isLocal);
            
            message.setData(bundle);
            callbacks.onMessage(message);
        
        } else if (parsed.type == PacketType.PACKET_TYPE_NOTE_BIO_1.ordinal()) {
    
            int samples = PacketDecoder.readShortPair(inData)[0];
            // Single bio samples use what 21 and single environment readings use what 20; only the
            // first of the two shorts read is sent.
            message.what = 21;
            
            bundle.putInt("KEY_STREAM_DATA", samples);
            message.setData(bundle);
            callbacks.onMessage(message);
            
        } else if (parsed.type == PacketType.PACKET_TYPE_NOTE_ENV_1.ordinal()) {

            int ill = PacketDecoder.decodeLengthField(inData);
            float temp = PacketDecoder.readFirstFloat(inData);

            message.what = 20;
            
            bundle.putInt("KEY_ENV_ILLUMINANCE_DATA", ill);
            bundle.putFloat("KEY_ENV_TEMP_DATA", temp);
            
            message.setData(bundle);
            callbacks.onMessage(message);
            
        } else if (
                parsed.type == PacketType.PACKET_TYPE_BIO_64.ordinal() ||
                parsed.type == PacketType.PACKET_TYPE_BIO_32.ordinal()
        ) {
            
            // Returns two arrays, sent under the MQ and MI keys in that order, as event type 103.
            int[][] sample = PacketDecoder.parseSamples(inData, inData.length);

            bundle.putIntArray("KEY_BIO_MQ_DATA", sample[0]);
            bundle.putIntArray("KEY_BIO_MI_DATA", sample[1]);

            bluetoothEvent.setType(103);
            bluetoothEvent.setData(bundle);
            callbacks.onEvent(bluetoothEvent);
            
        } else if (
                parsed.type == PacketType.PACKET_TYPE_ENV_60.ordinal() ||
                parsed.type == PacketType.PACKET_TYPE_ENV_1.ordinal()
        ) {

            // The same payload is read twice, once as floats and once as ints, and both arrays go
            // into event type 104.
            float[] temp = PacketDecoder.readEvenBytesAsFloats(parsed.data);
            int[] ill = PacketDecoder.readEvenBytesAsInts(parsed.data);

            bundle.putFloatArray("KEY_ENV_TEMPERATURE", temp);
            bundle.putIntArray("KEY_ENV_ILL_ARRAY", ill);

            bluetoothEvent.setType(104);
            bluetoothEvent.setData(bundle);
            callbacks.onEvent(bluetoothEvent);
            
        } else if (parsed.type == PacketType.PACKET_TYPE_NOTE_HEARTBEAT.ordinal()) {
            
            // The first two int32 values of the payload are sent as the bio and environment
            // counts, as event type 105.
            int numBioSamples = PacketDecoder.readInt32(parsed.data);
            int numEnvSamples = PacketDecoder.readSecondInt32(parsed.data);
    
            bundle.putInt("HEARTBEAT_NUM_BIO_DATA", numBioSamples);
            bundle.putInt("HEARTBEAT_NUM_ENV_DATA", numEnvSamples);

            bluetoothEvent.setType(105);
            bluetoothEvent.setData(bundle);
            callbacks.onEvent(bluetoothEvent);
            
        }
        
    }

    /**
     * Called by the manager on each built packet before it is written to the socket.
     */
    @Override
    public byte[] encode(byte[] data) {
        return COBS.getInstance().encode(data);
    }

    public byte[] decode(byte[] data) {
        return COBS.getInstance().decode(data);
    }
}
