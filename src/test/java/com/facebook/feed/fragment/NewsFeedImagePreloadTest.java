/*
 * Starts the news feed activity with a one-story first page served by a local server process,
 * waits until the story's row is in the list, and lays the list out. It then checks that the
 * fragment's image prefetch and image warm preloaders both report item 0 as preloaded. The server
 * URL is set as a system property before the activity is built and cleared after the class.
 */
package com.facebook.feed.fragment;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.widget.ListView;

import com.facebook.R;
import com.facebook.base.activity.FbChromeActivity;
import com.facebook.common.fragmentconstants.FragmentConstants;
import com.facebook.http.config.PlatformAppHttpConfig;
import com.facebook.http.protocol.StandInServerProcess;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

/**
 * The news feed's list prefetches and warms the images of the stories it shows: once the story
 * from the server is laid out in the list, the feed's image prefetch and warm preloaders have
 * taken its row.
 */
@RunWith(RobolectricTestRunner.class)
public class NewsFeedImagePreloadTest {
  /**
   * Started once for the class and stopped in stopStandIn.
   */
  private static StandInServerProcess standIn;

  @BeforeClass
  public static void startStandIn() throws Exception {
    standIn = new StandInServerProcess();
    // Must be set before the activity is built so its first feed request reaches this process.
    System.setProperty(PlatformAppHttpConfig.SERVER_URL_PROPERTY, standIn.getUrl());
  }

  @AfterClass
  public static void stopStandIn() {
    // Cleared first, so later test classes do not inherit a URL to a stopped process.
    System.clearProperty(PlatformAppHttpConfig.SERVER_URL_PROPERTY);
    if (standIn != null) {
      standIn.stop();
    }
  }

  @Test
  public void theStoryShownIsPrefetchedAndWarmed() throws Exception {
    // A single story with no feedback and no attachments; index 0 below refers to it.
    standIn.send("PUT", "/graphql/NewsFeedQueryDepth3", "{\"viewer\":{\"news_feed\":{\"edges\":["
        + "{\"cursor\":\"c1\",\"sort_key\":\"1\",\"node\":{\"__type__\":{\"name\":\"Story\"},"
        + "\"id\":\"s1\",\"cache_id\":\"s1\",\"creation_time\":1000,"
        + "\"actors\":[{\"__type__\":{\"name\":\"User\"},\"id\":\"4\",\"name\":\"Ann\"}],"
        + "\"message\":{\"text\":\"Hello from the feed\"}}}],"
        + "\"page_info\":{\"has_next_page\":false,\"end_cursor\":\"c1\"}}}}");

    Intent intent = new Intent(RuntimeEnvironment.getApplication(), FbChromeActivity.class);
    intent.putExtra(FbChromeActivity.EXTRA_TARGET_FRAGMENT,
        FragmentConstants.nativeNewsFeedFragmentType);
    FbChromeActivity activity =
        Robolectric.buildActivity(FbChromeActivity.class, intent).setup().get();
    // Cast directly, so a different current fragment fails here with a ClassCastException rather
    // than at the assertions.
    NewsFeedFragment fragment = (NewsFeedFragment) activity.getCurrentFragment();
    ListView list = (ListView) activity.findViewById(R.id.news_feed_list);
    // Up to 150 rounds of 20 ms, until the list holds more than its header views.
    for (int i = 0; i < 150 && list.getCount() <= list.getHeaderViewsCount(); i++) {
      Thread.sleep(20);
      ShadowLooper.idleMainLooper();
    }
    // The layout is needed because the preloaders are expected to have taken the story's row only
    // once it is laid out in the list.
    list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
        View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
    list.layout(0, 0, 1080, 4000);

    assertNotNull(fragment.imagePrefetchPreloader);
    assertNotNull(fragment.imageWarmerPreloader);
    assertTrue(fragment.imagePrefetchPreloader.isItemPreloaded(0));
    assertTrue(fragment.imageWarmerPreloader.isItemPreloaded(0));
  }
}
