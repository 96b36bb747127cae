/*
 * Immutable list backed by an array whose first length slots are its elements. The constructor and
 * f share the array and do not copy it, and the array may be longer than length.
 */
package unnamed;

import com.google.common.base.Preconditions;

import java.util.Objects;

public final class ImmutableArrayList extends ImmutableList {
  /**
   * Shared empty instance with a zero-length array.
   */
  public static final ImmutableArrayList EMPTY = new ImmutableArrayList(0, new Object[0]);
  public final transient Object[] elements;
  public final transient int length;
  public ImmutableArrayList(int length, Object[] elements) {
    super();
    this.elements = elements;
    this.length = length;
  }
  @Override
  public final Object[] f() {
    return this.elements;
  }
  @Override
  public final int h() {
    return this.length;
  }
  @Override
  public final int j() {
    return 0;
  }
  @Override
  public final boolean n() {
    return false;
  }
  @Override
  public final Object get(int index) {
    // The bounds check uses length, not elements.length, so slots past length stay hidden; a null
    // element throws NullPointerException.
    Preconditions.checkElementIndex(index, this.length);
    Object v = this.elements[index];
    Objects.requireNonNull(v);
    return v;
  }
  // Copies the elements into target starting at offset and returns the next free position
  @Override
  public final int e(int offset, Object[] target) {
    System.arraycopy(this.elements, 0, target, offset, this.length);
    // For example, offset 3 with length 4 fills target[3..6] and returns 7.
    return offset + this.length;
  }
  @Override
  public final int size() {
    return this.length;
  }
}
