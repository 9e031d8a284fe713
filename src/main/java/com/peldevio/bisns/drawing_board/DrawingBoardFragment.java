/*
 * Hosts a drawing canvas and wires its toolbar buttons to pen modes 0 and 1, undo, redo, clear,
 * background colour, base-image picking and saving. Three popup views are inflated once in
 * createColorPickers, which runs in a runnable posted to the root view; every popup method depends
 * on that having run. Seek bars in the popups feed updateBrushPreview, which resizes a preview
 * dot, stores the progress and passes the dot size to the canvas. Saving goes through SketchVm,
 * whose save-result LiveData drives the loading bar, a failure toast or the result screen and sets
 * the saved flag. Each drawing change clears that flag through updateUndoRedoIcons, and
 * isSavedOrEmpty reads it.
 */
package com.peldevio.bisns.drawing_board;

import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.graphics.drawable.BitmapDrawable;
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

import com.larswerkman.holocolorpicker.ColorPicker;
import com.larswerkman.holocolorpicker.OpacityBar;
import com.larswerkman.holocolorpicker.SVBar;
import com.peldevio.bisns.R;
import com.peldevio.bisns.cmn.FileOprResultActivity;
import com.peldevio.bisns.img.selector.ImgSelectActivity;
import com.peldevio.common.utils.ToastUtils;

import app.binding.SketchBoardBinding;
import app.dialog.CommonDialog;
import app.dialog.InputDialog;
import listener.ClickListener;
import app.ui.BaseFragment;
import app.ui.JsonPayload;
import app.util.DateFormats;
import app.util.StoragePermissions;

import com.bumptech.glide.load.engine.GlideException;

import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;

import java.io.File;
import java.util.ArrayList;

public class DrawingBoardFragment extends BaseFragment implements SketchView.OnDrawChangedListener
{
    //数据
    public SketchBoardBinding binding;
    /**
     * Stroke picker colour captured each time the stroke popup opens; on dismiss, a different
     * current colour makes this the picker's old centre colour.
     */
    public int savedStrokeColor;
    /**
     * Set when the view model reports a successful save and cleared on every drawing change, so it
     * only stays true while nothing has been drawn since the last save.
     */
    public boolean saved;
    public SketchVm viewModel;
    /**
     * Last seek bar value for pen mode 0; the stroke popup sets its bar back to it each time it
     * opens.
     */
    public int strokeProgress;
    /**
     * Last seek bar value for pen mode 1, restored by the size popup the same way.
     */
    public int sizeProgress;
    /**
     * Intrinsic width of the stroke_sample drawable: the preview dot's diameter at progress 100
     * and the square that every smaller dot is centred in.
     */
    public int dotSize;
    /**
     * Background picker colour captured when the background popup opens, used like
     * savedStrokeColor.
     */
    public int savedBgColor;

    //View
    public View strokePopup, sizePopup, bgColorPopup;
    public ImageView strokePreview, sizePreview;
    public ColorPicker strokeColorPicker, bgColorPicker;

    @Override public String getPageName()
    {
        return "fm_drawing_board";
    }

