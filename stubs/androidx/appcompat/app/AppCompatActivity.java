// Stand-in for AndroidX AppCompat (androidx.appcompat:appcompat): the FragmentActivity the screens extend; it applies AppCompatDelegate's night mode to its configuration.
package androidx.appcompat.app;

import android.content.Context;
import android.content.res.Configuration;

import androidx.fragment.app.FragmentActivity;

public class AppCompatActivity extends FragmentActivity {

    public AppCompatActivity() {
        super();
    }

    @Override
    protected void attachBaseContext(Context newBase) {
        super.attachBaseContext(newBase);
        // Only the app-wide default night mode is read here. AndroidX also honours a per-activity
        // local night mode set through the activity's delegate.
        int night = AppCompatDelegate.nightUiModeFlag();
        if (night != 0) {
            Configuration base = newBase.getResources().getConfiguration();
            if ((base.uiMode & Configuration.UI_MODE_NIGHT_MASK) != night) {
                Configuration override = new Configuration();
                override.uiMode = (base.uiMode & ~Configuration.UI_MODE_NIGHT_MASK) | night;
                applyOverrideConfiguration(override);
            }
        }
    }
}
