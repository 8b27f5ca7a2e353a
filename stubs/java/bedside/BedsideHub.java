package bedside;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.ixnevex.cobsjni.COBS;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for the bedside device ("Dozewell Hub"), which can't be had here. It sits at the far
 * end of the serial link: reads the app's COBS frames, checks each packet's length and checksum
 * (all bytes sum to 0 mod 256) and drops a bad one, answers each JSON-RPC call with a RETURN
 * packet, and while tracking sends heartbeats and environment readings (its room temperature and
 * illuminance) every period and records a bio reading (MI, MQ), which it sends on samples.get.
 * Packet layout: type, subtype, total length (LE u16), value (LE u32), payload, checksum.
 */
public class BedsideHub {
    private static final int CALL = 0, RETURN = 1, BIO_32 = 2, ENV_60 = 5, NOTE_HEARTBEAT = 16;

    private final InputStream fromApp;
    private final OutputStream toApp;
    private final long periodMillis;
    private final List<String> methods = new ArrayList<>();
    private final Gson gson = new Gson();
    private volatile boolean running;
    private volatile boolean tracking;
    private int rejected;
    private float temperature = 21f;
    private int illuminance = 10;
    private int bioMi = 1000;
    private int bioMq = 2000;
    private final List<int[]> bioStore = new ArrayList<>();
    private Thread thread;

    public BedsideHub(InputStream fromApp, OutputStream toApp, long periodMillis) {
        this.fromApp = fromApp;
        this.toApp = toApp;
        this.periodMillis = periodMillis;
    }

    /** Sets the room the device measures: degrees Celsius (quarter steps) and illuminance 0..63. */
    public synchronized void setRoom(float celsius, int lux) {
        temperature = celsius;
        illuminance = lux;
    }

    /** Sets the bio reading the device takes (MI and MQ, 0..65535 but not 0xfafa). */
    public synchronized void setBio(int mi, int mq) {
        bioMi = mi;
        bioMq = mq;
    }

    public synchronized List<String> receivedMethods() {
        return new ArrayList<>(methods);
    }

    public synchronized int rejectedPackets() {
        return rejected;
    }

    public void start() {
        running = true;
        thread = new Thread(this::run, "BedsideHub");
        thread.setDaemon(true);
        thread.start();
    }

    /** The device goes away: its end of the link stops without a word. */
    public void dropLink() throws InterruptedException {
        running = false;
        thread.join();
    }

    private void run() {
        ByteArrayOutputStream frame = new ByteArrayOutputStream();
        long nextReport = 0;
        try {
            while (running) {
                int available = fromApp.available();
                if (available > 0) {
                    byte[] buffer = new byte[available];
                    int n = fromApp.read(buffer);
                    for (int i = 0; i < n; i++) {
                        frame.write(buffer[i]);
                        if (buffer[i] == 0) {
                            onFrame(frame.toByteArray());
                            frame.reset();
                        }
                    }
                } else if (tracking && System.currentTimeMillis() >= nextReport) {
                    report();
                    nextReport = System.currentTimeMillis() + periodMillis;
                } else {
                    Thread.sleep(5);
                }
            }
        } catch (IOException | InterruptedException e) {
            running = false;
        }
    }

    private void onFrame(byte[] frame) throws IOException {
        byte[] packet;
        try {
            packet = COBS.getInstance().decode(frame);
        } catch (IllegalArgumentException e) {
            reject();
            return;
        }
        int sum = 0;
        for (byte b : packet) sum += b;
        if (packet.length < 9 || ((packet[2] & 0xff) | (packet[3] & 0xff) << 8) != packet.length
                || (sum & 0xff) != 0 || packet[0] != CALL) {
            reject();
            return;
        }
        String json = new String(packet, 8, packet.length - 9, StandardCharsets.UTF_8);
        JsonObject call = gson.fromJson(json, JsonObject.class);
        String method = call.get("method").getAsString();
        synchronized (this) {
            methods.add(method);
        }
        if ("sleep.start".equals(method)) tracking = true;
        if ("sleep.stop".equals(method)) tracking = false;
        JsonObject reply = new JsonObject();
        reply.addProperty("version", "2.0");
        reply.addProperty("method", method);
        reply.addProperty("requestId", call.get("requestId").getAsInt());
        send(RETURN, packet[1], 0, gson.toJson(reply).getBytes(StandardCharsets.UTF_8));
        if ("samples.get".equals(method)) {
            JsonObject params = call.getAsJsonObject("params");
            sendBio(params.get("count").getAsInt(), params.get("erase").getAsBoolean());
        }
    }

    /** Up to count stored bio readings as (MQ, MI) pairs, closed by two empty 0xfafa samples. */
    private void sendBio(int count, boolean erase) throws IOException {
        List<int[]> readings;
        synchronized (this) {
            readings = new ArrayList<>(bioStore.subList(0, Math.min(count, bioStore.size())));
            if (erase) bioStore.subList(0, readings.size()).clear();
        }
        if (readings.isEmpty()) return;
        byte[] payload = new byte[4 * readings.size() + 8];
        for (int i = 0; i < readings.size(); i++) {
            int mq = readings.get(i)[1], mi = readings.get(i)[0];
            payload[4 * i] = (byte) mq;
            payload[4 * i + 1] = (byte) (mq >> 8);
            payload[4 * i + 2] = (byte) mi;
            payload[4 * i + 3] = (byte) (mi >> 8);
        }
        for (int i = payload.length - 8; i < payload.length; i++) payload[i] = (byte) 0xfa;
        send(BIO_32, 0, 0, payload);
    }

    private synchronized void reject() {
        rejected++;
    }

    /** One heartbeat (1 bio and 60 environment samples held) and sixty environment readings. */
    private void report() throws IOException {
        byte[] counts = {1, 0, 0, 0, 60, 0, 0, 0};
        send(NOTE_HEARTBEAT, 0, 0, counts);
        byte[] readings = new byte[120];
        synchronized (this) {
            bioStore.add(new int[] {bioMi, bioMq});
            for (int i = 0; i < 60; i++) {
                readings[2 * i] = (byte) Math.round(temperature * 4);
                readings[2 * i + 1] = (byte) (illuminance * 4);
            }
        }
        send(ENV_60, 0, 0, readings);
    }

    private void send(int type, int subtype, int value, byte[] payload) throws IOException {
        int length = 8 + payload.length + 1;
        byte[] packet = new byte[length];
        packet[0] = (byte) type;
        packet[1] = (byte) subtype;
        packet[2] = (byte) length;
        packet[3] = (byte) (length >> 8);
        for (int i = 0; i < 4; i++) packet[4 + i] = (byte) (value >> (8 * i));
        System.arraycopy(payload, 0, packet, 8, payload.length);
        int sum = 0;
        for (int i = 0; i < length - 1; i++) sum += packet[i];
        packet[length - 1] = (byte) -sum;
        toApp.write(COBS.getInstance().encode(packet));
        toApp.flush();
    }
}
