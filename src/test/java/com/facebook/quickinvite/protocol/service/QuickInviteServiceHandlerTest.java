/*
 * Builds a QuickInviteServiceHandler on the method runner of a StandInServerProcess that is
 * started and stopped around each test. It runs the send-invite operation with builder-made params
 * in a Bundle, then reads the server's /me/invites list to check what was stored. One ObjectMapper
 * serves both the method runner and the parsing of the server's reply.
 */
package com.facebook.quickinvite.protocol.service;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.os.Bundle;

import com.facebook.fbservice.service.OperationParams;
import com.facebook.fbservice.service.OperationResult;
import com.facebook.http.protocol.StandInServerProcess;
import com.facebook.quickinvite.protocol.methods.SendInviteMethod;
import com.facebook.quickinvite.protocol.methods.SendInviteMethod$Params$InvitationProduct;
import com.facebook.quickinvite.protocol.methods.SendInviteMethod$ParamsBuilder;
import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.ObjectMapper;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * send_invite (the thread view's quick invite) sends the invite to the server.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class QuickInviteServiceHandlerTest {
  /**
   * Started in setUp and stopped in tearDown, so each test gets its own server process.
   */
  private StandInServerProcess standIn;

  @Before
  public void setUp() throws Exception {
    standIn = new StandInServerProcess();
  }

  @After
  public void tearDown() {
    standIn.stop();
  }

  @Test
  public void theInviteReachesTheServer() throws Exception {
    ObjectMapper objectMapper = new ObjectMapper();
    QuickInviteServiceHandler handler = new QuickInviteServiceHandler(
        standIn.newMethodRunner(objectMapper), new SendInviteMethod());
    Bundle bundle = new Bundle();
    // The handler takes its params from the key sendInviteMethodParams; the extra thread_id
    // parameter is stored on the server as its own thread_id field, as the last assertion checks.
    bundle.putParcelable("sendInviteMethodParams",
        new SendInviteMethod$ParamsBuilder(SendInviteMethod$Params$InvitationProduct.MESSENGER)
            .setInviteeId("7")
            .setInviteeName("Ann")
            .addExtraParameter("thread_id", "t_1")
            .build());

    OperationResult result = handler.handleOperation(
        new OperationParams(QuickInviteOperationTypes.SEND_INVITE, bundle));

    assertTrue(result.isSuccess());
    // Entry 0 of data is the invite just sent; path() rather than get() makes a missing field read
    // as empty text instead of throwing on null.
    JsonNode kept = objectMapper.readTree(standIn.send("GET", "/me/invites", null))
        .get("data").get(0);
    assertEquals("7", kept.path("invitee_id").asText());
    // The product enum value is stored as its lower-case name.
    assertEquals("messenger", kept.path("product").asText());
    assertEquals("t_1", kept.path("thread_id").asText());
  }
}
