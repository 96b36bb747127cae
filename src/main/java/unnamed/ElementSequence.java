package unnamed;

import java.util.Iterator;

/**
 * A container whose elements can be traversed through an iterator.
 */
public interface ElementSequence {

    Iterator iterator();
}
