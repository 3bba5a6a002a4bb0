package unnamed;

/**
 * The sequence an object runs and its current frame.
 */
final class AnimationState {
  // Null when no sequence runs or it is finished.
  Sequence animation;
  // Stored encoded; read as frame * -2687141.
  int frame;

  void setSequence(final int id, final byte gate) {
    this.animation = id == -1 ? null : Sequence.load(id);
    this.frame = 0;
  }

  Sequence getSequence(final int gate) {
    return this.animation;
  }

  boolean isAnimating(final int gate) {
    return this.animation != null;
  }

  boolean isStarted(final int gate) {
    return this.isAnimating(gate);
  }

  int getFrameId(final int gate) {
    return this.animation == null ? -1 : this.frame * -2687141;
  }

  // True while a sequence runs whose current frame is not loaded.
  boolean isBlocked(final int limit, final int gate) {
    return this.animation != null && !this.animation.isFrameLoaded(this.getFrameId(gate), gate);
  }

  void resetAnimation(final int gate) {
    this.frame = 0;
  }

  void finish() {
    this.animation = null;
  }
}
