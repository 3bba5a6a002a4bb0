package unnamed;

/**
 * Reads the fields of a cache file in order.
 */
final class PacketReader {

	final byte[] data;

	int position;

	PacketReader(byte[] data) {
		this.data = data;
	}

	static byte readByte(PacketReader reader, int gate) {
		return reader.data[reader.position++];
	}

	int readUnsignedByte(int gate) {
		return readByte(this, gate) & 0xff;
	}

	// Four bytes, big-endian.
	int readInt(int gate) {
		return readUnsignedByte(gate) << 24 | readUnsignedByte(gate) << 16 | readUnsignedByte(gate) << 8 | readUnsignedByte(gate);
	}

	// Bytes up to a 0 byte.
	String readString(int gate) {
		StringBuilder builder = new StringBuilder();
		for (byte b; (b = readByte(this, gate)) != 0;)
			builder.append(Codec.decodeChar(b, gate));
		return builder.toString();
	}
}
