package com.facebook.orca.compose;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.view.KeyCharacterMap;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.facebook.R;
import com.facebook.http.config.PlatformAppHttpConfig;
import com.facebook.http.protocol.StandInServerProcess;
import com.facebook.inject.FbInjector;
import com.facebook.messaging.model.messages.MessageType;
import com.facebook.orca.cache.ThreadsCache;
import com.facebook.orca.send.client.SendMessageManager;
import com.facebook.orca.threadlist.ThreadListActivity;
import com.facebook.orca.threadview.RowMessageItem;
import com.facebook.orca.threadview.ThreadViewActivity;
import com.facebook.testing.FingerTap;
import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.ObjectMapper;

import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;

/**
 * Text messages written under a thread, in the app as it runs (signed in as user 42), from the
 * thread list, every tap a finger's and every letter a key of the keyboard: "Write a message" in
 * the bar shows the text field with its hint and the keyboard, and Send sends what is typed as a
 * message of the thread (to the other person of a one-to-one thread, to a group's thread), which
 * shows it as the viewer's, and empties the field; with nothing typed Send sends nothing.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w480dp-h800dp")
public class ComposeFragmentTextTest {
  private static StandInServerProcess standIn;
  private Application application;
  private ThreadViewActivity thread;

  /** Before the app starts, so its requests go to the stand-in. */
  @BeforeClass
  public static void startStandIn() throws Exception {
    standIn = new StandInServerProcess();
    System.setProperty(PlatformAppHttpConfig.SERVER_URL_PROPERTY, standIn.getUrl());
    standIn.send("PUT", "/graphql/ThreadListQuery", "{\"viewer\":{\"message_threads\":{\"nodes\":["
        + thread("t8", "\"is_group_thread\":false", "2000", "8", "Eli Ward") + ","
        + thread("777", "\"name\":\"Trip\",\"is_group_thread\":true", "1000", "2", "Bo Day")
        + "],\"count\":2,\"sync_sequence_id\":\"5\"}}}");
  }

  private static String thread(String id, String kind, String time, String otherId,
      String otherName) {
    return "{\"id\":\"" + id + "\"," + kind + ",\"updated_time_precise\":\"" + time + "\","
        + "\"unread_count\":0,\"participants\":{\"nodes\":["
        + "{\"actor\":{\"id\":\"42\",\"name\":\"Jamie Doe\"}},"
        + "{\"actor\":{\"id\":\"" + otherId + "\",\"name\":\"" + otherName + "\"}}]},"
        + "\"messages\":{\"page_info\":{\"has_previous_page\":false},\"nodes\":["
        + "{\"id\":\"m" + id + "\",\"timestamp_precise\":\"900\",\"message\":{\"text\":\"Hi\"},"
        + "\"message_sender\":{\"actor\":{\"id\":\"" + otherId + "\",\"name\":\"" + otherName
        + "\"}}}]}}";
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
    instance.set(null, null);
    application = RuntimeEnvironment.getApplication();
    ThreadsCache.getInstance(FbInjector.get(application)).clear();
    standIn.send("DELETE", "/_requests", null);
  }

  @Test
  public void twoMessagesTypedInAOneToOneThreadAreSentToTheOtherPersonAndShownAsTheViewers()
      throws Exception {
    openThread(0);
    EditText field = field();
    assertEquals(View.GONE, field.getVisibility());

    FingerTap.tap(action(R.string.composer_hint_new_thread));

    assertTrue(field.isShown());
    assertTrue(field.hasFocus());
    assertEquals(application.getString(R.string.composer_hint_new_thread), field.getHint());
    assertTrue(shadowOf((InputMethodManager) application.getSystemService(
        Context.INPUT_METHOD_SERVICE)).isSoftInputVisible());
    String[] texts = {"Hello Eli", "See you at 6"};
    for (String text : texts) {
      type(text);
      assertEquals(text, field.getText().toString());
      FingerTap.tap(action(R.string.send_button_description));

      JsonNode sent = awaitMessage("me/messages", text);
      assertEquals("8", sent.get("to").asText());
      assertEquals("", field.getText().toString());
    }
    for (String text : texts) {
      awaitShownAsViewers(text);
    }
  }

  @Test
  public void aMessageTypedInAGroupGoesToThatThread() throws Exception {
    openThread(1);
    FingerTap.tap(action(R.string.composer_hint_new_thread));
    type("Tickets are booked");
    FingerTap.tap(action(R.string.send_button_description));

    JsonNode sent = awaitMessage("777/messages", "Tickets are booked");
    assertNull(sent.get("to"));
    awaitShownAsViewers("Tickets are booked");
  }

  @Test
  public void sendWithNothingTypedSendsNothing() throws Exception {
    openThread(0);
    FingerTap.tap(action(R.string.send_button_description));
    FingerTap.tap(action(R.string.composer_hint_new_thread));
    type("   ");
    FingerTap.tap(action(R.string.send_button_description));
    // A message typed after is the first that the thread sends.
    type("Ok");
    FingerTap.tap(action(R.string.send_button_description));

    awaitMessage("me/messages", "Ok");
    int sent = 0;
    for (JsonNode request :
        new ObjectMapper().readTree(standIn.send("GET", "/_requests", null))) {
      if (request.get("path").asText().endsWith("messages")) {
        sent++;
      }
    }
    assertEquals(1, sent);
  }

  /** Opens the thread at that place of the thread list with a finger. */
  private void openThread(int place) throws Exception {
    ThreadListActivity list = Robolectric.buildActivity(ThreadListActivity.class).setup().get();
    ListView threads =
        (ListView) ((ViewGroup) list.findViewById(android.R.id.content)).getChildAt(0);
    for (int i = 0; i < 200 && threads.getChildCount() < 2; i++) {
      idle();
      FingerTap.layOut(threads);
    }
    FingerTap.tap(threads.getChildAt(place));
    thread = Robolectric.buildActivity(ThreadViewActivity.class,
        shadowOf(list).getNextStartedActivity()).setup().get();
    for (int i = 0; i < 200 && messages().getAdapter().getCount() < 1; i++) {
      idle();
    }
  }

  /** Types the text key by key on the keyboard, into whatever the window has focused. */
  private void type(String text) {
    for (KeyEvent key :
        KeyCharacterMap.load(KeyCharacterMap.VIRTUAL_KEYBOARD).getEvents(text.toCharArray())) {
      thread.dispatchKeyEvent(key);
    }
    ShadowLooper.idleMainLooper();
  }

  /** The parameters of the app's message of that text to that path, once it was sent. */
  private static JsonNode awaitMessage(String path, String text) throws Exception {
    for (int i = 0; i < 300; i++) {
      for (JsonNode request :
          new ObjectMapper().readTree(standIn.send("GET", "/_requests", null))) {
        JsonNode params = request.get("params");
        if (path.equals(request.get("path").asText()) && params.has("message")
            && text.equals(params.get("message").asText())) {
          return params;
        }
      }
      idle();
    }
    throw new AssertionError("No " + text + " to " + path);
  }

  /** Waits until the thread's list, as the screen draws it, shows the text as the viewer's. */
  private void awaitShownAsViewers(String text) throws Exception {
    for (int i = 0; i < 300; i++) {
      idle();
      ListView list = messages();
      FingerTap.layOut(list);
      for (int row = 0; row < list.getChildCount(); row++) {
        Object item = list.getItemAtPosition(list.getFirstVisiblePosition() + row);
        TextView shown = (TextView) list.getChildAt(row).findViewById(R.id.message_text);
        if (item instanceof RowMessageItem && ((RowMessageItem) item).isOutgoing
            && ((RowMessageItem) item).message.type == MessageType.REGULAR
            && shown != null && shown.isShown() && text.equals(shown.getText().toString())) {
          return;
        }
      }
    }
    throw new AssertionError(text + " is not shown as the viewer's");
  }

  private ViewGroup screen() {
    return (ViewGroup) ((ViewGroup) thread.findViewById(android.R.id.content)).getChildAt(0);
  }

  private ListView messages() {
    return (ListView) screen().getChildAt(0);
  }

  private EditText field() {
    for (int i = 0; i < screen().getChildCount(); i++) {
      if (screen().getChildAt(i) instanceof EditText) {
        return (EditText) screen().getChildAt(i);
      }
    }
    throw new AssertionError("No text field");
  }

  /** The action of the bar under the thread that the description names. */
  private View action(int descriptionRes) {
    ViewGroup bar = (ViewGroup) screen().getChildAt(2);
    FingerTap.layOut(bar);
    String description = application.getString(descriptionRes);
    for (int i = 0; i < bar.getChildCount(); i++) {
      if (description.contentEquals(bar.getChildAt(i).getContentDescription())) {
        return bar.getChildAt(i);
      }
    }
    throw new AssertionError("No " + description + " in the bar");
  }

  private static void idle() throws InterruptedException {
    Thread.sleep(20);
    ShadowLooper.idleMainLooper();
  }
}
