/*
 * Hosts the screen that previews a text watermark on one PDF and then applies it. onCreate reads
 * the file path and wires the controls, then either asks for a password or loads the pages
 * straight away. Loading goes through a PdfRenderer, and its PdfPageCallback fills and refreshes
 * the preview adapter. Each control writes its value to a public field and to the preview adapter,
 * so the preview and the later export read the same state. The export button packs those fields
 * into WatermarkParams for PdfAddWatermarkVm, whose result LiveData drives the progress bar, a
 * failure toast or the result screen.
 */
package com.peldevio.bisns.pdf.watermark;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Rect;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.RadioGroup;
import android.widget.SeekBar;

import androidx.annotation.NonNull;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;

import app.banner.BannerHelper;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.peldevio.MainApp;
import com.peldevio.R;
import com.peldevio.bisns.cmn.FileOprResultActivity;
import com.peldevio.common.utils.DensityUtils;
import com.peldevio.common.utils.DeviceUtils;
import com.peldevio.common.utils.ToastUtils;

import app.binding.PlayerSettingsBinding;

import app.dialog.TextEditDialog;

import listener.ClickListener;

import app.pdf.render.PdfRenderer;

import app.ui.BaseActivity;

import app.util.TextPdfConverter;

import app.pdf.watermark.ColorOption;
import app.pdf.watermark.WatermarkAdapter;
import app.pdf.watermark.WatermarkParams;

import java.io.File;
import java.util.List;

/**
 * PDF文件-添加水印
 */
public class PdfAddWatermarkActivity extends BaseActivity {

    /**
     * Both dialogs are kept in fields. passwordDialog is read by PageListPoster and
     * PdfPageCallback, which dismiss it once loading ends.
     */
    public TextEditDialog textDialog;
    public TextEditDialog passwordDialog;
    public WatermarkAdapter watermarkAdapter;
    /**
     * Path taken from the launching intent; onCreate finishes the screen when it is null or empty.
     */
    public String filePath;

    /**
     * Bound in onCreate before any other setup; every other method reaches its views through it.
     */
    public PlayerSettingsBinding binding;

    // 水印文本
    public String watermarkText;

    // 排布
    public boolean tiled;

    // 页面渲染器
    public PdfRenderer pageLoader;

    // 密码
    public String password;

    // viewModel
    public PdfAddWatermarkVm viewModel;

    // 水印颜色列表
    public BaseQuickAdapter thumbnailAdapter;

    // 字体颜色
    public String watermarkColor = "#000000";

    // 大小
    public int alphaPercent = 100;

    // 透明度
    public float textScale = 0.15f;

    /**
     * 12dp in pixels; the page list puts it above the first preview and below every preview.
     */
    public final int spacing = DensityUtils.dpToPx(MainApp.getInstance(), 12);

    /**
     * Screen width less 32dp, in pixels, handed to PdfRenderer.open in loadPages.
     */
    public final int contentWidth = DeviceUtils.getScreenWidth() - DensityUtils.dpToPx(MainApp.getInstance(), 32);

    /**
     * Starts this screen for filePath and does nothing for a null activity; the extra key must
     * match the one onCreate reads.
     */
    public static void launch(Activity activity, String filePath) {
        if (activity == null) {
            return;
        }
        Intent intent = new Intent(activity, PdfAddWatermarkActivity.class);
        intent.putExtra("extra_key_file_path", filePath);
        activity.startActivity(intent);
    }

    @Override
    public int getLayoutId() {
        return R.layout.ac_pdf_watermark;
    }

    @Override
    public boolean shouldTrackStartup() {
        return true;
    }

    @Override
    public String getPageName() {
        return "ac_pdf_watermark";
    }

