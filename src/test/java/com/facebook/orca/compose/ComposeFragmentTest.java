/*
 * Drives ThreadViewActivity for the one-to-one thread with user 8, signed in as 42, with the app's
 * requests going to a StandInServerProcess. setUp resets SendMessageManager's static instance,
 * clears ThreadsCache and the request log, opens the thread, and waits for its first row. Tests
 * tap bar buttons found with action, build the activity started for a result with open, and return
 * its result with giveBack. After tapping Send they read the request log: awaitRequest finds the
 * message post and uploaded finds the upload ID. idle is the shared polling step.
 */
package com.facebook.orca.compose;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.graphics.Bitmap;
import android.provider.MediaStore;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ListView;

import com.facebook.R;
import com.facebook.http.config.PlatformAppHttpConfig;
import com.facebook.http.protocol.StandInServerProcess;
import com.facebook.inject.FbInjector;
import com.facebook.messaging.imagesearch.ImageSearchActivity;
import com.facebook.messaging.model.messages.MessageType;
import com.facebook.messaging.model.threadkey.ThreadKey;
import com.facebook.orca.cache.ThreadsCache;
import com.facebook.orca.send.client.SendMessageManager;
import com.facebook.orca.threadview.RowMessageItem;
import com.facebook.orca.threadview.ThreadViewActivity;
import com.facebook.orca.threadview.ThreadViewImageAttachmentView;
import com.facebook.photos.mediapicker.MediaPickerActivityTest;
import com.facebook.testing.FingerTap;
import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.ObjectMapper;

import java.io.ByteArrayOutputStream;
import java.util.HashSet;
import java.util.Set;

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
import org.robolectric.shadows.ShadowLooper;

