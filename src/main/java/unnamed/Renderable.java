/*
 * Contract for what the scene draws. A subclass supplies several ways to fetch a model, including
 * one by subtype. It also supplies frame timing queries and checks of whether a model can be
 * drawn. Only getFrameDelay and isModelCached take an extra argument.
 */
package unnamed;

/**
 * What the scene draws: a model and the frame data behind it.
 */
abstract class Renderable {
  protected abstract Model getModel();

  protected abstract Model getModelAlt();

  protected abstract Model getModelAlt2();

  protected abstract Model getModelByIndex(int subtype);

  protected abstract int getFrameDelay(int gate);

  protected abstract int getFrameLength();

  protected abstract int getFrameStep();

  protected abstract int getFrameOffset();

  protected abstract int getFrameSpan();

  protected abstract boolean isModelReady();

  protected abstract boolean isModelLoaded();

  protected abstract boolean isModelAvailable();

  protected abstract boolean isModelPresent();

  protected abstract boolean isModelCached(byte gate);
}
