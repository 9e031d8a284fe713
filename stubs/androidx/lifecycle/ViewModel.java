// Stand-in for AndroidX ViewModel (androidx.lifecycle:lifecycle-viewmodel): a screen's data holder, cleared when its store is cleared.
package androidx.lifecycle;

public abstract class ViewModel {
    private volatile boolean cleared = false;

    protected void onCleared() {
    }

    final void clear() {
        cleared = true;
        onCleared();
    }
}
