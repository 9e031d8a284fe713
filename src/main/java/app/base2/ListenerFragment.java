/*
 * Fragment that takes its host as a FragmentListener when attached, if the host implements it, and
 * drops that reference on detach.
 */
package app.base2;

import android.content.Context;

import androidx.annotation.NonNull;

import app.ui.BaseFragment;

public abstract class ListenerFragment extends BaseFragment {

    public FragmentListener listener;

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        if (context instanceof FragmentListener) {
            listener = (FragmentListener) context;
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
        listener = null;
    }
}
