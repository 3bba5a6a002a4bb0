package unnamed;

final class ActionDispatcher {
  /**
   * Appends an entry holding the action's values to target and returns its index.
   */
  static int dispatch(final ObjectList target, final String text, final String subText, final int type, final int value1, final int value2, final int value3, final int value4, final boolean flag, final int kind, final byte gate) {
    final int index = target.size * 1338593105;
    GraphicsObjectImpl.insertAt(target, index, new Object[] {text, subText, type, value1, value2, value3, value4, flag, kind}, 0);
    return index;
  }
}
