/*
 * Drives photo posts end to end in Robolectric: the feed, media picker, composer, people tagger,
 * place picker and minutiae picker are each built from the intent started for them, and results go
 * back through returnResult. The class loads a local server with an audience, friends, a recent
 * place and a taggable activity. Before and after each test, the server's request log is cleared
 * and the upload manager's singleton is dropped, so the counts of me/photos and me/feed requests
 * cover one test. Each test waits for the audience row before posting, then polls the log for the
 * feed post and counts the photo uploads. returnResult consumes starts in order, so tests peek at
 * a start and leave it queued for it.
 */
package com.facebook.composer.publish;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Environment;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.TextView;

import com.facebook.R;
import com.facebook.base.activity.FbChromeActivity;
import com.facebook.common.fragmentconstants.FragmentConstants;
import com.facebook.composer.activity.ComposerActivity;
import com.facebook.composer.minutiae.MinutiaeTagPickerActivity;
import com.facebook.drawablehierarchy.pyrosome.SimpleDrawableHierarchyView;
import com.facebook.groups.memberpicker.MemberPickerFragmentTest;
import com.facebook.http.config.PlatformAppHttpConfig;
import com.facebook.http.protocol.StandInServerProcess;
import com.facebook.photos.mediapicker.MediaPickerActivityTest;
import com.facebook.photos.upload.manager.UploadManager;
import com.facebook.testing.FingerTap;

import org.junit.After;
import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowLooper;

/**
 * Photos posted from the feed: the publisher bar's Photo opens the app's media picker, and the
 * photos picked there open the composer holding them (a picker left with nothing picked opens
 * nothing); Post uploads them with the text and the audience, as one post. The composer's own
 * photo button adds a photo the same way, and the friends picked in its people tagger are tagged
 * in the upload. In a sandbox of its own: the privacy options cache is process state.
 */
@RunWith(RobolectricTestRunner.class)
@Config(instrumentedPackages = "com.facebook.privacy.service")
public class ComposerPhotoPostTest {
  /**
   * Shared by every test and helper; the request log it keeps is emptied around each test.
   */
  private static StandInServerProcess standIn;

  @BeforeClass
  public static void startStandIn() throws Exception {
    standIn = new StandInServerProcess();
    System.setProperty(PlatformAppHttpConfig.SERVER_URL_PROPERTY, standIn.getUrl());
    // One selected option labelled Friends; its legacy JSON becomes the privacy param of each
    // post, and awaitAudience waits for this label.
    standIn.send("PUT", "/graphql/ViewerPrivacyOptions", "{\"viewer\":{\"composer_privacy_options\":"
        + "{\"edges\":[{\"is_currently_selected\":true,\"node\":{\"label\":\"Friends\","
        + "\"legacy_graph_api_privacy_json\":\"{\\\"value\\\":\\\"ALL_FRIENDS\\\"}\","
        + "\"icon_image\":{\"name\":\"friends\"}}}]}}}");
    // The friends the people tagger lists come from this body.
    standIn.send("PUT", "/graphql/FetchContactsFullQuery", MemberPickerFragmentTest.friendsList());
    // A single recent place, id 1602, which the third test expects at row 0.
    standIn.send("PUT", "/graphql/CheckinHistoryMostRecentQuery", "{\"me\":{\"place_visits\":"
        + "{\"nodes\":[{\"place\":{\"id\":\"1602\",\"name\":\"Cafe Luna\","
        + "\"profile_picture\":{\"uri\":\"http://p/1602\"}}}]}}}");
    // In "reading  at " position 8 falls between the two spaces and 12 at the end, so both picks
    // give "reading The Hobbit at Cafe Luna".
    standIn.send("PUT", "/graphql/FetchTaggableActivitiesQuery", "{\"viewer\":{"
        + "\"taggable_activities\":[{\"id\":\"384\",\"present_participle\":\"reading\","
        + "\"accessibility_text\":\"Reading\",\"glyph\":{\"uri\":\"http://g/2\"},"
        + "\"first_preview_template\":{\"template_string\":\"reading \","
        + "\"template_tokens\":[{\"token_position\":8,\"token_type\":\"OBJECT\"}]},"
        + "\"second_preview_template\":{\"template_string\":\"reading  at \",\"template_tokens\":"
        + "[{\"token_position\":8,\"token_type\":\"OBJECT\"},"
        + "{\"token_position\":12,\"token_type\":\"PLACE\"}]}}]}}");
    // One suggestion, id 7101, which the third test's post must carry.
    standIn.send("PUT", "/graphql/FetchTaggableSuggestionsAtPlaceQuery", "{\"taggable_activity\":"
        + "{\"id\":\"384\",\"taggable_activity_suggestions\":{\"edges\":[{\"display_name\":"
        + "\"The Hobbit\",\"icon_image_large\":{\"uri\":\"http://i/1\"},\"node\":{\"id\":"
        + "\"7101\",\"name\":\"The Hobbit\",\"profile_picture\":{\"uri\":\"http://i/7101\"}}}]}}}");
  }

