package com.facebook.messaging.payment.protocol.pin;

import com.facebook.http.protocol.ApiMethod;
import com.facebook.http.protocol.ApiRequest;
import com.facebook.http.protocol.ApiResponse;
import com.facebook.http.protocol.ApiResponseType;
import com.google.common.collect.ImmutableList;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;

/**
 * Sets the viewer's payment PIN (POST me/p2p_payment_pin with "pin"), or, with check, checks a
 * PIN the viewer entered against it (POST me/p2p_payment_pin/check with "pin"); a wrong PIN is
 * answered with an error.
 */
public class SetPaymentPinMethod implements ApiMethod<String, Boolean> {
  private final boolean check;

  public SetPaymentPinMethod(boolean check) {
    this.check = check;
  }

  @Override
  public ApiRequest getRequest(String pin) {
    return new ApiRequest(check ? "checkPaymentPin" : "setPaymentPin", "POST",
        check ? "me/p2p_payment_pin/check" : "me/p2p_payment_pin",
        ImmutableList.<NameValuePair>of(new BasicNameValuePair("pin", pin)),
        ApiResponseType.JSON);
  }

  @Override
  public Boolean getResponse(String pin, ApiResponse response) {
    return true;
  }
}
