/*
 * Compares by casting the first argument to Comparable; a non-Comparable argument throws
 * ClassCastException.
 */
package app.rx.functions;

import java.util.Comparator;

public enum NaturalComparator implements Comparator<Object> {
    INSTANCE;

    @SuppressWarnings("unchecked")
    @Override
    public final int compare(Object a, Object b) {
        return ((Comparable<Object>) a).compareTo(b);
    }
}
