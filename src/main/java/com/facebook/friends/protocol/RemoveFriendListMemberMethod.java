/*
 * Builds and reads the API call that removes a user from one of the viewer's friend lists. The
 * list id and user id from FriendListMemberParams form the path of a DELETE with no form
 * parameters, and the checked reply body is the Boolean result.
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
 * Takes a user off one of the viewer's friend lists. The answer is true when the server did it.
 */
public class RemoveFriendListMemberMethod implements ApiMethod<FriendListMemberParams, Boolean> {
  @Inject
  public RemoveFriendListMemberMethod() {
  }

  /**
   * Each call returns a new instance; the class holds no state.
   */
  public static RemoveFriendListMemberMethod getInstance(@Nullable InjectorLike injector) {
    return new RemoveFriendListMemberMethod();
  }

  @Override
  public ApiRequest getRequest(FriendListMemberParams params) {
    List<NameValuePair> parameters = Lists.newArrayList();
    // List 7 and user 42 give the path 7/members/42.
    return new ApiRequest(
        "removeFriendListMember",
        "DELETE",
        params.friendListId + "/members/" + params.userId,
        parameters,
        ApiResponseType.JSON);
  }

  @Override
  public Boolean getResponse(FriendListMemberParams params, ApiResponse response) {
    response.checkResponse();
    return response.getResponseNode().asBoolean();
  }
}
