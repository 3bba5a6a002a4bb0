/*
 * Rejects a null list with IllegalArgumentException before it is used.
 */
package unnamed;

final class ListGuard {
  static void check(final ObjectList list, final int gate) {
    if (list == null) {
      throw new IllegalArgumentException();
    }
  }
}
