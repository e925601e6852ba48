/*
 * Builds and reads the API call that removes one user from the viewer's friend suggestions.
 * getRequest turns the user id into a POST with a uid parameter, and getResponse checks the reply
 * and reads its body as the Boolean result.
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
 * Drops a friend suggestion made to the viewer: the suggested user is not suggested again. The
 * answer is true when the server did it.
 */
public class IgnoreFriendSuggestionMethod implements ApiMethod<Long, Boolean> {
  @Inject
  public IgnoreFriendSuggestionMethod() {
  }

  /**
   * Each call returns a new instance; the class holds no state.
   */
  public static IgnoreFriendSuggestionMethod getInstance(@Nullable InjectorLike injector) {
    return new IgnoreFriendSuggestionMethod();
  }

  @Override
  public ApiRequest getRequest(Long userId) {
    List<NameValuePair> parameters = Lists.newArrayList();
    // The id goes into the form as decimal text, so user 42 becomes uid=42.
    parameters.add(new BasicNameValuePair("uid", String.valueOf(userId)));
    return new ApiRequest(
        "ignoreFriendSuggestion",
        "POST",
        "me/ignored_friend_suggestions",
        parameters,
        ApiResponseType.JSON);
  }

  @Override
  public Boolean getResponse(Long userId, ApiResponse response) {
    response.checkResponse();
    return response.getResponseNode().asBoolean();
  }
}
