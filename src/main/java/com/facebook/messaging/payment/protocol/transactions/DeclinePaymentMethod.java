package com.facebook.messaging.payment.protocol.transactions;

import android.os.Bundle;

import com.facebook.http.protocol.ApiMethod;
import com.facebook.http.protocol.ApiRequest;
import com.facebook.http.protocol.ApiResponse;
import com.facebook.http.protocol.ApiResponseType;
import com.google.common.collect.ImmutableList;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;

/**
 * The recipient turns down a pending transfer, so its money goes back to the sender: POST
 * me/p2p_transactions/{transactionId}/decline with "sender_id". The params are the operation's
 * bundle (PaymentDialogsHelper.declinePayment).
 */
public class DeclinePaymentMethod implements ApiMethod<Bundle, Boolean> {
  @Override
  public ApiRequest getRequest(Bundle params) {
    return new ApiRequest("declinePayment", "POST",
        "me/p2p_transactions/" + params.getString("transactionId") + "/decline",
        ImmutableList.<NameValuePair>of(
            new BasicNameValuePair("sender_id", params.getString("senderId"))),
        ApiResponseType.JSON);
  }

  @Override
  public Boolean getResponse(Bundle params, ApiResponse response) {
    return true;
  }
}
