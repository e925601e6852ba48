package com.facebook.hashtag.uri;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.content.Intent;

import com.facebook.R;
import com.facebook.widget.titlebar.DefaultFbTitleBar;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * A hashtag's link opens the hashtag's feed in the fragment host, titled with the hashtag.
 */
@RunWith(RobolectricTestRunner.class)
public class HashtagLinkTest {
  @Test
  public void hashtagLinkShowsTheHashtagAsTitle() throws Exception {
    Intent intent = new HashtagUriIntentBuilder()
        .getIntentForUri(RuntimeEnvironment.getApplication(), "fb://hashtag/summer");
    // The class comes from the Intent's component, so the test follows whatever screen the builder
    // picks; asSubclass throws ClassCastException if it is not an Activity.
    Activity screen = Robolectric.buildActivity(
        Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class), intent)
        .setup().get();

    DefaultFbTitleBar titleBar = (DefaultFbTitleBar) screen.findViewById(R.id.titlebar);
    assertEquals("#summer", titleBar.getTitle().toString());
  }
}
