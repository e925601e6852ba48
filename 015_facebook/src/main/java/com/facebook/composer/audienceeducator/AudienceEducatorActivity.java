/*
 * Hosts the audience educator screen: it inflates a layout with a fragment container, reuses the
 * fragment already there or creates one from the launching intent, and forwards back presses and
 * window focus changes to that fragment.
 */
package com.facebook.composer.audienceeducator;

import android.os.Bundle;

import com.facebook.R;
import com.facebook.base.activity.FbFragmentActivity;

/**
 * Activity hosting an {@link AudienceEducatorFragment}.
 */
public final class AudienceEducatorActivity extends FbFragmentActivity {

  private AudienceEducatorFragment fragment;

  @Override
  public void onActivityCreate(Bundle savedInstanceState) {
    super.onActivityCreate(savedInstanceState);

    setContentView(R.layout.audience_educator_activity);

    fragment = (AudienceEducatorFragment) getSupportFragmentManager().findFragmentById(R.id.fragment_container);
    // Null only when the container holds no fragment yet; when the fragment manager has already
    // restored one, adding another would stack a second copy in the container.
    if (fragment == null) {
      fragment = AudienceEducatorFragment.newInstance(getIntent());

      getSupportFragmentManager()
          .beginTransaction()
          .add(R.id.fragment_container, fragment)
          .commit();
    }
  }

  @Override
  public void onBackPressed() {
    super.onBackPressed();
    fragment.handleBackPressed();
  }

  @Override
  public void onWindowFocusChanged(boolean hasFocus) {
    super.onWindowFocusChanged(hasFocus);
    fragment.handleWindowFocusChanged(hasFocus);
  }
}
