// Stand-in for AndroidX ViewBinding (androidx.databinding:viewbinding): what every generated binding class implements.
package androidx.viewbinding;

import android.view.View;

public interface ViewBinding {
    View getRoot();
}
