package com.facebook.contacts.protocol.sync.service;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.os.Bundle;

import com.facebook.contacts.graphql.ContactLinkType;
import com.facebook.contacts.iterator.ContactCursorsQuery;
import com.facebook.contacts.iterator.UserIterator;
import com.facebook.contacts.iterator.UserIterators;
import com.facebook.contacts.server.ContactsOperationTypes;
import com.facebook.fbservice.ops.BlueServiceOperationFactory;
import com.facebook.groups.memberpicker.MemberPickerFragmentTest;
import com.facebook.http.config.PlatformAppHttpConfig;
import com.facebook.http.protocol.StandInServerProcess;
import com.facebook.inject.FbInjector;
import com.google.common.collect.ImmutableList;
import com.google.common.collect.Lists;

import java.util.List;
import java.util.concurrent.Executors;
import java.util.concurrent.TimeUnit;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The contacts sync after the first: it fetches the changes after the delta cursor that the
 * start's full fetch kept, stores the contacts added and deletes those removed. Only contacts
 * the user is friends with are stored as friends.
 */
@RunWith(RobolectricTestRunner.class)
public class ContactsSyncServiceHandlerTest {
  private static StandInServerProcess standIn;

  @BeforeClass
  public static void startStandIn() throws Exception {
    standIn = new StandInServerProcess();
    System.setProperty(PlatformAppHttpConfig.SERVER_URL_PROPERTY, standIn.getUrl());
    // In the full reply, c1 is a friend and c3 is not, and the page ends with delta cursor d1.
    standIn.send("PUT", "/graphql/FetchContactsFullQuery", "{\"me\":{\"messenger_contacts\":{"
        + "\"nodes\":[{\"id\":\"c1\",\"name\":{\"text\":\"Bo Diaz\"},"
        + "\"represented_profile\":{\"id\":\"101\",\"friendship_status\":\"ARE_FRIENDS\"}},"
        + "{\"id\":\"c3\",\"name\":{\"text\":\"Dee Moss\"},"
        + "\"represented_profile\":{\"id\":\"103\",\"friendship_status\":\"CAN_REQUEST\"}}],"
        + "\"page_info\":{\"delta_cursor\":\"d1\",\"has_next_page\":false}}}}");
    // The delta reply adds friend c4, removes c1 and ends at cursor d2.
    standIn.send("PUT", "/graphql/FetchContactsDeltaQuery", "{\"me\":{\"messenger_contacts\":{"
        + "\"deltas\":{\"nodes\":[{\"added\":{\"id\":\"c4\",\"name\":{\"text\":\"Cy Park\"},"
        + "\"represented_profile\":{\"id\":\"104\",\"friendship_status\":\"ARE_FRIENDS\"}}},"
        + "{\"removed\":\"c1\"}],\"page_info\":{\"end_cursor\":\"d2\",\"has_next_page\":false}}}}}");
  }

  @AfterClass
  public static void stopStandIn() {
    System.clearProperty(PlatformAppHttpConfig.SERVER_URL_PROPERTY);
    // The server is still null when creating it threw.
    if (standIn != null) {
      standIn.stop();
    }
  }

  /**
   * Reads the display names of stored contacts with the given link types, ordered by
   * sort_name_key. It iterates on a separate single thread and blocks until every name is read.
   */
  private static List<String> names(final ImmutableList<ContactLinkType> linkTypes)
      throws Exception {
    final UserIterators userIterators =
        UserIterators.getInstance(FbInjector.get(RuntimeEnvironment.getApplication()));
    return Executors.newSingleThreadExecutor().submit(() -> {
      List<String> names = Lists.newArrayList();
      UserIterator users = userIterators.createIterator(
          ContactCursorsQuery.create().setLinkTypes(linkTypes).setSortKey("sort_name_key"));
      while (users.hasNext()) {
        names.add(users.next().getName().getDisplayName());
      }
      return names;
    }).get();
  }

  @Test
  public void theNextSyncAppliesTheChangesAfterTheKeptCursor() throws Exception {
    // After the startup full fetch, c3 is the only contact stored under the USER link type, since
    // its friendship status is not ARE_FRIENDS.
    MemberPickerFragmentTest.awaitFriends(1);
    assertEquals(ImmutableList.of("Dee Moss"), names(ImmutableList.of(ContactLinkType.USER)));

    FbInjector.get(RuntimeEnvironment.getApplication())
        .getInstance(BlueServiceOperationFactory.class)
        .newInstance(ContactsOperationTypes.ENSURE_CONTACTS_SYNC, new Bundle())
        .start()
        .get(10, TimeUnit.SECONDS);

    // c1 is gone because the delta removed it, and c4 was added as a friend.
    assertEquals(ImmutableList.of("Cy Park"), names(ImmutableList.of(ContactLinkType.FRIEND)));
    String requests = standIn.send("GET", "/_requests", null);
    // The delta query must have been sent with after set to the kept cursor d1. The backslashes
    // match quotes escaped inside the query params, which are JSON text within the JSON log.
    assertTrue(requests, requests.contains("\\\"after\\\":\\\"d1\\\""));
  }
}
