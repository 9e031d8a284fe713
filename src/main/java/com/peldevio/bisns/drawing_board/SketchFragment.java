/*
 * Runs a sketch screen: a canvas view plus toolbar buttons for pen and eraser, undo and redo,
 * background colour, clear, save and image import. onViewCreated creates the SketchVm, wires the
 * buttons, then posts createPanels so the pen, eraser and background popup panels are inflated
 * once and reused by every popup. A save renders the canvas to a bitmap and passes it to SketchVm;
 * the LiveData result then drives the progress view and opens FileOprResultActivity. The saved
 * flag is set by a successful save, cleared by updateUndoRedoIcons on every canvas change, and
 * read by isEmptyCanvas.
 */
package com.peldevio.bisns.drawing_board;

import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.SeekBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.larswerkman.holocolorpicker.ColorPicker;
import com.larswerkman.holocolorpicker.OpacityBar;
import com.larswerkman.holocolorpicker.SVBar;
import com.peldevio.base.BaseFragment;
import com.peldevio.bisns.result.FileOprResultActivity;
import com.peldevio.bisns.img.topdf.img.ImgSelectActivity;
import com.peldevio.common.utils.ToastUtils;
import com.peldevio.file.R;
import com.peldevio.file.databinding.FragmentSketchBinding;
import com.peldevio.view.NoDoubleClickListener;
import com.peldevio.view.dialog.ConfirmDialog;
import com.peldevio.view.dialog.DrawingInputDialog;

import timeutils.DateFormatUtils;

import java.io.File;
import java.util.ArrayList;

import org.jetbrains.annotations.NotNull;

import resource.Resource;

/**
 * Registered as the canvas's OnDrawChangedListener in bindListeners, so the canvas calls
 * updateUndoRedoIcons after its paths or undone count change.
 */
public class SketchFragment extends BaseFragment implements SketchView.OnDrawChangedListener {
    /**
     * Set to null in onDestroyView, so callbacks that can run after the view is gone (Glide
     * results, save status, canvas changes) check it first.
     */
    public FragmentSketchBinding binding;
    public SketchVm viewModel;

    /**
     * The three panels and their widgets are created only in createPanels; the show*Popup methods
     * reuse these instances instead of inflating new ones.
     */
    public View strokePanel;
    /**
     * Holds the pen size as a seekbar percent, not pixels; applyPanelSize converts the percent to
     * pixels for the canvas.
     */
    public int strokeWidth;
    public ColorPicker strokeColorPicker;
    /**
     * Picker colour captured when the pen popup opens; restoreStrokeColor compares against it on
     * dismiss.
     */
    public int oldStrokeColor;
    public ImageView strokePreview;
    public View widthPanel;
    /**
     * Eraser size as a percent, as with strokeWidth; it seeds the eraser seekbar each time that
     * popup opens.
     */
    public int eraserWidth;
    public ImageView eraserPreview;
    public View bgColorPanel;
    public ColorPicker bgColorPicker;
    public int oldBgColor;

    /**
     * True only between a successful save and the next canvas change, so leaving right after
     * saving counts as having nothing to lose.
     */
    public boolean saved;

