/*
 * Checks that the news feed, opened in the chrome activity, shows publisher bar buttons labelled
 * Status, Photo and Check In.
 */
package com.facebook.feed.fragment;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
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

/**
 * The news feed, opened from the launcher, heads its stories with the publisher bar, whose
 * buttons say in plain words what they post.
 */
@RunWith(RobolectricTestRunner.class)
public class NewsFeedPublisherBarTest {
  /**
   * Started once for the class; the app's requests go to it through the URL property.
   */
  private static StandInServerProcess standIn;

  @BeforeClass
  public static void startStandIn() throws Exception {
    standIn = new StandInServerProcess();
    // Set before the activity is built, so the feed loads from this server.
    System.setProperty(PlatformAppHttpConfig.SERVER_URL_PROPERTY, standIn.getUrl());
  }

  @AfterClass
  public static void stopStandIn() {
    // Cleared before stopping so later classes do not inherit the URL; null when the constructor
    // threw.
    System.clearProperty(PlatformAppHttpConfig.SERVER_URL_PROPERTY);
    if (standIn != null) {
      standIn.stop();
    }
  }

  @Test
  public void publisherBarSaysWhatEachButtonPosts() {
    Intent intent = new Intent(RuntimeEnvironment.getApplication(), FbChromeActivity.class)
        .putExtra(FbChromeActivity.EXTRA_TARGET_FRAGMENT,
            FragmentConstants.nativeNewsFeedFragmentType);
    // setup() runs the activity through create, start and resume, so the bar is laid out before
    // its labels are read.
    FbChromeActivity feed = Robolectric.buildActivity(FbChromeActivity.class, intent).setup().get();

    assertEquals("Status", label(feed, R.id.news_feed_publisher_status));
    assertEquals("Photo", label(feed, R.id.news_feed_publisher_photo));
    assertEquals("Check In", label(feed, R.id.news_feed_publisher_check_in));
  }

  private static String label(FbChromeActivity feed, int id) {
    // Casts to TextView; an id missing from the layout fails here with an exception instead of an
    // assertion.
    return ((TextView) feed.findViewById(id)).getText().toString();
  }
}
