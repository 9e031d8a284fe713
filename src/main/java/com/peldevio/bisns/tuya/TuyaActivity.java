/*
 * Hosts a drawing board screen: the launch helpers start it, adding an image file list as a
 * serializable extra only when the list is non-empty, and both onCreate and onNewIntent hand that
 * list to the DrawingBoardFragment kept in sketchFragment. onNewIntent relies on onCreate having
 * set sketchFragment.
 */
package com.peldevio.bisns.tuya;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentTransaction;

import com.peldevio.base.BaseActivity;
import com.peldevio.bisns.drawing_board.DrawingBoardFragment;
import com.peldevio.file.R;
import com.peldevio.file.databinding.ActivityTuyaBinding;

import java.io.File;
import java.util.ArrayList;

import com.peldevio.common.utils.CollectionUtils;

/**
 * 涂鸦界面
 */
public class TuyaActivity extends BaseActivity
{

    public ActivityTuyaBinding binding;
    public DrawingBoardFragment sketchFragment;

    public static void launch(Activity activity)
    {
        launchWithImages(activity, null);
    }

    /**
     * A null activity does nothing, and a null or empty list starts the screen without the extra,
     * so nothing is preloaded.
     */
    public static void launchWithImages(Activity activity, ArrayList<File> imgList)
    {
        if (activity == null)
        {
            return;
        }
        Intent intent = new Intent(activity, TuyaActivity.class);
        if (CollectionUtils.isNotEmpty(imgList))
        {
            Bundle bundle = new Bundle();
            bundle.putSerializable("extra_key_img_list", imgList);
            intent.putExtras(bundle);
        }
        activity.startActivity(intent);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        // Binds to an existing view instead of inflating one, so a content view containing
        // R.id.relative must already be set by this point.
        binding = ActivityTuyaBinding.bind(findViewById(R.id.relative));
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        // Creates a fresh DrawingBoardFragment on every onCreate, replacing whatever is in contentFrame,
        // and keeps it in sketchFragment for onNewIntent.
        transaction.replace(R.id.contentFrame, sketchFragment = new DrawingBoardFragment(), "SketchFragmentTag");
        transaction.commitAllowingStateLoss();
        final ArrayList<File> imgList = (ArrayList<File>) getIntent().getSerializableExtra("extra_key_img_list");
        if (CollectionUtils.isNotEmpty(imgList))
        {
            // Posting defers the load to a later main-thread pass rather than calling the fragment
            // before the replace transaction has run.
            binding.getRoot().post(() -> sketchFragment.loadImageFiles(imgList));
        }
    }

    @Override
    public void onNewIntent(Intent intent)
    {
        super.onNewIntent(intent);
        ArrayList<File> imgList = (ArrayList<File>) intent.getSerializableExtra("extra_key_img_list");
        if (CollectionUtils.isNotEmpty(imgList))
        {
            // An intent without images leaves the current drawing untouched.
            sketchFragment.loadImageFiles(imgList);
        }
    }

    @Override
    public String getPageName()
    {
        return "drawing_board";
    }

    @Override
    public int getLayoutId()
    {
        return R.layout.activity_tuya;
    }
}
