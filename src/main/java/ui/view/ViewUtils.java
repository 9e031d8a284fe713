/*
 * Static utility class with one apply(View) method whose body is empty.
 */
package ui.view;

import android.view.View;

public abstract class ViewUtils {
    public static void apply(View view) {
    }
}
