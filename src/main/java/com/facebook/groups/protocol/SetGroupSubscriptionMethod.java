/*
 * Builds the request from a SetGroupSubscriptionMethod$Params and checks the response, returning
 * no value.
 */
package com.facebook.groups.protocol;

import com.facebook.http.protocol.ApiMethod;
import com.facebook.http.protocol.ApiRequest;
import com.facebook.http.protocol.ApiResponse;
import com.facebook.http.protocol.ApiResponseType;
import com.google.common.collect.Lists;

import java.util.List;

import javax.inject.Inject;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;

/**
 * Sets the level of the viewer's notifications of a group: a POST of the level to the group's
 * subscription.
 */
public class SetGroupSubscriptionMethod implements ApiMethod<SetGroupSubscriptionMethod$Params, Void> {
  @Inject
  public SetGroupSubscriptionMethod() {
  }

  @Override
  public ApiRequest getRequest(SetGroupSubscriptionMethod$Params params) {
    List<NameValuePair> parameters = Lists.newArrayList();
    parameters.add(new BasicNameValuePair("subscription_level", params.subscriptionLevel));
    // The path is the group id followed by "/subscription"; for groupId "42" the request goes to
    // "42/subscription". The response type is STRING because getResponse reads nothing from the
    // body.
    return new ApiRequest(
        "setGroupSubscription",
        "POST",
        params.groupId + "/subscription",
        parameters,
        ApiResponseType.STRING);
  }

  @Override
  public Void getResponse(SetGroupSubscriptionMethod$Params params, ApiResponse response) {
    response.checkResponse();
    // Returns null as the Void result whenever checkResponse returns normally.
    return null;
  }
}
