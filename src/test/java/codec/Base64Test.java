/*
 * Checks codec.Base64 against java.util.Base64 and how its decoder treats line breaks and
 * malformed or null input.
 */
package codec;

import static org.junit.Assert.*;

import java.nio.charset.StandardCharsets;
import org.junit.Test;

public class Base64Test {

	@Test
	public void roundTripsEveryLength() {
		byte[] all = new byte[256];
		for (int i = 0; i < all.length; i++) {
			all[i] = (byte) i;
		}
		for (int len = 0; len <= 5; len++) {
			// The last len bytes, len 0 to 5, cover every length remainder mod 3 and so every
			// padding case.
			byte[] bytes = java.util.Arrays.copyOfRange(all, 256 - len, 256);
			String encoded = Base64.encode(bytes);
			assertEquals(java.util.Base64.getEncoder().encodeToString(bytes), encoded);
			assertArrayEquals(bytes, Base64.decode(encoded));
		}
		assertArrayEquals(all, Base64.decode(Base64.encode(all)));
		assertEquals("TQ==", Base64.encode("M".getBytes(StandardCharsets.US_ASCII)));
		// A CRLF between groups is skipped by decode.
		assertEquals("中文", new String(Base64.decode("5Lit\r\n5paH"), StandardCharsets.UTF_8));
	}

	@Test
	public void malformedInputGivesNull() {
		assertNull(Base64.decode(null));
		// Each case is malformed in one way: short padding, a character outside the alphabet, data
		// after padding, nonzero leftover bits in TR==, data after a padding character, and a
		// non-ASCII character.
		assertNull(Base64.decode("TQ="));
		assertNull(Base64.decode("TQ!="));
		assertNull(Base64.decode("TQ==TQ=="));
		assertNull(Base64.decode("TR=="));
		assertNull(Base64.decode("TQ=A"));
		assertNull(Base64.decode("TQ\u00e9="));
		assertNull(Base64.encode(null));
	}
}
