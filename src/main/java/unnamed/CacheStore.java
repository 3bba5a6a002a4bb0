package unnamed;

import java.io.File;
import java.util.Hashtable;

/**
 * The folder cache files are opened in, and the files opened so far by key.
 */
final class CacheStore {

	static boolean initialized;

	static File directory;

	static Hashtable<String, File> files = new Hashtable<>();
}
