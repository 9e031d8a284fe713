// Stand-in for AndroidX Collection (androidx.collection:collection): the array-backed map, here the platform's android.util.ArrayMap.
package androidx.collection;

public class ArrayMap<K, V> extends android.util.ArrayMap<K, V> {

    public ArrayMap() {
        super();
    }
}
