/*
 * Posts a seen-state change for a set of stories and reports success as true. The request carries
 * the comma-joined story ids and the enum name of the new state, and any error in the reply is
 * left to checkResponse.
 */
package com.facebook.notifications.protocol;

import com.facebook.http.protocol.ApiMethod;
import com.facebook.http.protocol.ApiRequest;
import com.facebook.http.protocol.ApiResponse;
import com.facebook.http.protocol.ApiResponseType;
import com.google.common.base.Joiner;
import com.google.common.collect.Lists;

import java.util.List;

import javax.inject.Inject;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;

/**
 * Tells the server the new seen state of the notifications of these stories: POST
 * /me/notification_seen_states. True when the server took it.
 */
public class GraphNotificationsChangeSeenStateMethod
    implements ApiMethod<GraphNotificationsChangeSeenStateMethod$Params, Boolean> {
  @Inject
  public GraphNotificationsChangeSeenStateMethod() {
  }

  @Override
  public ApiRequest getRequest(GraphNotificationsChangeSeenStateMethod$Params params) {
    List<NameValuePair> parameters = Lists.newArrayList();
    parameters.add(new BasicNameValuePair("story_ids", Joiner.on(',').join(params.storyIds)));
    // The enum constant's exact name is sent without lower-casing, unlike the sync source in the
    // notifications fetch.
    parameters.add(new BasicNameValuePair("seen_state", params.seenState.name()));
    parameters.add(new BasicNameValuePair("format", "json"));
    return new ApiRequest("graphNotificationsChangeSeenState", "POST",
        "me/notification_seen_states", parameters, ApiResponseType.JSON);
  }

  @Override
  public Boolean getResponse(
      GraphNotificationsChangeSeenStateMethod$Params params, ApiResponse response) {
    response.checkResponse();
    // true is returned whenever checkResponse returns normally; the body of the reply is not read.
    return true;
  }
}
