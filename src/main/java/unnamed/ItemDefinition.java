/*
 * Holds a definition record (a type character, an encoded count, a name and an enabled flag) that
 * is decoded from a tag stream. load and loadWithKey first check a shared LruCache by id. On a
 * miss they fetch group 11 from resourceCache, run the zero-terminated tag loop, call init and
 * cache the result. Every tag loop passes flag 11 to readTag. Two static helpers sit alongside:
 * one probes and remembers a writable file under CacheStore, and one writes values into Config.
 */
package unnamed;

import java.io.File;
import java.io.RandomAccessFile;

public class ItemDefinition extends Linkable {
	
	// Stored encoded; getCount() decodes it.
	public int count;
	
	/**
	 * Set only by tag 1; isSpecial, isSpecialType and checkSpecial each compare it with 's'.
	 */
	char type;

	public String name;

	/**
	 * Starts true and tag 4 clears it; no tag sets it back.
	 */
	boolean enabled = true;
	

	/**
	 * Must be assigned before load or loadWithKey, which read group 11 from it.
	 */
	public static ResourceCache resourceCache;

	/**
	 * Shared by both loaders and emptied by clearAll and clearCache; built with 64 as its
	 * constructor argument.
	 */
	static LruCache loadedCache = new LruCache(64);

	public boolean isSpecialChecked() {
		// Passes a negative flag, so the guard in checkSpecial never throws here.
		return checkSpecial((byte) -30);
	}

	void init(byte flags) {
		try {
		}
		catch (RuntimeException runtime) {
			throw ErrorHandler.wrap(runtime, new StringBuilder().append("iq.ah(").append(')').toString());
		}
	}

	void cleanup() {
	
	}

	/**
	 * Tag 1 reads a char, 2 the count, 4 disables and 5 reads the name; any other tag reads
	 * nothing further. With a flag other than 11, tags 2 and 4 throw and tag 5 returns without
	 * reading.
	 */
	void readTag(PacketReader reader, int tag, byte flag) {
		try {
			if (1 == tag)
				type = Codec.decodeChar(PacketReader.readByte(reader, -1015530770), 1327339234);
			else if (tag == 2) {
				if (flag != 11)
					throw new IllegalStateException();
				// The int is stored multiplied by this constant; getCount applies the other
				// multiplier.
				count = reader.readInt(-879963158) * -366068305;
			}
			else if (tag == 4) {
				if (flag != 11)
					throw new IllegalStateException();
				enabled = false;
			}
			else if (tag == 5) {
				if (flag != 11)
					return;
				name = reader.readString(1400431138);
			}
		}
		catch (RuntimeException runtime) {
			throw ErrorHandler.wrap(runtime, new StringBuilder().append("iq.ao(").append(')').toString());
		}
	}

	/**
	 * On a miss, missing data still yields a default definition (enabled, null name) that is
	 * cached, so later calls return it without fetching again.
	 */
	public static ItemDefinition load(int id) {
		ItemDefinition cached = (ItemDefinition) loadedCache.get(id);
		if (cached != null)
			return cached;

		byte[] data = resourceCache.getFile(11, id, 1117055657);

		ItemDefinition created = new ItemDefinition();
		if (data != null)
			decode(created, new PacketReader(data), -1436533312);
		created.init((byte) -16);
		loadedCache.put(created, id);
		return created;
	}

	/**
	 * Same path as load; only the constants passed differ.
	 */
	public static ItemDefinition loadWithKey(int id) {
		ItemDefinition cached = (ItemDefinition) loadedCache.get(id);
		if (cached != null)
			return cached;

		byte[] data = resourceCache.getFile(11, id, 530350122);
		ItemDefinition created = new ItemDefinition();

		if (data != null)
			decode(created, new PacketReader(data), -1436533312);

		created.init((byte) -123);
		loadedCache.put(created, id);
		return created;
	}

	public String getName() {

		return name;
	}

	void onCreate() {
	}

	void onDestroy() {
	}

	void onReset() {
	}

	void decodeLoop(PacketReader reader, int end) {
		try {
			while (true) {
				int tag = reader.readUnsignedByte(1735376009);
				if (0 == tag)
					break;

				readTag(reader, tag, (byte) 11);
			}
			// Checked after the loop, so a wrong end value still applies every tag before
			// throwing.
			if (end != -1436533312)
				throw new IllegalStateException();
		}
		catch (RuntimeException runtime) {
			throw ErrorHandler.wrap(runtime, new StringBuilder().append("iq.af(").append(')').toString());
		}
	}

	public boolean isSpecialType() {

		return 's' == type;
	}

	public int getCount() {
		return count * 1454455119;
	}

	/**
	 * Callers that hold instances keep them; only the lookup table is emptied.
	 */
	public static void clearAll() {
		loadedCache.clear();
	}

	public static void clearCache() {
		loadedCache.clear();
	}

	public boolean isSpecial() {
		return 's' == type;
	}

