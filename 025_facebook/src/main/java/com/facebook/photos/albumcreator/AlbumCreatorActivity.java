/*
 * Hosts the album creator screen. It sets the layout and title bar, then finds or adds a single
 * AlbumCreatorFragment in the container and lets that fragment veto back navigation.
 */
package com.facebook.photos.albumcreator;

import android.os.Bundle;

import com.facebook.R;
import com.facebook.base.activity.FbFragmentActivity;
import com.facebook.widget.titlebar.FbTitleBarUtil;

public class AlbumCreatorActivity extends FbFragmentActivity {
  AlbumCreatorFragment fragment;

  @Override
  public final void onActivityCreate(Bundle savedInstanceState) {
    super.onActivityCreate(savedInstanceState);

    setContentView(R.layout.album_creator_activity);

    FbTitleBarUtil.setUpTitleBar(this);

    fragment = getOrAddFragment();
  }

  @Override
  public void onBackPressed() {
    // When the fragment reports it cannot exit, the back press is swallowed and the activity stays
    // open.
    if (fragment.canExit()) {
      super.onBackPressed();
    }
  }

  private AlbumCreatorFragment getOrAddFragment() {
    AlbumCreatorFragment fragment =
        (AlbumCreatorFragment) getSupportFragmentManager()
            .findFragmentById(R.id.fragment_container);
    // After recreation the fragment manager restores the old fragment, so a new one is added only
    // when none is found, avoiding a duplicate.
    if (fragment == null) {
      fragment = new AlbumCreatorFragment();
      getSupportFragmentManager()
          .beginTransaction()
          .add(R.id.fragment_container, fragment)
          .commit();
    }
    return fragment;
  }
}
