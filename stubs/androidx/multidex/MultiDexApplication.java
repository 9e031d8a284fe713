// Stand-in for AndroidX MultiDex (androidx.multidex:multidex): the Application base class; on API 21+ the runtime loads every dex itself, so MultiDex has nothing to install.
package androidx.multidex;

import android.app.Application;

public class MultiDexApplication extends Application {
}
