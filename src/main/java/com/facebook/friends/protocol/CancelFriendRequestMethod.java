/*
 * Builds the DELETE that withdraws the viewer's friend request to a user and reads the reply as a
 * boolean.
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
 * Takes back the viewer's friend request to a user: a DELETE of it. The answer is true when the
 * server did it.
 */
public class CancelFriendRequestMethod implements ApiMethod<CancelFriendRequestParams, Boolean> {
  @Inject
  public CancelFriendRequestMethod() {
  }

  public static CancelFriendRequestMethod getInstance(@Nullable InjectorLike injector) {
    return new CancelFriendRequestMethod();
  }

  @Override
  public ApiRequest getRequest(CancelFriendRequestParams params) {
    List<NameValuePair> parameters = Lists.newArrayList();
    // ref is required; a null ref throws here on name() before any request is built.
    parameters.add(new BasicNameValuePair("ref", params.ref.name()));
    // The path names the recipient, not the viewer, e.g. user 34 gives "34/friendrequests".
    return new ApiRequest(
        "cancelFriendRequest",
        "DELETE",
        params.userId + "/friendrequests",
        parameters,
        ApiResponseType.JSON);
  }

  /**
   * The body is read only after checkResponse has run on the response.
   */
  @Override
  public Boolean getResponse(CancelFriendRequestParams params, ApiResponse response) {
    response.checkResponse();
    return response.getResponseNode().asBoolean();
  }
}
