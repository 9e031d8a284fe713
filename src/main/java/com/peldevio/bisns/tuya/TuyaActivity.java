package com.peldevio.bisns.tuya;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentTransaction;

import com.peldevio.base.BaseActivity;
import com.peldevio.file.R;
import com.peldevio.file.databinding.ActivityTuyaBinding;

import java.io.File;
import java.util.ArrayList;

import util.CollectionUtils;

/**
 * 涂鸦界面
 */
public class TuyaActivity extends BaseActivity
{

    public ActivityTuyaBinding binding;
    public SketchFragment sketchFragment;

    public static void launch(Activity activity)
    {
        launchWithImages(activity, null);
    }

    public static void launchWithImages(Activity activity, ArrayList<File> imgList)
    {
        // A null activity makes the launch a no-op.
        if (activity == null)
        {
            return;
        }
        Intent intent = new Intent(activity, TuyaActivity.class);
        // A null or empty list adds no extra, so onNewIntent shows nothing.
        if (CollectionUtils.isNotEmpty(imgList))
        {
            Bundle bundle = new Bundle();
            // This key must match the one read in onNewIntent.
            bundle.putSerializable("extra_key_img_list", imgList);
            intent.putExtras(bundle);
        }
        activity.startActivity(intent);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        binding = ActivityTuyaBinding.bind(findViewById(R.id.relative));
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        // Creates a fresh SketchFragment on every onCreate, replacing whatever is in contentFrame,
        // and keeps it in sketchFragment for onNewIntent.
        transaction.replace(R.id.contentFrame, sketchFragment = new SketchFragment(), "SketchFragmentTag");
        // Does not throw if the state has already been saved; the transaction may be lost instead.
        transaction.commitAllowingStateLoss();
    }

    @Override
    public void onNewIntent(Intent intent)
    {
        super.onNewIntent(intent);
        ArrayList<File> imgList = (ArrayList<File>) intent.getSerializableExtra("extra_key_img_list");
        if (CollectionUtils.isNotEmpty(imgList))
        {
            sketchFragment.showImages(imgList);
        }
    }

    @Override
    public String getModuleName()
    {
        return "drawing_board";
    }

    @Override
    public int getLayoutId()
    {
        return R.layout.activity_tuya;
    }
}
