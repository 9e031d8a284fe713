/*
 * Binds the per-file action sheet's views by id in one pass, so the dialog code can reach each of
 * its 35 child views through a typed field instead of repeated lookups. inflate builds the layout
 * and hands its root to bind. bind gathers the views into an array in a fixed order, and the
 * private constructor casts each slot to its field's type. The order of ids in bind and the index
 * each field reads in the constructor must stay aligned, so adding a view means putting its id and
 * its views[k] read at the same position in both places.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.peldevio.file.R;
import com.peldevio.view.DraggableContainer;

/**
 * Views of the per-file action sheet (layout dialog_file_more). The root is the draggable
 * container itself, so draggableContainer and rootView are the same view.
 */
public final class DialogFileMoreBinding implements ViewBinding {
    @NonNull
    public final DraggableContainer rootView;

    @NonNull
    public final DraggableContainer draggableContainer;

    @NonNull
    public final ImageView ivThumb;

    @NonNull
    public final TextView nameText;

    @NonNull
    public final TextView pathText;

    @NonNull
    public final TextView infoText;

    @NonNull
    public final CheckBox favorCheck;

    @NonNull
    public final ProgressBar loadingView;

    @NonNull
    public final RecyclerView labelList;

    @NonNull
    public final RadioGroup hiddenGroup;

    @NonNull
    public final RadioButton hideRadio;

    @NonNull
    public final RadioButton showRadio;

    @NonNull
    public final TextView openBtn;

    @NonNull
    public final TextView openWithBtn;

    @NonNull
    public final TextView renameBtn;

    @NonNull
    public final TextView deleteBtn;

    @NonNull
    public final TextView moveBtn;

    @NonNull
    public final TextView copyBtn;

    @NonNull
    public final TextView labelBtn;

    @NonNull
    public final TextView topBtn;

    @NonNull
    public final TextView cancelTopBtn;

    @NonNull
    public final TextView shortcutBtn;

    @NonNull
    public final TextView addShortcutBtn;

    @NonNull
    public final TextView removeShortcutBtn;

    @NonNull
    public final TextView zipBtn;

    @NonNull
    public final TextView unzipBtn;

    @NonNull
    public final TextView toPdfBtn;

    @NonNull
    public final TextView imgCompressBtn;

    @NonNull
    public final TextView imgConvertBtn;

    @NonNull
    public final TextView printBtn;

    @NonNull
    public final TextView p2pSendBtn;

    @NonNull
    public final TextView pdfSplitBtn;

    @NonNull
    public final TextView pdfPageBtn;

    @NonNull
    public final TextView watermarkBtn;

    @NonNull
    public final TextView pdfEncryptBtn;

    @NonNull
    public final TextView readerBtn;

    @NonNull
    public final TextView moreBtn;

    /**
     * views[i] holds the view found for ids[i] in bind; a cast fails with ClassCastException if
     * the layout gives that id a different widget type.
     */
    private DialogFileMoreBinding(@NonNull DraggableContainer rootView, @NonNull View[] views) {
        this.rootView = rootView;
        this.draggableContainer = rootView;
        this.ivThumb = (ImageView) views[0];
        this.nameText = (TextView) views[1];
        this.pathText = (TextView) views[2];
        this.infoText = (TextView) views[3];
        this.favorCheck = (CheckBox) views[4];
        this.loadingView = (ProgressBar) views[5];
        this.labelList = (RecyclerView) views[6];
        this.hiddenGroup = (RadioGroup) views[7];
        this.hideRadio = (RadioButton) views[8];
        this.showRadio = (RadioButton) views[9];
        this.openBtn = (TextView) views[10];
        this.openWithBtn = (TextView) views[11];
        this.renameBtn = (TextView) views[12];
        this.deleteBtn = (TextView) views[13];
        this.moveBtn = (TextView) views[14];
        this.copyBtn = (TextView) views[15];
        this.labelBtn = (TextView) views[16];
        this.topBtn = (TextView) views[17];
        this.cancelTopBtn = (TextView) views[18];
        this.shortcutBtn = (TextView) views[19];
        this.addShortcutBtn = (TextView) views[20];
        this.removeShortcutBtn = (TextView) views[21];
        this.zipBtn = (TextView) views[22];
        this.unzipBtn = (TextView) views[23];
        this.toPdfBtn = (TextView) views[24];
        this.imgCompressBtn = (TextView) views[25];
        this.imgConvertBtn = (TextView) views[26];
        this.printBtn = (TextView) views[27];
        this.p2pSendBtn = (TextView) views[28];
        this.pdfSplitBtn = (TextView) views[29];
        this.pdfPageBtn = (TextView) views[30];
        this.watermarkBtn = (TextView) views[31];
        this.pdfEncryptBtn = (TextView) views[32];
        this.readerBtn = (TextView) views[33];
        this.moreBtn = (TextView) views[34];
    }

    @Override
    @NonNull
    public DraggableContainer getRoot() {
        // Returns the draggable container typed as such, so callers can use its DraggableContainer
        // methods without a cast.
        return rootView;
    }

    @NonNull
    public static DialogFileMoreBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates without a parent, so no container is used to resolve the root's layout
        // parameters.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogFileMoreBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Always inflates with attach set to false and adds the view by hand afterwards. With
        // attach true, inflate would return the parent instead, and bind needs the layout's own
        // root.
        View root = inflater.inflate(R.layout.dialog_file_more, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Looks up every view by id, in field order; the first one missing throws.
     */
    @NonNull
    public static DialogFileMoreBinding bind(@NonNull View rootView) {
        // Position k here must match views[k] in the constructor; for example, R.id.delete_btn
        // sits at index 13, which the constructor casts into deleteBtn.
        int[] ids = {
                R.id.iv_thumb, R.id.name_text, R.id.path_text, R.id.info_text,
                R.id.favor_check, R.id.loading_view, R.id.label_list, R.id.hidden_group,
                R.id.hide_radio, R.id.show_radio, R.id.open_btn, R.id.open_with_btn,
                R.id.rename_btn, R.id.delete_btn, R.id.move_btn, R.id.copy_btn,
                R.id.label_btn, R.id.top_btn, R.id.cancel_top_btn, R.id.shortcut_btn,
                R.id.add_shortcut_btn, R.id.remove_shortcut_btn, R.id.zip_btn, R.id.unzip_btn,
                R.id.to_pdf_btn, R.id.img_compress_btn, R.id.img_convert_btn, R.id.print_btn,
                R.id.p2p_send_btn, R.id.pdf_split_btn, R.id.pdf_page_btn, R.id.watermark_btn,
                R.id.pdf_encrypt_btn, R.id.reader_btn, R.id.more_btn
        };
        View[] views = new View[ids.length];
        for (int i = 0; i < ids.length; i++) {
            // Searches the views below the root at any depth and gives null when the id is absent.
            views[i] = ViewBindings.findChildViewById(rootView, ids[i]);
            if (views[i] == null) {
                // getResourceName turns the int id into its readable resource name, so the message
                // names the exact view that is missing.
                String missingId = rootView.getResources().getResourceName(ids[i]);
                throw new NullPointerException("Missing required view with ID: ".concat(missingId));
            }
        }
        // The cast requires the layout's root to be a DraggableContainer; any other root type
        // throws ClassCastException here.
        return new DialogFileMoreBinding((DraggableContainer) rootView, views);
    }
}
