package com.facebook.events.invite;

import static org.junit.Assert.assertEquals;

import com.facebook.common.fragmentconstants.FragmentConstants;
import com.facebook.groups.memberpicker.MemberPickerFragmentTest;
import com.facebook.http.config.PlatformAppHttpConfig;
import com.facebook.http.protocol.StandInServerProcess;
import com.google.common.collect.ImmutableList;
import com.google.common.collect.Lists;

import java.util.List;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The event invite friend picker, opened from the app's start once the contacts sync has filled
 * the contacts store: it lists the signed-in user's friends from the server's contact list.
 */
@RunWith(RobolectricTestRunner.class)
public class CaspianFriendSelectorFragmentTest {
  private static StandInServerProcess standIn;

  @BeforeClass
  public static void startStandIn() throws Exception {
    standIn = new StandInServerProcess();
    System.setProperty(PlatformAppHttpConfig.SERVER_URL_PROPERTY, standIn.getUrl());
    standIn.send("PUT", "/graphql/FetchContactsFullQuery", MemberPickerFragmentTest.friendsList());
  }

  @AfterClass
  public static void stopStandIn() {
    System.clearProperty(PlatformAppHttpConfig.SERVER_URL_PROPERTY);
    if (standIn != null) {
      standIn.stop();
    }
  }

  @Test
  public void theFriendsFromTheServerAreListed() throws Exception {
    MemberPickerFragmentTest.awaitFriends(2);
    List<String> names = Lists.newArrayList();
    MemberPickerFragmentTest.open(FragmentConstants.caspianFriendSelectorFragmentType, names);
    assertEquals(ImmutableList.of("Ann Lee", "Bo Diaz"), names);
  }
}
