/*
 * Builds and reads the API call that unfriends a user. It is a DELETE on the user under the
 * viewer's friends, with the ref enum sent by name, and the checked reply body is read as the
 * Boolean result.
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
 * Ends the viewer's friendship with a user: a DELETE of the user from the viewer's friends. The
 * answer is true when the server did it.
 */
public class RemoveFriendMethod implements ApiMethod<RemoveFriendParams, Boolean> {
  @Inject
  public RemoveFriendMethod() {
  }

  /**
   * Each call returns a new instance; the class holds no state.
   */
  public static RemoveFriendMethod getInstance(@Nullable InjectorLike injector) {
    return new RemoveFriendMethod();
  }

  @Override
  public ApiRequest getRequest(RemoveFriendParams params) {
    List<NameValuePair> parameters = Lists.newArrayList();
    // ref must not be null, since its name() is read; the constant's name is sent as is.
    parameters.add(new BasicNameValuePair("ref", params.ref.name()));
    return new ApiRequest(
        "removeFriend", "DELETE", "me/friends/" + params.userId, parameters, ApiResponseType.JSON);
  }

  @Override
  public Boolean getResponse(RemoveFriendParams params, ApiResponse response) {
    response.checkResponse();
    return response.getResponseNode().asBoolean();
  }
}