  @AfterClass
  public static void stopStandIn() {
    // Cleared before stopping so later classes do not inherit the URL.
    System.clearProperty(PlatformAppHttpConfig.SERVER_URL_PROPERTY);
    if (standIn != null) {
      standIn.stop();
    }
  }

  /** The upload manager is a process singleton: leave none of another test's app behind. */
  @Before
  @After
  public void forgetRequestsAndUploadManager() throws Exception {
    // Clears the log so each test's request counts see only its own requests.
    standIn.send("DELETE", "/_requests", null);
    // A static field, so set takes null as its object; renaming the field breaks this with
    // NoSuchFieldException.
    java.lang.reflect.Field manager = UploadManager.class.getDeclaredField("sInstance");
    manager.setAccessible(true);
    manager.set(null, null);
  }

  @Test
  public void picksOfTheFeedsPhotoOpenTheComposerAndAreUploadedWithTheTextAndAudience()
      throws Exception {
    ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
    MediaPickerActivityTest.putDevicePhotos("beach.jpg", "dunes.jpg");
    Intent intent = new Intent(RuntimeEnvironment.getApplication(), FbChromeActivity.class)
        .putExtra(FbChromeActivity.EXTRA_TARGET_FRAGMENT,
            FragmentConstants.nativeNewsFeedFragmentType);
    FbChromeActivity feed = Robolectric.buildActivity(FbChromeActivity.class, intent).setup().get();
    ShadowLooper.idleMainLooper();

    // Left with nothing picked: nothing opens, nothing is sent.
    Activity picker = openPicker(feed);
    picker.onBackPressed();
    returnResult(feed, picker);
    // Null means returnResult took the picker's start and nothing started after it, so no composer
    // opened.
    assertNull(shadowOf(feed).peekNextStartedActivityForResult());

    picker = openPicker(feed);
    GridView grid = MediaPickerActivityTest.drawnGrid(picker);
    for (int i = 0; i < 2; i++) {
      // Clicks the first two cells, one per device photo put above.
      grid.performItemClick(grid.getChildAt(i), i, grid.getItemIdAtPosition(i));
    }
    picker.onBackPressed();
    returnResult(feed, picker);

    // Peeked, not taken, because returnResult later takes this start off the queue to answer it.
    ShadowActivity.IntentForResult started = shadowOf(feed).peekNextStartedActivityForResult();
    ComposerActivity composer =
        Robolectric.buildActivity(ComposerActivity.class, started.intent).setup().get();
    ShadowLooper.idleMainLooper();
    awaitAudience(composer);
    // One picture view per photo picked.
    assertEquals(2, countPictures(composer.findViewById(R.id.composer_status_view)));
    ComposerStatusPostTest.findEditText(composer.findViewById(R.id.composer_status_view))
        .setText("Sand everywhere");
    ComposerStatusPostTest.findText(composer.findViewById(R.id.composer_titlebar), "Post")
        .performClick();
    returnResult(feed, composer);

    // The media id is not known ahead, so the match stops at the opening quote of the first
    // attached item's media_fbid.
    String post = "\"path\":\"me/feed\",\"params\":{\"format\":\"json\","
        + "\"message\":\"Sand everywhere\",\"privacy\":\"{\\\"value\\\":\\\"ALL_FRIENDS\\\"}\","
        + "\"attached_media[0]\":\"{\\\"media_fbid\\\":\\\"";
    String requests = "";
    // Up to 300 passes of 20 ms, about 6 s, since photo uploads precede the feed post.
    for (int i = 0; i < 300 && !requests.contains(post); i++) {
      Thread.sleep(20);
      ShadowLooper.idleMainLooper();
      requests = standIn.send("GET", "/_requests", null);
    }
    assertTrue(requests, requests.contains(post) && requests.contains("\"attached_media[1]\""));
    // split leaves one more piece than there are matches, so two me/photos paths give three
    // pieces: each photo is uploaded apart from the single feed post.
    assertEquals(requests, 2, requests.split("\"path\":\"me/photos\"").length - 1);
    assertEquals(requests, 1, requests.split("\"path\":\"me/feed\"").length - 1);
  }

