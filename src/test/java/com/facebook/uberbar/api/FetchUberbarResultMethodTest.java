/*
 * Tests FetchUberbarResultMethod in two halves. getRequest must turn the params into q, type,
 * limit and photo_size parameters. getResponse must parse a JSON body, wrapped in an ApiResponse,
 * into UberbarResult items. The body holds a user, a page and a group; only the user and page come
 * back, in that order, the user with its picture URL and the page with none.
 */
package com.facebook.uberbar.api;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import com.facebook.http.protocol.ApiRequest;
import com.facebook.http.protocol.ApiResponse;
import com.facebook.http.protocol.ApiResponseChecker;
import com.facebook.ipc.data.uberbar.UberbarResult;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.google.common.collect.ImmutableList;

import java.util.List;

import org.apache.http.NameValuePair;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The search bar's request carries the search and the kinds asked for, and its answer gives the
 * people and pages it lists, leaving out kinds the search bar does not show.
 */
@RunWith(RobolectricTestRunner.class)
public class FetchUberbarResultMethodTest {

  /**
   * Shared params: query "ann", limit 5, user then page types, photo size 64. Each call builds a
   * fresh copy.
   */
  private static FetchUberbarResultParams params() {
    return new FetchUberbarResultParams$Builder()
        .setQuery("ann")
        .setLimit(5)
        .setTypes(ImmutableList.of(UberbarResult.Type.USER, UberbarResult.Type.PAGE))
        .setPhotoSize(64)
        .build();
  }

  /**
   * Searches the request's parameters in order and returns the first value with that name, or null
   * when none matches. A missing parameter then fails assertEquals instead of throwing.
   */
  private static String parameter(ApiRequest request, String name) {
    for (NameValuePair pair : request.getParameters()) {
      if (pair.getName().equals(name)) {
        return pair.getValue();
      }
    }
    return null;
  }

  @Test
  public void requestCarriesTheSearch() {
    ApiRequest request = new FetchUberbarResultMethod().getRequest(params());

    assertEquals("ann", parameter(request, "q"));
    // The types list is sent as lowercase names joined by commas in list order, so USER then PAGE
    // gives "user,page".
    assertEquals("user,page", parameter(request, "type"));
    assertEquals("5", parameter(request, "limit"));
    assertEquals("64", parameter(request, "photo_size"));
  }

  @Test
  public void answerGivesTheShownKindsOfResults() throws Exception {
    FetchUberbarResultMethod method = new FetchUberbarResultMethod();
    ObjectMapper objectMapper = new ObjectMapper();
    String body = "{\"data\":["
        + "{\"id\":\"4\",\"name\":\"Ann\",\"type\":\"user\","
        + "\"picture\":{\"data\":{\"url\":\"https://example.com/4.jpg\"}}},"
        + "{\"id\":\"7\",\"name\":\"Ann's Cafe\",\"type\":\"page\"},"
        + "{\"id\":\"9\",\"name\":\"Ann's group\",\"type\":\"group\"}]}";
    // Status 200, with a checker built on the same mapper, wraps the body as the response that
    // getResponse parses.
    ApiResponse response = new ApiResponse(method.getRequest(params()), 200, body, objectMapper,
        new ApiResponseChecker(objectMapper));

    List<UberbarResult> results = method.getResponse(params(), response);

    assertEquals(2, results.size());
    assertEquals(UberbarResult.Type.USER, results.get(0).getType());
    assertEquals(4L, results.get(0).getFbid());
    assertEquals("Ann", results.get(0).getName());
    assertEquals("https://example.com/4.jpg", results.get(0).getPhotoUri());
    assertEquals(UberbarResult.Type.PAGE, results.get(1).getType());
    // The page entry has no picture object, so its photo URI is null.
    assertNull(results.get(1).getPhotoUri());
  }
}
