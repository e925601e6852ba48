package com.facebook.places.suggestions;

import android.content.ComponentName;
import android.content.Intent;
import android.os.Bundle;

import com.facebook.base.activity.FbFragmentActivity;
import com.facebook.base.activity.FragmentChromeActivity;
import com.facebook.common.fragmentconstants.FragmentConstants;
import com.facebook.common.uri.UriIntentBuilder;
import com.facebook.inject.FbInjector;

import javax.annotation.Nullable;

/**
 * The screen where the user suggests corrections to a place's information. The place comes in
 * the extras that PlaceSuggestionsIntentBuilder puts ("place_id", "profile_name",
 * "place_pic_url", "source", "entry_point"); the editing itself is the suggest-edits screen, which
 * is opened for that place in the fragment chrome activity, with all these extras passed on.
 */
public class SuggestPlaceInfoActivity extends FbFragmentActivity {
  @Override
  protected void onActivityCreate(@Nullable Bundle savedInstanceState) {
    super.onActivityCreate(savedInstanceState);
    Intent source = getIntent();
    Intent intent = new Intent().setComponent(FbInjector.get(this)
        .getInstanceWithAnnotation(ComponentName.class, FragmentChromeActivity.class));
    if (source.getExtras() != null) {
      intent.putExtras(source.getExtras());
    }
    intent.putExtra(UriIntentBuilder.EXTRA_TARGET_FRAGMENT, FragmentConstants.suggestEditsFragmentType);
    intent.putExtra(
        "com.facebook.katana.profile.id", String.valueOf(source.getLongExtra("place_id", 0)));
    startActivity(intent);
    finish();
  }
}
