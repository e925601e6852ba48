package com.facebook.ufiservices.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.facebook.R;
import com.facebook.base.activity.FbChromeActivity;
import com.facebook.common.fragmentconstants.FragmentConstants;
import com.facebook.http.config.PlatformAppHttpConfig;
import com.facebook.http.protocol.StandInServerProcess;
import com.facebook.testing.FingerTap;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

/**
 * The likers list opened as the README's start example opens it (fragment type 10, the likers of
 * the feedback f1), while the server holds no likers: the first load fails, the screen says so in
 * the app's words, and a finger's tap on its retry, once the server holds the likers, lists them.
 */
@RunWith(RobolectricTestRunner.class)
public class ProfileListFragmentTest {
  /**
   * Shared by the whole class: created in startStandIn, sent data by the test, and stopped in
   * stopStandIn.
   */
  private static StandInServerProcess standIn;

  @BeforeClass
  public static void startStandIn() throws Exception {
    standIn = new StandInServerProcess();
    System.setProperty(PlatformAppHttpConfig.SERVER_URL_PROPERTY, standIn.getUrl());
  }

  @AfterClass
  public static void stopStandIn() {
    // The property is JVM-wide, so it is cleared to keep later test classes in the same run from
    // getting the address of a stopped process.
    System.clearProperty(PlatformAppHttpConfig.SERVER_URL_PROPERTY);
    // If the constructor in startStandIn threw, standIn is still null here.
    if (standIn != null) {
      standIn.stop();
    }
  }

  @Test
  public void aFailedFirstLoadSaysSoAndItsRetryListsTheLikers() throws Exception {
    // setup() takes the activity through its creation and resume steps. The extras pick the target
    // fragment, param_type 0 and the feedback id "f1".
    FbChromeActivity activity = Robolectric.buildActivity(FbChromeActivity.class,
        new Intent(RuntimeEnvironment.getApplication(), FbChromeActivity.class)
            .putExtra(FbChromeActivity.EXTRA_TARGET_FRAGMENT,
                FragmentConstants.profileListFragmentType)
            .putExtra("param_type", 0)
            .putExtra("feedbackId", "f1")).setup().get();
    TextView error = (TextView) activity.findViewById(R.id.loading_indicator_error_text);
    // The load ends off the main thread, so each of up to 250 rounds waits 20 ms and then runs
    // what is posted to the main looper, about 5 seconds in all. The loop stops as soon as the
    // text shows.
    for (int i = 0; i < 250 && !error.isShown(); i++) {
      Thread.sleep(20);
      ShadowLooper.idleMainLooper();
    }
    // A timeout only ends the loop, so this check is what fails if the error never shows.
    assertTrue(error.isShown());
    assertEquals(activity.getString(R.string.generic_error_message), error.getText().toString());

    // The PUT must come before the tap so that the retried query gets this answer: one liker, id
    // "7", named "Ada Lane", with count 1.
    standIn.send("PUT", "/graphql/FetchLikersQuery", "{\"f1\":{\"__type__\":{\"name\":"
        + "\"Feedback\"},\"id\":\"f1\",\"likers\":{\"count\":1,\"nodes\":["
        + "{\"__type__\":{\"name\":\"User\"},\"id\":\"7\",\"name\":\"Ada Lane\"}]}}}");
    FingerTap.tap(activity.findViewById(R.id.loading_indicator_retry_button));
    View list = activity.findViewById(R.id.profile_list);
    for (int i = 0; i < 250 && !list.isShown(); i++) {
      Thread.sleep(20);
      ShadowLooper.idleMainLooper();
    }
    // The list is laid out first so its rows exist as child views when the name view is looked up.
    FingerTap.layOut(list);
    assertEquals("Ada Lane",
        ((TextView) list.findViewById(R.id.flyout_liker_name)).getText().toString());
    // Once the retry succeeds, the error text no longer shows.
    assertFalse(error.isShown());
  }
}
