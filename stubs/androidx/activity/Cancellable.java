// Stand-in for AndroidX Activity (androidx.activity:activity): a handle that undoes one registration.
package androidx.activity;

interface Cancellable {
    void cancel();
}
