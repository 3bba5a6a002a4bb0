/*
 * Turns a cache byte into the char of its unsigned value, 0 to 255.
 */
package unnamed;

final class Codec {

	static char decodeChar(byte b, int gate) {
		return (char) (b & 0xff);
	}
}
