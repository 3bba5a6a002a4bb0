/*
 * Lets an action through only when kind and type are non-negative.
 */
package unnamed;

final class ActionGuard {
  static boolean isAllowed(final int kind, final int type, final int gate) {
    return kind >= 0 && type >= 0;
  }
}
