// Stand-in for AndroidX Fragment (androidx.fragment:fragment): thrown when a fragment callback override does not call super.
package androidx.fragment.app;

final class SuperNotCalledException extends android.util.AndroidRuntimeException {
    SuperNotCalledException(String msg) {
        super(msg);
    }
}
