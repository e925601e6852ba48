/*
 * Starts a StandInServerProcess before the app does and points the app's server URL property at
 * it, loading the contact and thread-list responses the app fetches. Each test builds real
 * activities with Robolectric and then sleeps and idles the main looper through idle until data
 * loaded in the background shows. It asserts on views found by position or by id. Requests the app
 * sends are read back from the server's "/_requests" log by awaitRequest. The thread-name cache
 * and the threads cache are reset before each test, while the server and its property last for the
 * whole class.
 */
package com.facebook.orca.threadview;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Application;
import android.content.Intent;
import android.net.Uri;
import android.view.Menu;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import com.facebook.R;
import com.facebook.groups.memberpicker.MemberPickerFragmentTest;
import com.facebook.http.config.PlatformAppHttpConfig;
import com.facebook.http.protocol.StandInServerProcess;
import com.facebook.inject.FbInjector;
import com.facebook.messaging.model.threadkey.ThreadKey;
import com.facebook.orca.cache.ThreadDisplayCache;
import com.facebook.orca.cache.ThreadsCache;
import com.facebook.orca.threadlist.ThreadListActivity;
import com.facebook.testing.FingerTap;
import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.ObjectMapper;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLooper;

/**
 * The thread view in the app as it runs (signed in as user 42), with the group "Book club", a
 * one-to-one thread with Eli Ward and a group without a name on the server: the group's menu leads
 * to adding a friend of the contacts store and to a new group photo, each sent to the server; the
 * one-to-one thread is named for Eli Ward alone, in the list and in the thread's title, the group
 * without a name for its other people; a group's bar offers no money to send.
 */
@RunWith(RobolectricTestRunner.class)
public class ThreadViewActivityTest {
  private static StandInServerProcess standIn;
  private Application application;

  /** Before the app starts, so its requests (and its contacts sync) go to the stand-in. */
  @BeforeClass
  public static void startStandIn() throws Exception {
    standIn = new StandInServerProcess();
    // Set before any activity is built, so the app's requests reach this server; stopStandIn
    // clears it so later classes do not inherit it.
    System.setProperty(PlatformAppHttpConfig.SERVER_URL_PROPERTY, standIn.getUrl());
    standIn.send("PUT", "/graphql/FetchContactsFullQuery", MemberPickerFragmentTest.friendsList());
    // Serves three threads: the named group 555, the one-to-one thread t8 and the unnamed group
    // 556 with two other people. Their updated times are 2000, 1000 and 500, and the list tests
    // expect them at rows 0, 1 and 2 in that order.
    standIn.send("PUT", "/graphql/ThreadListQuery", "{\"viewer\":{\"message_threads\":{\"nodes\":["
        + thread("555", "\"name\":\"Book club\",\"is_group_thread\":true", "2000") + ","
        + thread("t8", "\"is_group_thread\":false", "1000") + ","
        + "{\"id\":\"556\",\"is_group_thread\":true,\"is_viewer_subscribed\":true,"
        + "\"updated_time_precise\":\"500\",\"unread_count\":0,\"participants\":{\"nodes\":["
        + "{\"actor\":{\"id\":\"42\",\"name\":\"Jamie Doe\"}},"
        + "{\"actor\":{\"id\":\"9\",\"name\":\"Gus Ortiz\"}},"
        + "{\"actor\":{\"id\":\"10\",\"name\":\"Hal Ng\"}}]},"
        + "\"messages\":{\"page_info\":{\"has_previous_page\":false},\"nodes\":[]}}],"
        + "\"count\":3,\"sync_sequence_id\":\"5\"}}}");
  }

  /**
   * Builds one thread whose participants are the viewer 42 and person 8, with one message from 8.
   * The kind argument is spliced in as raw JSON, so it must be complete key:value pairs with no
   * trailing comma.
   */
  private static String thread(String id, String kind, String time) {
    return "{\"id\":\"" + id + "\"," + kind + ",\"is_viewer_subscribed\":true,"
        + "\"updated_time_precise\":\"" + time + "\",\"unread_count\":0,\"participants\":{\"nodes\":["
        + "{\"actor\":{\"id\":\"42\",\"name\":\"Jamie Doe\"}},"
        + "{\"actor\":{\"id\":\"8\",\"name\":\"Eli Ward\"}}]},"
        + "\"messages\":{\"page_info\":{\"has_previous_page\":false},\"nodes\":["
        + "{\"id\":\"m" + id + "\",\"timestamp_precise\":\"900\",\"message\":{\"text\":\"Hi\"},"
        + "\"message_sender\":{\"actor\":{\"id\":\"8\",\"name\":\"Eli Ward\"}}}]}}";
  }

  @AfterClass
  public static void stopStandIn() {
    System.clearProperty(PlatformAppHttpConfig.SERVER_URL_PROPERTY);
    // standIn is still null if the constructor in startStandIn threw, and the check keeps a
    // NullPointerException from hiding that failure.
    if (standIn != null) {
      standIn.stop();
    }
  }

