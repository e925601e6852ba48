/*
 * Calls LinkShareMessageBatchOperation.handleOperation directly, with a method runner and a
 * MethodBatcher that StandInServerProcess builds over one ObjectMapper. It then checks the share
 * the server keeps under /me/links. The server process is created once for the class and stopped
 * after all its tests. The operation takes the link and app id from the Bundle, and its result
 * must match the id the server assigned to the stored share.
 */
package com.facebook.orca.platform;

import static org.junit.Assert.assertEquals;

import android.app.Application;
import android.os.Bundle;

import com.facebook.fbservice.service.OperationParams;
import com.facebook.http.protocol.MethodBatcher;
import com.facebook.http.protocol.SingleMethodRunnerImpl;
import com.facebook.http.protocol.StandInServerProcess;
import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.ObjectMapper;

import javax.inject.Provider;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * A link shared by another app is uploaded in a batch request to the stand-in server, and the
 * operation's result is the share's id from the answer.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class LinkShareMessageBatchOperationTest {
  /**
   * Shared by every test in the class, so it is static and owned by the class-level hooks below.
   */
  private static StandInServerProcess standIn;

  @BeforeClass
  public static void startStandIn() throws Exception {
    standIn = new StandInServerProcess();
  }

  @AfterClass
  public static void stopStandIn() {
    // The null check covers a constructor that threw in startStandIn and left the field unset.
    if (standIn != null) {
      standIn.stop();
    }
  }

  @Test
  public void theLinkIsSentInABatchAndTheShareIdOfTheAnswerComesBack() throws Exception {
    ObjectMapper objectMapper = new ObjectMapper();
    SingleMethodRunnerImpl runner = standIn.newMethodRunner(objectMapper);
    final MethodBatcher batcher = standIn.newMethodBatcher(runner, objectMapper);
    // The Provider returns the same batcher on every call, so each batch the operation sends goes
    // to this server.
    LinkShareMessageBatchOperation operation = new LinkShareMessageBatchOperation(
        new Provider<MethodBatcher>() {
          @Override
          public MethodBatcher get() {
            return batcher;
          }
        },
        new LinkShareUploadMethod());

    Bundle bundle = new Bundle();
    bundle.putString("link", "http://example.com/article");
    bundle.putString("app_id", "42");
    // Runs the operation on the test thread without a queue. getResultData is expected to be the
    // new share's id.
    Object shareId = operation.handleOperation(
        new OperationParams(LinkShareMessageBatchOperation.OPERATION_TYPE, bundle)).getResultData();

    // Reads back the first stored link. With one test in the class, this is the link this
    // operation sent.
    JsonNode kept = objectMapper.readTree(standIn.send("GET", "/me/links", null))
        .get("data").get(0);
    assertEquals(kept.get("id").asText(), shareId);
    assertEquals("http://example.com/article", kept.get("link").asText());
    assertEquals("42", kept.get("app_id").asText());
  }
}
