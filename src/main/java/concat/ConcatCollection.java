package concat;

import java.util.AbstractCollection;
import java.util.Collection;
import java.util.Iterator;

/**
 * Read-only view that iterates first, then second, without copying either. A null second counts as
 * empty; first must not be null.
 */
public class ConcatCollection<T> extends AbstractCollection<T> {

    public final Collection<T> first;
    public final Collection<T> second;

    public ConcatCollection(Collection<T> first, Collection<T> second) {
        this.first = first;
        this.second = second;
    }

    /**
     * remove is rejected here as well as through the iterator.
     */
    public boolean remove(Object object) {
        throw new UnsupportedOperationException();
    }

    public Iterator<T> iterator() {
        return new Iterator<T>() {
            public Iterator<T> current = first.iterator();
            // Cleared on the one switch to second, so hasNext never restarts an exhausted second
            // collection.
            public boolean firstPending = true;

            public boolean hasNext() {
                boolean hasNext = current.hasNext();
                // Switch over to the second collection once the first one is used up
                if (!hasNext && firstPending && second != null) {
                    firstPending = false;
                    current = second.iterator();
                    hasNext = current.hasNext();
                }
                return hasNext;
            }

            public T next() {
                hasNext();
                return current.next();
            }

            public void remove() {
                throw new UnsupportedOperationException();
            }
        };
    }

    public int size() {
        int total = first.size();
        Collection<T> collection = this.second;
        // Example: 3 items in first and a null second gives 3; a second of 2 gives 5.
        return total + (collection != null ? collection.size() : 0);
    }
}
