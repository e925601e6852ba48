package com.facebook.places.suggestions;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;

import com.facebook.base.activity.FbChromeActivity;
import com.facebook.common.fragmentconstants.FragmentConstants;
import com.facebook.common.uri.UriIntentBuilder;
import com.facebook.crowdsourcing.logging.CrowdEntryPoint;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * Suggesting edits to a place (as PlaceSuggestionsIntentBuilder opens it) opens the suggest-edits
 * screen of that place in the fragment host activity that the app binds, with the place's extras,
 * and closes. The app is the one of the manifest, with all its modules.
 */
@RunWith(RobolectricTestRunner.class)
public class SuggestPlaceInfoActivityTest {
  @Test
  public void opensTheSuggestEditsScreenOfThePlace() {
    Application application = RuntimeEnvironment.getApplication();
    // The extras PlaceSuggestionsIntentBuilder puts on the link's intent (its link mapping can't
    // run yet, see the report).
    Intent suggest = new Intent(application, SuggestPlaceInfoActivity.class)
        .putExtra("place_id", 4242L).putExtra("profile_name", "Cafe Luna")
        .putExtra("place_pic_url", "file:///cafe.jpg")
        .putExtra("entry_point", CrowdEntryPoint.values()[0]);

    Activity activity = Robolectric.buildActivity(SuggestPlaceInfoActivity.class, suggest)
        .setup().get();

    assertTrue(activity.isFinishing());
    Intent opened = shadowOf(activity).getNextStartedActivity();
    assertEquals(FbChromeActivity.class.getName(), opened.getComponent().getClassName());
    assertEquals(FragmentConstants.suggestEditsFragmentType,
        opened.getIntExtra(UriIntentBuilder.EXTRA_TARGET_FRAGMENT, -1));
    assertEquals("4242", opened.getStringExtra("com.facebook.katana.profile.id"));
    assertEquals("Cafe Luna", opened.getStringExtra("profile_name"));
  }
}
