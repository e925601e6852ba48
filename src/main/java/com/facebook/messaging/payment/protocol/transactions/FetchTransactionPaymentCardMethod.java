/*
 * Builds a GET for the card a given transfer used, with the transfer id from the params and no
 * query parameters. The whole JSON answer goes to the card parser that the card list fetch also
 * uses, and the result wraps whatever that parser returns.
 */
package com.facebook.messaging.payment.protocol.transactions;

import com.facebook.http.protocol.ApiMethod;
import com.facebook.http.protocol.ApiRequest;
import com.facebook.http.protocol.ApiResponse;
import com.facebook.http.protocol.ApiResponseType;
import com.facebook.messaging.payment.protocol.cards.FetchPaymentCardsMethod;

import java.util.ArrayList;

import org.apache.http.NameValuePair;

/**
 * Fetches the card a transfer was paid from or paid into: GET
 * me/p2p_transactions/{id}/payment_card, answered as the card (FetchPaymentCardsMethod.parseCard).
 */
public class FetchTransactionPaymentCardMethod
    implements ApiMethod<FetchTransactionPaymentCardParams, FetchTransactionPaymentCardResult> {
  @Override
  public ApiRequest getRequest(FetchTransactionPaymentCardParams params) {
    // The id is placed into the path as given, so id 123 gives
    // me/p2p_transactions/123/payment_card.
    return new ApiRequest("fetchTransactionPaymentCard", "GET",
        "me/p2p_transactions/" + params.transactionId + "/payment_card",
        new ArrayList<NameValuePair>(), ApiResponseType.JSON);
  }

  @Override
  public FetchTransactionPaymentCardResult getResponse(
      FetchTransactionPaymentCardParams params, ApiResponse response) {
    // The response node itself is the card. There is no data array to unwrap, unlike the transfers
    // list.
    return new FetchTransactionPaymentCardResult(
        FetchPaymentCardsMethod.parseCard(response.getResponseNode()));
  }
}
