/*
 * Hosts the shared-album privacy editor. It inflates the activity layout and sets the title only
 * when FbTitleBarUtil.setUpTitleBar reports success. On first creation it places an
 * EditSharedAlbumPrivacyFragment, built from the launching intent's extras, into the fragment
 * container.
 */
package com.facebook.photos.photoset.ui.permalink.edit;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.View;

import com.facebook.R;
import com.facebook.base.activity.FbFragmentActivity;
import com.facebook.widget.titlebar.FbTitleBar;
import com.facebook.widget.titlebar.FbTitleBarUtil;

public class EditSharedAlbumPrivacyActivity extends FbFragmentActivity {
  @Override
  public final void onActivityCreate(Bundle savedInstanceState) {
    super.onActivityCreate(savedInstanceState);
    setContentView(R.layout.edit_privacy_activity);

    // The title bar lookup and cast run only when setup returns true; otherwise the bar is left
    // untitled.
    if (FbTitleBarUtil.setUpTitleBar(this)) {
      FbTitleBar titleBar = (FbTitleBar) findViewById(R.id.titlebar);
      titleBar.setTitle(getString(R.string.edit_privacy_title_text));
      // The listener is created but not attached to the title bar.
      new View.OnClickListener() {
          @Override
          public void onClick(View view) {
            finish();
          }
      };
    }

    // Only on a fresh start; after recreation the fragment manager restores the existing fragment,
    // and adding another would stack a second copy.
    if (savedInstanceState == null) {
      Fragment fragment = EditSharedAlbumPrivacyFragment.newInstance(getIntent().getExtras());
      getSupportFragmentManager().beginTransaction()
          .replace(R.id.fragment_container, fragment)
          .commit();
    }
  }
}
