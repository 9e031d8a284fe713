/*
 * Reads the hw_int string resource through the application context that MainApp holds.
 */
package app.resources;

import com.peldevio.file.R;
import com.peldevio.MainApp;

public abstract class AppStrings {
    public static String getAppString() {
        return MainApp.getAppContext().getString(R.string.hw_int);
    }
}
