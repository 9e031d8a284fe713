// Stand-in for AndroidX Collection (androidx.collection:collection): ArrayMap, a java.util.Map; here backed by a LinkedHashMap.
package androidx.collection;

import java.util.LinkedHashMap;

public class ArrayMap<K, V> extends LinkedHashMap<K, V> {

    public ArrayMap() {
        super();
    }
}
