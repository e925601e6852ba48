package com.facebook.pages.data.protocol.methods;

import com.facebook.http.protocol.ApiMethod;
import com.facebook.http.protocol.ApiRequest;
import com.facebook.http.protocol.ApiResponse;
import com.facebook.http.protocol.ApiResponseType;
import com.fasterxml.jackson.databind.JsonNode;
import com.google.common.collect.Lists;

import java.util.List;

import javax.inject.Inject;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;

/**
 * Reads the insights of one page (a GET of "{page id}/insights"); the result is the "data" node of
 * the answer, one entry per metric, or null when the answer has none.
 */
public class FetchPageInsightsMethod implements ApiMethod<Long, JsonNode> {
  @Inject
  public FetchPageInsightsMethod() {
  }

  public static FetchPageInsightsMethod getInstance() {
    return new FetchPageInsightsMethod();
  }

  @Override
  public ApiRequest getRequest(Long pageId) {
    List<NameValuePair> params = Lists.newArrayList();
    params.add(new BasicNameValuePair("format", "json"));
    return new ApiRequest("fetchPageInsights", "GET", pageId + "/insights", params, ApiResponseType.JSON);
  }

  @Override
  public JsonNode getResponse(Long pageId, ApiResponse response) {
    response.checkResponse();
    return response.getResponseNode().get("data");
  }
}
