/*
 * Builds and reads the API call that pokes one user. It is a POST to the user's pokes path with no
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
 * Pokes the user with this id. The answer is true when the server did it.
 */
public class PokeUserMethod implements ApiMethod<Long, Boolean> {
  @Inject
  public PokeUserMethod() {
  }

  /**
   * Each call returns a new instance; the class holds no state.
   */
  public static PokeUserMethod getInstance(@Nullable InjectorLike injector) {
    return new PokeUserMethod();
  }

  @Override
  public ApiRequest getRequest(Long userId) {
    List<NameValuePair> parameters = Lists.newArrayList();
    // The id is part of the path, so poking user 42 posts to 42/pokes.
    return new ApiRequest(
        "pokeUser", "POST", userId + "/pokes", parameters, ApiResponseType.JSON);
  }

  @Override
  public Boolean getResponse(Long userId, ApiResponse response) {
    response.checkResponse();
    return response.getResponseNode().asBoolean();
  }
}