    /**
     * Pixel width of a toolbar drawable, used as the full (100 %) size of the width preview dots;
     * stays 0 until createPanels runs.
     */
    public int iconSize;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setHasOptionsMenu(true);
        setRetainInstance(false);
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = FragmentSketchBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        observeViewModel();
        bindListeners();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        binding = null;
    }

    /**
     * Must run after the binding exists. iconSize is read first because each applyPanelSize call
     * below sizes its preview from it.
     */
    public final void createPanels() {
        if (getActivity() == null) {
            return;
        }
        Drawable drawable = getResources().getDrawable(R.drawable.ic_sketch_fragment_0da);
        iconSize = drawable.getIntrinsicWidth();

        LayoutInflater inflater = getLayoutInflater();
        strokePanel = inflater.inflate(R.layout.sketch_fragment_f9, binding.getRoot(), false);
        strokePreview = strokePanel.findViewById(R.id.stroke_width_preview);
        // Sets the starting pen size to 30 %. Example: with iconSize 60 the dot and the canvas pen
        // size become 18 px, and strokeWidth becomes 30.
        applyPanelSize(30, 0);

        strokeColorPicker = strokePanel.findViewById(R.id.stroke_color_picker_30d);
        SVBar svBar = strokePanel.findViewById(R.id.sv_bar_314);
        strokeColorPicker.addSVBar(svBar);
        OpacityBar opacityBar = strokePanel.findViewById(R.id.opacity_bar_23b);
        strokeColorPicker.addOpacityBar(opacityBar);
        strokeColorPicker.setOnColorChangedListener(new ColorPicker.OnColorChangedListener() {
            @Override
            public void onColorChanged(int color) {
                binding.sketchCanvas.setStrokeColor(color);
            }
        });
        // Starts the picker at the canvas's current colour and sets the same colour as the old
        // centre, so the two halves match until the user picks.
        strokeColorPicker.setColor(binding.sketchCanvas.getStrokeColor());
        strokeColorPicker.setOldCenterColor(binding.sketchCanvas.getStrokeColor());

        widthPanel = inflater.inflate(R.layout.sketch_fragment_f8, binding.getRoot(), false);
        eraserPreview = widthPanel.findViewById(R.id.stroke_width_preview);
        // Starts the eraser at 50 %, which is 30 px when iconSize is 60.
        applyPanelSize(50, 1);

        bgColorPanel = inflater.inflate(R.layout.sketch_fragment_f7, binding.getRoot(), false);
        bgColorPicker = bgColorPanel.findViewById(R.id.stroke_color_picker_30d);
        svBar = bgColorPanel.findViewById(R.id.sv_bar_314);
        bgColorPicker.addSVBar(svBar);
        opacityBar = bgColorPanel.findViewById(R.id.opacity_bar_23b);
        bgColorPicker.addOpacityBar(opacityBar);

        bgColorPicker.setOnColorChangedListener(new ColorPicker.OnColorChangedListener() {
            @Override
            public void onColorChanged(int color) {
                // Stores the colour on the canvas model and also paints it as the view background,
                // so the change shows while the user drags the picker.
                binding.sketchCanvas.setBgColor(color);
                binding.sketchCanvas.setBackgroundColor(color);
            }
        });
        bgColorPicker.setColor(binding.sketchCanvas.getBgColor());
        bgColorPicker.setOldCenterColor(binding.sketchCanvas.getBgColor());
    }

    public final void bindListeners() {
        binding.return1.setOnClickListener(new NoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View v) {
                if (getActivity() != null) {
                    getActivity().onBackPressed();
                }
            }
        });

        binding.sketchCanvas.setOnDrawChangedListener(this);
        binding.paintMode.setOnClickListener(new NoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View v) {
                // Mode 0 is pen and 1 is eraser. Tapping the tool that is already active opens its
                // size and colour popup. Tapping the other tool switches mode and swaps both
                // icons.
                if (binding.sketchCanvas.getMode() == 0) {
                    showStrokePopup();
                } else {
                    binding.sketchCanvas.setMode(0);
                    binding.eraserMode.setImageResource(R.drawable.ic_sketch_fragment_109);
                    binding.paintMode.setImageResource(R.drawable.ic_sketch_fragment_105);
                }
            }
        });
        // Sets the eraser's inactive icon at startup, matching the pen-first icon state before any
        // mode switch.
        binding.eraserMode.setImageResource(R.drawable.ic_sketch_fragment_109);
        binding.eraserMode.setOnClickListener(new NoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View v) {
                if (binding.sketchCanvas.getMode() == 1) {
                    showWidthPopup();
                } else {
                    binding.sketchCanvas.setMode(1);
                    binding.paintMode.setImageResource(R.drawable.ic_sketch_fragment_106);
                    binding.eraserMode.setImageResource(R.drawable.ic_sketch_fragment_108);
                }
            }
        });
        binding.undo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                binding.sketchCanvas.undo();
            }
        });
        binding.redo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                binding.sketchCanvas.redo();
            }
        });
        binding.bgColorOpr.setOnClickListener(new NoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View v) {
                showBgColorPopup();
            }
        });
        binding.clean.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The canvas is cleared only from the positive button; the negative button just
                // closes the dialog.
                new ConfirmDialog(getActivity())
                        .setTitle(getResources().getString(R.string.dir_download))
                        .setMessage(getResources().getString(R.string.dir_download_qq))
                        .setNegativeText(getResources().getString(R.string.cancel))
                        .setPositiveText(getResources().getString(R.string.collection))
                        .setOnClickListener(new ConfirmDialog.onBtnClickListener() {
                            @Override
                            public void onNegativeClick(@NotNull ConfirmDialog dialog) {
                                dialog.dismiss();
                            }

                            @Override
                            public void onPositiveClick(@NotNull ConfirmDialog dialog) {
                                dialog.dismiss();
                                binding.sketchCanvas.clear();
                            }
                        }).show();
            }
        });
        binding.save.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (getActivity() == null) {
                    return;
                }
                // The area-select option appears only when an imported image is on the canvas,
                // since the option only applies to that image.
                boolean showAreaSelect = binding.sketchCanvas.getImgBitmap() != null;

                DrawingInputDialog dialog = new DrawingInputDialog(getActivity());
                dialog.setTitle(getResources().getString(R.string.dir_ignore))
                        .setPositiveText(getResources().getString(R.string.no_file_found))
                        .setNegativeText(getResources().getString(R.string.cancel))
                        .setHint(getResources().getString(R.string.dir_ignore))
                        .showAreaSelect(showAreaSelect)
                        .setDefaultInput(DateFormatUtils.formatTime(System.currentTimeMillis()))
                        .setOnClickListener(new DrawingInputDialog.onBtnClickListener() {
                            @Override
                            public void onNegativeClick(@NotNull DrawingInputDialog dialog) {
                                dialog.dismiss();
                            }

                            @Override
                            public void onPositiveClick(@NotNull DrawingInputDialog dialog) {
                                dialog.dismiss();
                                String fileName = dialog.getInputContent();
                                // The dialog is already dismissed, so an empty name ends the flow
                                // with a toast and the user must tap save again.
                                if (TextUtils.isEmpty(fileName)) {
                                    ToastUtils.show(R.string.dir_ignore);
                                    return;
                                }
                                saveSketch(fileName, dialog.isSaveImgArea());
                            }
                        }).show();
            }
        });
        binding.img.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ImgSelectActivity.start(getActivity(), getPageName(), true);
            }
        });
        // Deferred to a later main-thread message, after onViewCreated has returned, so the panel
        // and preview setup runs once the view hierarchy is attached.
        binding.getRoot().post(new Runnable() {
            @Override
            public void run() {
                createPanels();
            }
        });
    }

    public final void observeViewModel() {
        // The factory builds SketchVm with no arguments; the provider is scoped to this fragment,
        // so the same instance is returned while the fragment lives.
        viewModel = new ViewModelProvider(this, new ViewModelProvider.Factory() {
            @NonNull
            @NotNull
            @Override
            public <T extends ViewModel> T create(@NonNull @NotNull Class<T> modelClass) {
                return (T) new SketchVm();
            }
        }).get(SketchVm.class);
        // Tied to the view lifecycle, so the observer stops when the view is destroyed and does
        // not act on a null binding.
        viewModel.getSaveResult().observe(getViewLifecycleOwner(), new Observer<Resource<File>>() {
            @Override
            public void onChanged(Resource<File> resource) {
                // 0: saving, 1: saved, 2: failed
                switch (resource.getStatus()) {
                    case 0:
                        showProgress();
                        break;
                    case 1:
                        hideProgress();
                        // Set before navigating, so isEmptyCanvas reports nothing to lose while
                        // the result screen is shown.
                        saved = true;
                        File file = resource.getData();
                        FileOprResultActivity.start(getActivity(), file.getAbsolutePath(), 5);
                        break;
                    case 2:
                        hideProgress();
                        ToastUtils.show(R.string.no_netWork);
                        break;
                }
            }
        });
    }

    @Override
    public String getPageName() {
        return "sketch_fragment";
    }

    /**
     * Each file is loaded on its own request with submit(), so results arrive off the main thread
     * and in completion order, which need not match list order. Each result is passed to
     * fitBitmapToCanvas in turn.
     */
    public void loadBitmaps(ArrayList<File> fileList) {
        for (File file : fileList) {
            Glide.with(this).asBitmap().load(file)
                    .addListener(new RequestListener<Bitmap>() {
                        @Override
                        public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<Bitmap> target, boolean isFirstResource) {
                            return false;
                        }

                        @Override
                        public boolean onResourceReady(Bitmap resource, Object model, Target<Bitmap> target, DataSource dataSource, boolean isFirstResource) {
                            // Moves the canvas update to the main thread. The binding check drops
                            // results that arrive after the view was destroyed.
                            new Handler(Looper.getMainLooper()).post(() -> {
                                if (binding != null) fitBitmapToCanvas(resource);
                            });
                            // Returning false lets Glide finish the request normally; the listener
                            // only observes it.
                            return false;
                        }
                    })
                    .submit();
        }
    }

    /**
     * Scales the bitmap uniformly so it fits inside the canvas, matching the canvas on the axis
     * where the bitmap is relatively larger.
     */
    public final void fitBitmapToCanvas(Bitmap rawBitmap) {

        int canvasWidth = binding.sketchCanvas.getWidth();
        int canvasHeight = binding.sketchCanvas.getHeight();

        float ratioCanvas = 1.0f * canvasWidth / canvasHeight;		//画布

        int bitmapWidth = rawBitmap.getWidth();
        int bitmapHeight = rawBitmap.getHeight();

        float ratioBitmap = 1.0f * bitmapWidth / bitmapHeight;		//图片


        float scale = 1;
        // Example: on a 1080×1920 canvas (ratio 0.5625), a 2000×1000 bitmap (ratio 2) scales by
        // 0.54 to 1080×540. A 1000×2000 bitmap (ratio 0.5) scales by 0.96 to 960×1920.
        if (ratioBitmap >= ratioCanvas) {
            scale = 1.0f * canvasWidth / bitmapWidth;
        } else {
            // Small images are scaled up too: a 500×500 bitmap on that canvas takes the width
            // branch, scale 2.16, and becomes 1080×1080.
            scale = 1.0f * canvasHeight / bitmapHeight;
        }

        Matrix matrix = new Matrix();
        matrix.postScale(scale, scale);

        // Filtering is on (the last argument), so resized pixels are smoothed rather than copied
        // nearest-neighbour.
        Bitmap newbmp = Bitmap.createBitmap(rawBitmap, 0, 0, bitmapWidth, bitmapHeight, matrix, true);

        binding.sketchCanvas.setImgBitmap(newbmp);
    }

    /**
     * Returns true when there is nothing worth keeping: the canvas was just saved, the view is
     * gone, or no strokes were ever drawn or undone. An imported image or a background colour
     * alone does not make this false.
     */
    public boolean isEmptyCanvas() {
        //保存后，直接返回
        if (saved) {
            return true;
        }
        if (binding == null) {
            return true;
        }
        //检查绘制的路径
        return binding.sketchCanvas.getPaths().size() == 0 && binding.sketchCanvas.getUndoneCount() == 0;
    }

    /**
     * Renders the canvas, optionally limited to the image area, and hands the bitmap to the view
     * model. Progress and the result come back through the observer in observeViewModel.
     */
    public void saveSketch(String fileName, boolean isSaveImgArea) {
        if (binding == null) {
            return;
        }
        Bitmap bitmap = binding.sketchCanvas.createBitmap(isSaveImgArea);
        viewModel.save(bitmap, fileName);
    }

    // modeOpr 0: stroke, 1: eraser
    public void applyPanelSize(int percent, int modeOpr) {
        int minPercent = Math.max(percent, 1);
        int strokeWidth = Math.round(iconSize / 100f * minPercent);
        // The margin centres the dot inside an iconSize square. The subtraction and halving are
        // integer operations, so an odd gap loses half a pixel. Example: 61 − 18 = 43 gives 21.
        int margin = Math.round((iconSize - strokeWidth) / 2);
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(strokeWidth, strokeWidth);
        params.setMargins(margin, margin, margin, margin);
        if (modeOpr == 0) {
            strokePreview.setLayoutParams(params);
            this.strokeWidth = percent;
        } else {
            eraserPreview.setLayoutParams(params);
            this.eraserWidth = percent;
        }
        // Passes the pixel size, not the percent, to the canvas for the given mode.
        binding.sketchCanvas.setSize(strokeWidth, modeOpr);
    }

    /**
     * Records the colour at open time so the dismiss handler can compare it.
     */
    public final void showBgColorPopup() {
        View anchorView = binding.bgColorOpr;
        oldBgColor = bgColorPicker.getColor();
        PopupWindow popupWindow = new PopupWindow(getActivity());
        popupWindow.setContentView(bgColorPanel);
        popupWindow.setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
        popupWindow.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        popupWindow.setFocusable(true);
        popupWindow.setOnDismissListener(() -> restoreBgColor());
        popupWindow.setBackgroundDrawable(new BitmapDrawable());
        int[] location = new int[2];
        anchorView.getLocationOnScreen(location);
        // Measures the panel against the root size before showing it, so its height is known and
        // the popup can be placed just above the anchor.
        int widthSpec = View.MeasureSpec.makeMeasureSpec(binding.getRoot().getWidth(), View.MeasureSpec.AT_MOST);
        int heightSpec = View.MeasureSpec.makeMeasureSpec(binding.getRoot().getHeight(), View.MeasureSpec.AT_MOST);
        bgColorPanel.measure(widthSpec, heightSpec);
        int height = bgColorPanel.getMeasuredHeight();
        // Uses the anchor's screen x and its top minus the panel height, so the panel's bottom
        // edge meets the top of the button.
        popupWindow.showAtLocation(anchorView, Gravity.NO_GRAVITY, location[0], location[1] - height);
    }

    /**
     * When the colour changed during this popup session, sets the picker's old centre to the
     * colour from before the session, so the picker shows that colour next to the current one.
     */
    private void restoreBgColor() {
        if (bgColorPicker.getColor() != oldBgColor) {
            bgColorPicker.setOldCenterColor(oldBgColor);
        }
    }

    public final void showWidthPopup() {
        View anchorView = binding.eraserMode;

        PopupWindow popupWindow = new PopupWindow(getActivity());
        popupWindow.setContentView(widthPanel);
        popupWindow.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        popupWindow.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        popupWindow.setFocusable(true);
        popupWindow.setOnDismissListener(() -> restoreWidth());
        popupWindow.setBackgroundDrawable(new BitmapDrawable());
        int[] location = new int[2];
        anchorView.getLocationOnScreen(location);
        int widthSpec = View.MeasureSpec.makeMeasureSpec(binding.getRoot().getWidth(), View.MeasureSpec.AT_MOST);
        int heightSpec = View.MeasureSpec.makeMeasureSpec(binding.getRoot().getHeight(), View.MeasureSpec.AT_MOST);
        strokePanel.measure(widthSpec, heightSpec);
        int height = strokePanel.getMeasuredHeight();
        // The eraser popup spans the full width from x = 0 and is raised by the measured panel
        // height.
        popupWindow.showAtLocation(anchorView, Gravity.NO_GRAVITY, 0, location[1] - height);


        SeekBar seekBar = widthPanel.findViewById(R.id.width_bar);
        // Registered on every show, replacing the earlier listener. It is set before setProgress
        // so that restoring the saved percent also goes through applyPanelSize.
        seekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                applyPanelSize(progress, 1);
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {

            }
        });
        // Restores the stored eraser percent. SeekBar calls the listener only when the value
        // actually changes.
        seekBar.setProgress(eraserWidth);
    }

    public static void restoreWidth() {

    }

    /**
     * Guards against the save status arriving while no view exists.
     */
    public final void showProgress() {
        if (binding == null) {
            return;
        }
        binding.saveProgress.setVisibility(View.VISIBLE);
    }

    public final void hideProgress() {
        if (binding == null) {
            return;
        }
        binding.saveProgress.setVisibility(View.GONE);
    }

    public final void showStrokePopup() {
        ImageView anchorView = binding.paintMode;
        // Records the colour at open time for restoreStrokeColor.
        oldStrokeColor = strokeColorPicker.getColor();
        PopupWindow popupWindow = new PopupWindow(getActivity());
        popupWindow.setContentView(strokePanel);
        popupWindow.setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
        popupWindow.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        popupWindow.setFocusable(true);
        popupWindow.setOnDismissListener(() -> restoreStrokeColor());
        popupWindow.setBackgroundDrawable(new BitmapDrawable());
        int[] location = new int[2];
        binding.paintMode.getLocationOnScreen(location);
        int widthSpec = View.MeasureSpec.makeMeasureSpec(binding.getRoot().getWidth(), View.MeasureSpec.AT_MOST);
        int heightSpec = View.MeasureSpec.makeMeasureSpec(binding.getRoot().getHeight(), View.MeasureSpec.AT_MOST);
        // Measured with AT_MOST root bounds, as in showBgColorPopup, to get the height used to
        // place the popup above the pen button.
        strokePanel.measure(widthSpec, heightSpec);
        int height = strokePanel.getMeasuredHeight();
        popupWindow.showAtLocation(anchorView, Gravity.NO_GRAVITY, location[0], location[1] - height);


        SeekBar seekBar = strokePanel.findViewById(R.id.width_bar);
        // Mode 0 routes seekbar changes to the pen size and the strokeWidth field.
        seekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                applyPanelSize(progress, 0);
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {

            }
        });
        // Restores the last pen percent, 30 after createPanels, onto the seekbar each time the
        // popup opens.
        seekBar.setProgress(strokeWidth);
    }

    /**
     * Same rule as restoreBgColor: on dismiss, if the colour changed, the pre-popup colour becomes
     * the picker's old centre.
     */
    private void restoreStrokeColor() {
        if (strokeColorPicker.getColor() != oldStrokeColor) {
            strokeColorPicker.setOldCenterColor(oldStrokeColor);
        }
    }

    @Override
    public void updateUndoRedoIcons() {
        // Cleared before the binding check, so any canvas change counts as unsaved work even after
        // the view is gone.
        saved = false;
        if (binding == null) {
            return;
        }
        // The undo icon reflects whether strokes remain, and the redo icon whether undone strokes
        // can be restored.
        if (binding.sketchCanvas.getPaths().size() > 0) {
            binding.undo.setImageResource(R.drawable.ic_sketch_fragment_10d);
        } else {
            binding.undo.setImageResource(R.drawable.ic_sketch_fragment_10e);
        }
        if (binding.sketchCanvas.getUndoneCount() > 0) {
            binding.redo.setImageResource(R.drawable.ic_sketch_fragment_10b);
        } else {
            binding.redo.setImageResource(R.drawable.ic_sketch_fragment_10c);
        }
    }
}
