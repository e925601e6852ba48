/*
 * Builds PagesManagerServiceHandler and PagesServiceHandler by hand over one ApiMethodRunnerImpl,
 * which sends to a StandInServerProcess shared by the whole class. Each test seeds an answer with
 * PUT and runs an operation through handleOperation. It then checks the parsed result, or the
 * params the server logged, which lastRequestTo reads from /_requests. setUp empties that log
 * before every test, so lastRequestTo only sees the current test's requests.
 */
package com.facebook.pages.data.service;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.os.Bundle;

import com.facebook.common.json.FbObjectMapper;
import com.facebook.fbservice.service.OperationParams;
import com.facebook.graphql.protocol.GraphQLProtocolHelper;
import com.facebook.graphql.protocol.GraphQlDisablePersistedQuery;
import com.facebook.inject.FbInjector;
import com.facebook.inject.FbInjectorImpl;
import com.facebook.inject.Module;
import com.facebook.http.protocol.ApiMethodRunnerImpl;
import com.facebook.http.protocol.StandInServerProcess;
import com.facebook.pages.common.protocol.graphql.FetchNewLikesGraphQLModels$FetchNewLikesQueryModel;
import com.facebook.pages.data.protocol.methods.FetchNotificationCountsMethod;
import com.facebook.pages.data.protocol.methods.FetchPageNewLikesMethod;
import com.facebook.pages.data.protocol.methods.FetchPagesManagerUriConfigMethod;
import com.facebook.pages.data.protocol.methods.PagesNotificationCountsFqlHelper;
import com.facebook.pages.data.server.FetchNotificationCountsResult;
import com.fasterxml.jackson.core.JsonFactory;
import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.google.common.collect.ImmutableList;

