/*
 * Growable object array; its size is stored encoded, and capacity only grows.
 */
package unnamed;

import java.util.Arrays;

final class ObjectList {
  Object[] elements = new Object[16];
  // Stored encoded; read as size * 1338593105.
  int size;

  void ensureCapacity(final int min, final byte gate) {
    if (this.elements.length < min) {
      // Takes the larger of min and double: length 16 with min 20 becomes 32.
      this.elements = Arrays.copyOf(this.elements, Math.max(min, this.elements.length * 2));
    }
  }

  void setAt(final int index, final Object obj, final byte gate) {
    this.elements[index] = obj;
  }
}
