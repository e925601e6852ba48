/*
 * Builds the GET request for the megaphone at a location and parses the JSON answer into a
 * GraphQLMegaphone. The location enum goes into the query in its toString form. getResponse
 * returns null for a missing, JSON-null or empty answer, so callers must handle the case of no
 * megaphone.
 */
package com.facebook.megaphone.api;

import com.facebook.common.json.FbObjectMapperMethodAutoProvider;
import com.facebook.graphql.enums.GraphQLMegaphoneLocation;
import com.facebook.graphql.model.GraphQLMegaphone;
import com.facebook.http.protocol.ApiMethod;
import com.facebook.http.protocol.ApiRequest;
import com.facebook.http.protocol.ApiResponse;
import com.facebook.http.protocol.ApiResponseType;
import com.facebook.inject.InjectorLike;
import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.google.common.collect.Lists;

import java.util.List;

import javax.annotation.Nullable;
import javax.inject.Inject;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;

/**
 * Asks the server for the megaphone to show at a location: GET me/megaphone. The answer is the
 * megaphone, or an empty answer when there is none.
 */
public class FetchMegaphoneMethod implements ApiMethod<GraphQLMegaphoneLocation, GraphQLMegaphone> {
  private final ObjectMapper objectMapper;

  public static FetchMegaphoneMethod getInstance(InjectorLike injector) {
    return new FetchMegaphoneMethod(FbObjectMapperMethodAutoProvider.getInstance(injector));
  }

  @Inject
  public FetchMegaphoneMethod(ObjectMapper objectMapper) {
    this.objectMapper = objectMapper;
  }

  @Override
  public ApiRequest getRequest(GraphQLMegaphoneLocation location) {
    List<NameValuePair> parameters = Lists.newArrayList();
    // toString gives the wire value. A null location throws NullPointerException here, before any
    // request is built.
    parameters.add(new BasicNameValuePair("location", location.toString()));
    parameters.add(new BasicNameValuePair("format", "json"));
    return new ApiRequest("fetch_megaphone", "GET", "me/megaphone", parameters, ApiResponseType.JSON);
  }

  @Override
  @Nullable
  public GraphQLMegaphone getResponse(GraphQLMegaphoneLocation location, ApiResponse response)
      throws Exception {
    response.checkResponse();
    JsonNode node = response.getResponseNode();
    // size() is 0 for an empty object or array and for any scalar node. For example, {} yields
    // null rather than a megaphone with every field unset.
    if (node == null || node.isNull() || node.size() == 0) {
      return null;
    }
    // Only a non-empty object or array reaches the mapper.
    return objectMapper.treeToValue(node, GraphQLMegaphone.class);
  }
}
