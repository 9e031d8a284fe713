/*
 * Title bar for an open file. The constructor inflates ItemImagesBinding into this frame and wires
 * two click handlers, and bind supplies the file and the close callback they use. bind colors
 * contentLayout with FileUiUtil's theme color for the file, shows the file name, and shows
 * previewImage only for PDFs. iconImage calls the close listener, and thumbImage opens
 * FileMoreDialog for the file's absolute path.
 */
package com.peldevio.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import androidx.fragment.app.FragmentActivity;

import app.file.more.FileMoreDialog;

import app.filetype.FileTypes;

import java.io.File;

import app.binding.ItemImagesBinding;

import app.util.FileUiUtil;

import listener.ClickListener;

public class ReaderTitleView extends FrameLayout {
    public File file;
    public CloseListener closeListener;
    public int backgroundColor;
    public ItemImagesBinding binding;

    public interface CloseListener {
        void onClose();
    }

    public ReaderTitleView(Context context, AttributeSet attributeSet) {
        this(context, attributeSet, 0);
    }

    public ReaderTitleView(final Context context, AttributeSet attributeSet, int defStyleAttr) {
        super(context, attributeSet, defStyleAttr);
        this.binding = ItemImagesBinding.inflate(LayoutInflater.from(context), this, true);
        // The close callback is read at click time, so a listener from a later bind call takes
        // effect; clicks before any bind do nothing.
        this.binding.iconImage.setOnClickListener(new ClickListener() {
            @Override
            public void onViewClick(View view) {
                if (ReaderTitleView.this.closeListener != null) {
                    ReaderTitleView.this.closeListener.onClose();
                }
            }
        });
        this.binding.thumbImage.setOnClickListener(new ClickListener() {
            @Override
            public void onViewClick(View view) {
                // The dialog is shown only when the view was created with a FragmentActivity
                // context, because it needs that activity's fragment manager. bind must have set
                // file before this click, since its path is read here directly.
                if (context instanceof FragmentActivity) {
                    FileMoreDialog.newInstance(ReaderTitleView.this.file.getAbsolutePath()).show(((FragmentActivity) context).getSupportFragmentManager(), "FileMoreDialogFragment");
                }
            }
        });
    }

    public void bind(File file, CloseListener listener) {
        this.file = file;
        this.closeListener = listener;
        // The color is kept in backgroundColor as well, for getBackgroundColor.
        this.backgroundColor = FileUiUtil.getThemeColor(file);
        ItemImagesBinding itemImagesBinding = this.binding;
        if (itemImagesBinding != null) {
            itemImagesBinding.contentLayout.setBackgroundColor(this.backgroundColor);
            this.binding.labelText.setText(file.getName());
            if (FileTypes.isPdf(file)) {
                this.binding.previewImage.setVisibility(View.VISIBLE);
            } else {
                this.binding.previewImage.setVisibility(View.GONE);
            }
        }
    }

    public int getBackgroundColor() {
        return this.backgroundColor;
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
    }
}
