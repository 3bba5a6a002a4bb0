/*
 * Copies elements between two lists' backing arrays; neither list's size changes.
 */
package unnamed;

final class ArrayUtil {
  static void copy(final ObjectList src, final int srcPos, final ObjectList dst, final int dstPos, final int length, final byte gate) {
    System.arraycopy(src.elements, srcPos, dst.elements, dstPos, length);
  }
}
