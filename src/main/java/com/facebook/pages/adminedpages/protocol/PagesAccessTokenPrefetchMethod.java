/*
 * Builds the request for the named FQL query of admined page access tokens and turns its JSON
 * answer into a map from page id to token, stamped with the clock's current time. getRequest and
 * getResponse run as a pair; AdminedPagesServiceHandler runs them through its ApiMethodRunner with
 * null params. getResponse checks the response first, then reads rows either from the answer's
 * "data" field or from the answer itself.
 */
package com.facebook.pages.adminedpages.protocol;

import com.facebook.common.time.Clock;
import com.facebook.common.time.SystemClockMethodAutoProvider;
import com.facebook.fbservice.results.DataFreshnessResult;
import com.facebook.fql.FqlApiRequestHelper;
import com.facebook.http.protocol.ApiMethod;
import com.facebook.http.protocol.ApiRequest;
import com.facebook.http.protocol.ApiResponse;
import com.facebook.http.protocol.ApiResponseType;
import com.facebook.inject.InjectorLike;
import com.fasterxml.jackson.databind.JsonNode;
import com.google.common.collect.ImmutableMap;

import java.util.HashMap;
import java.util.Map;

import javax.inject.Inject;

/**
 * Fetches the access tokens of the pages the user admins with a named FQL query whose rows hold
 * page_id and access_token.
 */
public class PagesAccessTokenPrefetchMethod
    implements ApiMethod<Void, PagesAccessTokenPrefetchMethod$Result> {
  static final String QUERY_NAME = "admined_pages_access_tokens";

  private final FqlApiRequestHelper fqlApiRequestHelper;
  private final Clock clock;

  @Inject
  public PagesAccessTokenPrefetchMethod(FqlApiRequestHelper fqlApiRequestHelper, Clock clock) {
    this.fqlApiRequestHelper = fqlApiRequestHelper;
    this.clock = clock;
  }

  public static PagesAccessTokenPrefetchMethod getInstance(InjectorLike injector) {
    return new PagesAccessTokenPrefetchMethod(
        FqlApiRequestHelper.getInstance(injector),
        SystemClockMethodAutoProvider.getInstance(injector));
  }

  @Override
  public ApiRequest getRequest(Void params) {
    return fqlApiRequestHelper.createRequest(
        QUERY_NAME, ImmutableMap.<String, String>of(), ApiResponseType.JSON);
  }

  @Override
  public PagesAccessTokenPrefetchMethod$Result getResponse(Void params, ApiResponse response) {
    response.checkResponse();
    JsonNode answer = response.getResponseNode();
    // Accepts both shapes of answer: an object that wraps the rows under "data", or the row array
    // itself. A null answer stays null.
    JsonNode rows = answer != null && answer.has("data") ? answer.get("data") : answer;
    Map<String, String> accessTokens = new HashMap<String, String>();
    // A missing or non-array answer is not an error: it gives an empty map, so the result then
    // holds no tokens.
    if (rows != null && rows.isArray()) {
      for (JsonNode row : rows) {
        // path returns a missing node for an absent field, and asText(null) then yields null. Rows
        // with no page id or an empty one are dropped, and a later row with the same id overwrites
        // an earlier one.
        String pageId = row.path("page_id").asText(null);
        if (pageId != null && !pageId.isEmpty()) {
          // The token is null when the row has no access_token, so a key can map to null.
          accessTokens.put(pageId, row.path("access_token").asText(null));
        }
      }
    }
    // The time comes from the client clock, not from anything in the server's answer.
    return new PagesAccessTokenPrefetchMethod$Result(
        DataFreshnessResult.FROM_SERVER, clock.now(), accessTokens);
  }
}
