package com.facebook.tagging.conversion;

import android.os.Bundle;

import com.facebook.base.activity.FbFragmentActivity;

import javax.annotation.Nullable;

/**
 * The screen of the composer's people tagger: it hosts {@link TagSuggestionsAndSelectorFragment},
 * whose arguments are the intent's extras (the media items, the people already tagged, the
 * composer session). The fragment's done button sets the result and closes it.
 */
public class TagSuggestionsAndSelectorActivity extends FbFragmentActivity {

  @Override
  protected void onActivityCreate(@Nullable Bundle savedInstanceState) {
    super.onActivityCreate(savedInstanceState);
    // After a re-creation the fragment manager has put the fragment back already.
    if (savedInstanceState == null) {
      TagSuggestionsAndSelectorFragment fragment = new TagSuggestionsAndSelectorFragment();
      fragment.setArguments(getIntent().getExtras());
      getSupportFragmentManager()
          .beginTransaction()
          .add(android.R.id.content, fragment)
          .commit();
    }
  }
}
