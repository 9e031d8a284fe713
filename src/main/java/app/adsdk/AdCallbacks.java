/*
 * Provides a static clearCallback method whose body does nothing with the callback.
 */
package app.adsdk;

public abstract class AdCallbacks {

    public static void clearCallback(AdCallback callback) {
    }

}
