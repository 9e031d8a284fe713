/*
 * Previews the chosen images in a two-column grid, where the user can rename the output, reorder,
 * edit, add or delete images and then build a PDF. onCreate reads the file list from the launch
 * intent and wires up the grid, drag helper and click handlers. Later intents either append images
 * or replace the image at a position, and delete events remove an item. Each item's num is meant
 * to match its 1-based place in the adapter list, and the drag callback, the append path and the
 * delete path each adjust it. makePdf reads the list in its current order on an IO thread and
 * opens a result screen when it succeeds.
 */
package com.peldevio.bisns.img.topdf.prev;

import banner.BannerHelper;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Rect;
import android.os.Bundle;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.peldevio.base.BaseActivity;
import com.peldevio.bisns.a.FileOprResultActivity;
import com.peldevio.bisns.img.topdf.edit.SingleImgEditActivity;
import com.peldevio.bisns.img.topdf.img.ImgSelectActivity;
import com.peldevio.bisns.main.recent.RecentCreateFragment;
import com.peldevio.common.utils.CollectionUtils;
import com.peldevio.common.utils.DensityUtils;
import com.peldevio.common.utils.ScreenUtils2;
import com.peldevio.common.utils.SpUtil;
import com.peldevio.common.utils.ToastUtils;
import com.peldevio.file.R;
import com.peldevio.file.databinding.ActivityImgHubBinding;
import com.peldevio.view.NoDoubleClickListener;
import com.peldevio.view.dialog.InputDialog;

import schedulers.Schedulers;
import imgdata.ImgItemFactory;
import toolkit.PdfMaker;
import toolkit.RxUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import imgevent.ImgDeleteEvent;
import prefs.PrefsKeys;
import imgmodel.ImgItem;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import rx.Observable;
import rx.ObservableEmitter;
import rx.ObservableOnSubscribe;
import rx.Observer2;

import listener.OnItemClickListener;

import rxdisposable.Disposable;

public class ImgToPdfActivity extends BaseActivity {

    /**
     * Used only to build the first set of items; after that the adapter's data is the source of
     * truth.
     */
    public ArrayList<File> imgFiles;//图片列表数据

    public ActivityImgHubBinding binding;

    public Img2PdfPrevListAdapter adapter;

    /**
     * Kept so that a repeated makePdf or onDestroy can dispose the earlier subscription.
     */
    public Disposable makePdfDisposable;//造PDF Disposable

    /**
     * onCreate ignores position; onNewIntent reads it, and -1 or an out-of-range value means
     * append rather than replace.
     */
    public static void start(Activity activity, ArrayList<File> fileList, int position){
        if(activity == null){
            return;
        }
        Intent intent = new Intent(activity, ImgToPdfActivity.class);
        Bundle bundle = new Bundle();
        bundle.putSerializable("extra_key_img_list", fileList);
        bundle.putInt("extra_key_img_pos", position);
        intent.putExtras(bundle);
        activity.startActivity(intent);
    }

    @Override
    public int getLayoutId() {
        return R.layout.xx_activity_img_hub;
    }

    @Override
    public String getPageName() {
        return "img_to_pdf";
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setStatusBar();

        if(getIntent() == null){
            finish();
            return;
        }
        // Without the file list there is nothing to show, so the screen closes before any view
        // setup.
        imgFiles = (ArrayList<File>) getIntent().getSerializableExtra("extra_key_img_list");
        if(imgFiles == null){
            finish();
            return;
        }

        binding = ActivityImgHubBinding.bind(findViewById(R.id.xx_layout_root));
        initView();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Disposing stops a pending PDF result from reaching this destroyed activity.
        RxUtils.dispose(makePdfDisposable);
    }

    @Override
    public void hideCsjBannerView(View view) {
        BannerHelper.hideCsjBannerView(this, view);
    }

    @Override
    public void hideHwBannerView(View view) {
        BannerHelper.hideHwBannerView(this, view);
    }

    @Override
    public void onPageResume(View view) {
        BannerHelper.onPageResume(this, view);
    }

    @Override
    public void onPagePause(View view) {
        BannerHelper.onPagePause(this, view);
    }

    @Override
    public void onPageDestroy(View view) {
        BannerHelper.onPageDestroy(this, view);
    }

