/*
 * Handles protobuf list fields reached by raw offset through UnsafeUtil, either freezing a
 * message's list in place or merging another message's list into it.
 */
package unnamed;

public final class ListFieldSchema extends ListSchema {

  @Override
  @SuppressWarnings("unchecked")
  public final void makeImmutable(long offset, Object message) {
    ProtoArrayList protoList = (ProtoArrayList) UnsafeUtil.objectAt(offset, message);
    if (protoList.isMutable) {
      protoList.isMutable = false;
    }
  }

  @Override
  @SuppressWarnings("unchecked")
  public final void mergeListAt(Object message, long offset, Object other) {
    ProtobufList myList = (ProtobufList) UnsafeUtil.objectAt(offset, message);
    ProtobufList otherList = (ProtobufList) UnsafeUtil.objectAt(offset, other);
    int size = myList.size();
    int otherSize = otherList.size();
    // Appends only when both lists hold items, copying a frozen list first: sizes 1 and 2 give a
    // new list of capacity 3. When this list is empty, the other message's list object itself is
    // stored.
    if (size > 0 && otherSize > 0) {
      if (!((ProtoArrayList) myList).isMutable) {
        myList = myList.mutableCopyWithCapacity(otherSize + size);
      }
      myList.addAll(otherList);
    }
    if (size > 0) {
      otherList = myList;
    }
    UnsafeUtil.setObjectAt(message, offset, otherList);
  }
}
