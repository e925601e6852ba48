package com.facebook.api.ufiservices;

import com.facebook.http.protocol.ApiMethod;
import com.facebook.http.protocol.ApiRequest;
import com.facebook.http.protocol.ApiResponse;
import com.facebook.http.protocol.ApiResponseType;
import com.facebook.inject.InjectorLike;

import java.util.ArrayList;

import javax.annotation.Nullable;
import javax.inject.Inject;

import org.apache.http.NameValuePair;

/**
 * Joins an event (a POST to its attending list) or leaves it (a POST to its declined list). The
 * answer is true when the server took the answer.
 */
public class ToggleEventJoinMethod implements ApiMethod<ToggleEventJoinParams, Boolean> {
  @Inject
  public ToggleEventJoinMethod() {
  }

  public static ToggleEventJoinMethod getInstance(@Nullable InjectorLike injector) {
    return new ToggleEventJoinMethod();
  }

  @Override
  public ApiRequest getRequest(ToggleEventJoinParams params) {
    return new ApiRequest(
        "toggleEventJoin",
        "POST",
        params.eventId + (params.joined ? "/attending" : "/declined"),
        new ArrayList<NameValuePair>(),
        ApiResponseType.JSON);
  }

  @Override
  public Boolean getResponse(ToggleEventJoinParams params, ApiResponse response) {
    response.checkResponse();
    return response.getResponseNode().asBoolean();
  }
}
