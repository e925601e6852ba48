package com.facebook.privacy.edit;

import android.os.Bundle;
import android.support.v4.app.Fragment;

import com.facebook.R;
import com.facebook.base.activity.FbFragmentActivity;
import com.facebook.widget.titlebar.FbTitleBar;
import com.facebook.widget.titlebar.FbTitleBarUtil;

/**
 * The privacy editor: hosts an {@link EditPrivacyFragment} made from the intent's extras (see
 * {@link EditPrivacyIntentBuilder}).
 */
public class EditPrivacyActivity extends FbFragmentActivity {
  @Override
  public final void onActivityCreate(Bundle savedInstanceState) {
    super.onActivityCreate(savedInstanceState);
    setContentView(R.layout.edit_privacy_activity);
    if (FbTitleBarUtil.setUpTitleBar(this)) {
      FbTitleBar titleBar = (FbTitleBar) findViewById(R.id.titlebar);
      titleBar.setTitle(getString(R.string.edit_privacy_title_text));
    }
    // After a restore the fragment manager brings the saved fragment back itself.
    if (savedInstanceState == null) {
      Fragment fragment = EditPrivacyFragment.newInstance(getIntent().getExtras());
      getSupportFragmentManager().beginTransaction()
          .replace(R.id.fragment_container, fragment)
          .commit();
    }
  }
}
