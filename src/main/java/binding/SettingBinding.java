/*
 * Wraps the settings screen's layout in typed fields so callers never look views up by ID
 * themselves. inflate builds the layout and hands the root to bind. bind finds each required child
 * by ID in a fixed order and stops with a NullPointerException at the first one it cannot find.
 * Fields are set once in the private constructor and never change.
 */
package binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.peldevio.R;

/**
 * Views of the settings ("Me") tab: one row per entry, the two badges and the version text.
 */
public final class SettingBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;
    @NonNull
    public final View fileRow;
    @NonNull
    public final View feedbackRow;
    @NonNull
    public final View upgradeRow;
    @NonNull
    public final View yybBadge;
    @NonNull
    public final View manualRow;
    @NonNull
    public final View manualBadge;
    @NonNull
    public final View privacyRow;
    @NonNull
    public final View termsRow;
    @NonNull
    public final View contactRow;
    @NonNull
    public final TextView versionText;

    /**
     * Private: the only way to get an instance is through bind, which has already checked that
     * every view exists.
     */
    private SettingBinding(@NonNull LinearLayout rootView, @NonNull View fileRow, @NonNull View feedbackRow,
            @NonNull View upgradeRow, @NonNull View yybBadge, @NonNull View manualRow, @NonNull View manualBadge,
            @NonNull View privacyRow, @NonNull View termsRow, @NonNull View contactRow,
            @NonNull TextView versionText) {
        this.rootView = rootView;
        this.fileRow = fileRow;
        this.feedbackRow = feedbackRow;
        this.upgradeRow = upgradeRow;
        this.yybBadge = yybBadge;
        this.manualRow = manualRow;
        this.manualBadge = manualBadge;
        this.privacyRow = privacyRow;
        this.termsRow = termsRow;
        this.contactRow = contactRow;
        this.versionText = versionText;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static SettingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Always inflated unattached and added by hand, so the inflated root is what bind
        // receives; passing true with a null parent fails at addView.
        View root = inflater.inflate(R.layout.fragment_setting, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static SettingBinding bind(@NonNull View rootView) {
        // The order of these IDs is the order of the constructor arguments below: index 0 becomes
        // fileRow and index 9 becomes versionText. Reordering one without the other puts views in
        // the wrong fields.
        int[] ids = {R.id.setting_file_row, R.id.setting_feedback_row, R.id.setting_upgrade_row,
                R.id.setting_yyb_badge, R.id.setting_manual_row, R.id.setting_manual_badge,
                R.id.setting_privacy_row, R.id.setting_terms_row, R.id.setting_contact_row,
                R.id.setting_version_text};
        View[] views = new View[ids.length];
        for (int i = 0; i < ids.length; i++) {
            // Searches the descendants of rootView, so each ID must sit inside this layout.
            views[i] = ViewBindings.findChildViewById(rootView, ids[i]);
            if (views[i] == null) {
                // The message names the missing ID's resource, for example the version text's
                // entry if that view was removed from the layout.
                throw new NullPointerException("Missing required view with ID: "
                        + rootView.getResources().getResourceName(ids[i]));
            }
        }
        // The root must be a LinearLayout and the last view a TextView, or these casts throw
        // ClassCastException.
        return new SettingBinding((LinearLayout) rootView, views[0], views[1], views[2], views[3], views[4],
                views[5], views[6], views[7], views[8], (TextView) views[9]);
    }
}
