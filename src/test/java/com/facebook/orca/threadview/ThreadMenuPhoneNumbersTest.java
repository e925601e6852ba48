package com.facebook.orca.threadview;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v7.widget.Toolbar;
import android.view.Menu;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.facebook.R;
import com.facebook.groups.memberpicker.MemberPickerFragmentTest;
import com.facebook.http.config.PlatformAppHttpConfig;
import com.facebook.http.protocol.StandInServerProcess;
import com.facebook.messaging.model.threadkey.ThreadKey;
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
 * The menu of a one-to-one thread, opened in the app as it runs (signed in as user 42) once the
 * contacts sync has stored the friends of the server's contact list: the thread with Ann Lee, who
 * has two phone numbers, lists both, and a finger on one dials it; the thread with Bo Diaz, who
 * has none, lists no number.
 */
@RunWith(RobolectricTestRunner.class)
public class ThreadMenuPhoneNumbersTest {
  private static StandInServerProcess standIn;

  /** Before the app starts, so its requests (and its contacts sync) go to the stand-in. */
  @BeforeClass
  public static void startStandIn() throws Exception {
    standIn = new StandInServerProcess();
    System.setProperty(PlatformAppHttpConfig.SERVER_URL_PROPERTY, standIn.getUrl());
    standIn.send("PUT", "/graphql/FetchContactsFullQuery", MemberPickerFragmentTest.friendsList());
    standIn.send("PUT", "/graphql/ThreadListQuery", "{\"viewer\":{\"message_threads\":{\"nodes\":["
        + thread("102", "Ann Lee") + "," + thread("101", "Bo Diaz") + "],"
        + "\"count\":2,\"sync_sequence_id\":\"5\"}}}");
  }

  private static String thread(String friendId, String name) {
    String friend = "{\"actor\":{\"id\":\"" + friendId + "\",\"name\":\"" + name + "\"}}";
    return "{\"id\":\"t" + friendId + "\",\"is_group_thread\":false,\"is_viewer_subscribed\":true,"
        + "\"updated_time_precise\":\"" + friendId + "\",\"unread_count\":0,\"participants\":{"
        + "\"nodes\":[{\"actor\":{\"id\":\"42\",\"name\":\"Jamie Doe\"}}," + friend + "]},"
        + "\"messages\":{\"page_info\":{\"has_previous_page\":false},\"nodes\":[]}}";
  }

  @AfterClass
  public static void stopStandIn() {
    System.clearProperty(PlatformAppHttpConfig.SERVER_URL_PROPERTY);
    if (standIn != null) {
      standIn.stop();
    }
  }

  @Test
  public void aFriendsNumbersAreInTheMenuAndAFingerOnOneDialsIt() throws Exception {
    ThreadViewActivity threadView = openWithContact(102);
    Menu menu = shadowOf(threadView).getOptionsMenu();
    assertEquals("(650) 555-0101", String.valueOf(menu.getItem(callItem(menu, 0)).getTitle()));
    assertEquals("(650) 555-0202", String.valueOf(menu.getItem(callItem(menu, 1)).getTitle()));

    Toolbar bar = (Toolbar) threadView.findViewById(R.id.action_bar);
    bar.showOverflowMenu();
    ShadowLooper.idleMainLooper();
    PopupWindow overflow =
        shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
    FingerTap.tap(rowOf(overflow.getContentView(), "(650) 555-0202"));

    Intent dial = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    assertEquals(Intent.ACTION_DIAL, dial.getAction());
    assertEquals("tel", dial.getData().getScheme());
    assertEquals("+16505550202", dial.getData().getSchemeSpecificPart());
  }

  @Test
  public void aFriendWithoutNumbersHasNoneInTheMenu() throws Exception {
    Menu menu = shadowOf(openWithContact(101)).getOptionsMenu();
    assertEquals(-1, callItem(menu, 0));
  }

  /**
   * Opens the one-to-one thread with the friend, once the contacts store holds them, and waits
   * until the menu shows what their contact gives (the timeline item).
   */
  private static ThreadViewActivity openWithContact(long friendId) throws Exception {
    MemberPickerFragmentTest.awaitFriends(2);
    ThreadViewActivity threadView = Robolectric.buildActivity(ThreadViewActivity.class,
        ThreadViewActivity.createIntent(RuntimeEnvironment.getApplication(),
            ThreadKey.forOneToOne(friendId, 42))).setup().get();
    Menu menu = null;
    for (int i = 0; i < 200 && (menu == null || !menu.findItem(R.id.timeline).isVisible()); i++) {
      Thread.sleep(20);
      ShadowLooper.idleMainLooper();
      menu = shadowOf(threadView).getOptionsMenu();
    }
    assertTrue(menu.findItem(R.id.timeline).isVisible());
    return threadView;
  }

  /** The index in the menu of its call item of that rank, or -1. */
  private static int callItem(Menu menu, int rank) {
    for (int i = 0; i < menu.size(); i++) {
      if (menu.getItem(i).getItemId() == R.id.menu_item_call_number && rank-- == 0) {
        return i;
      }
    }
    return -1;
  }

  /** The view of the popup's list that shows the text. */
  private static View rowOf(View view, String text) {
    if (view instanceof TextView && text.equals(String.valueOf(((TextView) view).getText()))) {
      return view;
    }
    for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
      View found = rowOf(((ViewGroup) view).getChildAt(i), text);
      if (found != null) {
        return found;
      }
    }
    return null;
  }
}
