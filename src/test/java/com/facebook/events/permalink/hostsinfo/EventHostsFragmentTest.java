/*
 * Tests EventHostsFragment.readHosts, which rebuilds the host list from parallel string arrays in
 * a Bundle, one array per field, matched by index. An absent array leaves that field null, an
 * absent type reads as USER, and a null bundle or one with no ids gives an empty list. The adapter
 * built on the result counts one row per host.
 */
package com.facebook.events.permalink.hostsinfo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.os.Bundle;

import com.facebook.events.model.EventUser;
import com.facebook.events.model.EventUser$EventUserType;
import com.facebook.events.permalink.EventPermalinkController;
import com.google.common.collect.ImmutableList;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * The hosts screen shows the hosts the permalink put in the intent, in their order.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class EventHostsFragmentTest {

  @Test
  public void readsEachHostWithNamePictureAndKind() {
    Bundle extras = new Bundle();
    extras.putString("event_id", "7");
    // The arrays are parallel: index 0 of each describes the first host and index 1 the second.
    extras.putStringArray(EventPermalinkController.EXTRA_USER_IDS, new String[] {"1", "2"});
    extras.putStringArray(EventPermalinkController.EXTRA_USER_NAMES, new String[] {"Ann", "Cafe"});
    extras.putStringArray(
        EventPermalinkController.EXTRA_USER_PICTURE_URIS, new String[] {"http://a/1.jpg", null});
    // Types are given as EventUserType constant names and read back into the enum.
    extras.putStringArray(EventPermalinkController.EXTRA_USER_TYPES, new String[] {"USER", "PAGE"});

    ImmutableList<EventUser> hosts = EventHostsFragment.readHosts(extras);

    assertEquals(2, hosts.size());
    assertEquals("1", hosts.get(0).getId());
    assertEquals("Ann", hosts.get(0).getName());
    assertEquals("http://a/1.jpg", hosts.get(0).getProfilePictureUri());
    assertEquals(EventUser$EventUserType.USER, hosts.get(0).getUserType());
    assertEquals("Cafe", hosts.get(1).getName());
    assertNull(hosts.get(1).getProfilePictureUri());
    assertEquals(EventUser$EventUserType.PAGE, hosts.get(1).getUserType());
    assertEquals(2, new EventHostsFragment$HostsAdapter(hosts).getCount());
  }

  @Test
  public void onlyIdsGiveUnnamedPeople() {
    Bundle extras = new Bundle();
    // With only ids given, the list length follows the ids array, and every other field falls back
    // to its default.
    extras.putStringArray(EventPermalinkController.EXTRA_USER_IDS, new String[] {"5"});

    ImmutableList<EventUser> hosts = EventHostsFragment.readHosts(extras);

    assertEquals(1, hosts.size());
    assertNull(hosts.get(0).getName());
    assertEquals(EventUser$EventUserType.USER, hosts.get(0).getUserType());
  }

  @Test
  public void noExtrasNoHosts() {
    // Both a null bundle and an empty one give an empty list, so callers get a list in either
    // case.
    assertTrue(EventHostsFragment.readHosts(null).isEmpty());
    assertTrue(EventHostsFragment.readHosts(new Bundle()).isEmpty());
  }
}
