/*
 * Tests items loaded from group 11 of a temporary cache. It covers decoding, one shared object per
 * id and the two ways of clearing, and defaults for a missing file. It also covers failure on a
 * short file, opening cache files and the encoded config id.
 */
package unnamed;

import static org.junit.Assert.*;

import java.io.File;
import java.nio.file.Files;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class ItemDefinitionTest {
	@Rule
	public TemporaryFolder folder = new TemporaryFolder();

	@Before
	public void setUp() throws Exception {
		ItemDefinition.resourceCache = new ResourceCache(folder.getRoot());
		ItemDefinition.clearAll();
		new File(folder.getRoot(), "11").mkdir();
		// Type 's', count 42, disabled, name "Rune".
		write(5, 1, 's', 2, 0, 0, 0, 42, 4, 5, 'R', 'u', 'n', 'e', 0, 0);
		// Count cut short after two of its four bytes.
		write(6, 2, 0, 1);
	}

	/**
	 * Writes the bytes as file 11/file; setUp makes the group folder.
	 */
	void write(int file, int... bytes) throws Exception {
		byte[] data = new byte[bytes.length];
		for (int i = 0; i < bytes.length; i++)
			data[i] = (byte) bytes[i];
		Files.write(new File(folder.getRoot(), "11/" + file).toPath(), data);
	}

	@Test
	public void loadDecodesTagsAndSharesOneObjectPerId() {
		ItemDefinition item = ItemDefinition.load(5);
		assertEquals("Rune", item.getName());
		assertEquals(42, item.getCount());
		assertFalse(item.enabled);
		assertTrue(item.isSpecial() && item.isSpecialType() && item.isSpecialChecked());
		// Both loaders share one object per id until a clear; clearAll and clearCache each make
		// the next load build a new one.
		assertSame(item, ItemDefinition.load(5));
		assertSame(item, ItemDefinition.loadWithKey(5));
		ItemDefinition.clearAll();
		ItemDefinition reloaded = ItemDefinition.loadWithKey(5);
		assertNotSame(item, reloaded);
		ItemDefinition.clearCache();
		assertNotSame(reloaded, ItemDefinition.load(5));
	}

	@Test
	public void missingFileGivesDefaultAndTruncatedFileFails() {
		// Item 7 has no file, so it gets defaults: no name, count 0, enabled, nothing special; it
		// is still cached.
		ItemDefinition item = ItemDefinition.load(7);
		assertNull(item.getName());
		assertEquals(0, item.getCount());
		assertTrue(item.enabled);
		assertFalse(item.isSpecial() || item.isSpecialType() || item.isSpecialChecked());
		assertSame(item, ItemDefinition.load(7));
		// Reading the count runs off the end of item 6's data, so load throws.
		assertThrows(RuntimeException.class, () -> ItemDefinition.load(6));
	}

	@Test
	public void openCacheFileNeedsStoreAndParentAndRemembersFile() throws Exception {
		CacheStore.initialized = false;
		CacheStore.directory = folder.getRoot();
		CacheStore.files.clear();
		// Opening fails until the store is marked initialized, and also when the parent folder is
		// missing.
		assertThrows(RuntimeException.class, () -> ItemDefinition.openCacheFile("main.dat", (byte) 0));
		CacheStore.initialized = true;
		assertThrows(RuntimeException.class, () -> ItemDefinition.openCacheFile("none/main.dat", (byte) 0));
		// A successful open leaves a one-byte file and stores it by name, so a second open returns
		// the same File.
		File file = ItemDefinition.openCacheFile("main.dat", (byte) 0);
		assertEquals(new File(folder.getRoot(), "main.dat"), file);
		assertEquals(1, file.length());
		assertSame(file, ItemDefinition.openCacheFile("main.dat", (byte) 0));
		assertSame(file, CacheStore.files.get("main.dat"));
	}

	@Test
	public void setConfigStoresTextAndEncodedId() {
		ItemDefinition.setConfig(9, "text", 0);
		assertEquals("text", Config.text);
		assertEquals(9, Config.id * -511716645);
	}
}
