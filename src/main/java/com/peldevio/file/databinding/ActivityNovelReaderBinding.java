/*
 * Holds typed references to the views of a screen whose root is a ConstraintLayout, so callers
 * read fields instead of repeating findViewById. The static bind method looks up each required
 * child by resource id in a fixed order and stops at the first one not found, then throws with
 * that id's resource name. When every lookup succeeds, bind passes all the views to the
 * constructor, which only stores them, and getRoot returns the root. All fields are final, so one
 * binding describes one inflated view tree, and a new tree needs a new bind call.
 */
package com.peldevio.file.databinding;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.peldevio.file.R;
import com.peldevio.view.LayerLinearLayout;
import com.peldevio.view.LayerMaskConstraintLayout;

public final class ActivityNovelReaderBinding implements ViewBinding {
    /**
     * The view passed to bind; txtTitle refers to this same object.
     */
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final LinearLayout btmMenu;

    @NonNull
    public final CheckBox cbEyeProtecting;

    @NonNull
    public final ImageView imgBack;

    @NonNull
    public final TextView lastseTitle;

    @NonNull
    public final TextView nextTitle;

    @NonNull
    public final TextView novelName;

    @NonNull
    public final TextView txHint;

    @NonNull
    public final LinearLayout txt3dmath;

    @NonNull
    public final LinearLayout txtLight;

    @NonNull
    public final ProgressBar txtLine;

    @NonNull
    public final RadioButton txtTheme1;

    @NonNull
    public final RadioButton txtTheme2;

    @NonNull
    public final RadioButton txtTheme3;

    @NonNull
    public final RadioButton txtTheme4;

    @NonNull
    public final RadioGroup txtThemes;

    /**
     * Not found by id: bind stores the root itself here, so txtTitle and rootView are one
     * instance, and changing either one, such as its visibility, affects the whole tree.
     */
    @NonNull
    public final ConstraintLayout txtTitle;

    @NonNull
    public final RecyclerView txtTopmenu;

    @NonNull
    public final ConstraintLayout txtmenu;

    @NonNull
    public final LayerLinearLayout txtmenu2;

    @NonNull
    public final LayerMaskConstraintLayout txtmenu3;

    @NonNull
    public final TextView txts1;

    @NonNull
    public final TextView txts2;

    @NonNull
    public final TextView txts3;

    @NonNull
    public final TextView txts4;

    /**
     * Holds the child with id tv_title_scan, not a txt_s id like txts1 to txts4.
     */
    @NonNull
    public final TextView txts5;

    @NonNull
    public final View txtsplit1;

    @NonNull
    public final View txtsplit2;

    public ActivityNovelReaderBinding(@NonNull ConstraintLayout rootView, @NonNull LinearLayout btmMenu,
            @NonNull CheckBox cbEyeProtecting, @NonNull ImageView imgBack, @NonNull TextView lastseTitle,
            @NonNull TextView nextTitle, @NonNull TextView novelName, @NonNull TextView txHint,
            @NonNull LinearLayout txt3dmath, @NonNull LinearLayout txtLight, @NonNull ProgressBar txtLine,
            @NonNull RadioButton txtTheme1, @NonNull RadioButton txtTheme2, @NonNull RadioButton txtTheme3,
            @NonNull RadioButton txtTheme4, @NonNull RadioGroup txtThemes,
            @NonNull ConstraintLayout txtTitle, @NonNull RecyclerView txtTopmenu,
            @NonNull ConstraintLayout txtmenu, @NonNull LayerLinearLayout txtmenu2,
            @NonNull LayerMaskConstraintLayout txtmenu3, @NonNull TextView txts1, @NonNull TextView txts2,
            @NonNull TextView txts3, @NonNull TextView txts4, @NonNull TextView txts5, @NonNull View txtsplit1,
            @NonNull View txtsplit2) {
        this.rootView = rootView;
        this.btmMenu = btmMenu;
        this.cbEyeProtecting = cbEyeProtecting;
        this.imgBack = imgBack;
        this.lastseTitle = lastseTitle;
        this.nextTitle = nextTitle;
        this.novelName = novelName;
        this.txHint = txHint;
        this.txt3dmath = txt3dmath;
        this.txtLight = txtLight;
        this.txtLine = txtLine;
        this.txtTheme1 = txtTheme1;
        this.txtTheme2 = txtTheme2;
        this.txtTheme3 = txtTheme3;
        this.txtTheme4 = txtTheme4;
        this.txtThemes = txtThemes;
        this.txtTitle = txtTitle;
        this.txtTopmenu = txtTopmenu;
        this.txtmenu = txtmenu;
        this.txtmenu2 = txtmenu2;
        this.txtmenu3 = txtmenu3;
        this.txts1 = txts1;
        this.txts2 = txts2;
        this.txts3 = txts3;
        this.txts4 = txts4;
        this.txts5 = txts5;
        this.txtsplit1 = txtsplit1;
        this.txtsplit2 = txtsplit2;
    }

