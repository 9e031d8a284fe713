/*
 * Shows a list of image files as a two-column grid of numbered pages and turns them into one PDF.
 * Users can drag pages to reorder them, rename the output, tap a page to edit it and import more
 * images. The adapter's data list is the shared state: drags, delete events and new intents all
 * change it, and the conversion reads it in its current order. The conversion runs on an io
 * scheduler and reports back on the main thread, where the loading view is hidden and the finished
 * PDF is opened.
 */
package com.peldevio.bisns.imgtopdf.prev;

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
import com.peldevio.bisns.imgtopdf.edit.SingleImgEditActivity;
import com.peldevio.bisns.imgtopdf.img.ImgSelectActivity;
import com.peldevio.file.R;
import com.peldevio.file.databinding.ActivityImgHubBinding;
import com.peldevio.view.NoDoubleClickListener;
import com.peldevio.view.dialog.InputDialog;

import h8.PdfConverter;
import h8.Disposables;

import j2.OnItemClickListener;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import q8.FileOpenParams;
import q8.FileOpenUtil;

import sa.CollectionUtils;
import sa.DensityUtils;
import sa.ToastUtils;

import wa.Observable;
import wa.ObservableEmitter;
import wa.ObservableOnSubscribe;
import wa.RxObserver;

import z5.AppContextHolder;

import za.Disposable;

import r6.ImgPageItem;
import ra.EventReporter;
import ua.StatusBarUtils;
import v7.ScanFileUtils;
import va.RxSchedulers;
import w7.ImgDeleteEvent;

public class ImgHubActivity extends BaseActivity {

    private ActivityImgHubBinding binding;
    private Img2PdfPrevListAdapter adapter;

    /**
     * Holds the running conversion's subscription. It is disposed before each new conversion
     * starts and again in onDestroy.
     */
    private Disposable disposable;
    private ArrayList<File> imgList;

    @Override
    public int getLayoutId() {
        return R.layout.activity_img_hub;
    }

    /**
     * onCreate reads only the list extra. The position extra is read in onNewIntent, where an
     * out-of-range value appends the files and an in-range value replaces that page's image.
     */
    public static void start(Activity activity, ArrayList<File> list, int position) {
        if (activity == null) return;

        Intent intent = new Intent(activity, ImgHubActivity.class);
        Bundle bundle = new Bundle();
        bundle.putSerializable("extra_key_img_list", list);
        bundle.putInt("extra_key_img_pos", position);
        intent.putExtras(bundle);
        activity.startActivity(intent);
    }

    @Override
    public String getPageName() {
        return "scan_img_hub";
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        applyStatusBar();

        // Finishing here leaves binding null, which is why getPdfName and the loading-view methods
        // check it.
        if (getIntent() == null) {
            finish();
            return;
        }

        imgList = (ArrayList<File>) getIntent().getSerializableExtra("extra_key_img_list");
        if (imgList == null) {
            finish();
            return;
        }
        binding = ActivityImgHubBinding.bind(findViewById(R.id.root_layout));
        initViews();
    }

    /**
     * The toast needs at least two pages, since dragging needs two. The preference flag is written
     * as true once the toast has shown, and later calls check that flag first.
     */
    private void showDragHintOnce() {
        if (adapter == null) return;

        if (adapter.getData().size() < 2) return;

        String prefName = AppContextHolder.prefName;
        if (!EventReporter.getBoolean(prefName, "sp_key_scan_drag_anim", false)) {
            Toast toast = Toast.makeText(ImgHubActivity.this, R.string.scan_drag_anim_toast_hint, Toast.LENGTH_SHORT);
            toast.setGravity(Gravity.CENTER, 0, 0);
            toast.show();
            EventReporter.putBoolean(prefName, "sp_key_scan_drag_anim", true);
        }
    }