/**
 * Photos sent from the bar under a one-to-one thread with Eli Ward, in the app as it runs (signed
 * in as user 42), every tap a finger's: a photo picked from the device's photos, taken with the
 * device's camera or found by an image search is attached, and Send uploads it and sends it as a
 * message of the thread, which shows it; a picker left without a pick sends nothing. The screen is
 * a phone's of 480x800, as the taps lay it out.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w480dp-h800dp")
public class ComposeFragmentTest {
  private static StandInServerProcess standIn;
  private Application application;
  private ThreadViewActivity thread;

  /** Before the app starts, so its requests go to the stand-in. */
  @BeforeClass
  public static void startStandIn() throws Exception {
    standIn = new StandInServerProcess();
    System.setProperty(PlatformAppHttpConfig.SERVER_URL_PROPERTY, standIn.getUrl());
    // Answers the thread list query with one thread, t8, that is not a group, with participants 42
    // and 8 and one message, m1; setUp waits for a row built from this answer.
    standIn.send("PUT", "/graphql/ThreadListQuery", "{\"viewer\":{\"message_threads\":{"
        + "\"nodes\":[{\"id\":\"t8\",\"is_group_thread\":false,\"updated_time_precise\":\"1000\","
        + "\"unread_count\":0,\"participants\":{\"nodes\":["
        + "{\"actor\":{\"id\":\"42\",\"name\":\"Jamie Doe\"}},"
        + "{\"actor\":{\"id\":\"8\",\"name\":\"Eli Ward\"}}]},"
        + "\"messages\":{\"page_info\":{\"has_previous_page\":false},\"nodes\":["
        + "{\"id\":\"m1\",\"timestamp_precise\":\"900\",\"message\":{\"text\":\"Hi\"},"
        + "\"message_sender\":{\"actor\":{\"id\":\"8\",\"name\":\"Eli Ward\"}}}]}}],"
        + "\"count\":1,\"sync_sequence_id\":\"5\"}}}");
  }

  @AfterClass
  public static void stopStandIn() {
    System.clearProperty(PlatformAppHttpConfig.SERVER_URL_PROPERTY);
    if (standIn != null) {
      standIn.stop();
    }
  }

  @Before
  public void setUp() throws Exception {
    // The sender is a process singleton: the one of this test's app sends.
    java.lang.reflect.Field instance = SendMessageManager.class.getDeclaredField("instance");
    instance.setAccessible(true);
    // Nulls the static field, so the next use builds a sender from this test's app.
    instance.set(null, null);
    application = RuntimeEnvironment.getApplication();
    // Cleared, so the thread view loads from the server's answer and not from messages cached by
    // an earlier test.
    ThreadsCache.getInstance(FbInjector.get(application)).clear();
    // A clear log means uploaded and awaitRequest see only this test's requests.
    standIn.send("DELETE", "/_requests", null);
    thread = Robolectric.buildActivity(ThreadViewActivity.class,
        ThreadViewActivity.createIntent(application, ThreadKey.forOneToOne(8, 42))).setup().get();
    ListView messages = messages();
    // Up to 200 idle rounds until the adapter holds at least one item; setUp doesn't fail if none
    // appears.
    for (int i = 0; i < 200 && messages.getAdapter().getCount() < 1; i++) {
      idle();
    }
  }

  @Test
  public void aPhotoChosenFromTheDevicesPhotosIsSentWithSendAndShownInTheThread()
      throws Exception {
    // Two device photos; tapping grid child 1 picks the second one.
    MediaPickerActivityTest.putDevicePhotos("beach.jpg", "dunes.jpg");
    FingerTap.tap(action(R.string.photo_dialog_choose_photo));
    ShadowActivity.IntentForResult opened = shadowOf(thread).getNextStartedActivityForResult();
    Activity picker = open(opened.intent);
    GridView grid = MediaPickerActivityTest.drawnGrid(picker);
    FingerTap.tap(grid.getChildAt(1));
    // A tap on a photo finishes the picker without any further step.
    assertTrue(picker.isFinishing());
    giveBack(opened, picker);

    FingerTap.tap(action(R.string.send_button_description));

    JsonNode message = awaitRequest("POST", "me/messages");
    assertEquals("8", message.get("to").asText());
    // The message's media value must equal the ID taken from the upload's path.
    assertEquals(uploaded(), message.get("media").asText());
    ThreadViewImageAttachmentView photos = null;
    // Polls the last row; getView with a null convertView builds a new row, and find looks in it
    // for a visible image attachment view.
    for (int i = 0; i < 300 && photos == null; i++) {
      idle();
      ListView list = messages();
      View row = list.getAdapter().getView(list.getAdapter().getCount() - 1, null, list);
      photos = find(row, ThreadViewImageAttachmentView.class);
    }
    assertNotNull(photos);
    // One child: the row shows one photo.
    assertEquals(1, photos.getChildCount());
  }

  @Test
  public void twoPhotosSentOneAfterTheOtherBothShowInTheThreadEachUnderItsOwnId()
      throws Exception {
    MediaPickerActivityTest.putDevicePhotos("beach.jpg", "dunes.jpg");
    // Round 0 picks photo 0 and round 1 picks photo 1, each sent before the next pick.
    for (int photo = 0; photo < 2; photo++) {
      FingerTap.tap(action(R.string.photo_dialog_choose_photo));
      ShadowActivity.IntentForResult opened = shadowOf(thread).getNextStartedActivityForResult();
      Activity picker = open(opened.intent);
      FingerTap.tap(MediaPickerActivityTest.drawnGrid(picker).getChildAt(photo));
      giveBack(opened, picker);
      FingerTap.tap(action(R.string.send_button_description));
    }

    Set<String> ids = new HashSet<>();
    for (int i = 0; i < 300 && ids.size() < 2; i++) {
      idle();
      // Rebuilt every round, so the set reflects only the rows of the current adapter.
      ids.clear();
      ListView list = messages();
      for (int row = 0; row < list.getAdapter().getCount(); row++) {
        Object item = list.getAdapter().getItem(row);
        // Counts only REGULAR messages whose row shows an image attachment; keyed by message ID,
        // so two rows sharing an ID count once and the test needs two distinct IDs.
        if (item instanceof RowMessageItem && ((RowMessageItem) item).message.type
            == MessageType.REGULAR && find(list.getAdapter().getView(row, null, list),
                ThreadViewImageAttachmentView.class) != null) {
          ids.add(((RowMessageItem) item).message.id);
        }
      }
    }
    assertEquals(2, ids.size());
  }

  @Test
  public void aPickerLeftWithoutAPickAttachesAndSendsNothing() throws Exception {
    MediaPickerActivityTest.putDevicePhotos("beach.jpg");
    FingerTap.tap(action(R.string.photo_dialog_choose_photo));
    ShadowActivity.IntentForResult opened = shadowOf(thread).getNextStartedActivityForResult();
    Activity picker = open(opened.intent);
    MediaPickerActivityTest.drawnGrid(picker);
    // Back press with no pick; giveBack still hands the picker's result code and intent back to
    // the thread.
    picker.onBackPressed();
    assertTrue(picker.isFinishing());
    giveBack(opened, picker);

    FingerTap.tap(action(R.string.send_button_description));
    // A fixed 50 idle rounds, about a second, since there is no request to wait for.
    for (int i = 0; i < 50; i++) {
      idle();
    }
    for (JsonNode request :
        new ObjectMapper().readTree(standIn.send("GET", "/_requests", null))) {
      String path = request.get("path").asText();
      // No path may be an upload ("up/...") or end in "messages".
      assertTrue(path, !path.startsWith("up/") && !path.endsWith("messages"));
    }
  }

  @Test
  public void aPhotoTakenWithTheCameraIsSentWithSend() throws Exception {
    FingerTap.tap(action(R.string.photo_dialog_take_photo));
    ShadowActivity.IntentForResult opened = shadowOf(thread).getNextStartedActivityForResult();
    assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, opened.intent.getAction());
    // The result is delivered straight to the thread as RESULT_OK with a 64x48 bitmap under
    // "data"; no camera activity is built.
    shadowOf(thread).receiveResult(opened.intent, Activity.RESULT_OK, new Intent()
        .putExtra("data", Bitmap.createBitmap(64, 48, Bitmap.Config.ARGB_8888)));
    idle();

    FingerTap.tap(action(R.string.send_button_description));

    JsonNode message = awaitRequest("POST", "me/messages");
    assertEquals(uploaded(), message.get("media").asText());
  }

  @Test
  public void anImageFoundBySearchIsSentWithSend() throws Exception {
    // A 64x48 bitmap encoded as JPEG at quality 90, served by the server at /pics/kite.jpg.
    ByteArrayOutputStream jpeg = new ByteArrayOutputStream();
    Bitmap.createBitmap(64, 48, Bitmap.Config.ARGB_8888)
        .compress(Bitmap.CompressFormat.JPEG, 90, jpeg);
    standIn.putPicture("/pics/kite.jpg", jpeg.toByteArray());
    // The search answer at /json.aspx holds one result whose media URL and thumbnail URL both
    // point to that picture on the server.
    standIn.send("PUT", "/json.aspx", "{\"SearchResponse\":{\"Query\":{\"SearchTerms\":\"kite\"},"
        + "\"Image\":{\"Total\":1,\"Offset\":0,\"Results\":[{\"MediaUrl\":\""
        + standIn.getUrl() + "/pics/kite.jpg\",\"Width\":64,\"Height\":48,"
        + "\"Thumbnail\":{\"Url\":\"" + standIn.getUrl() + "/pics/kite.jpg\"}}]}}}");
    FingerTap.tap(action(R.string.image_search_title));
    ShadowActivity.IntentForResult opened = shadowOf(thread).getNextStartedActivityForResult();
    ImageSearchActivity search = (ImageSearchActivity) open(opened.intent);
    ((EditText) search.findViewById(R.id.image_search_query)).setText("kite");
    FingerTap.tap(search.findViewById(R.id.image_search_button));
    GridView grid = (GridView) search.findViewById(R.id.image_search_grid);
    // Polls, laying out the grid each round, until it has at least one child to tap.
    for (int i = 0; i < 300 && grid.getChildCount() < 1; i++) {
      idle();
      FingerTap.layOut(grid);
    }
    FingerTap.tap(grid.getChildAt(0));
    // Waits until the pick finishes the search activity, for up to 300 rounds.
    for (int i = 0; i < 300 && !search.isFinishing(); i++) {
      idle();
    }
    assertTrue(search.isFinishing());
    giveBack(opened, search);

    FingerTap.tap(action(R.string.send_button_description));

    JsonNode message = awaitRequest("POST", "me/messages");
    assertEquals(uploaded(), message.get("media").asText());
  }

  @Test
  public void imageSearchShowsNoPageButtonsBeforeASearch() throws Exception {
    FingerTap.tap(action(R.string.image_search_title));
    Activity search = open(shadowOf(thread).getNextStartedActivityForResult().intent);

    assertFalse(search.findViewById(R.id.image_search_page_range_prev).isShown());
    assertFalse(search.findViewById(R.id.image_search_page_range_next).isShown());
  }

  /**
   * The list is the first child of the first child of the content view; a change in that layout
   * order breaks this lookup and action's.
   */
  private ListView messages() {
    return (ListView) ((ViewGroup) ((ViewGroup) thread.findViewById(android.R.id.content))
        .getChildAt(0)).getChildAt(0);
  }

  /** The action of the bar under the thread that the description names. */
  private View action(int descriptionRes) {
    // The bar is the third child (index 2) of the same root that holds the message list.
    ViewGroup bar = (ViewGroup) ((ViewGroup) ((ViewGroup) thread.findViewById(
        android.R.id.content)).getChildAt(0)).getChildAt(2);
    FingerTap.layOut(bar);
    String description = application.getString(descriptionRes);
    for (int i = 0; i < bar.getChildCount(); i++) {
      if (description.contentEquals(bar.getChildAt(i).getContentDescription())) {
        return bar.getChildAt(i);
      }
    }
    throw new AssertionError("No " + description + " in the bar");
  }

  /** The picker's result, handed back to the thread as the system does when it closes. */
  private void giveBack(ShadowActivity.IntentForResult opened, Activity picker) throws Exception {
    // Passes the picker's result code and intent to the thread for the request the thread opened.
    shadowOf(thread).receiveResult(opened.intent, shadowOf(picker).getResultCode(),
        shadowOf(picker).getResultIntent());
    idle();
  }

  /** The server id of the photo uploaded: the stand-in names it for its upload's path. */
  private static String uploaded() throws Exception {
    String id = null;
    for (JsonNode request :
        new ObjectMapper().readTree(standIn.send("GET", "/_requests", null))) {
      String path = request.get("path").asText();
      if (path.startsWith("up/") && "POST".equals(request.get("method").asText())) {
        // The last matching upload wins; substring(3) drops "up/", so a path of "up/77" gives
        // "77".
        id = path.substring(3);
      }
    }
    // Fails the test when no upload was logged.
    assertNotNull(id);
    return id;
  }

  private static Activity open(Intent intent) throws Exception {
    assertNotNull(intent);
    // Loads the class the intent's component names, then builds and sets up that activity with the
    // intent.
    return Robolectric.buildActivity(
        Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class), intent)
        .setup().get();
  }

  private static <T extends View> T find(View view, Class<T> type) {
    // Only the view's own visibility is checked, not its ancestors'; the first match found
    // depth-first is returned.
    if (type.isInstance(view) && view.getVisibility() == View.VISIBLE) {
      return type.cast(view);
    }
    // Children of a hidden view are still searched, so a visible match inside it can be returned.
    for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
      T found = find(((ViewGroup) view).getChildAt(i), type);
      if (found != null) {
        return found;
      }
    }
    return null;
  }

  /** The parameters of the app's last request of that method and path, once it was sent. */
  private static JsonNode awaitRequest(String method, String path) throws Exception {
    // Up to 300 rounds; each round takes the params of the last matching request in the log, and
    // idles between rounds.
    for (int i = 0; i < 300; i++) {
      JsonNode found = null;
      for (JsonNode request :
          new ObjectMapper().readTree(standIn.send("GET", "/_requests", null))) {
        if (path.equals(request.get("path").asText())
            && method.equals(request.get("method").asText())) {
          found = request.get("params");
        }
      }
      if (found != null) {
        return found;
      }
      idle();
    }
    throw new AssertionError("No " + method + " " + path);
  }

  /**
   * Sleeps 20 ms so background work can progress, then runs what is queued on the main looper.
   */
  private static void idle() throws InterruptedException {
    Thread.sleep(20);
    ShadowLooper.idleMainLooper();
  }
}
