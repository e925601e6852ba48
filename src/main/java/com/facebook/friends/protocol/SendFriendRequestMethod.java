/*
 * Builds and reads the API call that sends the viewer's friend request to a user. getRequest puts
 * how_found in every request, adds the location and ref only when present, and posts to the user's
 * friend requests path. getResponse reads the checked reply body as the Boolean result.
 */
package com.facebook.friends.protocol;

import com.facebook.http.protocol.ApiMethod;
import com.facebook.http.protocol.ApiRequest;
import com.facebook.http.protocol.ApiResponse;
import com.facebook.http.protocol.ApiResponseType;
import com.facebook.inject.InjectorLike;
import com.google.common.collect.Lists;

import java.util.List;

import javax.annotation.Nullable;
import javax.inject.Inject;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;

/**
 * Sends the viewer's friend request to a user: a POST to the user's friend requests. The answer is
 * true when the server did it.
 */
public class SendFriendRequestMethod implements ApiMethod<SendFriendRequestParams, Boolean> {
  @Inject
  public SendFriendRequestMethod() {
  }

  /**
   * Each call returns a new instance; the class holds no state.
   */
  public static SendFriendRequestMethod getInstance(@Nullable InjectorLike injector) {
    return new SendFriendRequestMethod();
  }

  @Override
  public ApiRequest getRequest(SendFriendRequestParams params) {
    List<NameValuePair> parameters = Lists.newArrayList();
    // howFound is required, since its constant name is read.
    parameters.add(new BasicNameValuePair("how_found", params.howFound.name()));
    // A null location or ref leaves its key out of the form rather than sending an empty value.
    if (params.peopleYouMayKnowLocation != null) {
      parameters.add(
          new BasicNameValuePair("people_you_may_know_location", params.peopleYouMayKnowLocation));
    }
    if (params.ref != null) {
      parameters.add(new BasicNameValuePair("ref", params.ref.name()));
    }
    return new ApiRequest(
        "sendFriendRequest",
        "POST",
        params.userId + "/friendrequests",
        parameters,
        ApiResponseType.JSON);
  }

  @Override
  public Boolean getResponse(SendFriendRequestParams params, ApiResponse response) {
    response.checkResponse();
    return response.getResponseNode().asBoolean();
  }
}