    private void initViews() {

        List<ImgPageItem> list = ScanFileUtils.toPageItems(imgList, 1);

        binding.toolbarPrev.setOnClickListener(new NoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View v) {
                onBackPressed();
            }
        });

        // fileName is captured once, so the dialog hint always shows the initial name. Because
        // ".pdf" was just appended, lastIndexOf always finds it; "abc.pdf" gives index 3 and the
        // hint "abc".
        binding.tvFileName.setText(ScanFileUtils.newFileName() + ".pdf");
        String fileName = binding.tvFileName.getText().toString();
        int suffixIndex = fileName.lastIndexOf(".pdf");
        binding.rlFileNameContainer.setOnClickListener(new NoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View v) {
                InputDialog dialog = new InputDialog(ImgHubActivity.this);
                dialog.setTitle(getResources().getString(R.string.file_name_modify_title))
                        .setHint(fileName.substring(0, suffixIndex))
                        .setNegativeText(getResources().getString(R.string.dialog_cancel).toUpperCase())
                        .setPositiveText(getResources().getString(R.string.file_name_modify_title).toUpperCase())
                        .setOnClickListener(new InputDialog.onBtnClickListener() {
                            @Override
                            public void onNegativeClick(InputDialog dialog) {
                                dialog.dismiss();
                            }

                            @Override
                            public void onPositiveClick(InputDialog dialog) {
                                dialog.dismiss();
                                String name = dialog.getInputContent();
                                // ".pdf" is appended, and getPdfName passes this full text, suffix
                                // included, to the converter. A blank entry keeps the first name.
                                binding.tvFileName.setText(name.trim().isEmpty() ? fileName : name.trim() + ".pdf");
                            }
                        }).show();
            }
        });

        binding.rvImgPageList.setLayoutManager(new GridLayoutManager(this, 2));
        adapter = new Img2PdfPrevListAdapter(list);
        binding.rvImgPageList.setAdapter(adapter);
        // The click position indexes the adapter data directly and is passed to the edit screen
        // together with that page's file.
        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                ImgPageItem item = ImgHubActivity.this.adapter.getData().get(position);
                SingleImgEditActivity.start(ImgHubActivity.this, item.file, position);
            }
        });

        binding.rvImgPageList.addItemDecoration(new RecyclerView.ItemDecoration() {

            private final int topSpace = DensityUtils.dp2px(ImgHubActivity.this, 8);
            private final int innerSpace = DensityUtils.dp2px(ImgHubActivity.this, 8);
            private final int bottomSpace = DensityUtils.dp2px(ImgHubActivity.this, 12);
            private final int sideSpace = DensityUtils.dp2px(ImgHubActivity.this, 24);

            @Override
            public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
                // For a view being removed, getChildAdapterPosition returns NO_POSITION (-1).
                // Since -1 % 2 is -1 in Java, such a view falls to the default case and gets no
                // side offsets.
                int pos = parent.getChildAdapterPosition(view);

                // The first row (positions 0 and 1) gets 8dp of top space, and every cell gets
                // 12dp below it. In the left column (even positions) the outer edge gets 24dp and
                // the inner edge 8dp; the right column (odd positions) mirrors this.
                if (pos == 0 || pos == 1) {
                    outRect.top = topSpace;
                }
                outRect.bottom = bottomSpace;

                switch (pos % 2) {
                    case 0:
                        outRect.left = sideSpace;
                        outRect.right = innerSpace;
                        break;
                    case 1:
                        outRect.left = innerSpace;
                        outRect.right = sideSpace;
                        break;
                    default:
                        break;
                }
            }
        });

        //爬格子满屏拖拽
        ImgDragCallback callback = new ImgDragCallback(adapter);
        ItemTouchHelper helper = new ItemTouchHelper(callback);
        helper.attachToRecyclerView(binding.rvImgPageList);

        binding.tvConvertToPdf.setOnClickListener(new NoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View v) {
                convertImagesToPdf();
            }
        });

        binding.tvImportMore.setOnClickListener(new NoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View v) {
                ImgSelectActivity.startWithFrom(ImgHubActivity.this, "scan_prev");
            }
        });

        binding.rlAnimBg.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                //触摸遮罩任意位置即关闭拖拽提示
                binding.rlAnimBg.setVisibility(View.GONE);
                applyStatusBar();
                // Returning false leaves the touch unconsumed, so the view's own handling still
                // runs after the overlay is hidden.
                return false;
            }
        });

        binding.tvConfirm.setOnClickListener(new NoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View v) {
                binding.rlAnimBg.setVisibility(View.GONE);
                applyStatusBar();
            }
        });

        showDragHintOnce();
    }

    private void applyStatusBar() {
        StatusBarUtils.setStatusBarColor(this, getResources().getColor(R.color.color_663355DD), 0);
        StatusBarUtils.setLightMode(ImgHubActivity.this);
    }

    /**
     * Shows the loading view, then disposes any earlier conversion so only one result is
     * delivered. On the io scheduler it collects the page files in their current order and passes
     * them, together with the displayed name, to PdfConverter.convert.
     */
    private void convertImagesToPdf() {
        showLoadingView();

        Disposables.dispose(disposable);
        Observable.create(new ObservableOnSubscribe<String>() {
            @Override
            public void subscribe(ObservableEmitter<String> emitter) {
                List<ImgPageItem> itemList = adapter.getData();
                List<File> files = new ArrayList<>();
                for (ImgPageItem item : itemList) {
                    files.add(item.file);
                }

                try {
                    String pdfPath = PdfConverter.convert(files, getPdfName());
                    emitter.onNext(pdfPath);
                } catch (Exception e) {
                    e.printStackTrace();
                    // The caught exception is only printed. The observer receives a new, empty
                    // Exception, so onError can show only a generic failure toast.
                    emitter.onError(new Exception());
                }
                emitter.onComplete();
            }
        }).subscribeOn(RxSchedulers.io()).observeOn(RxSchedulers.main())
                .subscribe(new RxObserver<String>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        disposable = d;
                    }

                    @Override
                    public void onNext(String path) {
                        hideLoadingView();
                        ToastUtils.showShort(
                                getResources().getString(R.string.import_pdf_success_hint, path)
                        );
                        FileOpenUtil.openPdf(ImgHubActivity.this,
                                new FileOpenParams.Builder()
                                        .path(path)
                                        .from(getPageName())
                                        .build());
                    }

                    @Override
                    public void onError(Throwable ex) {
                        hideLoadingView();
                        ToastUtils.showShort(getResources().getString(R.string.import_pdf_failed_hint));
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * Returns the trimmed label text with its ".pdf" suffix, or an empty string if the views were
     * never bound.
     */
    private String getPdfName() {
        if (binding == null) return "";
        return binding.tvFileName.getText().toString().trim();
    }

    private void showLoadingView() {
        if (binding == null) return;

        binding.loadingView.setVisibility(View.VISIBLE);
    }

    private void hideLoadingView() {
        if (binding == null) return;

        binding.loadingView.setVisibility(View.GONE);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Disposing here stops a conversion that finishes after the activity is gone from reaching
        // the observer, which touches views.
        Disposables.dispose(disposable);
    }

    /**
     * Positions outside the list are ignored. The pages after the deleted one are decremented
     * before removeAt, while their indexes still refer to the list before removal. For pages 1 to
     * 5, deleting position 1 renumbers the items at 2, 3 and 4 from 3, 4 and 5 to 2, 3 and 4; the
     * removal then leaves pages 1 to 4.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onImgDeleteEvent(ImgDeleteEvent event) {
        if (adapter == null) return;
        List<ImgPageItem> list = adapter.getData();
        int pos = event.getPosition();
        if (pos < 0 || pos >= list.size()) return;

        int length = list.size();
        for (int i = pos + 1; i <= length - 1; i++) {
            ImgPageItem imgPageItem = list.get(i);
            imgPageItem.pageNo = imgPageItem.pageNo - 1;
        }
        adapter.removeAt(pos);
    }

    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // A missing extra defaults to -1, which takes the append branch.
        int pos = intent.getIntExtra("extra_key_img_pos", -1);
        ArrayList<File> listFile = (ArrayList<File>) intent.getSerializableExtra("extra_key_img_list");

        if (CollectionUtils.isNotEmpty(listFile)) {
            //新图片列表不为空
            if (pos < 0 || pos >= adapter.getData().size()) {
                // Appending numbers new pages after the existing ones. With 3 pages, startPage is
                // 4, and the items are inserted at index 3, the end of the list.
                int startPage = adapter.getData().size() + 1;
                List<ImgPageItem> list = ScanFileUtils.toPageItems(listFile, startPage);
                adapter.addData(startPage - 1, list);
            } else {
                //替换原页中的图片
                adapter.getData().get(pos).file = listFile.get(0);
                adapter.notifyItemChanged(pos);
            }
        }

        // Adding files can bring the count to two, so the one-time drag hint is checked again.
        showDragHintOnce();
    }
}
