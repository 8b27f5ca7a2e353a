/*
 * Converts between raw sensor packet bytes and a ParsedPacket. Each packet has an 8-byte header
 * (type, subtype, a little-endian 16-bit total length and a little-endian 32-bit value), then the
 * payload, then a one-byte checksum. Parse and build both use the static header and trailer sizes,
 * so changing either field changes both directions. Callers reach a shared, lazily created
 * instance.
 */
package net.ixvevel;

import java.nio.ByteBuffer;
import java.util.Arrays;

import org.acra.ACRA;
import org.acra.ErrorReporter;

/**
 * Encodes and decodes packets received by or sent to the sensor
 */
public class PacketCodec {
    public static int headerLength = 8;
    public static int trailerLength = 1;

    public static PacketCodec instance;

    public static PacketCodec getInstance() {
        if (instance == null) {
            instance = new PacketCodec();
        }

        return instance;
    }

    /**
     * Breaks the packet down into meaningful bytes that the rest of the app can read,
     * cleaning him up along the way.
     */
	public ParsedPacket parse(ByteBuffer buf) {
		ParsedPacket result = new ParsedPacket();
        try {
			byte[] data = Arrays.copyOfRange(buf.array(), 0, buf.capacity());
			// The total packet length is read little-endian from bytes 2 and 3. For example,
			// 0x0C,0x00 gives 12, so with 1 trailer byte the payload spans indices 8 to 10.
			int length = (data[3] & 0xff) << 8 | data[2] & 0xff;
			if (length - trailerLength > headerLength)
				result.data = Arrays.copyOfRange(data, headerLength, length - trailerLength);
			else
				result.data = new byte[0];
			// Header fields are filled only when the payload is non-empty, so a header-only packet
			// leaves them at their defaults.
			if(result.data.length > 0) {
				result.type = data[0];
				result.subType = data[1];
				result.length = length;
				result.value = (long) (data[7] & 0xff) << 24 | (data[6] & 0xff) << 16 | (data[5] & 0xff) << 8 | data[4] & 0xff;
				// The checksum is taken from the last byte inside the declared length, not from
				// the end of the buffer.
				result.checksum = data[length - 1];
			}
        } 
		catch (Exception e) {
			// If any step throws, such as a declared length past the buffer, the raw buffer is
			// reported and the partly filled result is still returned.
			ErrorReporter errorReporter = ACRA.getErrorReporter();
			errorReporter.putCustomData("packetData", Arrays.toString(buf.array()));
			errorReporter.handleException(e);
        }
		return result;
	}
	
	/**
	 * Takes in a type, stype, length, value and data and assembles a packet,
	 * appending a checksum.
	 */
	public ByteBuffer build(byte type, byte stype, int length, int value, byte[] data) {
		int dataLength = data != null ? data.length : 0;
		int checksum = 0;

		byte[] packetData = new byte[headerLength + dataLength + trailerLength];
		// The length argument arrives as the payload size and becomes the total size written into
		// the header; for example, 3 payload bytes give 12.
		length += headerLength + trailerLength;

		packetData[0] = type;
		packetData[1] = stype;
		
		packetData[2] = (byte) (length & 0xff);
		packetData[3] = (byte) ((length >> 8) & 0xff);
		packetData[4] = (byte) (value & 0xff);
		packetData[5] = (byte) ((value >> 8) & 0xff);
		packetData[6] = (byte) ((value >> 16) & 0xff);
		packetData[7] = (byte) ((value >> 24) & 0xff);

		if(data != null) {
			data = Arrays.copyOf(data, dataLength);
			
			for(int i = 0; i < dataLength; i++){
				packetData[headerLength + i] = data[i];
			}
		}

		for(int i = 0; i < length - 1; i++){
			checksum += packetData[i];
		}
		// The checksum is the two's complement of the byte sum before it, so the summed bytes plus
		// the checksum total zero modulo 256. For example, a sum of 0x25 gives 0xDB.
		packetData[length - 1] = (byte) (~checksum + 1);
		return ByteBuffer.wrap(packetData);
	}

	public class ParsedPacket {
    	public byte[] data;
    	public long value;
    	public byte type;
    	public byte subType;
    	public int length;
    	public byte checksum;
    }
}
