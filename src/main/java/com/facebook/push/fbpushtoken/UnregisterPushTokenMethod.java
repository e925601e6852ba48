package com.facebook.push.fbpushtoken;

import com.facebook.http.protocol.ApiMethod;
import com.facebook.http.protocol.ApiRequest;
import com.facebook.http.protocol.ApiResponse;
import com.facebook.http.protocol.ApiResponseType;
import com.google.common.collect.ImmutableList;

import java.util.List;

import javax.inject.Inject;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;

/**
 * Removes a push token of this device from the server (the param is the token), so the user's
 * pushes no longer reach it. The result is whether the server removed it.
 */
public class UnregisterPushTokenMethod implements ApiMethod<String, Boolean> {
  @Inject
  public UnregisterPushTokenMethod() {
  }

  @Override
  public ApiRequest getRequest(String token) {
    List<NameValuePair> parameters = ImmutableList.<NameValuePair>of(
        new BasicNameValuePair("protocol_params", token),
        new BasicNameValuePair("format", "json"));
    return ApiRequest.newBuilder()
        .setName("unregisterPushToken")
        .setMethod("DELETE")
        .setRelativeUri("me/push_tokens")
        .setParameters(parameters)
        .setResponseType(ApiResponseType.JSON)
        .build();
  }

  @Override
  public Boolean getResponse(String token, ApiResponse response) {
    response.checkResponse();
    return response.getResponseNode().path("success").asBoolean(true);
  }
}
