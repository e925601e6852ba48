/*
 * Checks two API methods without any network. MarkSeenMethod's request is inspected directly.
 * FetchAppNotificationSettingMethod's parsing is fed bodies that respond wraps in an ApiResponse.
 */
package com.facebook.pages.data.protocol.methods;

import static org.junit.Assert.assertEquals;

import com.facebook.http.protocol.ApiRequest;
import com.facebook.http.protocol.ApiResponse;
import com.facebook.http.protocol.ApiResponseChecker;
import com.facebook.pages.data.server.FetchAppNotificationSettingResult;
import com.facebook.pages.data.server.MarkSeenParams;
import com.fasterxml.jackson.databind.ObjectMapper;

import java.util.HashMap;
import java.util.Map;

import org.apache.http.NameValuePair;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * Marking a page's messages seen posts to its conversations; the mute setting is read from the
 * first row the server returns.
 */
@RunWith(RobolectricTestRunner.class)
public class PagesManagerSettingMethodsTest {

  private final ObjectMapper objectMapper = new ObjectMapper();

  @Test
  public void markingMessagesSeenPostsViewedToThePagesConversations() {
    // The page id 42 becomes the prefix of the relative URI.
    ApiRequest request = MarkSeenMethod.getInstance().getRequest(new MarkSeenParams(42L, "message"));

    assertEquals("POST", request.getMethod());
    assertEquals("42/conversations", request.getRelativeUri());
    // The parameters are flattened into a map by name, so a repeated name would keep only its last
    // value.
    Map<String, String> values = new HashMap<>();
    for (NameValuePair pair : request.getParameters()) {
      values.put(pair.getName(), pair.getValue());
    }
    assertEquals("true", values.get("viewed"));
  }

  @Test
  public void muteSettingIsTheFirstRowsValueOrMinusOneWithoutRows() {
    FetchAppNotificationSettingMethod method = FetchAppNotificationSettingMethod.getInstance();
    // Built with null params only so that respond has a request to wrap.
    ApiRequest request = method.getRequest(null);

    // The value arrives as the string "1700000000" and must come back as a long.
    FetchAppNotificationSettingResult stored = method.getResponse(null, respond(request,
        "{\"data\":[{\"setting\":\"mute_until\",\"value\":\"1700000000\"}]}"));
    FetchAppNotificationSettingResult none = method.getResponse(null, respond(request,
        "{\"data\":[]}"));

    assertEquals(1700000000L, stored.getMuteUntil());
    // An empty data array gives -1 rather than an exception.
    assertEquals(-1L, none.getMuteUntil());
  }

  /**
   * Wraps a body as a status-200 answer, with a checker over the same mapper.
   */
  private ApiResponse respond(ApiRequest request, String body) {
    return new ApiResponse(request, 200, body, objectMapper, new ApiResponseChecker(objectMapper));
  }
}
