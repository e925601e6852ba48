/*
 * Tests NotificationsServiceHandler with a method runner bound to a local server process, the real
 * method objects, and a supplier that gives "7" as the logged-in user's id. Each test seeds data
 * at a server path, runs one operation through handleOperation and reads its result data.
 * lastRequestTo then finds what the handler actually sent in the server's request log.
 */
package com.facebook.notifications.protocol;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import android.app.Application;
import android.os.Bundle;

import com.facebook.auth.viewercontext.ViewerContext;
import com.facebook.common.json.FbObjectMapper;
import com.facebook.fbservice.service.OperationParams;
import com.facebook.fbservice.service.OperationType;
import com.facebook.graphql.enums.GraphQLStorySeenState;
import com.facebook.graphql.model.GraphQLNotificationStoriesEdge;
import com.facebook.http.protocol.StandInServerProcess;
import com.facebook.notifications.server.OperationTypes;
import com.facebook.notifications.util.NotificationsUtils;
import com.facebook.notifications.util.NotificationsUtils$SyncSource;
import com.fasterxml.jackson.core.JsonFactory;
import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.google.common.collect.ImmutableMap;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;

import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * The notifications queue's operations reach the server through their methods, for the viewer
 * the operation names (else the logged-in user): the notification stories after the newest kept
 * cursor, the jewel counts, and the seen states of the asked stories, read and changed.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class NotificationsServiceHandlerTest {
  /**
   * Shared by every test; requests reach it through the runner it creates, so no server URL
   * property is set.
   */
  private static StandInServerProcess standIn;

  @BeforeClass
  public static void startStandIn() throws Exception {
    standIn = new StandInServerProcess();
  }

  @AfterClass
  public static void stopStandIn() {
    if (standIn != null) {
      standIn.stop();
    }
  }

  /**
   * Parses the request log and is also handed to the method runner.
   */
  private final ObjectMapper objectMapper = new ObjectMapper();
  private NotificationsServiceHandler handler;

  @Before
  public void setUp() throws Exception {
    // Empties the request log so a check cannot match a request left by an earlier test.
    standIn.send("DELETE", "/_requests", null);
    // The final lambda supplies "7", the id that the jewel counts test shows being used when the
    // bundle has no viewer context.
    handler = new NotificationsServiceHandler(
        standIn.newMethodRunner(objectMapper),
        new FetchGraphQLNotificationsMethod(new FbObjectMapper(new JsonFactory())),
        new FetchJewelCountsMethod(),
        new FetchNotificationSeenStatesMethod(),
        new GetNotificationsSettingsMethod(),
        new GraphNotificationsChangeSeenStateMethod(),
        new NotificationsChangeSettingsMethod(),
        () -> "7");
  }

  /**
   * Returns the result data untyped; callers cast it to the type each operation produces.
   */
  private Object run(OperationType type, Bundle bundle) throws Exception {
    return handler.handleOperation(new OperationParams(type, bundle)).getResultData();
  }

  /**
   * Scans the whole log and keeps the last entry whose path matches exactly, so with repeated
   * requests the one listed last wins; returns null when none matches.
   */
  private JsonNode lastRequestTo(String path) throws Exception {
    JsonNode found = null;
    for (JsonNode request : objectMapper.readTree(standIn.send("GET", "/_requests", null))) {
      if (path.equals(request.get("path").asText())) {
        found = request;
      }
    }
    return found;
  }

  @Test
  @SuppressWarnings("unchecked")
  public void newNotificationsOfTheViewerAreFetchedAfterTheNewestKeptCursor() throws Exception {
    // User 42's list on the server, c3 then c2; the handler must return the edges in that order.
    standIn.send("PUT", "/42/notifications",
        "{\"data\":[{\"cursor\":\"c3\",\"node\":{\"id\":\"s3\"}},"
            + "{\"cursor\":\"c2\",\"node\":{\"id\":\"s2\"}}]}");
    Bundle bundle = new Bundle();
    bundle.putParcelable(NotificationsServiceHandler.PARAM_VIEWER_CONTEXT,
        new ViewerContext("42", "token"));
    // c1 is the newest kept cursor, and the request must carry it as "after".
    bundle.putString(NotificationsServiceHandler.PARAM_NEWEST_CURSOR, "c1");
    // Passed as the enum name; the sent request shows it lowercased.
    bundle.putString(NotificationsUtils.SYNC_SOURCE_PARAM,
        NotificationsUtils$SyncSource.PULL_TO_REFRESH.name());

    ArrayList<GraphQLNotificationStoriesEdge> edges = (ArrayList<GraphQLNotificationStoriesEdge>)
        run(OperationTypes.FETCH_GRAPHQL_NOTIFICATIONS, bundle);

    assertEquals(2, edges.size());
    assertEquals("c3", edges.get(0).getCursor());
    assertEquals("s3", edges.get(0).getNode().getId());
    assertEquals("c2", edges.get(1).getCursor());
    JsonNode sent = lastRequestTo("42/notifications").get("params");
    assertEquals("c1", sent.get("after").asText());
    assertEquals("pull_to_refresh", sent.get("sync_source").asText());
  }

  @Test
  @SuppressWarnings("unchecked")
  public void jewelCountsAreThoseOfTheLoggedInUserWithoutAViewerContext() throws Exception {
    standIn.send("PUT", "/7/jewel_counts", "{\"notifications\":3,\"friend_requests\":\"2\"}");
    // Both users get counts, so a result matching user 7's proves the fallback; friend_requests is
    // a string on the server yet comes back as the Integer 2.
    standIn.send("PUT", "/42/jewel_counts", "{\"notifications\":9}");

    HashMap<String, Integer> counts =
        (HashMap<String, Integer>) run(OperationTypes.FETCH_JEWEL_COUNTS, new Bundle());

    assertEquals(ImmutableMap.of("notifications", 3, "friend_requests", 2), counts);
  }

  @Test
  @SuppressWarnings("unchecked")
  public void seenStatesAreReadForTheAskedStoriesAndChangedOnTheServer() throws Exception {
    // The server also knows s9, but only the asked s1 and s2 come back.
    standIn.send("PUT", "/me/notification_seen_states",
        "{\"data\":[{\"story_id\":\"s1\",\"seen_state\":\"SEEN_AND_READ\"},"
            + "{\"story_id\":\"s2\",\"seen_state\":\"UNSEEN_AND_UNREAD\"},"
            + "{\"story_id\":\"s9\",\"seen_state\":\"SEEN_BUT_UNREAD\"}]}");
    Bundle fetch = new Bundle();
    fetch.putStringArrayList(
        NotificationsUtils.STORY_IDS_PARAM, new ArrayList<String>(Arrays.asList("s1", "s2")));

    HashMap<String, String> states =
        (HashMap<String, String>) run(OperationTypes.FETCH_NOTIFICATION_SEEN_STATES, fetch);

    assertEquals(ImmutableMap.of("s1", "SEEN_AND_READ", "s2", "UNSEEN_AND_UNREAD"), states);
    // The asked ids go out as one comma-joined parameter, in list order.
    assertEquals("s1,s2",
        lastRequestTo("me/notification_seen_states").get("params").get("story_ids").asText());

    Bundle update = new Bundle();
    update.putStringArrayList(
        NotificationsUtils.STORY_IDS_PARAM, new ArrayList<String>(Arrays.asList("s2")));
    update.putString(NotificationsUtils.SEEN_STATE_PARAM, GraphQLStorySeenState.SEEN_AND_READ.name());

    // The update returns Boolean.TRUE and must reach the server as a POST carrying the id and the
    // state's name.
    assertEquals(Boolean.TRUE, run(OperationTypes.GRAPH_NOTIF_UPDATE_SEEN_STATE, update));
    JsonNode sent = lastRequestTo("me/notification_seen_states");
    assertEquals("POST", sent.get("method").asText());
    assertEquals("s2", sent.get("params").get("story_ids").asText());
    assertEquals("SEEN_AND_READ", sent.get("params").get("seen_state").asText());
  }

  @Test
  public void operationOfAnotherQueueIsRefused() throws Exception {
    try {
      run(new OperationType("fetch_memes"), new Bundle());
      // fail() throws AssertionError, which is not caught here; the handler must refuse the
      // unknown type with an IllegalArgumentException that names it.
      fail();
    } catch (IllegalArgumentException expected) {
      assertTrue(expected.getMessage().contains("fetch_memes"));
    }
  }
}