    /**
     * Order matters: binding must exist before initViewModel and initViews touch views, and
     * initViews must create watermarkAdapter before loadPages hands it the renderer. An encrypted
     * file waits for the password dialog, whose confirm calls loadPages instead.
     */
    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        filePath = getIntent().getStringExtra("extra_key_file_path");
        if (TextUtils.isEmpty(filePath)) {
            finish();
            return;
        }
        binding = PlayerSettingsBinding.bind(findViewById(R.id.llBottomLayout));
        initViewModel();
        initViews();
        File file = new File(filePath);
        boolean s = TextPdfConverter.isEncrypted(file);
        if (s) {
            showPasswordDialog();
        } else {
            loadPages();
        }
    }

    /**
     * The banner hooks here and below all delegate to BannerHelper with this activity and the
     * given view.
     */
    @Override
    public void hideCsjBannerView(View view) {
        BannerHelper.hideBanner(this, view);
    }

    @Override
    public void hideHwBannerView(View view) {
        BannerHelper.onPause(this, view);
    }

    @Override
    public void onPageDestroy(View containerView) {
        BannerHelper.destroyBanner(this, containerView);
    }

    @Override
    public void onPageResume(View containerView) {
        BannerHelper.resumeBanner(this, containerView);
    }

    @Override
    public void onPagePause(View containerView) {
        BannerHelper.pauseBanner(this, containerView);
    }

    /**
     * Wires every control. Each listener is attached before its starting value is set, so that a
     * change in value reaches the label and the preview adapter.
     */
    private void initViews() {
        binding.iconView.setOnClickListener(new ClickListener() {
            @Override
            public void onViewClick(View v) {
                onBackPressed();
            }
        });
        binding.fastScrollRecyclerView.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false));
        // Gives the first preview a top gap and every preview a bottom gap, so 12dp separates each
        // pair and also frames both ends of the list.
        binding.fastScrollRecyclerView.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
                if (parent.getChildAdapterPosition(view) == 0) {
                    outRect.top = spacing;
                }
                outRect.bottom = spacing;
            }
        });
        // Created here and read later by loadPages and the setters, so initViews must run before
        // any of them.
        watermarkAdapter = new WatermarkAdapter();
        binding.fastScrollRecyclerView.setAdapter(watermarkAdapter);

        // 大小，初始位置对应 100%
        int progress1 = Math.round((100.0f - 80) / (3 - 0.8f));
        // The size bar maps progress 0..100 linearly onto 80%..300%: progress 50 gives (0.5 × 2.2
        // + 0.8) × 100 = 190%. progress1 inverts this for 100%: (100 − 80) / 2.2 ≈ 9.09, which
        // rounds to 9.
        binding.seekBar1.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                float temp = progress / 100f;
                // The int cast truncates, so any fraction of a percent is dropped before the label
                // and setAlphaPercent see the value.
                int percent = (int) (((temp * (3 - 0.8f)) + 0.8f) * 100);
                binding.label7.setText(percent + "%");
                setAlphaPercent(percent);
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {

            }
        });
        // Set after the listener is attached, so the label and the size sent to the adapter follow
        // the start position.
        binding.seekBar1.setProgress(progress1);

        // 透明度
        binding.seekBar2.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            // Opacity is progress / 100, from 0 to 1, shown as a whole percent. The 15 set below
            // matches the 0.15 default of textScale.
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                float temp = progress / 100f;
                binding.label9.setText((int) (temp * 100) + "%");
                setTextScale(temp);
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {

            }
        });
        binding.seekBar2.setProgress(15);

        // Both label1 and label2 open the text dialog; setWatermarkText shows only one of them at
        // a time, depending on whether text is set.
        binding.label1.setOnClickListener(new ClickListener() {
            @Override
            public void onViewClick(View v) {
                showTextDialog();
            }
        });
        binding.label2.setOnClickListener(new ClickListener() {
            @Override
            public void onViewClick(View v) {
                showTextDialog();
            }
        });
        // Clears the watermark text; when there is no text, a tap does nothing.
        binding.label3.setOnClickListener(new ClickListener() {
            @Override
            public void onViewClick(View v) {
                if (TextUtils.isEmpty(watermarkText)) {
                    return;
                }
                setWatermarkText(null);
            }
        });
        // Only the two mode ids change tiled; any other id leaves it as it was.
        binding.radioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                if (checkedId == R.id.rb_mode_single) {
                    tiled = false;
                } else if (checkedId == R.id.rb_mode_fill) {
                    tiled = true;
                }
            }
        });
        // Checked after the listener is attached, so when this changes the checked state, tiled
        // follows that button's mode.
        binding.radioButton2.setChecked(true);

        // Export: the current fields are copied into WatermarkParams, with alphaPercent going in
        // as fontSize and textScale as opacity. password stays null for a file that was not
        // encrypted, and the view model treats that as no password.
        binding.label5.setOnClickListener(new ClickListener() {
            @Override
            public void onViewClick(View v) {
                WatermarkParams watermarkParams = new WatermarkParams();
                watermarkParams.text = watermarkText;
                watermarkParams.fontSize = alphaPercent;
                watermarkParams.opacity = textScale;
                watermarkParams.colorStr = watermarkColor;
                watermarkParams.isLarge = tiled;
                viewModel.startWatermarking(filePath, password, watermarkParams);
            }
        });

        // 颜色
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(this, RecyclerView.HORIZONTAL, false));
        // Draws each color option as a filled circle. The selected one gets a 1.5dp stroke in
        // color18; the others get a translucent stroke of half that width, rounded down by integer
        // division.
        thumbnailAdapter = new BaseQuickAdapter(R.layout.item_color_layout) {
            public final int strokeWidth = DensityUtils.dpToPx(MainApp.getInstance(), 1.5f);
            public final int unselectedStroke = Color.parseColor("#1A000000");
            public final int selectedStroke = MainApp.getInstance().getResources().getColor(R.color.color18);

            @Override
            public void convert(BaseViewHolder helper, Object item) {
                bindColorItem(helper, (ColorOption) item);
            }

            public void bindColorItem(BaseViewHolder helper, ColorOption colorOption) {
                final View colorView = helper.getView(R.id.layout);
                final GradientDrawable drawable = new GradientDrawable();
                drawable.setShape(GradientDrawable.OVAL);
                drawable.setColor(Color.parseColor(colorOption.color));
                if (colorOption.selected) {
                    drawable.setStroke(strokeWidth, selectedStroke);
                } else {
                    drawable.setStroke(strokeWidth / 2, unselectedStroke);
                }
                colorView.setBackground(drawable);
            }
        };
        binding.recyclerView.setAdapter(thumbnailAdapter);
        thumbnailAdapter.setNewData(ColorOption.getColorOptions());
        // Keeps a single selected option. A tap on the selected one is ignored. Otherwise its
        // color becomes the watermark color, it is marked, every other option is cleared, and the
        // whole list is redrawn because the previously selected position is not tracked.
        thumbnailAdapter.setOnItemClickListener((v, itemView, pos) -> {
            List<ColorOption> dataSet = thumbnailAdapter.getData();
            ColorOption colorOption = dataSet.get(pos);
            if (colorOption.selected) {
                return;
            }
            setWatermarkColor(colorOption.color);
            colorOption.selected = true;
            for (ColorOption k : dataSet) {
                if (k != colorOption) {
                    k.selected = false;
                }
            }
            thumbnailAdapter.notifyDataSetChanged();
        });
        // Horizontal padding is 16dp outside the first and last chips and 8dp on each side of the
        // rest, so neighbours sit 16dp apart. A list with one item takes the first branch and gets
        // only 8dp on the right.
        binding.recyclerView.addItemDecoration(new RecyclerView.ItemDecoration() {
            public final int edge = DensityUtils.dpToPx(MainApp.getInstance(), 8);

            @Override
            public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
                final int position = parent.getChildAdapterPosition(view);
                if (position == 0) {
                    outRect.left = edge * 2;
                    outRect.right = edge;
                } else if (position == thumbnailAdapter.getData().size() - 1) {
                    outRect.right = edge * 2;
                    outRect.left = edge;
                } else {
                    outRect.left = outRect.right = edge;
                }
            }
        });
    }

    /**
     * The factory ignores the requested class and always builds PdfAddWatermarkVm, so it suits
     * only the get call below. ViewModelProvider hands back the same instance across configuration
     * changes.
     */
    private void initViewModel() {
        ViewModelProvider viewModelProvider = new ViewModelProvider(this, new ViewModelProvider.Factory() {
            @NonNull
            @Override
            public <T extends ViewModel> T create(@NonNull Class<T> modelClass) {
                return (T) new PdfAddWatermarkVm();
            }
        });
        viewModel = viewModelProvider.get(PdfAddWatermarkVm.class);

        // 操作结果：0 开始，1 成功，2 失败
        viewModel.getResult().observe(this, payload -> {
            // Type 0 arrives when a job starts, type 1 carries the output path on to the result
            // screen, and type 2 follows any error in the job. Any other type is ignored.
            switch (payload.getType()) {
                case 0: {
                    showProgressBar();
                    break;
                }
                case 2: {
                    hideProgressBar();
                    ToastUtils.showShortResource(R.string.operation_failed);
                    break;
                }
                case 1: {
                    hideProgressBar();
                    FileOprResultActivity.startForSingleFile(this, (String) payload.getData(), 11);
                    break;
                }
            }
        });
    }

    /**
     * Each call builds a new renderer, makes it the adapter's watermark listener and opens the
     * file with the current password. Results come back through PdfPageCallback, which may run off
     * the main thread.
     */
    private void loadPages() {
        showProgressBar();
        pageLoader = new PdfRenderer(this, new PdfPageCallback(this));
        watermarkAdapter.setWatermarkListener(pageLoader);
        pageLoader.open(filePath, password, contentWidth);
    }

    /**
     * These three setters keep a field for export and push the same value into the preview
     * adapter, so the preview and the output stay in step.
     */
    public final void setWatermarkColor(String colorStr) {
        watermarkColor = colorStr;
        watermarkAdapter.setWatermarkColor(colorStr);
    }

    public final void setAlphaPercent(int alphaPercent) {
        this.alphaPercent = alphaPercent;
        watermarkAdapter.setWatermarkFontSize(alphaPercent);
    }

    public final void setTextScale(float textScale) {
        this.textScale = textScale;
        watermarkAdapter.setWatermarkOpacity(textScale);
    }

    /**
     * The title reads add or edit depending on whether text exists, and the current text is set as
     * the hint. Confirming empty input shows a toast and keeps the dialog open.
     */
    public final void showTextDialog() {
        final String title = TextUtils.isEmpty(watermarkText)
                ? getString(R.string.add_watermark)
                : getString(R.string.edit_watermark);
        textDialog = new TextEditDialog(this).setTitle(title)
                .setCancelText(getResources().getString(R.string.cancel))
                .setConfirmText(getResources().getString(R.string.complete))
                .setHint(watermarkText)
                .setListener(new TextEditDialog.TextEditDialogListener() {
                    @Override
                    public void onConfirm(TextEditDialog dialog) {
                        final String sign = dialog.getText();
                        if (TextUtils.isEmpty(sign)) {
                            ToastUtils.showShortResource(R.string.please_enter_valid_text);
                            return;
                        }
                        setWatermarkText(sign);
                        dialog.dismiss();
                    }

                    @Override
                    public void onCancel(TextEditDialog dialog) {
                        dialog.dismiss();
                    }
                });
        textDialog.show();
    }

    /**
     * Null or empty text shows label1, hides label2 and label4, and dims label3 to 40%; any other
     * text reverses all of that. The adapter receives the same value, null included.
     */
    public final void setWatermarkText(String text) {
        watermarkText = text;
        watermarkAdapter.setWatermarkText(text);
        if (TextUtils.isEmpty(text)) {
            binding.label1.setVisibility(View.VISIBLE);
            binding.label2.setVisibility(View.GONE);
            binding.label4.setVisibility(View.GONE);
            binding.label3.setAlpha(0.4f);
        } else {
            binding.label3.setAlpha(1.0f);
            binding.label1.setVisibility(View.GONE);
            binding.label2.setVisibility(View.VISIBLE);
            binding.label4.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Confirm stores the entered text as password and starts loading without dismissing the
     * dialog, which is later closed by PageListPoster on success or by onLoadFailed. Empty input
     * is passed on as an empty password. Cancel dismisses the dialog and leaves the screen.
     */
    private void showPasswordDialog() {
        passwordDialog = new TextEditDialog(this)
                .setTitle(getResources().getString(R.string.enter_password))
                .setCancelText(getResources().getString(R.string.cancel))
                .setConfirmText(getResources().getString(R.string.complete))
                .setListener(new TextEditDialog.TextEditDialogListener() {
                    @Override
                    public void onConfirm(TextEditDialog dialog) {
                        password = dialog.getText();
                        loadPages();
                    }

                    @Override
                    public void onCancel(TextEditDialog dialog) {
                        dialog.dismiss();
                        onBackPressed();
                    }
                });
        passwordDialog.show();
    }
}
