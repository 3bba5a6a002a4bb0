package unnamed;

import net.runelite.api.Animation;

/**
 * An animation sequence, file id of group 12: tag 1 is the frame count (int), 0 ends.
 */
final class Sequence extends Linkable implements Animation {
  static ResourceCache resourceCache;

  static LruCache loadedCache = new LruCache(64);

  // Stored encoded; read as frameCount * 2029273801.
  int frameCount;

  static Sequence load(final int id) {
    Sequence sequence = (Sequence) loadedCache.get(id);
    if (sequence == null) {
      sequence = new Sequence();
      final byte[] data = resourceCache.getFile(12, id, 0);
      if (data != null) {
        final PacketReader reader = new PacketReader(data);
        while (reader.readUnsignedByte(0) == 1) {
          sequence.frameCount = reader.readInt(0) * -1258719367;
        }
      }
      loadedCache.put(sequence, id);
    }
    return sequence;
  }

  boolean isFrameLoaded(final int frameId, final int gate) {
    return frameId >= 0 && frameId < this.frameCount * 2029273801;
  }
}
