/*
 * Sends a token registration as a POST to me/push_tokens and reads the success flag in the reply.
 */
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
 * Registers a push token of this device with the server, so pushes for the user reach it. The
 * result is whether the server took it.
 */
public class RegisterPushTokenMethod implements ApiMethod<RegisterPushTokenMethod$Params, Boolean> {
  @Inject
  public RegisterPushTokenMethod() {
  }

  @Override
  public ApiRequest getRequest(RegisterPushTokenMethod$Params params) {
    // The service type goes as its enum constant name, e.g. FBNS_LITE, so renaming a constant
    // changes what the server receives.
    List<NameValuePair> parameters = ImmutableList.<NameValuePair>of(
        new BasicNameValuePair("protocol_params", params.token),
        new BasicNameValuePair("service_type", params.serviceType.name()),
        new BasicNameValuePair("device_id", params.deviceId),
        new BasicNameValuePair("format", "json"));
    return ApiRequest.newBuilder()
        .setName("registerPushToken")
        .setMethod("POST")
        .setRelativeUri("me/push_tokens")
        .setParameters(parameters)
        .setResponseType(ApiResponseType.JSON)
        .build();
  }

  @Override
  public Boolean getResponse(RegisterPushTokenMethod$Params params, ApiResponse response) {
    // Checks the response for an error before the flag is read.
    response.checkResponse();
    // A reply without "success" gives a missing node, which asBoolean(true) reads as true; only a
    // value Jackson reads as false reports a refusal.
    return response.getResponseNode().path("success").asBoolean(true);
  }
}
