/*
 * Clicks permalink views built directly on the application context and reads any activity they
 * start from Robolectric's shadow application. The likers test stores a likers answer for feedback
 * "f1" in standIn and clicks the like sentence. It checks that the intent targets FbChromeActivity
 * with the profile list type, then launches it and polls the list until "Ada Lane" appears. The
 * seen-by test only checks that no activity starts. feedback parses JSON into GraphQLFeedback, and
 * texts flattens TextView texts for matching.
 */
package com.facebook.feed.ui.permalink;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import com.facebook.R;
import com.facebook.base.activity.FbChromeActivity;
import com.facebook.common.fragmentconstants.FragmentConstants;
import com.facebook.common.json.FbObjectMapper;
import com.facebook.graphql.model.GraphQLFeedback;
import com.facebook.http.config.PlatformAppHttpConfig;
import com.facebook.http.protocol.StandInServerProcess;
import com.facebook.ufiservices.ui.ProfileListFragment;
import com.fasterxml.jackson.core.JsonFactory;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;

/**
 * A post's like sentence, tapped on its permalink, opens the fragment host on the profile list
 * type, and the host shows the likers of that post's feedback, fetched from the server (the
 * factory that UFIServicesModule registers makes the screen). Its seen-by row opens nothing: no
 * screen of the program lists who saw a post. The feed intent builder is a process singleton
 * that keeps the injector of the app it was first built in, so the test runs in a sandbox of its
 * own.
 */
@RunWith(RobolectricTestRunner.class)
@Config(instrumentedPackages = "com.facebook.pages.app.feed.impl")
public class PermalinkLikeSentenceLinkTest {
  /**
   * Shared across both tests, but only the likers test stores data in it.
   */
  private static StandInServerProcess standIn;

  @BeforeClass
  public static void startStandIn() throws Exception {
    standIn = new StandInServerProcess();
    // Set before either test runs, so the likers fetch goes to standIn.
    System.setProperty(PlatformAppHttpConfig.SERVER_URL_PROPERTY, standIn.getUrl());
  }

  @AfterClass
  public static void stopStandIn() {
    // Cleared even when standIn is null, so it does not reach other test classes in the JVM.
    System.clearProperty(PlatformAppHttpConfig.SERVER_URL_PROPERTY);
    if (standIn != null) {
      standIn.stop();
    }
  }

  @Test
  public void tappingTheLikeSentenceOpensTheLikersList() throws Exception {
    // Keyed by "f1", the same id the sentence's feedback has, with one liker and has_next_page
    // false, so a single page fills the list.
    standIn.send("PUT", "/graphql/FetchLikersQuery", "{\"f1\":{\"__type__\":{\"name\":\"Feedback\"},"
        + "\"id\":\"f1\",\"likers\":{\"count\":1,"
        + "\"page_info\":{\"end_cursor\":\"e1\",\"has_next_page\":false},"
        + "\"nodes\":[{\"__type__\":{\"name\":\"User\"},\"id\":\"7\",\"name\":\"Ada Lane\"}]}}}");
    Application application = RuntimeEnvironment.getApplication();
    // Built on the Application rather than an activity, so the started intent is recorded on the
    // shadow application read below.
    PermalinkLikeSentenceView sentence = new PermalinkLikeSentenceView(application);
    // The single range, offset 0 and length 8, covers exactly "Ada Lane" in the sentence text.
    sentence.bindFeedback(feedback("{\"id\":\"f1\",\"does_viewer_like\":false,"
        + "\"viewer_does_not_like_sentence\":{\"text\":\"Ada Lane likes this.\",\"ranges\":["
        + "{\"offset\":0,\"length\":8,\"entity\":{\"__type__\":{\"name\":\"User\"},"
        + "\"id\":\"7\",\"name\":\"Ada Lane\"}}]}}"), null);
    sentence.performClick();

    // getNextStartedActivity removes and returns the next recorded intent, or null if none was
    // started.
    Intent opened = shadowOf(application).getNextStartedActivity();
    assertEquals(FbChromeActivity.class.getName(), opened.getComponent().getClassName());
    assertEquals(FragmentConstants.profileListFragmentType,
        opened.getIntExtra(FbChromeActivity.EXTRA_TARGET_FRAGMENT, -1));
    // Launching the recorded intent checks that the host builds the fragment named by the extra.
    FbChromeActivity host =
        Robolectric.buildActivity(FbChromeActivity.class, opened).setup().get();
    Fragment shown = host.getCurrentFragment();
    assertTrue(String.valueOf(shown), shown instanceof ProfileListFragment);

    ListView list = (ListView) shown.getView().findViewById(R.id.profile_list);
    String texts = "";
    // Polls up to 250 rounds of 20 ms, about 5 s, and lays out the list each round so the ListView
    // makes rows for the fetched likers.
    for (int i = 0; i < 250 && !texts.contains("|Ada Lane|"); i++) {
      Thread.sleep(20);
      ShadowLooper.idleMainLooper();
      list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
          View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY));
      list.layout(0, 0, 1080, 2000);
      texts = texts(list);
    }
    assertTrue(texts, texts.contains("|Ada Lane|"));
  }

  @Test
  public void tappingTheSeenByRowOpensNothing() throws Exception {
    Application application = RuntimeEnvironment.getApplication();
    PermalinkSeenByCountView seenBy = new PermalinkSeenByCountView(application);
    // A seen-by count of 3 means a click has a non-empty count to act on.
    seenBy.setFeedback(feedback("{\"id\":\"f2\",\"seen_by\":{\"count\":3}}"));
    seenBy.performClick();

    // Null means the click recorded no started activity.
    assertNull(shadowOf(application).getNextStartedActivity());
  }

  /**
   * Parses feedback JSON straight into GraphQLFeedback for binding to the views.
   */
  private static GraphQLFeedback feedback(String json) throws Exception {
    return new FbObjectMapper(new JsonFactory()).readValue(json, GraphQLFeedback.class);
  }

  /**
   * Same pre-order walk as the other permalink tests: each TextView's text in bars, so "|Ada
   * Lane|" matches one whole view.
   */
  private static String texts(View view) {
    StringBuilder out = new StringBuilder();
    if (view instanceof TextView) {
      out.append('|').append(((TextView) view).getText()).append('|');
    }
    if (view instanceof ViewGroup) {
      for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
        out.append(texts(((ViewGroup) view).getChildAt(i)));
      }
    }
    return out.toString();
  }
}