	/**
	 * Returns the remembered File for key if there is one. Otherwise it requires the parent
	 * directory to exist, opens the file read-write, writes its first byte back at offset 0 to
	 * prove it can write, then remembers it.
	 */
	static File openCacheFile(String key, byte flag) {
		try {
			// Without initialization this always throws: IllegalStateException for flag 13,
			// otherwise RuntimeException, and both are wrapped.
			if (!CacheStore.initialized) {
				if (flag != 13)
					throw new RuntimeException("");

				throw new IllegalStateException();
			}

			File file = CacheStore.files.get(key);
			if (file != null)
				return file;

			File cacheFile = new File(CacheStore.directory, key);
			RandomAccessFile handle = null;
			try {
				File parent = new File(cacheFile.getParent());
				if (parent.exists())
					;
				else if (flag == 13)
					throw new IllegalStateException();
				else
					throw new RuntimeException("");

				handle = new RandomAccessFile(cacheFile, "rw");

				// Rewrite the first byte to check that the file is writable.
				int b = handle.read();

				handle.seek(0L);

				handle.write(b);

				handle.seek(0L);
				handle.close();

				// Stored only after the probe succeeds, so a key that failed is probed again on
				// the next call.
				CacheStore.files.put(key, cacheFile);

				return cacheFile;
			}
			catch (Exception exception) {

				try {
					if (handle != null) {
						if (flag == 13)
							throw new IllegalStateException();

						handle.close();
						handle = null;
					}
				}
				catch (Exception exception2) {

				}
				// Every failure surfaces as a plain RuntimeException, which the outer catch wraps.
				throw new RuntimeException();
			}
		}
		catch (RuntimeException runtime) {
			throw ErrorHandler.wrap(runtime, new StringBuilder().append("iq.ac(").append(')').toString());
		}
	}

	/**
	 * The third argument is never read; id is stored multiplied by a constant.
	 */
	static void setConfig(int id, String value, int unused) {
		try {
			Config.text = value;
			Config.id = -1972774573 * id;
		}
		catch (RuntimeException runtime) {
			throw ErrorHandler.wrap(runtime, new StringBuilder().append("iq.ap(").append(')').toString());
		}
	}

	/**
	 * The same loop and end check as decodeLoop, in static form; both loaders call it with the
	 * expected end value.
	 */
	public static void decode(ItemDefinition definition, PacketReader reader, int end) {
		if (definition == null) {
			definition.decodeLoop(reader, end);
			return;
		}
		try {
			while (true) {
				int tag = reader.readUnsignedByte(1735376009);
				if (0 == tag)
					break;

				definition.readTag(reader, tag, (byte) 11);
			}
			if (end != -1436533312)
				throw new IllegalStateException();
		}
		catch (RuntimeException runtime) {
			throw ErrorHandler.wrap(runtime, new StringBuilder().append("iq.af(").append(')').toString());
		}
	}

	ItemDefinition() {
	}

	/**
	 * The same tag loop without the end check or the exception wrapping; decodeInto is identical.
	 */
	public static void decodeFrom(ItemDefinition definition, PacketReader reader) {
		if (definition == null) {
			definition.getName();
		}
		while (true) {
			int tag = reader.readUnsignedByte(1970193895);
			if (0 == tag)
				break;

			definition.readTag(reader, tag, (byte) 11);
		}
	}
	
	public static void decodeInto(ItemDefinition definition, PacketReader reader) {
		if (definition == null) {
			definition.getName();
		}
		while (true) {
			int tag = reader.readUnsignedByte(1205333635);
			if (0 == tag)
				break;

			definition.readTag(reader, tag, (byte) 11);
		}
	}

	/**
	 * Behaves as readTag does with flag 11, but with no guards or wrapping; readFieldCopy is
	 * identical.
	 */
	void readField(PacketReader reader, int field) {
		if (1 == field)
			type = Codec.decodeChar(PacketReader.readByte(reader, -1015530770), 1327339234);
		else if (field == 2)
			count = reader.readInt(1541660018) * -366068305;
		else if (field == 4)
			enabled = false;
		else if (field == 5)
			name = reader.readString(1400431138);
	}

	void readAll(PacketReader reader) {
		while (true) {
			int field = reader.readUnsignedByte(1253352930);
			if (0 == field)
				break;

			readTag(reader, field, (byte) 11);
		}
	}

	void readEntries(PacketReader reader) {
		while (true) {
			int field = reader.readUnsignedByte(877033241);
			if (0 == field)
				break;

			readTag(reader, field, (byte) 11);
		}
	}

	void readFieldCopy(PacketReader reader, int field) {
		if (1 == field)
			type = Codec.decodeChar(PacketReader.readByte(reader, -1015530770), 1327339234);
		else if (field == 2)
			count = reader.readInt(1144575974) * -366068305;
		else if (field == 4)
			enabled = false;
		else if (field == 5)
			name = reader.readString(1400431138);
	}

	/**
	 * A type of 's' returns true unless flag is 1 or more, which throws; e.g. flag 1 throws on 's'
	 * but returns false for any other type.
	 */
	public boolean checkSpecial(byte flag) {
		try {
			if ('s' == type) {
				if (flag >= 1)
					throw new IllegalStateException();
				return true;
			}
			return false;
		}
		catch (RuntimeException runtime) {
			throw ErrorHandler.wrap(runtime, new StringBuilder().append("iq.ad(").append(')').toString());
		}
	}

}
