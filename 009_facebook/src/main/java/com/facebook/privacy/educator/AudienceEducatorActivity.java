/*
 * Hosts the audience educator fragment in a layout container and forwards back presses and window
 * focus changes to it.
 */
package com.facebook.privacy.educator;

import android.os.Bundle;

import com.facebook.R;
import com.facebook.base.activity.FbFragmentActivity;
import com.facebook.composer.audienceeducator.AudienceEducatorFragment;

public final class AudienceEducatorActivity extends FbFragmentActivity {

    /**
     * The hosted fragment.
     */
    private AudienceEducatorFragment fragment;

    @Override
    public final void onActivityCreate(Bundle savedInstanceState) {
        super.onActivityCreate(savedInstanceState);

        setContentView(R.layout.audience_educator_activity);

        // Reuses a fragment the manager already holds in the container, as after the activity is
        // recreated, so a second copy is not added.
        fragment = (AudienceEducatorFragment) getSupportFragmentManager().findFragmentById(
                R.id.fragment_container);

        if (fragment == null) {
            fragment = AudienceEducatorFragment.newInstance(getIntent());
            getSupportFragmentManager().beginTransaction().add(
                    R.id.fragment_container,
                    fragment).commit();
        }
    }

    @Override
    public final void onBackPressed() {
        // The fragment handles the back press before the default handling, which may finish the
        // activity.
        fragment.handleBackPressed();
        super.onBackPressed();
    }

    @Override
    public final void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        fragment.handleWindowFocusChanged(hasFocus);
    }
}