    /**
     * Returns the same root that bind received, as ViewBinding requires.
     */
    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * Precondition: rootView is an inflated ConstraintLayout that has every listed id among its
     * descendants. ViewBindings.findChildViewById searches the root's children and their subtrees
     * but never the root itself, which is why the root is cast rather than looked up. Each result
     * is cast to the local's declared type, so a view that has the right id but another class
     * raises ClassCastException instead of yielding null.
     */
    @NonNull
    public static ActivityNovelReaderBinding bind(@NonNull View rootView) {
        // Holds the id tried most recently, so after a failed lookup the code below the block can
        // name it.
        int id;
        // A labeled block used as an early exit: any break skips the return and goes to the throw.
        // Lookups run top to bottom, so only the first absent id is reported. For example, if
        // btm_menu is found but cb_eye_protecting is not, id equals R.id.cb_eye_protecting at the
        // break and no later view is searched.
        missingId: {
            id = R.id.btm_menu;
            LinearLayout btmMenu = ViewBindings.findChildViewById(rootView, id);
            if (btmMenu == null) {
                break missingId;
            }

            id = R.id.cb_eye_protecting;
            CheckBox cbEyeProtecting = ViewBindings.findChildViewById(rootView, id);
            if (cbEyeProtecting == null) {
                break missingId;
            }

            id = R.id.img_back;
            ImageView imgBack = ViewBindings.findChildViewById(rootView, id);
            if (imgBack == null) {
                break missingId;
            }

            id = R.id.lastse_title;
            TextView lastseTitle = ViewBindings.findChildViewById(rootView, id);
            if (lastseTitle == null) {
                break missingId;
            }

            id = R.id.next_title;
            TextView nextTitle = ViewBindings.findChildViewById(rootView, id);
            if (nextTitle == null) {
                break missingId;
            }

            id = R.id.novel_name;
            TextView novelName = ViewBindings.findChildViewById(rootView, id);
            if (novelName == null) {
                break missingId;
            }

            id = R.id.tx_hint;
            TextView txHint = ViewBindings.findChildViewById(rootView, id);
            if (txHint == null) {
                break missingId;
            }

            id = R.id.txt3dmath;
            LinearLayout txt3dmath = ViewBindings.findChildViewById(rootView, id);
            if (txt3dmath == null) {
                break missingId;
            }

            id = R.id.txtLight;
            LinearLayout txtLight = ViewBindings.findChildViewById(rootView, id);
            if (txtLight == null) {
                break missingId;
            }

            id = R.id.txt_line;
            ProgressBar txtLine = ViewBindings.findChildViewById(rootView, id);
            if (txtLine == null) {
                break missingId;
            }

            id = R.id.txt_theme1;
            RadioButton txtTheme1 = ViewBindings.findChildViewById(rootView, id);
            if (txtTheme1 == null) {
                break missingId;
            }

            id = R.id.txt_theme2;
            RadioButton txtTheme2 = ViewBindings.findChildViewById(rootView, id);
            if (txtTheme2 == null) {
                break missingId;
            }

            id = R.id.txt_theme3;
            RadioButton txtTheme3 = ViewBindings.findChildViewById(rootView, id);
            if (txtTheme3 == null) {
                break missingId;
            }

            id = R.id.txt_theme4;
            RadioButton txtTheme4 = ViewBindings.findChildViewById(rootView, id);
            if (txtTheme4 == null) {
                break missingId;
            }

            id = R.id.txt_themes;
            RadioGroup txtThemes = ViewBindings.findChildViewById(rootView, id);
            if (txtThemes == null) {
                break missingId;
            }

            // A plain cast that throws ClassCastException if the root is not a ConstraintLayout;
            // it runs only after the fifteen lookups above have succeeded.
            ConstraintLayout txtTitle = (ConstraintLayout) rootView;

            id = R.id.txt_topmenu;
            RecyclerView txtTopmenu = ViewBindings.findChildViewById(rootView, id);
            if (txtTopmenu == null) {
                break missingId;
            }

            id = R.id.txtmenu;
            ConstraintLayout txtmenu = ViewBindings.findChildViewById(rootView, id);
            if (txtmenu == null) {
                break missingId;
            }

            id = R.id.txtmenu2;
            LayerLinearLayout txtmenu2 = ViewBindings.findChildViewById(rootView, id);
            if (txtmenu2 == null) {
                break missingId;
            }

            id = R.id.txtmenu3;
            LayerMaskConstraintLayout txtmenu3 = ViewBindings.findChildViewById(rootView, id);
            if (txtmenu3 == null) {
                break missingId;
            }

            id = R.id.txt_s1;
            TextView txts1 = ViewBindings.findChildViewById(rootView, id);
            if (txts1 == null) {
                break missingId;
            }

            id = R.id.txt_s2;
            TextView txts2 = ViewBindings.findChildViewById(rootView, id);
            if (txts2 == null) {
                break missingId;
            }

            id = R.id.txt_s3;
            TextView txts3 = ViewBindings.findChildViewById(rootView, id);
            if (txts3 == null) {
                break missingId;
            }

            id = R.id.txt_s4;
            TextView txts4 = ViewBindings.findChildViewById(rootView, id);
            if (txts4 == null) {
                break missingId;
            }

            // If this view is absent, the error names tv_title_scan, not a txt_s id.
            id = R.id.tv_title_scan;
            TextView txts5 = ViewBindings.findChildViewById(rootView, id);
            if (txts5 == null) {
                break missingId;
            }

            id = R.id.txt_split1;
            View txtsplit1 = ViewBindings.findChildViewById(rootView, id);
            if (txtsplit1 == null) {
                break missingId;
            }

            id = R.id.txt_split2;
            View txtsplit2 = ViewBindings.findChildViewById(rootView, id);
            if (txtsplit2 == null) {
                break missingId;
            }

            // Reached only when every lookup succeeds. This cast of the root cannot fail, because
            // the same cast already succeeded for txtTitle.
            return new ActivityNovelReaderBinding((ConstraintLayout) rootView, btmMenu, cbEyeProtecting,
                    imgBack, lastseTitle, nextTitle, novelName, txHint, txt3dmath, txtLight, txtLine,
                    txtTheme1, txtTheme2, txtTheme3, txtTheme4, txtThemes, txtTitle, txtTopmenu, txtmenu,
                    txtmenu2, txtmenu3, txts1, txts2, txts3, txts4, txts5, txtsplit1, txtsplit2);
        }
        // Reached only through a break. The message carries the full resource name in
        // package:type/entry form, for example "com.peldevio.file:id/btm_menu".
        String missingId = rootView.getResources().getResourceName(id);
        // Throwing here makes a layout without a required id fail inside bind instead of at the
        // first use of a field; no partial binding is returned.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
