/*
 * Requests the viewer's PIN record and turns its "id" into a FetchPaymentPinResult whose id is
 * null when there is none.
 */
package com.facebook.messaging.payment.protocol.pin;

import com.facebook.http.protocol.ApiMethod;
import com.facebook.http.protocol.ApiRequest;
import com.facebook.http.protocol.ApiResponse;
import com.facebook.http.protocol.ApiResponseType;
import com.fasterxml.jackson.databind.JsonNode;

import java.util.ArrayList;

import org.apache.http.NameValuePair;

/**
 * Fetches the viewer's payment PIN: GET me/p2p_payment_pin, answered as {"id": PIN_ID}; no id
 * means no PIN is set.
 */
public class FetchPaymentPinMethod implements ApiMethod<Void, FetchPaymentPinResult> {
  @Override
  public ApiRequest getRequest(Void params) {
    return new ApiRequest("fetchPaymentPin", "GET", "me/p2p_payment_pin",
        new ArrayList<NameValuePair>(), ApiResponseType.JSON);
  }

  @Override
  public FetchPaymentPinResult getResponse(Void params, ApiResponse response) {
    JsonNode id = response.getResponseNode().path("id");
    // An absent "id" and an explicit JSON null both mean no PIN; for example, {"id": 42} gives 42,
    // while {} or {"id": null} give null.
    return new FetchPaymentPinResult(id.isMissingNode() || id.isNull() ? null : id.asLong());
  }
}
