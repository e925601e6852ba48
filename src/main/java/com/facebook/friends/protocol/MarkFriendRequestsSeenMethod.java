/*
 * Builds and reads the API call that marks the viewer's friend requests as seen. The request has
 * no input and no parameters, and the reply's body, once checked, is the Boolean result.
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
 * Marks every friend request to the viewer as seen. The answer is true when the server did it.
 */
public class MarkFriendRequestsSeenMethod implements ApiMethod<Void, Boolean> {
  @Inject
  public MarkFriendRequestsSeenMethod() {
  }

  /**
   * Each call returns a new instance; the class holds no state.
   */
  public static MarkFriendRequestsSeenMethod getInstance(@Nullable InjectorLike injector) {
    return new MarkFriendRequestsSeenMethod();
  }

  @Override
  public ApiRequest getRequest(Void unused) {
    // The list stays empty because the path alone says what to do.
    List<NameValuePair> parameters = Lists.newArrayList();
    return new ApiRequest(
        "markFriendRequestsSeen",
        "POST",
        "me/friendrequests/seen",
        parameters,
        ApiResponseType.JSON);
  }

  @Override
  public Boolean getResponse(Void unused, ApiResponse response) {
    response.checkResponse();
    return response.getResponseNode().asBoolean();
  }
}