  @Test
  public void composersPhotoButtonAddsAPhotoAndThePeopleTaggedGoWithItsUpload() throws Exception {
    MediaPickerActivityTest.putDevicePhotos("kite.jpg");
    MemberPickerFragmentTest.awaitFriends(2);
    Intent intent = new Intent(RuntimeEnvironment.getApplication(), FbChromeActivity.class)
        .putExtra(FbChromeActivity.EXTRA_TARGET_FRAGMENT,
            FragmentConstants.nativeNewsFeedFragmentType);
    FbChromeActivity feed = Robolectric.buildActivity(FbChromeActivity.class, intent).setup().get();
    ShadowLooper.idleMainLooper();
    feed.findViewById(R.id.news_feed_publisher_status).performClick();
    ComposerActivity composer = Robolectric.buildActivity(ComposerActivity.class,
        shadowOf(feed).peekNextStartedActivityForResult().intent).setup().get();
    ShadowLooper.idleMainLooper();
    awaitAudience(composer);

    View photoButton = composer.findViewById(R.id.composer_footer_photo_button);
    View screen = composer.getWindow().getDecorView();
    screen.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
        View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
    screen.layout(0, 0, 480, 800);
    float density = composer.getResources().getDisplayMetrics().density;
    // 48 dp in pixels, which needs the layout pass just above; at a density of 2 that is 96 px
    // each way.
    assertTrue(photoButton.getWidth() >= 48 * density && photoButton.getHeight() >= 48 * density);
    photoButton.performClick();
    Intent open = shadowOf(composer).peekNextStartedActivityForResult().intent;
    // The picker's class comes from the started intent, so the test does not depend on which
    // activity handles it.
    Activity picker = Robolectric.buildActivity(activityClass(open), open).setup().get();
    GridView grid = MediaPickerActivityTest.drawnGrid(picker);
    grid.performItemClick(grid.getChildAt(0), 0, grid.getItemIdAtPosition(0));
    picker.onBackPressed();
    returnResult(composer, picker);
    assertEquals(1, countPictures(composer.findViewById(R.id.composer_status_view)));

    composer.findViewById(R.id.tag_people).performClick();
    open = shadowOf(composer).peekNextStartedActivityForResult().intent;
    Activity tagger = Robolectric.buildActivity(activityClass(open), open).setup().get();
    ListView friends = (ListView) tagger.findViewById(R.id.friend_suggestions_list);
    // Up to 100 passes, about 2 s, until the list has at least 3 rows.
    for (int i = 0; i < 100 && friends.getAdapter().getCount() < 3; i++) {
      Thread.sleep(20);
      ShadowLooper.idleMainLooper();
    }
    // Taps the row rowOf finds for that name.
    FingerTap.tap(MemberPickerFragmentTest.rowOf(friends, "Bo Diaz"));
    tagger.findViewById(R.id.friend_suggestions_done).performClick();
    returnResult(composer, tagger);

    ComposerStatusPostTest.findEditText(composer.findViewById(R.id.composer_status_view))
        .setText("Kite day");
    ComposerStatusPostTest.findText(composer.findViewById(R.id.composer_titlebar), "Post")
        .performClick();
    returnResult(feed, composer);
    // Key order matters: privacy, then tags with 101, then the attached media.
    String upload = "\"path\":\"me/feed\",\"params\":{\"format\":\"json\","
        + "\"message\":\"Kite day\",\"privacy\":\"{\\\"value\\\":\\\"ALL_FRIENDS\\\"}\","
        + "\"tags\":\"101\",\"attached_media[0]\"";
    String requests = "";
    for (int i = 0; i < 300 && !requests.contains(upload); i++) {
      Thread.sleep(20);
      ShadowLooper.idleMainLooper();
      requests = standIn.send("GET", "/_requests", null);
    }
    assertTrue(requests, requests.contains(upload));
    // The one photo picked is uploaded once.
    assertEquals(requests, 1, requests.split("\"path\":\"me/photos\"").length - 1);
  }

