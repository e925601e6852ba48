/*
 * Builds and reads the API call through which the viewer confirms or rejects a user's friend
 * request. The user id, the answer and the ref from RespondToFriendRequestParams become three form
 * fields of a POST to the viewer's friend requests. The checked reply body is the Boolean result.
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
 * Confirms or rejects a user's friend request to the viewer. The answer is true when the server
 * did it.
 */
public class RespondToFriendRequestMethod
    implements ApiMethod<RespondToFriendRequestParams, Boolean> {
  @Inject
  public RespondToFriendRequestMethod() {
  }

  /**
   * Each call returns a new instance; the class holds no state.
   */
  public static RespondToFriendRequestMethod getInstance(@Nullable InjectorLike injector) {
    return new RespondToFriendRequestMethod();
  }

  @Override
  public ApiRequest getRequest(RespondToFriendRequestParams params) {
    List<NameValuePair> parameters = Lists.newArrayList();
    // Both enums are sent by constant name, so neither may be null; user 42 is sent as uid=42.
    parameters.add(new BasicNameValuePair("uid", String.valueOf(params.userId)));
    parameters.add(new BasicNameValuePair("response", params.response.name()));
    parameters.add(new BasicNameValuePair("ref", params.ref.name()));
    return new ApiRequest(
        "respondToFriendRequest", "POST", "me/friendrequests", parameters, ApiResponseType.JSON);
  }

  @Override
  public Boolean getResponse(RespondToFriendRequestParams params, ApiResponse response) {
    response.checkResponse();
    return response.getResponseNode().asBoolean();
  }
}
