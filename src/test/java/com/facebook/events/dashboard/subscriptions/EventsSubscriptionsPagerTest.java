package com.facebook.events.dashboard.subscriptions;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import android.app.Application;
import android.os.Looper;
import com.facebook.graphql.executor.GraphQLQueryExecutor;
import com.facebook.graphql.executor.GraphQLQueryScheduler;
import com.facebook.graphql.protocol.GraphQLProtocolHelper;
import com.facebook.http.protocol.StandInServerProcess;
import com.facebook.ui.futures.TasksManager;
import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.google.common.util.concurrent.MoreExecutors;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.Executors;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.junit.Before;
import com.facebook.events.graphql.EventsGraphQLModels$FetchSubscribedEventsModel$SubscribedProfileCalendarEventsModel$NodesModel;

/**
 * The subscriptions tab fetches the first page of subscribed profiles' events with the
 * FetchSubscribedEvents query, keeps only events the viewer neither goes to nor saved, and passes
 * on the profile count and the page's cursor; a failed fetch reads as no subscriptions.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class EventsSubscriptionsPagerTest {
  /**
   * Shared by every test in the class. Each test programs its own answer before fetching.
   */
  private static StandInServerProcess standIn;
  /**
   * The same mapper serves the method runner, the protocol helper, the executor, and the test's
   * parsing of the request log.
   */
  private final ObjectMapper objectMapper = new ObjectMapper();
  /**
   * A copy-on-write list, because the test thread polls it while the callback may add to it from
   * another thread.
   */
  private final List<Object[]> results = new CopyOnWriteArrayList<Object[]>();
  private EventsSubscriptionsPager pager;

  @BeforeClass
  public static void startStandIn() throws Exception {
    standIn = new StandInServerProcess();
  }

  @AfterClass
  public static void stopStandIn() {
    standIn.stop();
  }

  @Before
  public void setUp() {
    // Queries run on a single background thread created for each test.
    GraphQLQueryExecutor executor = new GraphQLQueryExecutor(
        standIn.newMethodRunner(objectMapper), new GraphQLProtocolHelper(objectMapper),
        objectMapper, MoreExecutors.listeningDecorator(Executors.newSingleThreadExecutor()),
        GraphQLQueryScheduler.getInstance(null));
    pager = new EventsSubscriptionsPager(executor, new TasksManager());
  }

  private Object[] fetchFirstPage() throws Exception {
    // The order of the array's elements is the index order the tests read: 0 events, 1 count, 2
    // cursor, 3 has-next.
    pager.fetchFirstPage((events, totalCount, endCursor, next) ->
        results.add(new Object[] {events, totalCount, endCursor, next}));
    // Up to 1000 rounds of main-looper idle plus 10 ms of sleep (10 seconds at most). The loop
    // ends at the first result.
    for (int i = 0; i < 1000 && results.isEmpty(); i++) {
      shadowOf(Looper.getMainLooper()).idle();
      Thread.sleep(10);
    }
    assertEquals(1, results.size());
    return results.get(0);
  }

  @Test
  public void firstPageKeepsEventsTheViewerNeitherGoesToNorSaved() throws Exception {
    // Four events: "open" has no status, "going" is GOING, "declined" is NOT_GOING, and "saved" is
    // SAVED. The profile count is 4, the cursor is "c2" and a next page exists.
    standIn.send("PUT", "/graphql/FetchSubscribedEvents", "{\"viewer\":{"
        + "\"subscribed_calendar_profiles\":{\"count\":4},"
        + "\"subscribed_profile_calendar_events\":{\"nodes\":["
        + "{\"id\":\"open\"},"
        + "{\"id\":\"going\",\"viewer_guest_status\":\"GOING\"},"
        + "{\"id\":\"declined\",\"viewer_guest_status\":\"NOT_GOING\"},"
        + "{\"id\":\"saved\",\"viewer_saved_state\":\"SAVED\"}],"
        + "\"page_info\":{\"end_cursor\":\"c2\",\"has_next_page\":true}}}}");

    Object[] result = fetchFirstPage();

    List<?> events = (List<?>) result[0];
    // "going" and "saved" are dropped while the answer's order is kept: "open" first, then
    // "declined".
    assertEquals(2, events.size());
    assertEquals("open", ((EventsGraphQLModels$FetchSubscribedEventsModel$SubscribedProfileCalendarEventsModel$NodesModel) events.get(0)).getId());
    assertEquals("declined", ((EventsGraphQLModels$FetchSubscribedEventsModel$SubscribedProfileCalendarEventsModel$NodesModel) events.get(1)).getId());
    // The total comes from the profile count, 4, not from the two events that were kept.
    assertEquals(4, result[1]);
    assertEquals("c2", result[2]);
    assertEquals(true, result[3]);
    JsonNode sent = null;
    // The request log is a JSON array. The loop keeps the last entry whose path is "graphql".
    for (JsonNode request : objectMapper.readTree(standIn.send("GET", "/_requests", null))) {
      if ("graphql".equals(request.get("path").asText())) {
        sent = request;
      }
    }
    // query_params arrives as a JSON string inside params, so it is parsed a second time.
    JsonNode queryParams = objectMapper.readTree(sent.get("params").get("query_params").asText());
    // The first page asks for 15 events.
    assertEquals("15", queryParams.get("count").asText());
  }

  @Test
  public void answerWithoutSubscribedEventsReadsAsNoSubscriptions() throws Exception {
    // The answer has a profile count but no events object, so the result is an empty list and no
    // next page.
    standIn.send("PUT", "/graphql/FetchSubscribedEvents",
        "{\"viewer\":{\"subscribed_calendar_profiles\":{\"count\":4}}}");

    Object[] result = fetchFirstPage();

    assertTrue(((List<?>) result[0]).isEmpty());
    assertFalse((Boolean) result[3]);
  }

  @Test
  public void failedFetchReadsAsNoSubscriptions() throws Exception {
    // DELETE removes the programmed answer, so the fetch fails. The callback then gets an empty
    // list, a count of 0, no cursor, and false.
    standIn.send("DELETE", "/graphql/FetchSubscribedEvents", null);

    Object[] result = fetchFirstPage();

    assertTrue(((List<?>) result[0]).isEmpty());
    assertEquals(0, result[1]);
    assertEquals(null, result[2]);
    assertFalse((Boolean) result[3]);
  }
}
