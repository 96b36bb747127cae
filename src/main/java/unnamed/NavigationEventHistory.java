/*
 * Value pairing a history list with the index of its current entry, checked in the constructor. An
 * empty list with index -1 is the accepted empty state. Otherwise the index must fall inside the
 * list, or an IllegalArgumentException is thrown. equals, hashCode and toString all cover both
 * fields.
 */
package unnamed;

import java.util.Collection;
import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class NavigationEventHistory {
    public final List mergedHistory;
    public final int currentIndex;

    public NavigationEventHistory() {
        // Builds the empty state, which passes validation through the early return below.
        this(-1, KotlinEmptyList.s);
    }

    public NavigationEventHistory(int currentIndex, List list) {
        this.mergedHistory = list;
        this.currentIndex = currentIndex;
        // Example: an empty list with -1 returns here, while an empty list with 0, or three items
        // with index 3, falls through and fails below.
        if (list.isEmpty() && currentIndex == -1) {
            return;
        }
        Collection collection = list;
        boolean valid = true;
        if (collection.isEmpty() || currentIndex < 0 || currentIndex >= collection.size()) {
            valid = false;
        }
        if (!valid) {
            StringBuilder message = Strings.builder("Invalid 'NavigationEventHistory' state:  'currentIndex' must be within the bounds of 'mergedHistory' (or -1 if empty). Received: currentIndex = '", "', bounds = '", currentIndex);
            // Appends an IntRange from 0 to size-1 as the permitted bounds.
            message.append(new IntRange(0, collection.size() - 1, 1));
            message.append("'.");
            throw new IllegalArgumentException(message.toString());
        }
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (other == null || NavigationEventHistory.class != other.getClass()) {
            return false;
        }
        NavigationEventHistory that = (NavigationEventHistory) other;
        return this.currentIndex == that.currentIndex && Intrinsics.areEqual(this.mergedHistory, that.mergedHistory);
    }

    @Override
    public final int hashCode() {
        // Combines both fields as index times 31 plus the list hash, matching what equals
        // compares.
        return this.currentIndex * 31 + this.mergedHistory.hashCode();
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("NavigationEventHistory(currentIndex=");
        sb.append(this.currentIndex);
        sb.append(", mergedHistory=");
        sb.append(this.mergedHistory);
        sb.append(')');
        return sb.toString();
    }
}