  /**
   * A feeling (picked first: the composer offers none once it holds photos), two photos and a
   * place: the post that publishes the photos carries the place and the feeling, as a status
   * does, and once it is published the check-in history syncs.
   */
  @Test
  public void placeAndFeelingGoWithThePhotosAndThePublishedCheckinSyncsTheHistory()
      throws Exception {
    MediaPickerActivityTest.putDevicePhotos("cup.jpg", "book.jpg");
    Intent intent = new Intent(RuntimeEnvironment.getApplication(), FbChromeActivity.class)
        .putExtra(FbChromeActivity.EXTRA_TARGET_FRAGMENT,
            FragmentConstants.nativeNewsFeedFragmentType);
    FbChromeActivity feed = Robolectric.buildActivity(FbChromeActivity.class, intent).setup().get();
    ShadowLooper.idleMainLooper();
    feed.findViewById(R.id.news_feed_publisher_feeling).performClick();
    ComposerActivity composer = Robolectric.buildActivity(ComposerActivity.class,
        shadowOf(feed).peekNextStartedActivityForResult().intent).setup().get();
    ShadowLooper.idleMainLooper();
    awaitAudience(composer);

    // Opens the feelings picker; once the composer holds photos it offers none, so this comes
    // before the photos.
    FingerTap.tap(composer.findViewById(R.id.minutiae_button));
    Intent open = shadowOf(composer).peekNextStartedActivityForResult().intent;
    MinutiaeTagPickerActivity feelings =
        Robolectric.buildActivity(MinutiaeTagPickerActivity.class, open).setup().get();
    ComposerMinutiaePostTest.waitFor(feelings, "Reading").performClick();
    ((View) ComposerMinutiaePostTest.waitFor(feelings, "The Hobbit").getParent().getParent())
        .performClick();
    returnResult(composer, feelings);

    FingerTap.tap(composer.findViewById(R.id.composer_footer_photo_button));
    open = shadowOf(composer).peekNextStartedActivityForResult().intent;
    Activity picker = Robolectric.buildActivity(activityClass(open), open).setup().get();
    GridView grid = MediaPickerActivityTest.drawnGrid(picker);
    for (int i = 0; i < 2; i++) {
      grid.performItemClick(grid.getChildAt(i), i, grid.getItemIdAtPosition(i));
    }
    picker.onBackPressed();
    returnResult(composer, picker);
    assertEquals(2, countPictures(composer.findViewById(R.id.composer_status_view)));

    FingerTap.tap(composer.findViewById(R.id.tag_place));
    open = shadowOf(composer).peekNextStartedActivityForResult().intent;
    Activity places = Robolectric.buildActivity(activityClass(open), open).setup().get();
    ListView list = (ListView) places.findViewById(R.id.place_picker_list);
    // Waits only while the list is empty, up to about 4 s.
    for (int i = 0; i < 200 && list.getCount() == 0; i++) {
      Thread.sleep(20);
      ShadowLooper.idleMainLooper();
    }
    assertEquals("Cafe Luna", list.getItemAtPosition(0));
    list.performItemClick(null, 0, 0);
    returnResult(composer, places);
    assertNotNull(ComposerStatusPostTest.findText(composer.findViewById(R.id.composer_status_view),
        " \u2014 reading The Hobbit at Cafe Luna"));

    ComposerStatusPostTest.findText(composer.findViewById(R.id.composer_titlebar), "Post")
        .performClick();
    returnResult(feed, composer);
    // Key order matters: privacy, place 1602, activity 384, object 7101, then the attached media.
    String post = "\"path\":\"me/feed\",\"params\":{\"format\":\"json\",\"message\":\"\","
        + "\"privacy\":\"{\\\"value\\\":\\\"ALL_FRIENDS\\\"}\",\"place\":\"1602\","
        + "\"og_action_type_id\":\"384\",\"og_object_id\":\"7101\",\"attached_media[0]\"";
    String requests = "";
    for (int i = 0; i < 300 && !requests.contains(post); i++) {
      Thread.sleep(20);
      ShadowLooper.idleMainLooper();
      requests = standIn.send("GET", "/_requests", null);
    }
    assertTrue(requests, requests.contains(post));
    assertEquals(requests, 2, requests.split("\"path\":\"me/photos\"").length - 1);
    // By now the feed post was seen in the log, so the sync has had its chance to start; the count
    // also drains the started-service queue.
    assertEquals(1, ComposerCheckinTest.historySyncsStarted());
  }

