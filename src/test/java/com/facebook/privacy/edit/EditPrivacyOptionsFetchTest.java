/*
 * Starts a local server process and points the HTTP config at it through a system property. It
 * seeds one ViewerPrivacyOptions reply with two audiences, the second marked as selected. The
 * editor is then opened without extras and polled until its list fills from that reply. The server
 * lives for the whole class and is stopped, and the property cleared, after the last test.
 */
package com.facebook.privacy.edit;

import static org.junit.Assert.assertEquals;

import android.widget.ListView;

import com.facebook.R;
import com.facebook.http.config.PlatformAppHttpConfig;
import com.facebook.http.protocol.StandInServerProcess;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;

/**
 * The privacy editor opened with no audiences given lists the ones the server holds for the
 * viewer ("fetch_privacy_options" on the privacy data queue), the selected one checked. In a
 * sandbox of its own: the privacy options cache is process state.
 */
@RunWith(RobolectricTestRunner.class)
@Config(instrumentedPackages = "com.facebook.privacy.service")
public class EditPrivacyOptionsFetchTest {
  /**
   * Static so the BeforeClass and AfterClass methods share it.
   */
  private static StandInServerProcess standIn;

  @BeforeClass
  public static void startStandIn() throws Exception {
    standIn = new StandInServerProcess();
    // Must be set before any activity starts a fetch, so that requests go to the local server's
    // URL.
    System.setProperty(PlatformAppHttpConfig.SERVER_URL_PROPERTY, standIn.getUrl());
    // Seeds the reply for this path: Public not selected, Friends selected.
    standIn.send("PUT", "/graphql/ViewerPrivacyOptions", "{\"viewer\":{\"composer_privacy_options\":"
        + "{\"edges\":[{\"is_currently_selected\":false,\"node\":{\"label\":\"Public\"}},"
        + "{\"is_currently_selected\":true,\"node\":{\"label\":\"Friends\"}}]}}}");
  }

  @AfterClass
  public static void stopStandIn() {
    // Clears the property first so no later test picks up the server URL, even if stopping fails.
    System.clearProperty(PlatformAppHttpConfig.SERVER_URL_PROPERTY);
    // Null if the constructor in startStandIn threw before the field was set.
    if (standIn != null) {
      standIn.stop();
    }
  }

  @Test
  public void listsTheAudiencesTheServerHolds() throws Exception {
    // No intent is passed, so the editor has no audiences and must fetch them.
    EditPrivacyActivity activity =
        Robolectric.buildActivity(EditPrivacyActivity.class).setup().get();
    ListView list = (ListView) activity.findViewById(R.id.list_view);
    // The fetch finishes off the main thread; each round sleeps 20 ms and then runs pending
    // main-looper tasks so the results reach the list. There are at most 200 rounds, about 4 s,
    // and polling stops early once two items are there.
    for (int i = 0; i < 200 && list.getAdapter().getCount() < 2; i++) {
      Thread.sleep(20);
      ShadowLooper.idleMainLooper();
    }
    assertEquals(2, list.getAdapter().getCount());
    assertEquals("Public", list.getAdapter().getItem(0));
    assertEquals("Friends", list.getAdapter().getItem(1));
    // Position 1 is Friends, the edge with is_currently_selected true.
    assertEquals(1, list.getCheckedItemPosition());
  }
}