    public final void initView(){
        // Numbering starts at 1, so the first image shows "1".
        List<ImgItem> imgItemList = ImgItemFactory.createItems(imgFiles, 1);

        binding.ivBack.setOnClickListener(new NoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View view) {
                onBackPressed();
            }
        });

        // defaultName and dotIndex are captured once here. The rename hint therefore always shows
        // the generated name without ".pdf", even after the user renames, and blank input restores
        // that generated name.
        binding.tvPdfName.setText(ImgItemFactory.createDefaultName() + ".pdf");
        String defaultName = binding.tvPdfName.getText().toString();
        int dotIndex = defaultName.lastIndexOf(".pdf");
        binding.ivRename.setOnClickListener(new NoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View view) {
                new InputDialog(ImgToPdfActivity.this)
                        .setTitle(getResources().getString(R.string.xx_scan_name))
                        .setHint(defaultName.substring(0, dotIndex))
                        .setNegativeText(getResources().getString(R.string.xx_cancel_action).toUpperCase())
                        .setPositiveText(getResources().getString(R.string.xx_scan_name).toUpperCase())
                        .setOnClickListener(new InputDialog.onBtnClickListener() {
                            @Override
                            public void onNegativeClick(InputDialog dialog) {
                                dialog.dismiss();
                            }

                            @Override
                            public void onPositiveClick(InputDialog dialog) {
                                dialog.dismiss();
                                String input = dialog.getInputContent();
                                // The input is trimmed and ".pdf" is added. Blank input falls
                                // back to the default name.
                                binding.tvPdfName.setText(input.trim().isEmpty() ? defaultName : input.trim() + ".pdf");
                            }
                        }).show();
            }
        });

        // The item decoration below assumes exactly two columns through position % 2.
        binding.rvImgList.setLayoutManager(new GridLayoutManager(this, 2));

        binding.rvImgList.setAdapter(adapter = new Img2PdfPrevListAdapter(imgItemList));

        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> quickAdapter, @NonNull View view, int position) {
                ImgItem imgItem = adapter.getData().get(position);
                // The tapped position goes with the file. An intent that brings back an in-range
                // position is handled in onNewIntent as a replacement of that item.
                SingleImgEditActivity.start(ImgToPdfActivity.this, imgItem.file, position);
            }
        });

        binding.rvImgList.addItemDecoration(new RecyclerView.ItemDecoration() {

            public final int topSpacing = DensityUtils.dp2px(ImgToPdfActivity.this, 8.0F);//顶部

            public final int sideSpacing = DensityUtils.dp2px(ImgToPdfActivity.this, 8.0F);//侧边

            public final int bottomSpacing = DensityUtils.dp2px(ImgToPdfActivity.this, 12.0F);//底部

            public final int edgeSpacing = DensityUtils.dp2px(ImgToPdfActivity.this, 24.0F);//边缘

            @Override
            public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
                // While an item is being removed this can be RecyclerView.NO_POSITION (-1). In
                // Java, -1 % 2 is -1, which matches neither case below, so that view gets no side
                // offsets.
                int position = parent.getChildAdapterPosition(view);
                //UP
                if(position == 0 || position == 1){
                    outRect.top = topSpacing;
                }

                //DOWN
                outRect.bottom = bottomSpacing;

                //HORIZONTAL
                switch (position % 2) {
                    case 0:
                        outRect.left = edgeSpacing;
                        outRect.right = sideSpacing;
                        break;
                    case 1:
                        outRect.left = sideSpacing;
                        outRect.right = edgeSpacing;
                        break;
                }
            }
        });

        //列表拖拽
        ImgDragCallback imgDragCallback = new ImgDragCallback(adapter);
        final ItemTouchHelper touchHelper = new ItemTouchHelper(imgDragCallback);
        // Attaching here enables the long-press drag that ImgDragCallback handles.
        touchHelper.attachToRecyclerView(binding.rvImgList);

        binding.tvMakePdf.setOnClickListener(new NoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View view) {
                makePdf();
            }
        });

        binding.layoutAddImg.setOnClickListener(new NoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View view) {
                ImgSelectActivity.start(ImgToPdfActivity.this, "scan_prev");//去追加图片
            }
        });

        binding.layoutMask.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                //隐藏遮罩并恢复状态栏
                binding.layoutMask.setVisibility(View.GONE);
                setStatusBar();
                // Returning false leaves the touch unconsumed by this listener, so it is not
                // swallowed here.
                return false;
            }
        });

        binding.btnMaskClose.setOnClickListener(new NoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View view) {
                //隐藏遮罩并恢复状态栏
                binding.layoutMask.setVisibility(View.GONE);
                setStatusBar();
            }
        });

        // Called here and after each new intent, so the hint can appear once the list first
        // reaches two images.
        showDragHintIfNeeded();
    }

    public final void setStatusBar(){
        ScreenUtils2.setStatusBarColor(this, getResources().getColor(R.color.xx_color_4F4F4F), 0);
        ScreenUtils2.setLightStatusBar(this);
    }

    public final void showDragHintIfNeeded(){
        if(adapter == null){
            return;
        }
        // Dragging needs at least two images, so the hint is pointless for fewer.
        if(adapter.getData().size() < 2){
            return;
        }
        // The flag is written right after the toast, so the hint shows at most once while the
        // preference is kept.
        if(SpUtil.getBoolean(PrefsKeys.SP_NAME, "sp_key_scan_drag_anim", false)){
            return;
        }
        Toast toast = Toast.makeText(this, R.string.xx_img_hub_pic_drag_hint, Toast.LENGTH_SHORT);
        toast.setGravity(Gravity.CENTER, 0, 0);
        toast.show();
        SpUtil.putBoolean(PrefsKeys.SP_NAME,"sp_key_scan_drag_anim",true);
    }

    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // A missing position defaults to -1, which takes the append branch.
        int position = intent.getIntExtra("extra_key_img_pos", -1);
        ArrayList<File> fileList = (ArrayList<File>) intent.getSerializableExtra("extra_key_img_list");
        if(CollectionUtils.isNotEmpty(fileList)){
            if(position < 0 || position >= adapter.getData().size()){
                // Appended items continue the numbering and are inserted at the end. For example,
                // with 3 items, newNum is 4, the new files are numbered 4, 5, … and go in at index
                // 3.
                int newNum = adapter.getData().size() + 1;
                List<ImgItem> imgItemList = ImgItemFactory.createItems(fileList, newNum);
                adapter.addData(newNum - 1, imgItemList);
            } else {
                // Only the first file is used. The item keeps its num, and the full rebind from
                // notifyItemChanged reloads the image.
                adapter.getData().get(position).file = fileList.get(0);
                adapter.notifyItemChanged(position);
            }
        }
        showDragHintIfNeeded();
    }

    /**
     * Runs on the main thread, so the adapter can be changed directly.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onImgDeleteEvent(ImgDeleteEvent event){
        if(adapter == null){
            return;
        }
        List<ImgItem> imgItemList = adapter.getData();
        int position = event.getPosition();
        if(position < 0 || position >= imgItemList.size()){
            return;
        }
        int size = imgItemList.size();
        // Later items are renumbered before removal. For example, with 5 items, deleting position
        // 1 changes the nums of positions 2, 3 and 4 from 3, 4, 5 to 2, 3, 4.
        for(int i=position+1; i<=size-1; i++){
            ImgItem imgItem = imgItemList.get(i);
            int newNum = imgItem.num - 1;
            imgItem.num = newNum;
        }
        adapter.removeAt(position);
    }

    public final void makePdf(){
        showLoading();
        // Disposing first means a new tap does not leave an earlier build delivering a second
        // result.
        RxUtils.dispose(makePdfDisposable);
        Observable.create(new ObservableOnSubscribe<String>() {
            @Override
            public void subscribe(@NonNull ObservableEmitter<String> emitter) {
                // Page order follows the adapter list as it stands, drags included.
                List<ImgItem> imgItemList = adapter.getData();
                List<File> imgList = new ArrayList<>();
                for(ImgItem imgItem: imgItemList){
                    imgList.add(imgItem.file);
                }
                try {
                    // The name comes from tvPdfName, which is only ever set with a ".pdf" suffix,
                    // so the name passed here includes it.
                    String pdfPath = PdfMaker.createPdf(imgList, getPdfName());
                    emitter.onNext(pdfPath);
                }catch (Exception e){
                    e.printStackTrace();
                    // Any failure reaches onError as a new plain Exception, so the original cause
                    // only appears in the printed stack trace.
                    emitter.onError(new Exception());
                }
                emitter.onComplete();
            }
        }).subscribeOn(Schedulers.io())
                .observeOn(Schedulers.mainThread())
                .subscribe(new Observer2<String>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        makePdfDisposable = d;
                    }

                    @Override
                    public void onNext(String pdfFilePath) {
                        hideLoading();
                        // Sets RecentCreateFragment's static needRefresh flag to true.
                        RecentCreateFragment.needRefresh = true;
                        FileOprResultActivity.start(ImgToPdfActivity.this, pdfFilePath, 2);
                    }

                    @Override
                    public void onError(Throwable e) {
                        hideLoading();
                        ToastUtils.show(ImgToPdfActivity.this.getResources().getString(R.string.xx_scan_make_pdf_fail));
                    }

                    @Override
                    public void onComplete() {}
                });
    }

    public final String getPdfName(){
        // binding stays null if onCreate finished early, so these helpers return without touching
        // views.
        if(binding == null){
            return "";
        }
        return binding.tvPdfName.getText().toString().trim();
    }

    public final void hideLoading(){
        if(binding == null){
            return;
        }
        binding.layoutLoading.setVisibility(View.GONE);
    }

    public final void showLoading(){
        if(binding == null){
            return;
        }
        binding.layoutLoading.setVisibility(View.VISIBLE);
    }
}
