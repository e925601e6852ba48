package com.facebook.identitygrowth.typeahead.fragment;

import android.os.Bundle;

import com.facebook.base.activity.FbFragmentActivity;

import javax.annotation.Nullable;

/**
 * Hosts the {@link ProfileInfoTypeaheadFragment} of one profile section. The "profile_section"
 * and "typeahead_title_bar_text" extras become the fragment's arguments; the title bar text is
 * also the screen's title. The picked page comes back as this activity's result.
 */
public class ProfileInfoTypeaheadActivity extends FbFragmentActivity {

  @Override
  protected void onActivityCreate(@Nullable Bundle savedInstanceState) {
    super.onActivityCreate(savedInstanceState);
    setTitle(getIntent().getStringExtra("typeahead_title_bar_text"));

    // On recreation the restored fragment stays.
    if (savedInstanceState == null) {
      ProfileInfoTypeaheadFragment fragment = new ProfileInfoTypeaheadFragment();
      fragment.setArguments(getIntent().getExtras());
      getSupportFragmentManager().beginTransaction()
          .replace(android.R.id.content, fragment)
          .commit();
    }
  }
}
