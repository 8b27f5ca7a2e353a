/*
 * Pins PacketDecoder's rules with worked bytes: how a length byte maps to a length, that integers
 * are read little-endian only when eight bytes are present, and that a sample holding 0xfafa is
 * dropped.
 */
package net.ixvevel;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;

import org.junit.Test;

/** How the bedside device's sensor values are read off a response. */
public class PacketDecoderTest {

    @Test
    public void lengthBandsScaleTheirOffset() {
        assertEquals(0x3f, PacketDecoder.toLength(0x3f));
        assertEquals(0x60, PacketDecoder.toLength(0x50));
        assertEquals(0x84, PacketDecoder.toLength(0x61));
        assertEquals(6000, PacketDecoder.toLength(0xff));
        assertEquals(0x84, PacketDecoder.decodeLengthField(new byte[] {0, 0x61}));
    }

    @Test
    public void integersAreLittleEndianAndNeedEightBytes() {
        // 513 is 0x0201, from bytes 1 and 2 read low byte first; the second int32 is taken from
        // bytes 4 to 7, giving 5.
        assertEquals(513, PacketDecoder.readInt32(new byte[] {1, 2, 0, 0, 5, 0, 0, 0}));
        assertEquals(5, PacketDecoder.readSecondInt32(new byte[] {1, 2, 0, 0, 5, 0, 0, 0}));
        // With only four bytes the result is 0 rather than an exception.
        assertEquals(0, PacketDecoder.readInt32(new byte[] {1, 2, 0, 0}));
        // Three bytes give the first short, 0x1234, and 0 for the incomplete second one.
        assertArrayEquals(new int[] {0x1234, 0}, PacketDecoder.readShortPair(new byte[] {0x34, 0x12, 1}));
    }

    @Test
    public void emptySamplesAreSkipped() {
        byte[] data = {1, 0, 2, 0, (byte) 0xfa, (byte) 0xfa, 0, 0, 3, 0, 4, 0, 9, 0};
        // Only the first 12 bytes are read, so the trailing 9, 0 is ignored. The four-byte samples
        // split into first shorts {1, 3} and second shorts {2, 4}, with the 0xfafa sample left
        // out.
        int[][] samples = PacketDecoder.parseSamples(data, 12);
        assertArrayEquals(new int[] {1, 3}, samples[0]);
        assertArrayEquals(new int[] {2, 4}, samples[1]);
    }
}
