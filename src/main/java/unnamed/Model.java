package unnamed;

/**
 * What the renderer draws. The renderer, which is not part of this code, sets renderData.
 */
final class Model extends Linkable {
  // The frame the model is posed at.
  int frame;

  Object renderData;
}
