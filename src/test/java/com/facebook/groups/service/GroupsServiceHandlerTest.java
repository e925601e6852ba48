/*
 * Runs GroupsServiceHandler operations against a real HTTP server process and checks what changed
 * on that server. One StandInServerProcess is shared by every test in the class. Before each test,
 * setUp builds a fresh handler over a method runner aimed at that server. Each test runs one or
 * more operations through handleOperation, then reads the server's state back with direct HTTP
 * calls. A last test expects an operation type the handler does not own to be refused with an
 * IllegalArgumentException that names the type.
 */
package com.facebook.groups.service;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import android.app.Application;
import android.os.Bundle;

import com.facebook.fbservice.service.OperationParams;
import com.facebook.fbservice.service.OperationType;
import com.facebook.groups.protocol.ApprovePostMethod;
import com.facebook.groups.protocol.ApprovePostMethod$Params;
import com.facebook.groups.protocol.PinPostMethod;
import com.facebook.groups.protocol.PinPostMethod$Params;
import com.facebook.groups.protocol.SetGroupSubscriptionMethod;
import com.facebook.http.protocol.ApiMethodRunnerImpl;
import com.facebook.http.protocol.SingleMethodRunnerImpl;
import com.facebook.http.protocol.StandInServerProcess;
import com.facebook.ipc.model.FacebookProfile;
import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.ObjectMapper;

import java.util.ArrayList;

import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * The groups queue's operations reach the server: approving and pinning a post change it there,
 * and the viewer's groups come back as group profiles.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class GroupsServiceHandlerTest {
  /**
   * Static so that one process serves all tests: it starts before the first test and is destroyed
   * after the last, so per-test setup must not start another.
   */
  private static StandInServerProcess standIn;

  @BeforeClass
  public static void startStandIn() throws Exception {
    standIn = new StandInServerProcess();
  }

  @AfterClass
  public static void stopStandIn() {
    // Null when the constructor threw, for example when the server never printed its listening
    // line; the check keeps cleanup from hiding that failure behind a NullPointerException.
    if (standIn != null) {
      standIn.stop();
    }
  }

  /**
   * The same mapper configures the runner and parses the server's replies in the assertions.
   */
  private final ObjectMapper objectMapper = new ObjectMapper();
  private GroupsServiceHandler handler;

  @Before
  public void setUp() throws Exception {
    // DELETE on /_requests, the path whose GET lists the requests the server received, so each
    // test starts with an empty log.
    standIn.send("DELETE", "/_requests", null);
    // The supplier lambda returns this one runner every time, and ApiMethodRunnerImpl is built
    // over it too, so every path the handler uses reaches the same server.
    final SingleMethodRunnerImpl runner = standIn.newMethodRunner(objectMapper);
    // The group details query is not run here.
    handler = new GroupsServiceHandler(
        () -> runner,
        new ApiMethodRunnerImpl(runner),
        null,
        new ApprovePostMethod(),
        new PinPostMethod(),
        new SetGroupSubscriptionMethod());
  }

  /**
   * Wraps type and bundle in OperationParams and returns only the result data, leaving each test
   * to cast it; exceptions from the handler propagate, which the refusal test relies on.
   */
  private Object run(OperationType type, Bundle bundle) throws Exception {
    return handler.handleOperation(new OperationParams(type, bundle)).getResultData();
  }

  @Test
  public void approvingAndPinningAPostChangeItOnTheServer() throws Exception {
    Bundle approve = new Bundle();
    approve.putParcelable(GroupsServiceHandler.PARAM_APPROVE_POST,
        new ApprovePostMethod$Params("555_1", true));
    // Approve runs before pin on the same post id, and one later GET checks both fields, so the
    // pin must leave is_approved as the approve set it.
    run(GroupsServiceHandler.APPROVE_POST, approve);

    Bundle pin = new Bundle();
    pin.putParcelable(GroupsServiceHandler.PARAM_PIN_POST, new PinPostMethod$Params("555_1", false));
    run(GroupsServiceHandler.PIN_POST, pin);

    // send returns the whole response body as a string, which readTree parses into a tree.
    JsonNode post = objectMapper.readTree(standIn.send("GET", "/555_1", null));
    // asText on a JSON boolean gives "true" or "false", so these checks hold whether the server
    // stores booleans or strings.
    assertEquals("true", post.get("is_approved").asText());
    assertEquals("false", post.get("is_pinned").asText());
  }

  @Test
  @SuppressWarnings("unchecked")
  public void theViewersGroupsComeBackAsGroupProfiles() throws Exception {
    // Three entries are stored, and the middle one has no id.
    standIn.send("PUT", "/me/groups",
        "{\"data\":[{\"id\":\"11\",\"name\":\"Hikers\",\"icon\":\"http://example.com/h.png\"},"
            + "{\"name\":\"no id\"},{\"id\":\"12\",\"name\":\"Cooks\"}]}");

    ArrayList<FacebookProfile> groups =
        (ArrayList<FacebookProfile>) run(GroupsServiceHandler.FETCH_GROUPS, new Bundle());

    // Two profiles are expected from three entries: the one without an id is dropped, and the
    // other two keep their order, 11 then 12.
    assertEquals(2, groups.size());
    // mId is a long, so the string id "11" must come back parsed as 11L.
    assertEquals(11L, groups.get(0).mId);
    assertEquals("Hikers", groups.get(0).mDisplayName);
    assertEquals("http://example.com/h.png", groups.get(0).mImageUrl);
    assertEquals(12L, groups.get(1).mId);
  }

  @Test
  public void operationOfAnotherQueueIsRefused() throws Exception {
    try {
      run(new OperationType("fetch_memes"), new Bundle());
      // Reached only when the handler accepts the foreign type, which fails the test.
      fail();
    } catch (IllegalArgumentException expected) {
      assertTrue(expected.getMessage().contains("fetch_memes"));
    }
  }
}
