/*
 * Holds the running client and loads graphic definitions by id, reading group 13 of the resource
 * cache on a miss and keeping the result in the definitions' cache.
 */
package unnamed;

/**
 * The running client and the definitions it serves.
 */
final class ClientAccess {
  static client clientInstance;

  static GraphicsDefinition getGraphicsDefinition(final int id, final byte gate) {
    GraphicsDefinition definition = (GraphicsDefinition) GraphicsDefinition.loadedCache.get(id);
    if (definition == null) {
      definition = new GraphicsDefinition();
      definition.id = id;
      final byte[] data = GraphicsDefinition.resourceCache.getFile(13, id, 0);
      if (data != null) {
        final PacketReader reader = new PacketReader(data);
        // Each tag 1 brings a four-byte sequence id, stored encoded; any other tag ends the loop.
        while (reader.readUnsignedByte(0) == 1) {
          definition.sequenceId = reader.readInt(0) * -413338509;
        }
      }
      // Cached even without a file, so the default definition is reused.
      GraphicsDefinition.loadedCache.put(definition, id);
    }
    return definition;
  }
}
