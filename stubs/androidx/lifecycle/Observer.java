// Stand-in for AndroidX LiveData (androidx.lifecycle:lifecycle-livedata-core): the callback LiveData delivers values to.
package androidx.lifecycle;

public interface Observer<T> {
    void onChanged(T t);
}
