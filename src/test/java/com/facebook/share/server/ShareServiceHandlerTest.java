/*
 * Runs the share service handler against a StandInServerProcess shared by all tests: PUT on a path
 * sets that path's response, GET /_requests returns the recorded requests as a JSON array, and
 * DELETE /_requests clears them. The handler gets an API method runner that sends to that process
 * and the links-preview method. Each test sets a response, runs an operation whose params sit in a
 * Bundle, and checks both the parsed result and the request that went out.
 */
package com.facebook.share.server;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import android.app.Application;
import android.os.Bundle;

import com.facebook.fbservice.service.OperationParams;
import com.facebook.fbservice.service.OperationType;
import com.facebook.http.protocol.ApiMethodRunnerImpl;
import com.facebook.http.protocol.StandInServerProcess;
import com.facebook.share.model.LinksPreview;
import com.facebook.share.protocol.LinksPreviewMethod;
import com.facebook.share.protocol.LinksPreviewParams$Builder;
import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.ObjectMapper;

import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * The share queue's operation asks the server for the preview of a shareable or a link and gives
 * it back as the operation's result.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class ShareServiceHandlerTest {
  /**
   * Static so one process serves every test; it is started once before the class and stopped once
   * after it.
   */
  private static StandInServerProcess standIn;

  @BeforeClass
  public static void startStandIn() throws Exception {
    standIn = new StandInServerProcess();
  }

  @AfterClass
  public static void stopStandIn() {
    // Stays null if the constructor threw, and then there is nothing to stop.
    if (standIn != null) {
      standIn.stop();
    }
  }

  private final ObjectMapper objectMapper = new ObjectMapper();
  private ShareServiceHandler handler;

  @Before
  public void setUp() throws Exception {
    // Clears earlier tests' requests so lastRequestTo sees only what this test sent.
    standIn.send("DELETE", "/_requests", null);
    handler = new ShareServiceHandler(
        new ApiMethodRunnerImpl(standIn.newMethodRunner(objectMapper)),
        new LinksPreviewMethod(objectMapper));
  }

  /**
   * Walks all recorded requests and keeps overwriting found, so it returns the last one whose path
   * matches, or null when none does. Paths are passed here without the leading slash that PUT
   * uses.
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
  public void previewOfAShareableIsFetchedByItsId() throws Exception {
    // The name, caption and href of this response become the matching fields of the LinksPreview.
    standIn.send("PUT", "/method/links.preview",
        "{\"name\":\"A story\",\"caption\":\"example.com\",\"href\":\"http://example.com/s\"}");
    Bundle bundle = new Bundle();
    // The handler reads its params from the Bundle under this key; only a shareable id and privacy
    // are set.
    bundle.putParcelable("linksPreviewParams",
        new LinksPreviewParams$Builder().setShareableId("123").setPrivacy("EVERYONE").build());

    LinksPreview preview = (LinksPreview) handler.handleOperation(
        new OperationParams(ShareServiceHandler.FETCH_LINKS_PREVIEW, bundle)).getResultData();

    assertEquals("A story", preview.name);
    assertEquals("example.com", preview.caption);
    assertEquals("http://example.com/s", preview.href);
    JsonNode sent = lastRequestTo("method/links.preview");
    assertEquals("GET", sent.get("method").asText());
    // A shareable goes out as params id and privacy, with no url param at all.
    assertEquals("123", sent.get("params").get("id").asText());
    assertEquals("EVERYONE", sent.get("params").get("privacy").asText());
    // get returns null for an absent field, so this checks the url param was not sent.
    assertTrue(sent.get("params").get("url") == null);
  }

  @Test
  public void previewOfALinkIsFetchedByItsUrl() throws Exception {
    // Only a name is set; the other preview fields are not checked for a link.
    standIn.send("PUT", "/method/links.preview", "{\"name\":\"A page\"}");
    Bundle bundle = new Bundle();
    bundle.putParcelable("linksPreviewParams",
        new LinksPreviewParams$Builder().setUrl("http://example.com/p").build());

    LinksPreview preview = (LinksPreview) handler.handleOperation(
        new OperationParams(ShareServiceHandler.FETCH_LINKS_PREVIEW, bundle)).getResultData();

    assertEquals("A page", preview.name);
    // A link goes out as its url param.
    assertEquals("http://example.com/p",
        lastRequestTo("method/links.preview").get("params").get("url").asText());
  }

  @Test
  public void operationOfAnotherQueueIsRefused() throws Exception {
    try {
      // An operation type the handler does not serve throws IllegalArgumentException naming the
      // type; fail() catches the case where nothing is thrown.
      handler.handleOperation(new OperationParams(new OperationType("fetch_memes"), new Bundle()));
      fail();
    } catch (IllegalArgumentException expected) {
      assertTrue(expected.getMessage().contains("fetch_memes"));
    }
  }
}
