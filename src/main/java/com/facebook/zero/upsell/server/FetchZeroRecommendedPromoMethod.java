/*
 * Turns a ZeroRecommendedPromoParams into a GET request for recommended promos, then maps the JSON
 * reply onto a ZeroRecommendedPromoResult with the injected Jackson ObjectMapper. getRequest
 * builds the call and getResponse reads its answer, in that order, as the two halves of an
 * ApiMethod; the instance holds only the mapper, so it keeps no state between calls.
 */
package com.facebook.zero.upsell.server;

import com.facebook.common.json.FbObjectMapperMethodAutoProvider;
import com.facebook.http.protocol.ApiMethod;
import com.facebook.http.protocol.ApiRequest;
import com.facebook.http.protocol.ApiResponse;
import com.facebook.http.protocol.ApiResponseType;
import com.facebook.inject.InjectorLike;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.google.common.collect.Lists;

import java.util.List;

import javax.inject.Inject;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;

/**
 * Asks the server for the data plan promos to recommend: GET me/zero_recommended_promo.
 */
public class FetchZeroRecommendedPromoMethod
    implements ApiMethod<ZeroRecommendedPromoParams, ZeroRecommendedPromoResult> {
  private final ObjectMapper objectMapper;

  public static FetchZeroRecommendedPromoMethod getInstance(InjectorLike injector) {
    return new FetchZeroRecommendedPromoMethod(FbObjectMapperMethodAutoProvider.getInstance(injector));
  }

  @Inject
  public FetchZeroRecommendedPromoMethod(ObjectMapper objectMapper) {
    this.objectMapper = objectMapper;
  }

  @Override
  public ApiRequest getRequest(ZeroRecommendedPromoParams params) {
    List<NameValuePair> parameters = Lists.newArrayList();
    // Numbers and the flag go as text, e.g. limit 3, height 1920 and forceRefresh false become
    // limit=3, screen_height=1920 and force_refresh=false.
    parameters.add(new BasicNameValuePair("limit", String.valueOf(params.getLimit())));
    parameters.add(new BasicNameValuePair("screen_height", String.valueOf(params.getScreenHeight())));
    parameters.add(new BasicNameValuePair("force_refresh", String.valueOf(params.isForceRefresh())));
    parameters.add(new BasicNameValuePair("location", params.getLocation().getParamName()));
    // A null context leaves request_context out of the request entirely rather than sending it
    // empty.
    if (params.getRequestContext() != null) {
      parameters.add(new BasicNameValuePair("request_context", params.getRequestContext()));
    }
    parameters.add(new BasicNameValuePair("format", "json"));
    return new ApiRequest(
        "fetchZeroRecommendedPromo", "GET", "me/zero_recommended_promo", parameters, ApiResponseType.JSON);
  }

  @Override
  public ZeroRecommendedPromoResult getResponse(
      ZeroRecommendedPromoParams params, ApiResponse response) throws Exception {
    response.checkResponse();
    // treeToValue matches JSON keys to the result's @JsonProperty names; keys absent from the
    // reply leave those fields null as the no-arg constructor set them.
    return objectMapper.treeToValue(response.getResponseNode(), ZeroRecommendedPromoResult.class);
  }
}
