package unnamed;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Entries by key; past capacity the least recently used one is dropped.
 */
final class LruCache {

	final LinkedHashMap<Long, Linkable> entries;

	LruCache(final int capacity) {
		entries = new LinkedHashMap<Long, Linkable>(16, 0.75f, true) {
			@Override
			protected boolean removeEldestEntry(Map.Entry<Long, Linkable> eldest) {
				return size() > capacity;
			}
		};
	}

	Linkable get(long key) {
		return entries.get(key);
	}

	void put(Linkable node, long key) {
		entries.put(key, node);
	}

	void clear() {
		entries.clear();
	}
}
