/*
 * Checks the requests built by PublishOpenGraphActionMethod and GetRobotextPreviewMethod from one
 * shared set of params. Both must post to me/ followed by the action type, with each property as
 * its own parameter. Only the preview adds preview=1. The params helper flattens a request's
 * parameters into a map for lookup; this test needs no Robolectric runner.
 */
package com.facebook.platform.opengraph.server;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import com.facebook.http.protocol.ApiRequest;

import java.util.HashMap;
import java.util.Map;

import org.apache.http.NameValuePair;
import org.junit.Test;

/**
 * An Open Graph action is sent as one parameter per property, to the path of its type; the
 * robotext preview is the same request marked as a preview.
 */
public class OpenGraphActionMethodsTest {
  /**
   * The params are the action type books.reads, a JSON object of properties with a string and an
   * array, and the app id 42.
   */
  private static final PublishOpenGraphActionMethod$Params ACTION =
      new PublishOpenGraphActionMethod$Params(
          "books.reads", "{\"book\":\"http://example.com/b\",\"tags\":[\"a\",\"b\"]}", "42");

  private static Map<String, String> params(ApiRequest request) {
    // A name that appears twice keeps the value that comes last.
    Map<String, String> params = new HashMap<String, String>();
    for (NameValuePair pair : request.getParameters()) {
      params.put(pair.getName(), pair.getValue());
    }
    return params;
  }

  @Test
  public void publishSendsEachPropertyToThePathOfTheActionType() throws Exception {
    ApiRequest request = new PublishOpenGraphActionMethod().getRequest(ACTION);
    Map<String, String> params = params(request);

    // The action type is appended to me/ to form the path.
    assertEquals("me/books.reads", request.getRelativeUri());
    assertEquals("POST", request.getMethod());
    assertEquals("http://example.com/b", params.get("book"));
    // The tags array is sent as its JSON text, not split into one parameter per element.
    assertEquals("[\"a\",\"b\"]", params.get("tags"));
    assertEquals("42", params.get("app_id"));
    // The publish request carries no preview parameter at all.
    assertFalse(params.containsKey("preview"));
  }

  @Test
  public void robotextPreviewIsThePublishRequestMarkedAsPreview() throws Exception {
    ApiRequest request = new GetRobotextPreviewMethod().getRequest(ACTION);
    Map<String, String> params = params(request);

    assertEquals("me/books.reads", request.getRelativeUri());
    assertEquals("http://example.com/b", params.get("book"));
    // The preview request has the same path and properties as the publish request, plus preview
    // set to "1".
    assertEquals("1", params.get("preview"));
  }
}