    @Override public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
    {
        // Set to null in onDestroyView, which is why the callbacks that can outlive the view check
        // binding first.
        binding = SketchBoardBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    @Override public void onCreate(@Nullable Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setHasOptionsMenu(true);
        setRetainInstance(false);
    }

    @Override public void onViewCreated(View view, @Nullable Bundle savedInstanceState)
    {
        super.onViewCreated(view, savedInstanceState);
        // Runs before bindListeners and depends on getViewLifecycleOwner, which only exists once
        // the view has been created.
        observeViewModel();
        bindListeners();
    }

    @Override public void onDestroyView()
    {
        super.onDestroyView();
        binding = null;
    }

    private void bindListeners()
    {
        //关闭页面
        binding.coverImage.setOnClickListener(new ClickListener()
        {
            @Override public void onViewClick(View view)
            {
                if (getActivity() != null) {
                    getActivity().onBackPressed();
                }
            }
        });

        //绘图变化监听
        binding.sketchView.setOnDrawChangedListener(this);

        //笔
        binding.saveButton.setOnClickListener(new ClickListener()
        {
            @Override public void onViewClick(View view)
            {
                // A tap while mode 0 is already active opens its size and colour popup; otherwise
                // it switches to mode 0 and swaps both mode icons.
                if (binding.sketchView.getMode() == 0) {
                    showStrokeSizePopupWindow();
                }
                else {
                    binding.sketchView.setMode(0);
                    binding.undoButton.setImageResource(R.drawable.sketch_undo_image);
                    binding.saveButton.setImageResource(R.drawable.sketch_pen_image);
                }
            }
        });

        //第二种笔模式
        binding.undoButton.setImageResource(R.drawable.sketch_undo_image);
        binding.undoButton.setOnClickListener(new ClickListener()
        {
            @Override public void onViewClick(View view)
            {
                // Same pattern for mode 1: a tap while active opens the size-only popup, otherwise
                // it switches the mode and icons.
                if (binding.sketchView.getMode() == 1) {
                    showSecondarySizePopupWindow();
                }
                else {
                    binding.sketchView.setMode(1);
                    binding.saveButton.setImageResource(R.drawable.sketch_undo_disable);
                    binding.undoButton.setImageResource(R.drawable.sketch_undo_down);
                }
            }
        });

        //撤销
        binding.shareButton.setOnClickListener(new View.OnClickListener()
        {
            @Override public void onClick(View view)
            {
                binding.sketchView.undo();
            }
        });

        //重做
        binding.clearButton.setOnClickListener(new View.OnClickListener()
        {
            @Override public void onClick(View v)
            {
                binding.sketchView.redo();
            }
        });

        //背景色
        binding.penButton.setOnClickListener(new ClickListener()
        {
            @Override public void onViewClick(View v)
            {
                showBgColorPopupWindow();
            }
        });

        //清空
        binding.eraserButton.setOnClickListener(new View.OnClickListener()
        {
            @Override public void onClick(View v)
            {
                // Of the three dialog callbacks only onCancel clears the canvas; onExtra and
                // onConfirm just dismiss.
                new CommonDialog(getActivity()).setHintText(getResources().getString(R.string.app_drawing_clear_dialog_title))
                                               .setDescription(getResources().getString(R.string.app_drawing_clear_dialog_desc))
                                               .setPositiveText(getResources().getString(R.string.dir_option_title))
                                               .setNegativeText(getResources().getString(R.string.upload_option_title))
                                               .setListener(new CommonDialog.CommonDialogListener()
                                               {
                                                   @Override public void onCancel(@NonNull CommonDialog dialog)
                                                   {
                                                       dialog.dismiss();
                                                       binding.sketchView.clear();
                                                   }

                                                   @Override public void onExtra(@NonNull CommonDialog dialog)
                                                   {
                                                       dialog.dismiss();
                                                   }

                                                   @Override public void onConfirm(@NonNull CommonDialog dialog)
                                                   {
                                                       dialog.dismiss();
                                                   }
                                               }).show();
            }
        });

        //保存图片
        binding.titleText.setOnClickListener(view -> {
            // The save dialog opens only while storage permission is held; without it a permission
            // request is issued and this tap saves nothing.
            if (StoragePermissions.hasStoragePermission())
            {
                showSaveDialog();
            }
            else
            {
                StoragePermissions.requestStoragePermission(getActivity(), 1118481);
            }
        });

        //选择底图
        binding.redoButton.setOnClickListener(new View.OnClickListener()
        {
            @Override public void onClick(View v)
            {
                ImgSelectActivity.start(getActivity(), getPageName(), true);
            }
        });

        //颜色选择器初始化
        binding.getRoot().post(new Runnable()
        {
            @Override public void run()
            {
                createColorPickers();
            }
        });
    }

    //<editor-fold desc="更新绘图View的图标">
    @Override public void updateUndoRedoIcons()
    {
        // Cleared before the null check, so any drawing change marks the work unsaved even after
        // the view is gone.
        saved = false;
        if (binding == null) return;

        // shareButton performs undo, so it looks enabled only while paths exist; clearButton
        // performs redo and looks enabled only while undone paths remain.
        if (binding.sketchView.getPaths().size() > 0)
        {
            binding.shareButton.setImageResource(R.drawable.sketch_redo_image);
        }
        else
        {
            binding.shareButton.setImageResource(R.drawable.sketch_redo_disable);
        }

        if (binding.sketchView.getUndoneCount() > 0)
        {
            binding.clearButton.setImageResource(R.drawable.sketch_clear_image);
        }
        else
        {
            binding.clearButton.setImageResource(R.drawable.sketch_clear_disable);
        }
    }
    //</editor-fold>

    //<editor-fold desc="已保存或无绘制内容">
    public boolean isSavedOrEmpty()
    {
        // Checked in order: a completed save counts first, a destroyed view counts as nothing to
        // lose, otherwise the canvas is empty only when it has neither paths nor undone paths.
        if (saved) return true;
        if (binding == null) return true;
        return binding.sketchView.getPaths().size() == 0 && binding.sketchView.getUndoneCount() == 0;
    }
    //</editor-fold>

    //<editor-fold desc="加载底图">
    public void loadImageFiles(ArrayList<File> files)
    {
        // Every file starts its own load, and each success replaces the canvas's base image, so
        // with several files the last load to finish is the one shown.
        for (File file : files)
        {
            com.bumptech.glide.Glide.with(this).asBitmap().load(file).listener(new RequestListener<Bitmap>()
            {
                @Override public boolean onResourceReady(Bitmap resource, Object model, Target<Bitmap> target, DataSource dataSource, boolean isFirstResource)
                {
                    // Posted to the main looper so fitBitmap touches the view on the UI thread;
                    // the binding check skips loads that finish after the view is destroyed.
                    new Handler(Looper.getMainLooper()).post(() -> {
                        if (binding != null) fitBitmap(resource);
                    });
                    return false;
                }

                @Override public boolean onLoadFailed(GlideException e, Object model, Target<Bitmap> target, boolean isFirstResource)
                {
                    return false;
                }
            }).submit();
        }
    }
    //</editor-fold>

    //<editor-fold desc="图层数据监听">
    private void observeViewModel()
    {
        // The custom factory builds SketchVm with no arguments; scoping it to this fragment keeps
        // one instance for the fragment's lifetime.
        viewModel = new ViewModelProvider(this, new ViewModelProvider.Factory()
        {
            @NonNull @Override public <T extends ViewModel> T create(@NonNull Class<T> modelClass)
            {
                return (T) new SketchVm();
            }
        }).get(SketchVm.class);

        viewModel.getSaveResult().observe(getViewLifecycleOwner(), new Observer<JsonPayload>()
        {
            @Override public void onChanged(JsonPayload jsonPayload)
            {
                handleResult(jsonPayload);
            }

            private void handleResult(JsonPayload payload)
            {
                // Type 0 shows the loading bar, 2 hides it with a failure toast, and 1 hides it,
                // marks the drawing saved and opens the result screen for the returned File; any
                // other type is ignored.
                switch (payload.getType())
                {
                    case 0:
                        showLoading();
                        break;
                    case 2:
                        hideLoading();
                        ToastUtils.showShortResource(R.string.app_toast_bmp_save_fail);
                        break;
                    case 1:
                        hideLoading();
                        saved = true;
                        File file = (File) payload.getData();
                        FileOprResultActivity.startForSingleFile(getActivity(), file.getAbsolutePath(), 5);
                        break;
                }
            }
        });
    }
    //</editor-fold>

    //<editor-fold desc="显示 弹框">
    //保存弹框
    public void showSaveDialog()
    {
        if (getActivity() == null) return;
        // The checkbox is shown only when the canvas has a base image; its state later decides
        // what getBitmap includes.
        final boolean isImage = binding.sketchView.getImgBitmap() != null;
        new InputDialog(getActivity()).setTitle(getResources().getString(R.string.app_drawing_save_title))
                                      .setNegativeText(getResources().getString(R.string.save_tip))
                                      .setPositiveText(getResources().getString(R.string.dir_option_title))
                                      .setInputHint(getResources().getString(R.string.app_drawing_save_title))
                                      .setCheckboxVisible(isImage)
                                      .setInputText(DateFormats.formatFileStamp(System.currentTimeMillis()))
                                      .setListener(new InputDialog.InputDialogListener()
                                      {
                                          @Override public void onConfirm(@NonNull InputDialog dialog)
                                          {
                                              dialog.dismiss();
                                              String input = dialog.getInput();
                                              // The dialog is already dismissed here, so empty
                                              // input shows a toast and the user must press save
                                              // again.
                                              if (TextUtils.isEmpty(input))
                                              {
                                                  ToastUtils.showShortResource(R.string.app_drawing_save_title);
                                                  return;
                                              }
                                              saveDrawing(input, dialog.isChecked());
                                          }

                                          @Override public void onCancel(@NonNull InputDialog dialog)
                                          {
                                              dialog.dismiss();
                                          }
                                      })
                                      .show();
    }

    //画笔弹窗：颜色和大小
    public final void showStrokeSizePopupWindow()
    {
        View anchor = binding.saveButton;

        // Captured before the popup shows so the dismiss listener can tell whether the user
        // changed the colour.
        savedStrokeColor = strokeColorPicker.getColor();

        PopupWindow popupWindow = new PopupWindow(getActivity());
        popupWindow.setContentView(strokePopup);
        popupWindow.setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
        popupWindow.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        popupWindow.setFocusable(true);
        popupWindow.setOnDismissListener(() -> {
            if (strokeColorPicker.getColor() != savedStrokeColor)
            {
                strokeColorPicker.setOldCenterColor(savedStrokeColor);
            }
        });
        // A background drawable plus focus let the popup close on an outside touch or back press.
        popupWindow.setBackgroundDrawable(new BitmapDrawable());

        int[] location = {0, 0};
        binding.saveButton.getLocationOnScreen(location);
        int x = location[0];

        // Measured with AT_MOST root bounds to learn the height before showing, so the popup's
        // bottom edge sits on the anchor's top: anchor top 1800 and height 600 give y = 1200.
        strokePopup.measure(
            View.MeasureSpec.makeMeasureSpec(binding.getRoot().getWidth(), View.MeasureSpec.AT_MOST),
            View.MeasureSpec.makeMeasureSpec(binding.getRoot().getHeight(), View.MeasureSpec.AT_MOST)
        );
        int height = strokePopup.getMeasuredHeight();
        popupWindow.showAtLocation(anchor, Gravity.NO_GRAVITY, x, location[1] - height);

        SeekBar seekBar = strokePopup.findViewById(R.id.sb_size);
        seekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener()
        {
            @Override public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser)
            {
                updateBrushPreview(progress, 0);
            }

            @Override public void onStartTrackingTouch(SeekBar seekBar)
            {
            }

            @Override public void onStopTrackingTouch(SeekBar seekBar)
            {
            }
        });
        // Set after the listener is attached so the restored value runs through updateBrushPreview
        // with target 0.
        seekBar.setProgress(strokeProgress);
    }

    //第二种笔模式弹窗：大小
    public final void showSecondarySizePopupWindow()
    {
        View anchor = binding.undoButton;

        PopupWindow popupWindow = new PopupWindow(getActivity());
        popupWindow.setContentView(sizePopup);
        // Full width with x = 0, so this popup spans the screen from the left edge instead of
        // lining up with its button.
        popupWindow.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        popupWindow.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        popupWindow.setFocusable(true);
        popupWindow.setOnDismissListener(() -> {
        });
        popupWindow.setBackgroundDrawable(new BitmapDrawable());

        int[] location = {0, 0};
        anchor.getLocationOnScreen(location);
        int x = 0;

        sizePopup.measure(
            View.MeasureSpec.makeMeasureSpec(binding.getRoot().getWidth(), View.MeasureSpec.AT_MOST),
            View.MeasureSpec.makeMeasureSpec(binding.getRoot().getHeight(), View.MeasureSpec.AT_MOST)
        );
        int height = sizePopup.getMeasuredHeight();
        popupWindow.showAtLocation(anchor, Gravity.NO_GRAVITY, x, location[1] - height);

        SeekBar seekBar = sizePopup.findViewById(R.id.sb_size);
        seekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener()
        {
            @Override public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser)
            {
                updateBrushPreview(progress, 1);
            }

            @Override public void onStartTrackingTouch(SeekBar seekBar)
            {
            }

            @Override public void onStopTrackingTouch(SeekBar seekBar)
            {
            }
        });
        // Restores mode 1's last size through the listener, with target 1.
        seekBar.setProgress(sizeProgress);
    }

    //背景弹窗
    public final void showBgColorPopupWindow()
    {
        View anchor = binding.penButton;

        // Same capture-and-restore scheme as the stroke popup, for the background colour.
        savedBgColor = bgColorPicker.getColor();

        PopupWindow popupWindow = new PopupWindow(getActivity());
        popupWindow.setContentView(bgColorPopup);
        popupWindow.setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
        popupWindow.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        popupWindow.setFocusable(true);
        popupWindow.setOnDismissListener(() -> {
            if (bgColorPicker.getColor() != savedBgColor)
            {
                bgColorPicker.setOldCenterColor(savedBgColor);
            }
        });
        popupWindow.setBackgroundDrawable(new BitmapDrawable());

        int[] location = {0, 0};
        anchor.getLocationOnScreen(location);
        int x = location[0];

        bgColorPopup.measure(
            View.MeasureSpec.makeMeasureSpec(binding.getRoot().getWidth(), View.MeasureSpec.AT_MOST),
            View.MeasureSpec.makeMeasureSpec(binding.getRoot().getHeight(), View.MeasureSpec.AT_MOST)
        );
        int height = bgColorPopup.getMeasuredHeight();
        // Only colour is chosen here; there is no seek bar, so no progress is stored.
        popupWindow.showAtLocation(anchor, Gravity.NO_GRAVITY, x, location[1] - height);
    }

    //显示加载框
    private void showLoading()
    {
        // Both loading helpers run from the LiveData observer and check binding before touching
        // the view.
        if (binding == null) return;

        binding.loadingBar.setVisibility(View.VISIBLE);
    }

    //隐藏加载框
    private void hideLoading()
    {
        if (binding == null) return;

        binding.loadingBar.setVisibility(View.GONE);
    }
    //</editor-fold>

    //<editor-fold desc="Sketch相关操作">
    public void saveDrawing(String fileName, boolean saveImage)
    {
        if (binding == null) return;
        // The dialog's checkbox state is passed straight to getBitmap; the view model then reports
        // progress and the outcome through getSaveResult.
        Bitmap bitmap = binding.sketchView.getBitmap(saveImage);
        viewModel.saveSketch(bitmap, fileName);
    }
    //</editor-fold>

    //<editor-fold desc="适配Bitmap到显示框">
    public final void fitBitmap(final Bitmap bitmap)
    {
        // Uses the canvas's current size, so it must run after layout; the base image is scaled to
        // fit the canvas.
        int dw = binding.sketchView.getWidth() * 1;
        int dh = binding.sketchView.getHeight();
        int width = bitmap.getWidth();
        int height = bitmap.getHeight();

        float scale;
        // Aspect ratios are compared: a bitmap relatively wider than the canvas is fitted to the
        // width, otherwise to the height. A 1000x2000 canvas (0.5) and a 2000x1000 bitmap (2.0)
        // give scale 1000/2000 = 0.5 and a 1000x500 result.
        if (width * 1.0f / height >= dw * 1.0f / dh)
            scale = dw * 1.0f / width;
        else scale = dh * 1.0f / height;

        Matrix matrix = new Matrix();
        matrix.postScale(scale, scale);

        // A filtered scaled copy is made; the original bitmap is not passed to the canvas.
        Bitmap _bitmap = Bitmap.createBitmap(bitmap, 0, 0, width, height, matrix, true);
        binding.sketchView.setImgBitmap(_bitmap);
    }
    //</editor-fold>

    //<editor-fold desc="更新笔的预览">
    public void updateBrushPreview(int value, int target)
    {
        // Clamped to at least 1 so progress 0 still gives a small dot. With dotSize 60 and value
        // 30 the diameter is round(0.6 × 30) = 18 and the margin is (60 − 18) / 2 = 21, keeping
        // the dot centred in a 60-pixel square so the layout does not shift.
        int size = Math.max(value, 1);
        int dotDiameter = Math.round((dotSize / 100F) * size);
        int dotMargin = Math.round((dotSize - dotDiameter) / 2);
        LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(dotDiameter, dotDiameter);
        lp.setMargins(dotMargin, dotMargin, dotMargin, dotMargin);

        // Target 0 updates the stroke preview and strokeProgress; any other value updates the size
        // preview and sizeProgress, and the target is passed unchanged to setSize.
        if (target == 0)
        {
            strokePreview.setLayoutParams(lp);
            strokeProgress = value;
        }
        else
        {
            sizePreview.setLayoutParams(lp);
            sizeProgress = value;
        }
        // The canvas gets the same pixel diameter as the preview dot, so preview and pen size
        // match.
        binding.sketchView.setSize(dotDiameter, target);
    }
    //</editor-fold>

    //<editor-fold desc="初始化颜色选择器">
    public final void createColorPickers()
    {
        if (getActivity() == null) return;

        //预览圆点的基准尺寸
        dotSize = getResources().getDrawable(R.drawable.stroke_sample).getIntrinsicWidth();

        LayoutInflater inflater = getLayoutInflater();

        //笔 弹出框
        strokePopup = inflater.inflate(R.layout.popup_stroke_color, binding.getRoot(), false);
        strokePreview = strokePopup.findViewById(R.id.stroke_sample_img);
        // Initial sizes are 30 for mode 0 and 50 for mode 1; these calls also push the sizes to
        // the canvas and seed the stored progress values the popups restore.
        updateBrushPreview(30, 0);
        strokeColorPicker = strokePopup.findViewById(R.id.picker);
        SVBar svBar = strokePopup.findViewById(R.id.svbar);
        OpacityBar opacityBar = strokePopup.findViewById(R.id.opacitybar);
        // The saturation/value and opacity bars adjust the picker's colour, so their changes reach
        // the canvas through the listener below.
        strokeColorPicker.addSVBar(svBar);
        strokeColorPicker.addOpacityBar(opacityBar);
        strokeColorPicker.setOnColorChangedListener(new ColorPicker.OnColorChangedListener()
        {
            @Override public void onColorChanged(int color)
            {
                binding.sketchView.setStrokeColor(color);
            }
        });
        // Starts both the picker and its old centre colour at the canvas's current stroke colour,
        // so the popup first opens showing that colour.
        strokeColorPicker.setColor(binding.sketchView.getStrokeColor());
        strokeColorPicker.setOldCenterColor(binding.sketchView.getStrokeColor());

        //尺寸 弹框
        sizePopup = inflater.inflate(R.layout.popup_stroke_size, binding.getRoot(), false);
        sizePreview = sizePopup.findViewById(R.id.stroke_sample_img);
        updateBrushPreview(50, 1);

        //背景 弹框
        bgColorPopup = inflater.inflate(R.layout.popup_bg_color, binding.getRoot(), false);
        bgColorPicker = bgColorPopup.findViewById(R.id.picker);
        SVBar bgSVBar = bgColorPopup.findViewById(R.id.svbar);
        OpacityBar bgOpacityBar = bgColorPopup.findViewById(R.id.opacitybar);
        bgColorPicker.addSVBar(bgSVBar);
        bgColorPicker.addOpacityBar(bgOpacityBar);
        bgColorPicker.setOnColorChangedListener(new ColorPicker.OnColorChangedListener()
        {
            @Override public void onColorChanged(int color)
            {
                // Both the canvas's stored background colour and the view's own background are
                // set, so the colour is stored on the canvas and shown on screen.
                binding.sketchView.setBgColor(color);
                binding.sketchView.setBackgroundColor(color);
            }
        });
        // Starts the background picker at the canvas's current background colour, as with the
        // stroke picker.
        bgColorPicker.setColor(binding.sketchView.getBgColor());
        bgColorPicker.setOldCenterColor(binding.sketchView.getBgColor());
    }
    //</editor-fold>
}
