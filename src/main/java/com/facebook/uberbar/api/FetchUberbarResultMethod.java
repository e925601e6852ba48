package com.facebook.uberbar.api;

import com.facebook.http.protocol.ApiMethod;
import com.facebook.http.protocol.ApiRequest;
import com.facebook.http.protocol.ApiResponse;
import com.facebook.http.protocol.ApiResponseType;
import com.facebook.inject.InjectorLike;
import com.facebook.ipc.data.uberbar.UberbarResult;
import com.fasterxml.jackson.databind.JsonNode;
import com.google.common.collect.ImmutableList;
import com.google.common.collect.Lists;

import java.util.List;

import javax.inject.Inject;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;

/**
 * Searches the server for the search bar: the people and pages whose names match the text, of the
 * kinds asked for, each with a picture of the size asked for. Results of kinds the search bar does
 * not show are left out.
 */
public class FetchUberbarResultMethod
    implements ApiMethod<FetchUberbarResultParams, List<UberbarResult>> {

  public static FetchUberbarResultMethod getInstance(InjectorLike injector) {
    return new FetchUberbarResultMethod();
  }

  @Inject
  public FetchUberbarResultMethod() {
  }

  @Override
  public ApiRequest getRequest(FetchUberbarResultParams params) {
    StringBuilder types = new StringBuilder();
    for (UberbarResult.Type type : params.getTypes()) {
      if (types.length() > 0) {
        types.append(',');
      }
      types.append(type.getServerName());
    }
    List<NameValuePair> parameters = Lists.newArrayList();
    parameters.add(new BasicNameValuePair("format", "json"));
    parameters.add(new BasicNameValuePair("q", params.getQuery()));
    parameters.add(new BasicNameValuePair("type", types.toString()));
    parameters.add(new BasicNameValuePair("limit", String.valueOf(params.getLimit())));
    parameters.add(new BasicNameValuePair("photo_size", String.valueOf(params.getPhotoSize())));
    return new ApiRequest("uberbarSearch", "GET", "search", parameters, ApiResponseType.JSON);
  }

  /**
   * Reads the "data" array of the answer: each entry's "id", "name", "type" and the url of its
   * "picture".
   */
  @Override
  public List<UberbarResult> getResponse(FetchUberbarResultParams params, ApiResponse response)
      throws Exception {
    response.checkResponse();
    ImmutableList.Builder<UberbarResult> results = ImmutableList.builder();
    for (JsonNode node : response.getResponseNode().path("data")) {
      UberbarResult.Type type = UberbarResult.Type.fromServerName(node.path("type").asText(null));
      String id = node.path("id").asText(null);
      if (type == null || id == null) {
        continue;
      }
      JsonNode picture = node.path("picture").path("data").path("url");
      results.add(new UberbarResult(
          type,
          id,
          node.path("id").asLong(),
          node.path("name").asText(""),
          picture.isTextual() ? picture.asText() : null,
          null));
    }
    return results.build();
  }
}
