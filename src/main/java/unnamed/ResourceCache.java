package unnamed;

import java.io.File;
import java.io.IOException;
import java.io.UncheckedIOException;
import java.nio.file.Files;

/**
 * Files of a cache folder, laid out as root/group/file.
 */
final class ResourceCache {

	final File root;

	ResourceCache(File root) {
		this.root = root;
	}

	/**
	 * The whole content of the file, or null when there is no such file.
	 */
	byte[] getFile(int group, int file, int gate) {
		File path = new File(new File(root, String.valueOf(group)), String.valueOf(file));
		try {
			return path.isFile() ? Files.readAllBytes(path.toPath()) : null;
		}
		catch (IOException exception) {
			throw new UncheckedIOException(exception);
		}
	}
}
