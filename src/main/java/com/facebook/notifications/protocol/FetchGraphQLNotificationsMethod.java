/*
 * Builds the GET request for a viewer's notifications and parses the reply into a list of story
 * edges. getRequest adds an after cursor only when the params carry one, then adds the lower-cased
 * sync source and the json format. getResponse checks the response, then converts each element of
 * the reply's data array with the injected object mapper, keeping the server's order.
 */
package com.facebook.notifications.protocol;

import com.facebook.common.json.FbObjectMapper;
import com.facebook.graphql.model.GraphQLNotificationStoriesEdge;
import com.facebook.http.protocol.ApiMethod;
import com.facebook.http.protocol.ApiRequest;
import com.facebook.http.protocol.ApiResponse;
import com.facebook.http.protocol.ApiResponseType;
import com.fasterxml.jackson.databind.JsonNode;
import com.google.common.collect.Lists;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import javax.inject.Inject;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;

/**
 * Fetches the viewer's notification stories: GET /{viewer}/notifications, the ones after the
 * newest kept cursor when there is one. The result is the edges (cursor and story), newest first.
 */
public class FetchGraphQLNotificationsMethod
    implements ApiMethod<FetchGraphQLNotificationsMethod$Params, ArrayList<GraphQLNotificationStoriesEdge>> {
  private final FbObjectMapper objectMapper;

  @Inject
  public FetchGraphQLNotificationsMethod(FbObjectMapper objectMapper) {
    this.objectMapper = objectMapper;
  }

  @Override
  public ApiRequest getRequest(FetchGraphQLNotificationsMethod$Params params) {
    List<NameValuePair> parameters = Lists.newArrayList();
    // Without a cursor the server picks where the page starts; with one, only entries after it are
    // requested.
    if (params.newestCursor != null) {
      parameters.add(new BasicNameValuePair("after", params.newestCursor));
    }
    // The enum name is lower-cased with Locale.US, so PUSH becomes push whatever the device locale
    // is.
    parameters.add(new BasicNameValuePair(
        "sync_source", params.syncSource.name().toLowerCase(Locale.US)));
    parameters.add(new BasicNameValuePair("format", "json"));
    return new ApiRequest("fetchGraphQLNotifications", "GET",
        params.viewerId + "/notifications", parameters, ApiResponseType.JSON);
  }

  @Override
  public ArrayList<GraphQLNotificationStoriesEdge> getResponse(
      FetchGraphQLNotificationsMethod$Params params, ApiResponse response) throws Exception {
    response.checkResponse();
    ArrayList<GraphQLNotificationStoriesEdge> edges = new ArrayList<>();
    // path gives a missing node instead of null when data is absent, and iterating that node
    // yields nothing, so an empty list is returned.
    for (JsonNode edge : response.getResponseNode().path("data")) {
      // Each element must bind to GraphQLNotificationStoriesEdge; a conversion failure propagates
      // out of getResponse, which declares Exception.
      edges.add(objectMapper.treeToValue(edge, GraphQLNotificationStoriesEdge.class));
    }
    return edges;
  }
}
