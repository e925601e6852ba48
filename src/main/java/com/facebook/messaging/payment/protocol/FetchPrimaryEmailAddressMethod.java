package com.facebook.messaging.payment.protocol;

import com.facebook.http.protocol.ApiMethod;
import com.facebook.http.protocol.ApiRequest;
import com.facebook.http.protocol.ApiResponse;
import com.facebook.http.protocol.ApiResponseType;
import com.google.common.collect.ImmutableList;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;

/**
 * The viewer's primary email address, which payment receipts go to: GET me with fields=email,
 * answered as {"email"}; null when the server gives none.
 */
public class FetchPrimaryEmailAddressMethod implements ApiMethod<Void, String> {
  @Override
  public ApiRequest getRequest(Void params) {
    return new ApiRequest("fetchPrimaryEmailAddress", "GET", "me",
        ImmutableList.<NameValuePair>of(new BasicNameValuePair("fields", "email")),
        ApiResponseType.JSON);
  }

  @Override
  public String getResponse(Void params, ApiResponse response) {
    return response.getResponseNode().path("email").asText(null);
  }
}
