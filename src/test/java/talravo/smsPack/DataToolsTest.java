/*
 * Checks that DataTools.readBody returns the op of a packet from writeBody, finds it behind
 * leading junk bytes, and returns -1 for a packet written under another version.
 */
package talravo.smsPack;

import static org.junit.Assert.assertEquals;

import java.nio.ByteBuffer;
import java.util.Collections;

import org.junit.Test;

public class DataToolsTest {

	private static ByteBuffer packet(int op) {
		ByteBuffer buff = DataTools.writeBody(op, Collections.singletonMap("a", "b"));
		// Flip turns the written buffer to reading from its start.
		buff.flip();
		return buff;
	}

	@Test
	public void readBodyGivesTheOpOfAWrittenPacket() {
		DataTools.version = DataTools.PROTOCAL_VERSION;
		assertEquals(5, DataTools.readBody(packet(5)));

		ByteBuffer junk = ByteBuffer.allocate(2048);
		// Four junk bytes precede the packet, yet op 7 is still found.
		junk.put(new byte[] {1, 78, 37, 2}).put(packet(7)).flip();
		assertEquals(7, DataTools.readBody(junk));

		DataTools.version = 8;
		ByteBuffer other = packet(5);
		// Reset before reading, so the packet written as version 8 no longer matches and gives -1.
		DataTools.version = DataTools.PROTOCAL_VERSION;
		assertEquals(-1, DataTools.readBody(other));
	}
}
