/*
 * Converts between byte arrays and standard Base64 text: A–Z, a–z, 0–9, '+' and '/', with '='
 * padding. A static initializer fills the encode and decode tables before any call. encode reads
 * input in 3-byte groups and writes 4 characters for each. decode first removes whitespace from a
 * copy of the text, then turns each 4-character group back into up to 3 bytes. Malformed input
 * makes decode return null rather than throw.
 */
package codec;

public final class Base64 {
	private static final int ASCII_SIZE = 128;
	/**
	 * ANDing a byte with this mask is non-zero only when the byte is negative, which picks the
	 * branch that clears the ones left by a sign-extending shift.
	 */
	private static final int SIGN_BIT_MASK = 0xFFFFFF80;
	private static final int BASE64_ALPHABET_SIZE = 64;
	private static final int BITS_PER_BYTE = 8;
	private static final int BITS_PER_BLOCK = 24;
	private static final int CHARS_PER_GROUP = 4;
	private static final int BITS_PARTIAL_TWO = 16;
	private static char PAD = '=';
	/**
	 * The table is indexed by ASCII code; characters outside the alphabet hold 0xFF, which reads
	 * back as byte -1 and marks them invalid.
	 */
	private static byte DECODE_TABLE[] = new byte[ASCII_SIZE];
	private static char ENCODE_TABLE[] = new char[BASE64_ALPHABET_SIZE];

	static {
		for (int index = 0; index < ASCII_SIZE; index++) {
			DECODE_TABLE[index] = (byte) 0xFF;
		}
		for (int index = 'Z'; index >= 'A'; index--) {
			DECODE_TABLE[index] = (byte) (index - 'A');
		}
		for (int index = 'z'; index >= 'a'; index--) {
			DECODE_TABLE[index] = (byte) (index - 'a' + 26);
		}
		for (int index = '9'; index >= '0'; index--) {
			DECODE_TABLE[index] = (byte) (index - '0' + 52);
		}
		DECODE_TABLE['+'] = 62;
		DECODE_TABLE['/'] = 63;
		for (int index = 0; index <= 25; index++) {
			ENCODE_TABLE[index] = (char) ('A' + index);
		}
		for (int index = 26, letter = 0; index <= 51; index++, letter++) {
			ENCODE_TABLE[index] = (char) ('a' + letter);
		}
		for (int index = 52, digit = 0; index <= 61; index++, digit++) {
			ENCODE_TABLE[index] = (char) ('0' + digit);
		}
		ENCODE_TABLE[62] = '+';
		ENCODE_TABLE[63] = '/';
	}

	private static boolean isWhitespace(char character) {
		return character == ' ' || character == '\r' || character == '\n' || character == '\t';
	}   

	private static boolean isPad(char character) {
		return (character == PAD);
	}

	private static boolean isBase64Char(char character) {
		// The range test comes first, so a character at or above 128 never indexes past the table;
		// '=' and whitespace map to -1 and fail here.
		return character < ASCII_SIZE && DECODE_TABLE[character] != -1;
	}

	public static String encode(byte[] bytes) {
		String result;
		if (bytes == null) {
			result = null;
		} else {
			int length = bytes.length;
			int bits = length * BITS_PER_BYTE;
			if (bits == 0) {
				result = "";
			} else {
				// For n bytes, blocks counts full 3-byte groups and partition is the leftover
				// bits: 0, 8 or 16. For example, 4 bytes are 32 bits, giving one block and
				// partition 8, so the array holds 8 characters.
				int partition = bits % BITS_PER_BLOCK;
				int blocks = bits / BITS_PER_BLOCK;
				char encoded[] = new char[(partition != 0 ? blocks + 1 : blocks) * CHARS_PER_GROUP];
				int blockIndex = 0;
				int index = 0;
				int offset = 0;
				while (blockIndex < blocks) {
					byte value0 = bytes[offset++];
					byte value1 = bytes[offset++];
					byte value2 = bytes[offset++];
					byte b2Last6Bits = (byte) (value1 & 0x0F);
					byte b2Last2Bits = (byte) (value0 & 0x03);
					// For a negative byte the shift fills the top bits with ones, and the XOR
					// clears them: 0x80 >> 2 is 0xFFFFFFE0, and after XOR with 0xC0 the byte is
					// 0x20, which is 32.
					byte b0To1 = (value0 & SIGN_BIT_MASK) == 0 ? (byte) (value0 >> 2) : (byte) ((value0 >> 2) ^ 0xC0);
					byte b1To2 = (value1 & SIGN_BIT_MASK) == 0 ? (byte) (value1 >> 4) : (byte) ((value1 >> 4) ^ 0xF0);
					byte b2To3 = (value2 & SIGN_BIT_MASK) == 0 ? (byte) (value2 >> 6) : (byte) ((value2 >> 6) ^ 0xFC);
					// Three bytes become four 6-bit indexes. For example, 0x4D 0x61 0x6E give 19,
					// 22, 5 and 46, which encode as "TWFu".
					encoded[index++] = ENCODE_TABLE[b0To1];
					encoded[index++] = ENCODE_TABLE[b1To2 | (b2Last2Bits << 4)];
					encoded[index++] = ENCODE_TABLE[b2To3 | (b2Last6Bits << 2)];
					encoded[index++] = ENCODE_TABLE[value2 & 0x3F];
					blockIndex++;
				}
				// One leftover byte gives two characters, the second carrying only two real bits,
				// then two pads; two leftover bytes give three characters and one pad.
				if (partition == BITS_PER_BYTE) {
					byte value0 = bytes[offset++];
					byte b2Last2Bits = (byte) (value0 & 0x03);
					byte b0To1 = (value0 & SIGN_BIT_MASK) == 0 ? (byte) (value0 >> 2) : (byte) ((value0 >> 2) ^ 0xC0);
					encoded[index++] = ENCODE_TABLE[b0To1];
					encoded[index++] = ENCODE_TABLE[(b2Last2Bits << 4)];
					encoded[index++] = PAD;
					encoded[index++] = PAD;
				} else if (partition == BITS_PARTIAL_TWO) {
					byte value0 = bytes[offset];
					byte value1 = bytes[offset + 1];
					byte b2Last6Bits = (byte) (value1 & 0x0F);
					byte b2Last2Bits = (byte) (value0 & 0x03);
					byte b0To1 = (value0 & SIGN_BIT_MASK) == 0 ? (byte) (value0 >> 2) : (byte) ((value0 >> 2) ^ 0xC0);
					byte b1To2 = (value1 & SIGN_BIT_MASK) == 0 ? (byte) (value1 >> 4) : (byte) ((value1 >> 4) ^ 0xF0);

					encoded[index++] = ENCODE_TABLE[b0To1];
					encoded[index++] = ENCODE_TABLE[b1To2 | (b2Last2Bits << 4)];
					encoded[index++] = ENCODE_TABLE[(b2Last6Bits << 2)];
					encoded[index++] = PAD;
				}
				result = new String(encoded);
			}
		}
		return result;
	}   

