package com.facebook.feed.fragment;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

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
 * The news feed screen, opened in the app as it runs: the feed's first page comes from the
 * server (NewsFeedQueryDepth3 through the feed loader and the news feed handlers) and its story
 * is drawn as rows by the news feed's part definitions: header, text, attachment, likes, footer.
 */
@RunWith(RobolectricTestRunner.class)
public class NewsFeedFragmentTest {
  private static StandInServerProcess standIn;

  /** Before the app starts, so its requests go to the stand-in. */
  @BeforeClass
  public static void startStandIn() throws Exception {
    standIn = new StandInServerProcess();
    System.setProperty(PlatformAppHttpConfig.SERVER_URL_PROPERTY, standIn.getUrl());
  }

  @AfterClass
  public static void stopStandIn() {
    System.clearProperty(PlatformAppHttpConfig.SERVER_URL_PROPERTY);
    if (standIn != null) {
      standIn.stop();
    }
  }

  @Test
  public void aStoryFromTheServerIsDrawnAsRowsOfTheFeed() throws Exception {
    standIn.send("PUT", "/graphql/NewsFeedQueryDepth3", "{\"viewer\":{\"news_feed\":{\"edges\":["
        + "{\"cursor\":\"c1\",\"sort_key\":\"1\",\"node\":{\"__type__\":{\"name\":\"Story\"},"
        + "\"id\":\"s1\",\"cache_id\":\"s1\",\"creation_time\":1000,"
        + "\"actors\":[{\"__type__\":{\"name\":\"User\"},\"id\":\"4\",\"name\":\"Ann\"}],"
        + "\"feedback\":{\"id\":\"f1\",\"legacy_api_post_id\":\"p1\",\"can_viewer_like\":true,"
        + "\"can_viewer_comment\":true,\"likers\":{\"count\":3}},"
        + "\"shareable\":{\"__type__\":{\"name\":\"Story\"},\"id\":\"s1\"},"
        + "\"attachments\":[{\"title\":\"A link\",\"url\":\"https://example.com/a\","
        + "\"style_list\":[\"share\"]}],"
        + "\"message\":{\"text\":\"Hello from the feed\"}}}],"
        + "\"page_info\":{\"has_next_page\":false,\"end_cursor\":\"c1\"}}}}");

    Intent intent = new Intent(RuntimeEnvironment.getApplication(), FbChromeActivity.class);
    intent.putExtra(FbChromeActivity.EXTRA_TARGET_FRAGMENT,
        FragmentConstants.nativeNewsFeedFragmentType);
    FbChromeActivity activity =
        Robolectric.buildActivity(FbChromeActivity.class, intent).setup().get();
    ListView list = (ListView) activity.findViewById(R.id.news_feed_list);
    assertNotNull(list);
    for (int i = 0; i < 150 && list.getCount() <= list.getHeaderViewsCount(); i++) {
      Thread.sleep(20);
      ShadowLooper.idleMainLooper();
    }
    list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
        View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
    list.layout(0, 0, 1080, 4000);

    StringBuilder texts = new StringBuilder();
    for (int i = list.getHeaderViewsCount(); i < list.getChildCount(); i++) {
      collectTexts(list.getChildAt(i), texts);
    }
    String shown = texts.toString();
    assertTrue(shown, shown.contains("|Ann|"));
    assertTrue(shown, shown.contains("|Hello from the feed|"));
    assertTrue(shown, shown.contains("|A link|"));
    assertTrue(shown, shown.contains("|3 likes|"));
    assertTrue(shown, shown.contains("|Like|"));
  }

  private static void collectTexts(View view, StringBuilder out) {
    if (view instanceof TextView) {
      out.append('|').append(((TextView) view).getText()).append('|');
    }
    if (view instanceof ViewGroup) {
      for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
        collectTexts(((ViewGroup) view).getChildAt(i), out);
      }
    }
  }
}
