package nativead;

/** Told when a native ad request starts. */
public interface AdLoadCallback {
    void onLoading();
}
