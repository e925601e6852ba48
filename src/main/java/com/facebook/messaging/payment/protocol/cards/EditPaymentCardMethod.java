package com.facebook.messaging.payment.protocol.cards;

import android.os.Bundle;

import com.facebook.http.protocol.ApiMethod;
import com.facebook.http.protocol.ApiRequest;
import com.facebook.http.protocol.ApiResponse;
import com.facebook.http.protocol.ApiResponseType;
import com.google.common.collect.Lists;

import java.util.List;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;

/**
 * Changes a card of the viewer at the payments processor: POST
 * me/p2p_payment_cards/{credentialId} with the card details (see {@link #addCardDetails}). With
 * verify, the card is checked instead (POST me/p2p_payment_cards/{credentialId}/verification, the
 * same details). The answer's "id" is the card's credential id. The params are the operation's
 * bundle (PaymentProtocolUtil.editPaymentCard and verifyPaymentCard).
 */
public class EditPaymentCardMethod implements ApiMethod<Bundle, String> {
  private final boolean verify;

  public EditPaymentCardMethod(boolean verify) {
    this.verify = verify;
  }

  @Override
  public ApiRequest getRequest(Bundle params) {
    List<NameValuePair> parameters = Lists.newArrayList();
    addCardDetails(params, parameters);
    String card = "me/p2p_payment_cards/" + params.getString("credentialId");
    return new ApiRequest(verify ? "verifyPaymentCard" : "editPaymentCard", "POST",
        verify ? card + "/verification" : card, parameters, ApiResponseType.JSON);
  }

  @Override
  public String getResponse(Bundle params, ApiResponse response) {
    return response.getResponseNode().path("id").asText();
  }

  /** "expiration_month", "expiration_year", "security_code" and "postal_code" of the bundle. */
  static void addCardDetails(Bundle params, List<NameValuePair> parameters) {
    parameters.add(new BasicNameValuePair(
        "expiration_month", String.valueOf(params.getInt("expirationMonth"))));
    parameters.add(new BasicNameValuePair(
        "expiration_year", String.valueOf(params.getInt("expirationYear"))));
    parameters.add(new BasicNameValuePair("security_code", params.getString("securityCode")));
    if (params.getString("postalCode") != null) {
      parameters.add(new BasicNameValuePair("postal_code", params.getString("postalCode")));
    }
  }
}
