/*
 * Drives the event invite friend picker end to end under Robolectric, with a StandInServerProcess
 * serving the contacts query and recording requests. The server process starts once for the class,
 * and its URL is put in the PlatformAppHttpConfig.SERVER_URL_PROPERTY system property; after all
 * tests the property is cleared and the process stopped. Most of the work is done by helpers
 * shared with MemberPickerFragmentTest: waiting for the synced friends, opening the fragment,
 * finding rows by name, checking what was drawn.
 */
package com.facebook.events.invite;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.widget.Checkable;
import android.widget.LinearLayout;
import android.widget.ListView;

import com.facebook.R;
import com.facebook.base.activity.FbChromeActivity;
import com.facebook.common.fragmentconstants.FragmentConstants;
import com.facebook.groups.memberpicker.MemberPickerFragmentTest;
import com.facebook.http.config.PlatformAppHttpConfig;
import com.facebook.http.protocol.StandInServerProcess;
import com.facebook.testing.FingerTap;
import com.google.common.collect.ImmutableList;
import com.google.common.collect.Lists;

import java.util.List;
import java.util.regex.Pattern;

import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowLooper;

/**
 * The event invite friend picker, opened from the app's start once the contacts sync has filled
 * the contacts store: it lists the signed-in user's friends from the server's contact list, each
 * with their picture or a placeholder; a finger's tap on a friend picks them (a second unpicks),
 * their mark drawn in its own colour and their picture shown in the bar, and Send invites the
 * friends picked.
 */
@RunWith(RobolectricTestRunner.class)
public class CaspianFriendSelectorFragmentTest {
  private static StandInServerProcess standIn;

  @BeforeClass
  public static void startStandIn() throws Exception {
    standIn = new StandInServerProcess();
    System.setProperty(PlatformAppHttpConfig.SERVER_URL_PROPERTY, standIn.getUrl());
    // The canned friend list is loaded before any test runs, so the contacts sync has friends to
    // fetch; each test then waits for all three with awaitFriends(3).
    standIn.send("PUT", "/graphql/FetchContactsFullQuery",
        MemberPickerFragmentTest.friendsListWithSmallPicture());
  }

  @AfterClass
  public static void stopStandIn() {
    System.clearProperty(PlatformAppHttpConfig.SERVER_URL_PROPERTY);
    // The null check covers startStandIn failing before the field was set, so this cleanup does
    // not throw a second error over the first.
    if (standIn != null) {
      standIn.stop();
    }
  }

  @Before
  public void forgetOtherAppsImageFetchers() throws Exception {
    // Runs before each test, so both tests start from the same image-fetcher state.
    MemberPickerFragmentTest.forgetImageFetchers();
  }

  @Test
  public void theFriendsFromTheServerAreListed() throws Exception {
    MemberPickerFragmentTest.awaitFriends(3);
    List<String> names = Lists.newArrayList();
    // open collects the names of the listed rows into the given list; the assertion expects
    // exactly these three, in this order.
    MemberPickerFragmentTest.open(FragmentConstants.caspianFriendSelectorFragmentType, names);
    assertEquals(ImmutableList.of("Ann Lee", "Bo Diaz", "Cy Moss"), names);
  }

  @Test
  @GraphicsMode(GraphicsMode.Mode.NATIVE)
  public void aTapOnAFriendPicksThemAndSendInvitesThePicked() throws Exception {
    MemberPickerFragmentTest.keepPicture(standIn);
    MemberPickerFragmentTest.awaitFriends(3);
    // An explicit intent is built here because this test needs the event_id extra; the invite
    // request is later expected under that id, e7.
    FbChromeActivity activity = MemberPickerFragmentTest.open(
        new Intent(RuntimeEnvironment.getApplication(), FbChromeActivity.class)
            .putExtra(FbChromeActivity.EXTRA_TARGET_FRAGMENT,
                FragmentConstants.caspianFriendSelectorFragmentType)
            .putExtra("event_id", "e7"), Lists.<String>newArrayList());
    ListView list = (ListView) activity.findViewById(R.id.friends_selector_list);
    // The row is passed as a supplier, so drawsPicture can look the view up again rather than hold
    // one instance.
    assertTrue(MemberPickerFragmentTest.drawsPicture(
        () -> MemberPickerFragmentTest.rowOf(list, "Ann Lee").findViewById(R.id.url_icon)));
    // Bo Diaz's row is expected to show the placeholder icon view rather than a fetched picture.
    assertEquals(View.VISIBLE,
        MemberPickerFragmentTest.rowOf(list, "Bo Diaz").findViewById(R.id.icon).getVisibility());
    // Bo is tapped before Ann, so Ann's token is the second in the bar, at child index 1, which
    // the next check compares with her row's picture.
    FingerTap.tap(MemberPickerFragmentTest.rowOf(list, "Bo Diaz"));
    FingerTap.tap(MemberPickerFragmentTest.rowOf(list, "Ann Lee"));
    LinearLayout bar = (LinearLayout) activity.findViewById(R.id.friends_selector_selected_tokens);
    MemberPickerFragmentTest.assertRowsLineUpWithPicturesAsInTheToken(list, bar.getChildAt(1));
    // The second tap on Ann unpicks her, leaving Bo as the only friend picked, so the Send request
    // is expected to carry a single user id.
    FingerTap.tap(MemberPickerFragmentTest.rowOf(list, "Ann Lee"));
    assertTrue(((Checkable) MemberPickerFragmentTest.rowOf(list, "Bo Diaz")
        .findViewById(R.id.is_picked_checkbox)).isChecked());
    assertFalse(((Checkable) MemberPickerFragmentTest.rowOf(list, "Ann Lee")
        .findViewById(R.id.is_picked_checkbox)).isChecked());
    // The picked friend's mark is drawn in another colour than the unpicked friend's.
    assertNotEquals(MemberPickerFragmentTest.markColour(list, "Ann Lee"),
        MemberPickerFragmentTest.markColour(list, "Bo Diaz"));

    FingerTap.tap(MemberPickerFragmentTest.findButton(activity.getWindow().getDecorView(),
        activity.getString(R.string.event_invite_send_button)));
    // Matches a recorded request whose path is e7/invited and whose users parameter is exactly
    // 101; [^}]* keeps the match inside that request's params object.
    Pattern invite = Pattern.compile("\"path\":\"e7/invited\",\"params\":\\{[^}]*\"users\":\"101\"");
    String requests = "";
    // Polls for up to 200 rounds of 20 ms, about four seconds, idling the main looper each round
    // so callbacks posted by the send can run, then re-reading the requests the server process has
    // recorded.
    for (int i = 0; i < 200 && !invite.matcher(requests).find(); i++) {
      Thread.sleep(20);
      ShadowLooper.idleMainLooper();
      requests = standIn.send("GET", "/_requests", null);
    }
    // The recorded requests serve as the failure message, so a miss shows what was actually sent.
    assertTrue(requests, invite.matcher(requests).find());
  }
}