import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/**
 * The pages queues' handlers run their API methods against the server: the admined pages'
 * notification counts (a page whose id is no number is skipped, a missing count is 0), a page's
 * new likers (20 unless asked), and the pages manager URI config read with FQL.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class PagesServiceHandlersTest {
  /**
   * Shared by all tests: started once in startStandIn and stopped once in stopStandIn.
   */
  private static StandInServerProcess standIn;

  @BeforeClass
  public static void startStandIn() throws Exception {
    standIn = new StandInServerProcess();
  }

  @AfterClass
  public static void stopStandIn() {
    // If the constructor threw in startStandIn, the field is still null and stopping is skipped.
    if (standIn != null) {
      standIn.stop();
    }
  }

  /**
   * The same mapper builds the runner and reads the request log back.
   */
  private final ObjectMapper objectMapper = new FbObjectMapper(new JsonFactory());
  private PagesManagerServiceHandler managerHandler;
  private PagesServiceHandler pagesHandler;

  @Before
  public void setUp() throws Exception {
    // Clears the server's request log so earlier tests' requests cannot match in lastRequestTo.
    standIn.send("DELETE", "/_requests", null);
    GraphQLProtocolHelper helper = new GraphQLProtocolHelper(objectMapper);
    GraphQlDisablePersistedQuery persisted = new GraphQlDisablePersistedQuery();
    ApiMethodRunnerImpl runner = new ApiMethodRunnerImpl(standIn.newMethodRunner(objectMapper));
    FbInjector injector = FbInjectorImpl.create(RuntimeEnvironment.getApplication(),
        ImmutableList.<Class<? extends Module>>of());
    // This handler only gets FETCH_NOTIFICATION_COUNTS and FETCH_PAGES_MANAGER_URI_CONFIG in these
    // tests, and the other constructor arguments are passed as null.
    managerHandler = new PagesManagerServiceHandler(runner, null,
        new FetchNotificationCountsMethod(helper, persisted, new PagesNotificationCountsFqlHelper(),
            () -> 5000L),
        null, FetchPagesManagerUriConfigMethod.getInstance(injector), null, null, null);
    pagesHandler = new PagesServiceHandler(runner, new FetchPageNewLikesMethod(helper, persisted));
  }

  /**
   * Walks the log in order and keeps the params of the last request whose path equals the argument
   * exactly, with no leading slash (for example "graphql"). It returns null when no request went
   * to that path.
   */
  private JsonNode lastRequestTo(String path) throws Exception {
    JsonNode last = null;
    for (JsonNode request : objectMapper.readTree(standIn.send("GET", "/_requests", null))) {
      if (path.equals(request.get("path").asText())) {
        last = request.get("params");
      }
    }
    return last;
  }

  @Test
  public void notificationCountsAreReadPerAdminedPage() throws Exception {
    // Three pages are seeded. Page 11 has 3 new likes, 2 unseen messages and 4 unseen
    // notifications. Page 12 has no counts. The third page's id is not a number.
    standIn.send("PUT", "/graphql/FetchNotificationCountsQuery", "{\"viewer\":{\"admined_pages\":"
        + "{\"nodes\":[{\"id\":\"11\",\"page_likers\":{\"new_likers_count\":3},\"admin_info\":"
        + "{\"viewer\":{\"message_threads\":{\"unseen_count\":2},"
        + "\"notification_stories\":{\"unseen_count\":4}}}},"
        + "{\"id\":\"12\"},{\"id\":\"not-a-page\",\"page_likers\":{\"new_likers_count\":9}}]}}}");

    FetchNotificationCountsResult result = managerHandler.handleOperation(new OperationParams(
        PagesManagerServiceHandler.FETCH_NOTIFICATION_COUNTS, new Bundle())).getResultData();

    // Two entries, because the page with id "not-a-page" is skipped even though it has 9 new
    // likes.
    assertEquals(2, result.getCountsByPageId().size());
    assertEquals(3, result.getCounts(11L).newLikeCount);
    assertEquals(2, result.getCounts(11L).unreadMessageCount);
    // The total is 3 likes + 2 messages + 4 notifications = 9.
    assertEquals(9, result.getCounts(11L).getTotalCount());
    // Page 12 has none of the count fields, so each count is 0 and so is the total.
    assertEquals(0, result.getCounts(12L).getTotalCount());
  }

  @Test
  public void newLikersOfThePageAreFetchedTwentyByDefault() throws Exception {
    standIn.send("PUT", "/graphql/FetchNewLikesQuery",
        "{\"node\":{\"name\":\"Cafe\",\"page_likers\":{\"count\":7,\"nodes\":[]}}}");
    Bundle bundle = new Bundle();
    // Only the page id is given, so the limit falls back to the default.
    bundle.putLong(FetchPageNewLikesMethod.PARAM_PAGE_ID, 77L);

    FetchNewLikesGraphQLModels$FetchNewLikesQueryModel likes = pagesHandler.handleOperation(
        new OperationParams(PagesServiceHandler.FETCH_NEW_LIKES, bundle)).getResultData();

    assertEquals("Cafe", likes.getName());
    assertEquals(7, likes.getLikersCount());
    // A persisted query's params go by their place: admined_page_id, limit.
    JsonNode sent = objectMapper.readTree(lastRequestTo("graphql").get("query_params").asText());
    assertEquals("77", sent.get("0").asText());
    assertEquals("20", sent.get("1").asText());
  }

  @Test
  public void uriConfigIsAskedForWithFql() throws Exception {
    // Stores the answer for /fql so the operation succeeds.
    standIn.send("PUT", "/fql", "{\"data\":[{\"setting\":\"inbox\",\"value\":\"fb://inbox\"}]}");

    assertTrue(managerHandler.handleOperation(new OperationParams(
        PagesManagerServiceHandler.FETCH_PAGES_MANAGER_URI_CONFIG, new Bundle())).isSuccess());

    // The FQL text travels in the "q" param.
    String query = lastRequestTo("fql").get("q").asText();
    assertTrue(query, query.contains("project='paa_android_uri_config'"));
  }
}
