/*
 * Runs MegaphoneServiceHandler.handleOperation against a local HTTP server process that is started
 * once for the whole class. Each test sets the server's answer for a path with PUT, runs one
 * operation, and then reads the server's request log (GET /_requests) to see which paths the
 * handler called and with what params. setUp deletes that log before each test, so every test sees
 * only its own traffic. The handler gets one shared SingleMethodRunner and the three method
 * objects it dispatches fetch and log operations to.
 */
package com.facebook.megaphone.api;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.app.Application;
import android.os.Bundle;

import com.facebook.common.json.FbObjectMapper;
import com.facebook.fbservice.service.OperationParams;
import com.facebook.graphql.enums.GraphQLMegaphoneLocation;
import com.facebook.http.protocol.SingleMethodRunner;
import com.facebook.http.protocol.StandInServerProcess;
import com.facebook.megaphone.model.MegaphoneWithLayout;
import com.fasterxml.jackson.core.JsonFactory;
import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.ObjectMapper;

import java.util.ArrayList;
import java.util.List;

import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * The megaphone of a location is fetched with the layout of its ui version (none without one, and
 * no result when the location has no megaphone); a megaphone action is logged with its tracking.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class MegaphoneServiceHandlerTest {
  private static StandInServerProcess standIn;

  @BeforeClass
  public static void startStandIn() throws Exception {
    standIn = new StandInServerProcess();
  }

  @AfterClass
  public static void stopStandIn() {
    // If the constructor in startStandIn threw, the field is still null and calling stop() on it
    // would throw NullPointerException.
    if (standIn != null) {
      standIn.stop();
    }
  }

  /**
   * A plain Jackson mapper, used both by the method runner and to parse the request log in
   * requestsTo.
   */
  private final ObjectMapper objectMapper = new ObjectMapper();
  private MegaphoneServiceHandler handler;

  @Before
  public void setUp() throws Exception {
    // Clears the request log so that requestsTo only finds requests made during this test.
    standIn.send("DELETE", "/_requests", null);
    FbObjectMapper fbObjectMapper = new FbObjectMapper(new JsonFactory());
    final SingleMethodRunner runner = standIn.newMethodRunner(objectMapper);
    // The supplier lambda hands the handler the same runner on every call; runner is final so the
    // lambda can capture it.
    handler = new MegaphoneServiceHandler(() -> runner,
        new FetchMegaphoneMethod(fbObjectMapper), new FetchMegaphoneLayoutMethod(fbObjectMapper),
        new LogMegaphoneMethod());
  }

  /**
   * Wraps the location under the key "location" in a FETCH_MEGAPHONE operation and returns the raw
   * result data: a MegaphoneWithLayout, or null when the server's megaphone is empty.
   */
  private Object fetch() throws Exception {
    Bundle bundle = new Bundle();
    bundle.putSerializable("location", GraphQLMegaphoneLocation.UNSET_OR_UNRECOGNIZED_ENUM_VALUE);
    return handler.handleOperation(
        new OperationParams(MegaphoneServiceHandler.FETCH_MEGAPHONE, bundle)).getResultData();
  }

  /** The app's requests to the path (not the test's own PUTs). */
  private List<JsonNode> requestsTo(String path) throws Exception {
    List<JsonNode> requests = new ArrayList<JsonNode>();
    // The log is a JSON array whose entries carry path, method and params. PUT entries are skipped
    // because the test's own setup PUTs to the same paths would otherwise match.
    for (JsonNode request : objectMapper.readTree(standIn.send("GET", "/_requests", null))) {
      if (path.equals(request.get("path").asText())
          && !"PUT".equals(request.get("method").asText())) {
        requests.add(request);
      }
    }
    return requests;
  }

  @Test
  public void megaphoneIsFetchedWithTheLayoutOfItsUiVersion() throws Exception {
    // Both answers share cache_id "mp1". The layout request must carry the megaphone's cache_id
    // and ui_version, as the assertions on layoutAsked check.
    standIn.send("PUT", "/me/megaphone",
        "{\"cache_id\":\"mp1\",\"title\":\"Find friends\",\"ui_version\":\"v2\"}");
    standIn.send("PUT", "/me/megaphone_layout",
        "{\"cache_id\":\"mp1\",\"data\":{\"name\":\"two_buttons\"}}");

    MegaphoneWithLayout megaphone = (MegaphoneWithLayout) fetch();

    assertEquals("mp1", megaphone.getMegaphone().getCacheId());
    assertEquals("Find friends", megaphone.getMegaphone().getTitle());
    assertEquals("two_buttons", megaphone.getLayout().getName());
    // get(0) is the first request the handler made to the layout path.
    JsonNode layoutAsked = requestsTo("me/megaphone_layout").get(0).get("params");
    assertEquals("mp1", layoutAsked.get("cache_id").asText());
    assertEquals("v2", layoutAsked.get("ui_version").asText());
    // The location enum goes to the server by its constant name.
    assertEquals("UNSET_OR_UNRECOGNIZED_ENUM_VALUE",
        requestsTo("me/megaphone").get(0).get("params").get("location").asText());
  }

  @Test
  public void megaphoneWithoutUiVersionHasNoLayoutAndAnEmptyOneIsNone() throws Exception {
    // With no ui_version field, the handler must not ask for a layout at all, so zero layout
    // requests are expected.
    standIn.send("PUT", "/me/megaphone", "{\"cache_id\":\"mp2\",\"title\":\"Add a photo\"}");

    MegaphoneWithLayout megaphone = (MegaphoneWithLayout) fetch();
    assertEquals("mp2", megaphone.getMegaphone().getCacheId());
    assertNull(megaphone.getLayout());
    assertEquals(0, requestsTo("me/megaphone_layout").size());

    // An empty object, with no cache_id, makes the fetch return null instead of a megaphone.
    standIn.send("PUT", "/me/megaphone", "{}");
    assertNull(fetch());
  }

  @Test
  public void actionIsLoggedWithItsTracking() throws Exception {
    Bundle bundle = new Bundle();
    // The handler reads its parameters from the key "logMegaphoneParams"; "trk9" is the tracking
    // and "dismiss" the action.
    bundle.putParcelable("logMegaphoneParams", new LogMegaphoneParams("trk9", "dismiss"));

    Object logged = handler.handleOperation(
        new OperationParams(MegaphoneServiceHandler.LOG_MEGAPHONE_ACTION, bundle)).getResultData();

    // A successful log returns Boolean.TRUE as result data.
    assertEquals(Boolean.TRUE, logged);
    JsonNode sent = requestsTo("me/megaphone_log").get(0);
    // The log call goes out as a POST, and its tracking and action travel as params.
    assertEquals("POST", sent.get("method").asText());
    assertEquals("trk9", sent.get("params").get("tracking").asText());
    assertEquals("dismiss", sent.get("params").get("action").asText());
  }
}