  static Activity openPicker(FbChromeActivity feed) {
    feed.findViewById(R.id.news_feed_publisher_photo).performClick();
    // Peeked so the start stays queued for returnResult to answer.
    Intent open = shadowOf(feed).peekNextStartedActivityForResult().intent;
    return Robolectric.buildActivity(activityClass(open), open).setup().get();
  }

  /** Waits, as a user does before posting, until the audience row shows the viewer's audience. */
  private static void awaitAudience(ComposerActivity composer) throws InterruptedException {
    TextView audience = (TextView) composer.findViewById(R.id.composer_selectable_privacy_view);
    // Up to 1500 passes, about 30 s, stopping at the first text shown; that text must then be
    // Friends, the label served above.
    for (int i = 0; i < 1500 && audience.getText().length() == 0; i++) {
      Thread.sleep(20);
      ShadowLooper.idleMainLooper();
    }
    assertEquals("Friends", audience.getText().toString());
  }

  @SuppressWarnings("unchecked")
  static Class<Activity> activityClass(Intent intent) {
    try {
      // A missing class becomes an AssertionError carrying the cause, which fails the test.
      return (Class<Activity>) Class.forName(intent.getComponent().getClassName());
    } catch (ClassNotFoundException e) {
      throw new AssertionError(e);
    }
  }

  /** What the screen returned comes back to the feed's host, as the screen closes. */
  static void returnResult(Activity caller, Activity screen) {
    // The screen must have finished itself, or its result is not final.
    assertTrue(screen.isFinishing());
    // Takes the caller's oldest start, so any start left unanswered before this one would be
    // matched instead.
    ShadowActivity.IntentForResult started = shadowOf(caller).getNextStartedActivityForResult();
    shadowOf(caller).receiveResult(started.intent, shadowOf(screen).getResultCode(),
        shadowOf(screen).getResultIntent());
    // Runs what the caller posted in handling the result before the test goes on.
    ShadowLooper.idleMainLooper();
  }

  static int countPictures(View view) {
    // Counts the view itself and then its descendants, so a picture view inside another is counted
    // too; two thumbnails give 2.
    int count = view instanceof SimpleDrawableHierarchyView ? 1 : 0;
    if (view instanceof ViewGroup) {
      for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
        count += countPictures(((ViewGroup) view).getChildAt(i));
      }
    }
    return count;
  }
}
