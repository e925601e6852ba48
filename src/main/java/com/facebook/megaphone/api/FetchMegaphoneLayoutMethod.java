/*
 * Turns a megaphone into a GET request for its layout and parses the JSON answer into a
 * MegaphoneLayoutResponse. getRequest reads the cache id and ui version from the megaphone.
 * getResponse runs the response check, then binds the root node with the injected ObjectMapper.
 */
package com.facebook.megaphone.api;

import com.facebook.common.json.FbObjectMapperMethodAutoProvider;
import com.facebook.graphql.model.GraphQLMegaphone;
import com.facebook.http.protocol.ApiMethod;
import com.facebook.http.protocol.ApiRequest;
import com.facebook.http.protocol.ApiResponse;
import com.facebook.http.protocol.ApiResponseType;
import com.facebook.inject.InjectorLike;
import com.facebook.megaphone.model.MegaphoneLayoutResponse;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.google.common.collect.Lists;

import java.util.List;

import javax.inject.Inject;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;

/**
 * Asks the server for the layout that a megaphone of a given ui version is drawn with:
 * GET me/megaphone_layout. The answer echoes the megaphone's cache id.
 */
public class FetchMegaphoneLayoutMethod implements ApiMethod<GraphQLMegaphone, MegaphoneLayoutResponse> {
  private final ObjectMapper objectMapper;

  /**
   * Builds the method outside the injection graph, using the mapper from
   * FbObjectMapperMethodAutoProvider.
   */
  public static FetchMegaphoneLayoutMethod getInstance(InjectorLike injector) {
    return new FetchMegaphoneLayoutMethod(FbObjectMapperMethodAutoProvider.getInstance(injector));
  }

  @Inject
  public FetchMegaphoneLayoutMethod(ObjectMapper objectMapper) {
    this.objectMapper = objectMapper;
  }

  @Override
  public ApiRequest getRequest(GraphQLMegaphone megaphone) {
    List<NameValuePair> parameters = Lists.newArrayList();
    // The megaphone must be non-null here, since both of its values are read before any request
    // exists.
    parameters.add(new BasicNameValuePair("cache_id", megaphone.getCacheId()));
    parameters.add(new BasicNameValuePair("ui_version", megaphone.getUiVersion()));
    // Asks for JSON, which matches the JSON response type declared on the request.
    parameters.add(new BasicNameValuePair("format", "json"));
    return new ApiRequest(
        "fetch_megaphone_layout", "GET", "me/megaphone_layout", parameters, ApiResponseType.JSON);
  }

  @Override
  public MegaphoneLayoutResponse getResponse(GraphQLMegaphone megaphone, ApiResponse response)
      throws Exception {
    // Runs before binding, so whatever the check rejects never reaches the mapper.
    response.checkResponse();
    // The root node is bound as a whole. Which keys fill cacheId and layout is up to the response
    // class's deserializer.
    return objectMapper.treeToValue(response.getResponseNode(), MegaphoneLayoutResponse.class);
  }
}
