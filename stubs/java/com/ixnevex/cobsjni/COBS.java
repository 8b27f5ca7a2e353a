package com.ixnevex.cobsjni;

import java.io.ByteArrayOutputStream;

/**
 * Stand-in for the bedside device's COBS codec library (com.ixnevex.cobsjni, not served by any
 * registry). Consistent Overhead Byte Stuffing: encode removes every 0x00 from a packet and ends
 * the frame with one 0x00 delimiter; decode takes such a frame (the delimiter may be there or not)
 * and gives the packet back.
 */
public class COBS {
    private static final COBS instance = new COBS();

    public static COBS getInstance() {
        return instance;
    }

    public byte[] encode(byte[] data) {
        ByteArrayOutputStream out = new ByteArrayOutputStream(data.length + data.length / 254 + 2);
        int blockStart = 0;
        while (true) {
            int end = blockStart;
            while (end < data.length && data[end] != 0 && end - blockStart < 254) {
                end++;
            }
            int length = end - blockStart;
            out.write(length + 1);
            out.write(data, blockStart, length);
            if (end >= data.length) {
                break;
            }
            if (length == 254) {
                // a full block carries no zero: the next block starts right after it
                blockStart = end;
                continue;
            }
            // the zero that ended the block is implied by its code
            blockStart = end + 1;
            if (blockStart == data.length) {
                out.write(1);
                break;
            }
        }
        out.write(0);
        return out.toByteArray();
    }

    public byte[] decode(byte[] frame) {
        int length = frame.length;
        if (length > 0 && frame[length - 1] == 0) {
            length--;
        }
        ByteArrayOutputStream out = new ByteArrayOutputStream(length);
        int i = 0;
        while (i < length) {
            int code = frame[i] & 0xff;
            if (code == 0) {
                throw new IllegalArgumentException("zero byte inside a COBS frame at " + i);
            }
            int end = i + code;
            if (end > length) {
                throw new IllegalArgumentException("COBS block runs past the frame end");
            }
            out.write(frame, i + 1, code - 1);
            i = end;
            if (code < 255 && i < length) {
                out.write(0);
            }
        }
        return out.toByteArray();
    }
}
