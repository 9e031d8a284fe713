package app.base2;

import android.view.View;

/**
 * A page that pauses, resumes and destroys the banner shown in its view as the page itself does.
 */
public interface BannerPageListener {
    void onPageResume(View view);

    void onPagePause(View view);

    void onPageDestroy(View view);
}
