package unnamed;

final class FrameRenderer {
  /**
   * Moves a running state on by units frames. Bit 0 of the result is set when it ran past the last
   * frame; nothing changes while no sequence runs.
   */
  static int advance(final AnimationState state, final int units, final Engine context, final byte gate) {
    if (!state.isAnimating(0)) {
      return 0;
    }
    final int frame = state.frame * -2687141 + units;
    state.frame = frame * 2004949203;
    return frame >= state.animation.frameCount * 2029273801 ? 1 : 0;
  }
}
