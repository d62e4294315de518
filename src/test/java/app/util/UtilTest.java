/*
 * Checks the app.util helpers through their results: byte and number conversions, array helpers,
 * gzip round trips, the queue's order and its errors when empty, whole-number version checks, and
 * how a wrapped cause is printed.
 */
package app.util;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.PrintStream;

import org.junit.Test;

public class UtilTest {

	@Test
	public void convertsLittleEndian() {
		// The lowest byte comes first: 0x01020304 gives 4, 3, 2, 1.
		assertArrayEquals(new byte[] {4, 3, 2, 1}, ByteUtils.intToBytes(0x01020304));
		assertEquals(-2, ByteUtils.bytesToInt(ByteUtils.intToBytes(-2)));
		// A one-byte array is accepted and read as 5.
		assertEquals(5, ByteUtils.bytesToInt(new byte[] {5}));
		// The highest byte of the long lands last, at index 7.
		assertEquals(1, ByteUtils.longToBytes(0x0102030405060708L)[7]);
		assertEquals(-5L, ByteUtils.bytesToLong(ByteUtils.longToBytes(-5L)));
		// The byte's bits are read as 0 to 255, so -1 gives 255.
		assertEquals(255, ByteUtils.unsignedByte((byte) -1));
		assertEquals(127, ByteUtils.unsignedByte((byte) 127));
	}

	@Test
	public void comparesConcatenatesAndCopiesRanges() {
		byte[] bytes = {1, 2, 3};
		assertTrue(ByteUtils.arraysEqual(bytes, new byte[] {1, 2, 3}));
		assertFalse(ByteUtils.arraysEqual(bytes, new byte[] {1, 2, 4}));
		assertFalse(ByteUtils.arraysEqual(bytes, null));
		assertArrayEquals(new byte[] {1, 2, 3, 4}, ByteUtils.concat(bytes, new byte[] {4}));
		// When the first array is null, concat hands back the second array itself, not a copy.
		assertSame(bytes, ByteUtils.concat(null, bytes));
		// The arguments are start and length: two bytes from index 1 give 2, 3, while two bytes
		// from index 2 run past the end and throw.
		assertArrayEquals(new byte[] {2, 3}, ByteUtils.copyRange(bytes, 1, 2));
		assertThrows(ArrayIndexOutOfBoundsException.class, () -> ByteUtils.copyRange(bytes, 2, 2));
	}

	@Test
	public void gzipsAndGunzips() throws Exception {
		byte[] data = new byte[1000];
		for (int i = 0; i < data.length; i++)
			data[i] = (byte) (i % 7);
		assertArrayEquals(data, ByteUtils.gunzip(ByteUtils.gzip(data)));
		// Plain bytes are not gzip data, so gunzip fails with an IOException wrapped in a
		// UtilException.
		UtilException e = assertThrows(UtilException.class, () -> ByteUtils.gunzip(data));
		assertTrue(e.getCause() instanceof IOException);
	}

	@Test
	public void queuesFirstInFirstOut() throws Exception {
		ObjectQueue queue = new ObjectQueue();
		queue.push("a");
		queue.push("b");
		assertEquals("a", queue.peek());
		assertEquals("a", queue.pop());
		assertEquals("b", queue.pop());
		// An empty queue throws rather than giving null, for pop and peek alike.
		assertThrows(UtilException.class, queue::pop);
		assertThrows(UtilException.class, queue::peek);
	}

	@Test
	public void comparesWholeNumberVersions() {
		// The versions are compared as numbers; compared as strings, "10" would sort before "9".
		assertTrue(VersionCheck.isVersionAtLeast("10", "9"));
		assertTrue(VersionCheck.isVersionAtLeast("9", "9"));
		assertFalse(VersionCheck.isVersionAtLeast("3", "4"));
		assertFalse(VersionCheck.isVersionAtLeast(null, "4"));
		// Neither a dotted version nor null counts as at least the other version.
		assertFalse(VersionCheck.isVersionAtLeast("1.2", "1"));
	}

	@Test
	public void printsCauseAfterOwnTrace() {
		UtilException e = new UtilException(new IllegalStateException("root"));
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		e.printStackTrace(new PrintStream(out, true));
		String trace = out.toString();
		assertTrue(trace.startsWith(UtilException.class.getName()));
		// The cause appears after the test's own stack frames.
		assertTrue(trace.lastIndexOf("IllegalStateException: root") > trace.indexOf("at app.util.UtilTest"));
	}
}
