package com.facebook.messaging.payment.protocol.cards;

import android.os.Bundle;

import com.facebook.http.protocol.ApiMethod;
import com.facebook.http.protocol.ApiRequest;
import com.facebook.http.protocol.ApiResponse;
import com.facebook.http.protocol.ApiResponseType;
import com.google.common.collect.ImmutableList;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;

/**
 * Makes a card the viewer's primary card, into which the pending transfer "transaction_id" is
 * paid: POST me/p2p_payment_cards/{cardId}/primary. The params are the operation's bundle
 * (PaymentDialogsHelper.processTransfer).
 */
public class SetPrimaryPaymentCardMethod implements ApiMethod<Bundle, Boolean> {
  @Override
  public ApiRequest getRequest(Bundle params) {
    return new ApiRequest("setPrimaryPaymentCard", "POST",
        "me/p2p_payment_cards/" + params.getString("cardId") + "/primary",
        ImmutableList.<NameValuePair>of(
            new BasicNameValuePair("transaction_id", params.getString("transactionId"))),
        ApiResponseType.JSON);
  }

  @Override
  public Boolean getResponse(Bundle params, ApiResponse response) {
    return true;
  }
}
