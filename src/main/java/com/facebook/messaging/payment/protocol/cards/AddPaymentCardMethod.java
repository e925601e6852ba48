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
 * Adds a card for the viewer at the payments processor: POST me/p2p_payment_cards with
 * "card_number", "expiration_month", "expiration_year", "security_code", "postal_code",
 * "payment_flow_name" and, when the card is added from a receipt, "transaction_id". The answer is
 * the new card; its "id" is the card's credential id. The params are the operation's bundle
 * (PaymentProtocolUtil.addPaymentCard).
 */
public class AddPaymentCardMethod implements ApiMethod<Bundle, String> {
  @Override
  public ApiRequest getRequest(Bundle params) {
    List<NameValuePair> parameters = Lists.newArrayList();
    parameters.add(new BasicNameValuePair("card_number", params.getString("cardNumber")));
    EditPaymentCardMethod.addCardDetails(params, parameters);
    parameters.add(
        new BasicNameValuePair("payment_flow_name", params.getString("paymentFlowName")));
    if (params.getString("transactionId") != null) {
      parameters.add(new BasicNameValuePair("transaction_id", params.getString("transactionId")));
    }
    return new ApiRequest(
        "addPaymentCard", "POST", "me/p2p_payment_cards", parameters, ApiResponseType.JSON);
  }

  @Override
  public String getResponse(Bundle params, ApiResponse response) {
    return response.getResponseNode().path("id").asText();
  }
}
