package com.facebook.base.app;

import static org.junit.Assert.assertTrue;

import com.facebook.http.config.PlatformAppHttpConfig;
import com.facebook.http.protocol.StandInServerProcess;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The start, run as the start command runs it, against the stand-in server: the manifest's
 * application builds the injector, signs the user of the settings in (42 by default), and the
 * screen is printed once its loads have settled.
 */
@RunWith(RobolectricTestRunner.class)
public class StartTest {
  private static StandInServerProcess standIn;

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

  /**
   * Every id derives from n, so story(1) gets cursor and id "start1", actor "a1" and feedback
   * "startf1", and different n keep the ids apart.
   */
  private static String story(int n, String actor, String text) {
    return "{\"cursor\":\"start" + n + "\",\"sort_key\":\"" + n + "\",\"node\":{\"__type__\":"
        + "{\"name\":\"Story\"},\"id\":\"start" + n + "\",\"cache_id\":\"start" + n + "\","
        + "\"actors\":[{\"__type__\":{\"name\":\"User\"},\"id\":\"a" + n + "\",\"name\":\""
        + actor + "\"}],\"feedback\":{\"id\":\"startf" + n + "\",\"legacy_api_post_id\":"
        + "\"startp" + n + "\",\"likers\":{\"count\":3}},"
        + "\"message\":{\"text\":\"" + text + "\"}}}";
  }

  @Test
  public void theNewsFeedPrintsTheStoriesOfTheServer() throws Exception {
    standIn.send("PUT", "/graphql/NewsFeedQueryDepth3", "{\"viewer\":{\"news_feed\":{\"edges\":["
        + story(1, "Ada Lane", "Off to the lake") + "," + story(2, "Bo Hart", "New bike day")
        + "],\"page_info\":{\"has_next_page\":false,\"end_cursor\":\"start2\"}}}}");

    // AppStart parses "target_fragment=1" as the whole number 1, so it is put as an int extra.
    String shown = AppStart.run(null, "target_fragment=1");

    assertTrue(shown, shown.contains("start: injector built, init started"));
    assertTrue(shown, shown.contains("\"Ada Lane\"") && shown.contains("\"Off to the lake\""));
    assertTrue(shown, shown.contains("\"Bo Hart\"") && shown.contains("\"New bike day\""));
  }

  /** The README's example of a screen opened with extras: the people who like a post. */
  @Test
  public void theProfileListOpenedWithExtrasShowsThePeopleWhoLikeThePost() throws Exception {
    standIn.send("PUT", "/graphql/FetchLikersQuery", "{\"f1\":{\"__type__\":{\"name\":"
        + "\"Feedback\"},\"id\":\"f1\",\"likers\":{\"count\":2,\"nodes\":["
        + "{\"__type__\":{\"name\":\"User\"},\"id\":\"7\",\"name\":\"Ada Lane\"},"
        + "{\"__type__\":{\"name\":\"User\"},\"id\":\"8\",\"name\":\"Bo Hart\"}]}}}");

    // Parsed as ints 10 and 0 plus the string "f1", which matches the "f1" key of the canned
    // answer.
    String shown = AppStart.run("com.facebook.base.activity.FbChromeActivity",
        "target_fragment=10,param_type=0,feedbackId=f1");

    // The "#" followed by a name is how the dump prints a view's resource entry name.
    assertTrue(shown, shown.contains("#flyout_liker_name \"Ada Lane\""));
    assertTrue(shown, shown.contains("#flyout_liker_name \"Bo Hart\""));
  }

  @Test
  public void theLauncherShowsNewNotificationsWhoseActorsHavePictures() throws Exception {
    // The 42 in the path is the default signed-in user.
    standIn.send("PUT", "/42/notifications", "{\"data\":["
        + notification(2, "UNSEEN_AND_UNREAD", "Ben Ortiz", "Ben Ortiz commented on your photo.")
        + "," + notification(1, "SEEN_AND_READ", "Ann Lee", "Ann Lee liked your post.") + "]}");

    String shown = AppStart.run(null, null);

    assertTrue(shown, shown.contains("\"Ben Ortiz commented on your photo.\""));
    assertTrue(shown, shown.contains("\"Ann Lee liked your post.\""));
  }

  private static String notification(int n, String seenState, String actor, String title) {
    return "{\"cursor\":\"n" + n + "\",\"node\":{\"__type__\":{\"name\":\"Story\"},\"id\":\"n"
        + n + "\",\"seen_state\":\"" + seenState + "\",\"actors\":[{\"__type__\":{\"name\":"
        + "\"User\"},\"id\":\"a" + n + "\",\"name\":\"" + actor + "\",\"profile_picture\":"
        + "{\"uri\":\"" + standIn.getUrl() + "/a" + n + "/picture\"}}],\"title\":{\"text\":\""
        + title + "\"}}}";
  }

  @Test
  public void theLauncherFetchesTheNotificationsOfTheSignedInUser() throws Exception {
    // Clears the request log, so the GET afterwards lists only this start's requests.
    standIn.send("DELETE", "/_requests", null);

    AppStart.run(null, null);

    String requests = standIn.send("GET", "/_requests", null);
    assertTrue(requests, requests.contains("\"42/notifications\""));
  }
}
