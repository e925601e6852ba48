package com.facebook.localcontent.menus;

import android.app.Activity;

import com.facebook.base.fragment.FbFragment;

/**
 * The fragment that PhotoMenuUploadActivity hosts. The activity hands it the back key instead of
 * closing itself, so the fragment closes the activity.
 */
public class PhotoMenuUploadFragment extends FbFragment {

    public final void onBackPressed() {
        Activity activity = getActivity();
        if (activity != null) {
            activity.finish();
        }
    }
}
