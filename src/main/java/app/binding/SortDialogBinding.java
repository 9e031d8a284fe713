/*
 * Holds typed references to the views of the sort_dialog layout, whose root is a LinearLayout
 * holding a RadioGroup, two RadioButtons and two TextViews. Both inflate overloads end in bind,
 * which resolves the five views by ID and passes them with the root to the constructor; a missing
 * view makes bind throw a NullPointerException naming the first absent ID.
 */
package app.binding;

import com.peldevio.file.R;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class SortDialogBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final RadioButton firstRadio;

    @NonNull
    public final RadioButton secondRadio;

    @NonNull
    public final RadioGroup radioGroup;

    @NonNull
    public final TextView labelText;

    @NonNull
    public final TextView hintText;

    public SortDialogBinding(@NonNull LinearLayout rootView, @NonNull RadioButton firstRadio,
            @NonNull RadioButton secondRadio, @NonNull RadioGroup radioGroup,
            @NonNull TextView labelText, @NonNull TextView hintText) {
        this.rootView = rootView;
        this.firstRadio = firstRadio;
        this.secondRadio = secondRadio;
        this.radioGroup = radioGroup;
        this.labelText = labelText;
        this.hintText = hintText;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates with no parent and no attachment, so the root gets no LayoutParams derived from a
     * parent and the caller must attach it itself.
     */
    @NonNull
    public static SortDialogBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * parent is used only to derive LayoutParams during inflation and is dereferenced only when
     * attachToParent is true, so it may be null otherwise.
     */
    @NonNull
    public static SortDialogBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.sort_dialog, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Accepts any root holding these five IDs; the root must be a LinearLayout, which is checked
     * only by the cast in the constructor call after every lookup succeeds.
     */
    @NonNull
    public static SortDialogBinding bind(@NonNull View rootView) {
        // Each required child view is looked up in turn; the first missing one is reported by its resource name.
        int id;
        // Each break leaves id set to the failed lookup; if R.id.rg_scope is missing, the two
        // RadioButton lookups succeed and the message carries the resource name of rg_scope.
        missingId: {
            id = R.id.rb_all;
            RadioButton firstRadio = ViewBindings.findChildViewById(rootView, id);
            if (firstRadio == null) {
                break missingId;
            }

            id = R.id.rb_public;
            RadioButton secondRadio = ViewBindings.findChildViewById(rootView, id);
            if (secondRadio == null) {
                break missingId;
            }

            id = R.id.rg_scope;
            RadioGroup radioGroup = ViewBindings.findChildViewById(rootView, id);
            if (radioGroup == null) {
                break missingId;
            }

            id = R.id.tv_file_scope;
            TextView labelText = ViewBindings.findChildViewById(rootView, id);
            if (labelText == null) {
                break missingId;
            }

            id = R.id.tv_tip;
            TextView hintText = ViewBindings.findChildViewById(rootView, id);
            if (hintText == null) {
                break missingId;
            }

            return new SortDialogBinding((LinearLayout) rootView, firstRadio, secondRadio, radioGroup,
                    labelText, hintText);
        }
        // Maps the stored ID to its resource name so the exception points at the exact view the
        // layout lacks.
        String missingId = rootView.getResources().getResourceName(id);
        throw new java.lang.NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