  @Before
  public void setUp() throws Exception {
    // The thread names are a process singleton: this test's app names them for its viewer.
    java.lang.reflect.Field instance = ThreadDisplayCache.class.getDeclaredField("instance");
    // setAccessible lets the private static field be written, and set(null, null) takes null as
    // its target because the field is static, dropping the held cache. If the field is renamed,
    // getDeclaredField throws NoSuchFieldException.
    instance.setAccessible(true);
    instance.set(null, null);
    application = RuntimeEnvironment.getApplication();
    // Empties the shared threads cache so each test starts from what the server returns, not from
    // threads loaded by an earlier test.
    ThreadsCache.getInstance(FbInjector.get(application)).clear();
  }

  @Test
  public void theGroupMenuAddsACheckedFriendOfTheContactsStore() throws Exception {
    // Waits until the contacts store holds two friends, since the picker lists its friends from
    // there.
    MemberPickerFragmentTest.awaitFriends(2);
    groupSetting(R.string.thread_settings_add_people);
    // The chosen setting starts the add-people activity by an intent, which Robolectric only
    // records, so open builds that activity from the intent.
    Activity adding = open(shadowOf(application).getNextStartedActivity());
    ViewGroup root = (ViewGroup) ((ViewGroup) adding.findViewById(android.R.id.content))
        .getChildAt(0);
    // The picker is read by position: child 0 of the content root is the friend list and child 1
    // the confirming button.
    ListView friends = (ListView) root.getChildAt(0);
    // Polls up to 100 rounds of about 20 ms for both friends to be listed.
    for (int i = 0; i < 100 && friends.getCount() < 2; i++) {
      idle();
    }
    assertEquals(2, friends.getCount());
    assertEquals("Ann Lee", friends.getItemAtPosition(1));
    friends.setItemChecked(1, true);
    root.getChildAt(1).performClick();

    // Waits for a POST to 555/participants and checks that its to parameter is 102, the friend
    // checked at position 1.
    assertEquals("102", awaitRequest("POST", "555/participants").get("to").asText());
  }

  @Test
  public void theGroupPhotoChosenFromTheMenuIsSent() throws Exception {
    groupSetting(R.string.thread_settings_set_photo);
    // Picks the choose-photo item in the dialog that the set-photo setting opened.
    click(ShadowAlertDialog.getLatestAlertDialog(), R.string.thread_settings_choose_photo);
    Activity picker = open(shadowOf(application).getNextStartedActivity());
    // The picker activity asks for a result, and the test takes that recorded request so it can
    // answer it.
    Intent pick = shadowOf(picker).getNextStartedActivityForResult().intent;
    File photo = File.createTempFile("group", ".jpg");
    Files.write(photo.toPath(), new byte[] {(byte) 0xff, (byte) 0xd8, (byte) 0xff, (byte) 0xd9});
    // Answers the request with the temp file's Uri as the picked photo. The app must then POST to
    // 555 with the file's name as its picture parameter.
    shadowOf(picker).receiveResult(pick, Activity.RESULT_OK,
        new Intent().setData(Uri.fromFile(photo)));

    assertEquals(photo.getName(), awaitRequest("POST", "555").get("picture").asText());
  }

  @Test
  public void aOneToOneThreadIsNamedForTheOtherPersonInTheListAndTheTitle() throws Exception {
    ThreadListActivity list = Robolectric.buildActivity(ThreadListActivity.class).setup().get();
    ListView threads =
        (ListView) ((ViewGroup) list.findViewById(android.R.id.content)).getChildAt(0);
    for (int i = 0; i < 100 && threads.getCount() < 2; i++) {
      idle();
    }
    // getChildAt counts only laid-out rows, so this relies on the list having shown at least two
    // of them.
    View oneToOne = threads.getChildAt(1);
    assertEquals("Eli Ward",
        ((TextView) oneToOne.findViewById(R.id.thread_item_name)).getText().toString());
    // Clicks row 1 with position 1 and id 1; the activity this starts is recorded on the list
    // activity and built by open.
    threads.performItemClick(oneToOne, 1, 1);
    ThreadViewActivity threadView =
        (ThreadViewActivity) open(shadowOf(list).getNextStartedActivity());
    android.support.v7.widget.Toolbar bar =
        (android.support.v7.widget.Toolbar) threadView.findViewById(R.id.action_bar);
    // The title is set only after the thread loads, so it is polled up to 100 rounds before the
    // final check.
    for (int i = 0; i < 100 && !"Eli Ward".equals(String.valueOf(bar.getTitle())); i++) {
      idle();
    }
    assertEquals("Eli Ward", String.valueOf(bar.getTitle()));
  }

