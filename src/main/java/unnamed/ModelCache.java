/*
 * Shares models by graphic id, keeping the 64 most recently used.
 */
package unnamed;

/**
 * Models by graphic id.
 */
final class ModelCache {
  static LruCache models = new LruCache(64);

  static Model getCachedModel(final GraphicsDefinition definition, final byte gate) {
    return (Model) models.get(definition.id);
  }
}