	public static byte[] decode(String encoded) {
		byte[] result = null;
		if (encoded != null) {
			char[] base64 = encoded.toCharArray();
			int length = stripWhitespace(base64);
			// If the number of non-whitespace characters is not a multiple of four, the method
			// returns null; empty or all-whitespace text yields an empty array.
			if (length % CHARS_PER_GROUP == 0) {
				int blocks = length / CHARS_PER_GROUP;
				if (blocks == 0) {
					result = new byte[0];
				} else {
					byte[] decoded = new byte[blocks * 3];
					int index = 0;
					int offset = 0;
					int blockIndex;
					// Every group except the last must be four alphabet characters; a pad or any
					// other character there returns null.
					for (blockIndex = 0; blockIndex < blocks - 1; blockIndex++) {
						char char0 = base64[index++];
						if (!isBase64Char(char0)) {
							return result;
						}
						char char1 = base64[index++];
						if (!isBase64Char(char1)) {
							return result;
						}
						char char2 = base64[index++];
						if (!isBase64Char(char2)) {
							return result;
						}
						char char3 = base64[index++];
						if (!isBase64Char(char3)) {
							return result;
						}
						byte b0 = DECODE_TABLE[char0];
						byte b1 = DECODE_TABLE[char1];
						byte b2 = DECODE_TABLE[char2];
						byte b3 = DECODE_TABLE[char3];
						decoded[offset++] = (byte) ((b0 << 2) | (b1 >> 4));
						decoded[offset++] = (byte) (((b1 & 0x0F) << 4) | ((b2 >> 2) & 0x0F));
						decoded[offset++] = (byte) ((b2 << 6) | b3);
					}

					char char0 = base64[index++];
					if (!isBase64Char(char0)) {
						return result;
					}
					char char1 = base64[index++];
					if (!isBase64Char(char1)) {
						return result;
					}
					byte b0 = DECODE_TABLE[char0];
					byte b1 = DECODE_TABLE[char1];
					char char2 = base64[index++];
					char char3 = base64[index++];
					if (isBase64Char(char2) && isBase64Char(char3)) {
						byte b2 = DECODE_TABLE[char2];
						byte b3 = DECODE_TABLE[char3];
						decoded[offset++] = (byte) ((b0 << 2) | (b1 >> 4));
						decoded[offset++] = (byte) ((b1 & 0x0F) << 4 | ((b2 >> 2) & 0x0F));
						decoded[offset++] = (byte) ((b2 << 6) | b3);
						result = decoded;
					} else if (isPad(char2) && isPad(char3)) {
						// With two pads, the low four bits of the second value must be zero. For
						// example, "TQ==" gives 19 and 16, and 19 << 2 | 16 >> 4 is 77, so one
						// byte results.
						if ((b1 & 0x0F) == 0x00) {
							result = new byte[blockIndex * 3 + 1];
							System.arraycopy(decoded, 0, result, 0, blockIndex * 3);
							result[offset] = (byte) (b0 << 2 | b1 >> 4);
						}
					} else if (isBase64Char(char2) && isPad(char3)) {
						byte b2 = DECODE_TABLE[char2];
						// With one pad, two bytes result, and the low two bits of the third value
						// must be zero, otherwise result stays null.
						if ((b2 & 0x03) == 0x00) {
							result = new byte[blockIndex * 3 + 2];
							System.arraycopy(decoded, 0, result, 0, blockIndex * 3);
							result[offset++] = (byte) (b0 << 2 | b1 >> 4);
							result[offset] = (byte) (((b1 & 0x0F) << 4) | ((b2 >> 2) & 0x0F));
						}
					}
				}
			}
		}
		// A last group that matches none of the three patterns, such as a pad followed by an
		// alphabet character, leaves result null.
		return result;
	}   

	/**
	 * Moves non-whitespace characters to the front in order and returns their count; null yields
	 * 0.
	 */
	private static int stripWhitespace(char[] characters) {
		int index = 0;
		if (characters != null) {
			int length = characters.length;
			for (int loop = 0; loop < length; loop++) {
				if (!isWhitespace(characters[loop])) {
					characters[index++] = characters[loop];
				}
			}
		}
		return index;
	}   
}
