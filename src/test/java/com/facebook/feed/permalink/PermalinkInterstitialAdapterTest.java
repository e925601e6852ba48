/*
 * Binds a story eligible for reshare education to a PermalinkInterstitialAdapter whose
 * InterstitialManager holds one privacy education controller. It records the adapter's count each
 * time its observer hears of a change.
 */
package com.facebook.feed.permalink;

import static org.junit.Assert.assertEquals;

import android.database.DataSetObserver;

import com.facebook.common.json.FbObjectMapper;
import com.facebook.feed.nux.PrivacyEducationInterstitialController;
import com.facebook.graphql.model.GraphQLStory;
import com.facebook.interstitial.manager.InterstitialController;
import com.facebook.interstitial.manager.InterstitialManager;
import com.facebook.privacy.nux.PrivacyEducationBannerController;
import com.fasterxml.jackson.core.JsonFactory;
import com.google.common.collect.ImmutableSet;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * Binding a story tells the list about the banner row only once the row is there.
 */
@RunWith(RobolectricTestRunner.class)
public class PermalinkInterstitialAdapterTest {

  @Test
  public void observersSeeTheBannerRowOfTheBoundStory() throws Exception {
    final InterstitialController controller =
        new PrivacyEducationInterstitialController(new PrivacyEducationBannerController());
    final PermalinkInterstitialAdapter adapter = new PermalinkInterstitialAdapter(
        new InterstitialManager(() -> ImmutableSet.of(controller)));
    // Starts at -1 so the assert fails if onChanged never runs; the array lets the anonymous
    // observer write to it.
    final int[] countSeen = {-1};
    adapter.registerDataSetObserver(new DataSetObserver() {
      @Override
      public void onChanged() {
        // The count is read inside the callback, so it is what the adapter reports at the moment
        // of notification.
        countSeen[0] = adapter.getCount();
      }
    });

    adapter.bind(new FbObjectMapper(new JsonFactory()).readValue(
        "{\"id\":\"s1\",\"cache_id\":\"c1\",\"privacy_scope\":{\"label\":\"Friends\","
            + "\"education_info\":{\"reshare_education_info\":{\"eligible_for_education\":true,"
            + "\"show_active_education\":true,\"education_content\":\"Friends can share\"}}}}",
        GraphQLStory.class));

    // The last notification must have seen one row, the banner.
    assertEquals(1, countSeen[0]);
  }
}