  @Test
  public void aGroupWithoutANameIsNamedForItsOtherPeopleInTheListAndTheTitle() throws Exception {
    ThreadListActivity list = Robolectric.buildActivity(ThreadListActivity.class).setup().get();
    ListView threads =
        (ListView) ((ViewGroup) list.findViewById(android.R.id.content)).getChildAt(0);
    for (int i = 0; i < 100 && threads.getCount() < 3; i++) {
      idle();
      // Lays the list out each round so its third row exists as a child view for getChildAt below.
      FingerTap.layOut(threads);
    }
    View group = threads.getChildAt(2);
    // The server gives this group no name, and the expected title is its participants other than
    // viewer 42, in server order, joined by a comma and space.
    assertEquals("Gus Ortiz, Hal Ng",
        ((TextView) group.findViewById(R.id.thread_item_name)).getText().toString());
    FingerTap.tap(group);
    ThreadViewActivity threadView =
        (ThreadViewActivity) open(shadowOf(list).getNextStartedActivity());
    android.support.v7.widget.Toolbar bar =
        (android.support.v7.widget.Toolbar) threadView.findViewById(R.id.action_bar);
    for (int i = 0; i < 100 && !"Gus Ortiz, Hal Ng".equals(String.valueOf(bar.getTitle())); i++) {
      idle();
    }
    assertEquals("Gus Ortiz, Hal Ng", String.valueOf(bar.getTitle()));
  }

  @Test
  public void aGroupsComposerBarOffersNoMoneyToSend() throws Exception {
    // Opens the unnamed group 556 straight from its thread key, with no list in between.
    ThreadViewActivity threadView = Robolectric.buildActivity(ThreadViewActivity.class,
        ThreadViewActivity.createIntent(application, ThreadKey.fromThreadFbId(556))).setup().get();
    // The composer bar is child 2 of the first child of the content view; it is laid out before
    // the content descriptions of its children are read.
    ViewGroup composerBar = (ViewGroup) ((ViewGroup) ((ViewGroup) threadView.findViewById(
        android.R.id.content)).getChildAt(0)).getChildAt(2);
    FingerTap.layOut(composerBar);
    List<String> actions = new ArrayList<String>();
    for (int i = 0; i < composerBar.getChildCount(); i++) {
      actions.add(String.valueOf(composerBar.getChildAt(i).getContentDescription()));
    }
    // Each assertion's message is the list of descriptions found, so a failure shows what the bar
    // did offer.
    assertTrue(actions.toString(), actions.contains("Choose Photo"));
    assertFalse(actions.toString(), actions.contains("Send money"));
  }

  /** Opens the group's thread, its menu's group settings, and the setting of that name. */
  private void groupSetting(int nameRes) throws Exception {
    ThreadViewActivity threadView = Robolectric.buildActivity(ThreadViewActivity.class,
        ThreadViewActivity.createIntent(application, ThreadKey.fromThreadFbId(555))).setup().get();
    // Rebuilds the menu each round until its group-settings item is visible, giving up after 100
    // rounds, when the assertion below fails.
    Menu menu = null;
    for (int i = 0; i < 100 && (menu == null || !menu.findItem(R.id.view_group_settings).isVisible());
        i++) {
      idle();
      menu = shadowOf(threadView).getOptionsMenu();
    }
    assertTrue(menu.findItem(R.id.view_group_settings).isVisible());
    // Runs the item as if selected; after idling, click picks the entry named nameRes from the
    // latest alert dialog's list.
    menu.performIdentifierAction(R.id.view_group_settings, 0);
    idle();
    click(ShadowAlertDialog.getLatestAlertDialog(), nameRes);
  }

  /**
   * Clicks every list item whose text equals the string of nameRes; with no match it clicks
   * nothing. getChildAt(i) assumes each matching item is laid out as a child view.
   */
  private void click(AlertDialog dialog, int nameRes) throws Exception {
    ListView items = findList(dialog.getWindow().getDecorView());
    String name = application.getString(nameRes);
    for (int i = 0; i < items.getCount(); i++) {
      if (name.equals(String.valueOf(items.getItemAtPosition(i)))) {
        items.performItemClick(items.getChildAt(i), i, i);
      }
    }
    idle();
  }

  /**
   * Depth-first search for the first ListView under view; it returns null when there is none.
   */
  private static ListView findList(View view) {
    if (view instanceof ListView) {
      return (ListView) view;
    }
    for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
      ListView found = findList(((ViewGroup) view).getChildAt(i));
      if (found != null) {
        return found;
      }
    }
    return null;
  }

  /**
   * Builds the activity named by the intent's component and passes it the intent, so its extras
   * reach it. asSubclass throws if that class is not an Activity, and assertNotNull fails when
   * nothing was started.
   */
  private static Activity open(Intent intent) throws Exception {
    assertNotNull(intent);
    return Robolectric.buildActivity(
        Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class), intent)
        .setup().get();
  }

  /** The parameters of the app's last request of that method and path, once it was sent. */
  private static JsonNode awaitRequest(String method, String path) throws Exception {
    // Up to 200 rounds: each reads the whole request log as a JSON array and keeps the params of
    // the last matching entry, so a repeated request yields its latest parameters.
    for (int i = 0; i < 200; i++) {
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
    // Reached only after all 200 rounds pass with no matching request in the log.
    throw new AssertionError("No " + method + " " + path);
  }

  private static void idle() throws InterruptedException {
    // Sleeping first gives background threads time to post their results before the main looper
    // runs them.
    Thread.sleep(20);
    ShadowLooper.idleMainLooper();
  }
}
