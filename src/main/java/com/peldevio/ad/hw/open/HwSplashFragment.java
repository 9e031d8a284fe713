/*
 * Hosts a splash layout that is ended through finishSplash, which notifies the attached
 * SplashListener and finishes the host activity. A handler ends the splash when it gets a message,
 * but only if the activity currently has window focus. Pending messages are cleared and the
 * binding is released when the view is destroyed. The listener is captured in onAttach and cleared
 * in onDetach.
 */
package com.peldevio.ad.hw.open;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.peldevio.base.BaseFragment;
import com.peldevio.file.databinding.FragmentSplashHwBinding;

import splashad.SplashListener;

public class HwSplashFragment extends BaseFragment {
    public FragmentSplashHwBinding binding;
    public SplashListener listener;
    /**
     * Any message ends the splash when the activity exists and has window focus. Returning false
     * passes the message on to the handler's own handleMessage, which does nothing for a plain
     * Handler, so the message is dropped.
     */
    public final Handler handler2 = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(@NonNull Message msg) {
            if (getActivity() != null && getActivity().hasWindowFocus()) {
                finishSplash();
                return true;
            }
            return false;
        }
    });


    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        if (context instanceof SplashListener) {
            listener = (SplashListener) context;
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = FragmentSplashHwBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears every pending message so that none can reach finishSplash after the view is gone.
        handler2.removeCallbacksAndMessages(null);
        // Nulled after the view is destroyed; code that uses binding after this point sees null.
        binding = null;
    }

    @Override
    public void onDetach() {
        super.onDetach();
        listener = null;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        prepareSplash();
    }

    public final void prepareSplash() {

    }

    /**
     * The listener may be null if the host does not implement SplashListener or the fragment has
     * detached.
     */
    public final void finishSplash() {
        if (listener != null) {
            listener.onSplashClosed();
        }
        if (getActivity() != null) {
            getActivity().finish();
        }
    }
}
