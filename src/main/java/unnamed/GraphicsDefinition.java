package unnamed;

/**
 * A graphic, file id of group 13: tag 1 is its sequence id (int), 0 ends; no sequence is -1.
 */
final class GraphicsDefinition extends Linkable {
  static ResourceCache resourceCache;

  static LruCache loadedCache = new LruCache(64);

  int id;
  // Stored encoded; read as sequenceId * -1030434629.
  int sequenceId = -1 * -413338509;

  // The graphic's model, made and cached on first use, posed at frameId.
  Model getModel(final int frameId, final int gate) {
    Model model = ModelCache.getCachedModel(this, (byte) 0);
    if (model == null) {
      model = new Model();
      ModelCache.models.put(model, this.id);
    }
    model.frame = frameId;
    return model;
  }
}
