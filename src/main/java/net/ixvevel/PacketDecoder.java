package net.ixvevel;

import java.lang.reflect.Array;
import java.util.ArrayList;
import java.util.List;

/**
 * Methods provided by the class are use to interpret the value of integers
 * returned by responses from a sensor.
 */
public abstract class PacketDecoder {

	/**
	 * Takes in a response and converts the int it gets to a value 
	 */
	public static int toLength(int value) {
		// Values below 0x40, including negatives, are returned unchanged. Each higher band scales
		// its offset, so 0x50 gives 2*0x10+0x40 = 0x60 and 0x61 gives 4*1+0x80 = 0x84.
		if (value >= 0x40) {
			if (value < 0x60) {
				value = (2 * (value - 0x40)) + 0x40;
			}
			else if (value < 0x80) {
				value = (4 * (value - 0x60)) + 0x80;
			}
			else if (value < 0xa0) {
				value = (8 * (value - 0x80)) + 0x100;
			}
			else if (value < 0xc0) {
				value = (0x10 * (value - 0xa0)) + 0x200;
			}
			else if (value < 0xf0) {
				value = (0x40 * (value - 0xc0)) + 0x400;
			}
			else if (value < 0xff) {
				value = (0x80 * (value - 0xf0)) + 0x1000;
			}
			else  {
				value = 6000;
			}
		}
		return value;
	}

	/**
	 * Takes the first four bytes of the response array and converts it into a
	 * decimal int for use.
	 */
	public static int readInt32(byte[] data) {
		// Reads little-endian bytes 0..3, but needs at least eight bytes; shorter input returns 0.
		// For example, 01 02 00 00 gives 513.
		return data.length > 7 ? 
				  ((data[0]  & 0xff) 
				| (data[1]  & 0xff) << 8 
				| (data[2]  & 0xff) << 16
				| (data[3]  & 0xff) << 24) 
				: 0;
	}

	/**
	 * Takes the second four bytes of the response array and converts it into a
	 * decimal int for use.
	 */
	public static int readSecondInt32(byte[] data) {
		// Little-endian bytes 4..7; shorter than eight bytes returns 0.
		return data.length > 7 ?
				  ((data[4]  & 0xff) 
				| (data[5]  & 0xff) << 8 
				| (data[6]  & 0xff) << 16
				| (data[7]  & 0xff) << 24) 
				: 0;
	}

	/**
	 * Reads the first two little-endian 16-bit values of the response array.
	 */
	public static int[] readShortPair(byte[] data) {
		int[] result = new int[2];
		result[0] = 0;
		result[1] = 0;
		// The first value needs two bytes and the second needs four; a missing value stays 0. For
		// example, 0x34 0x12 gives 0x1234.
		if (data.length > 1) {
			result[0] = data[0] & 0xff | (data[1] & 0xff) << 8;
			if (data.length > 3) {
				result[1] = data[2] & 0xff;
				result[1] |= (data[3] & 0xff) << 8;
			}
		}
		return result;
	}

	/**
	 * Accepts a set of bytes and a size and translates the bytes to integers for
	 * use.
	 */
	public static int[][] parseSamples(byte[] data, int length) {
		int i = 0;
		// length must be at least 8, or creating output throws. At most length-8 samples are kept.
		int j = length - 8;
		
		int[][] output = new int[2][j];
		int[][] copy;
		int q;

		// count the trailing zero bytes (plus the first non-zero one)
		q = data.length - 1;
		int r = 0;
		for(int s = q;s>=0;s--) {
			r++;
			if(data[s] != 0) {
				break;
			}
		}
		// This drops the trailing zeros and also the last non-zero byte. All-zero or empty data
		// gives v = 0 and no samples.
		int v = data.length - r;

		for(int s = 0; s < v; s += 4) {
			try {
				int x = data[s] & 0xff | (data[s + 1] & 0xff) << 8;
				// y is 0 when s+3 falls outside the data.
				int y = data.length > s + 2 && data.length > s+3 
						? data[s + 2] & 0xff | (data[s + 3] & 0xff) << 8 
						: 0;
				
				// An index past length-8, or a missing s+1 byte, throws here. The exception is
				// printed and that sample is lost.
				output[0][i] = x;
				output[1][i] = y;
				// 0xfafa marks an empty sample, which gets overwritten by the next one
				if (x != 0xfafa && y != 0xfafa) {
					i++;
				}
				
			}
			catch (ArrayIndexOutOfBoundsException e) {
				e.printStackTrace();
			}
			
		}
        // Trims the result to the i samples that were kept.
        copy = new int[2][i];
		for(q = 0; q < i; q++) {
			copy[0][q] = output[0][q];
			copy[1][q] = output[1][q];
		}

		return copy;
	}

    public static int decodeLengthField(byte[] rawData) {
        if (rawData.length < 2)
            return 0;

        // Byte 1 is read unsigned before scaling; input under two bytes returns 0.
        int v = rawData[1] & 0xFF;
        return toLength(v);
    }

    // Bytes at odd indices, skipping the 250 marker, as quarters rounded to ints.
    public static int[] readEvenBytesAsInts(byte[] data) {
        List<Byte> bytes = new ArrayList<>();
        for (int i = 0; i < data.length; i++) {
            if ((i % 2 != 0) && ((data[i] & 0xFF) != 250)) {
                bytes.add(data[i]);
            }
        }
        int[] result = new int[bytes.size()];
        for (int i = 0; i < bytes.size(); i++)
            result[i] = Math.round((bytes.get(i) & 0xFF) / (float) 4);
        return result;
    }

    public static float readFirstFloat(byte[] data) {
        if (data.length > 0)
            return (data[0] & 0xFF) / (float) 4;
        else
            return 0;
    }

    // Bytes at even indices, skipping the 250 marker, as quarters.
    public static float[] readEvenBytesAsFloats(byte[] data) {
        List<Byte> bytes = new ArrayList<>();
        for (int i = 0; i < data.length; i++) {
            if ((i % 2 == 0) && ((data[i] & 0xFF) != 250)) {
                bytes.add(data[i]);
            }
        }
        float[] result = new float[bytes.size()];
        for (int i = 0; i < bytes.size(); i++)
            result[i] = (bytes.get(i) & 0xFF) / (float) 4;
        return result;
    }
}
