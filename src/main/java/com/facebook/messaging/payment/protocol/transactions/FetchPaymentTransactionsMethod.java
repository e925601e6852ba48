/*
 * Turns one page request into a GET on the transfers list and the JSON answer into a page of
 * parsed transfers. getRequest maps the params' three fields onto query parameters, and
 * getResponse parses each entry of the data array with the single-transfer parser, in server
 * order. Whether the end is reached is judged only by comparing the page size with the requested
 * limit.
 */
package com.facebook.messaging.payment.protocol.transactions;

import com.facebook.http.protocol.ApiMethod;
import com.facebook.http.protocol.ApiRequest;
import com.facebook.http.protocol.ApiResponse;
import com.facebook.http.protocol.ApiResponseType;
import com.facebook.messaging.payment.model.PaymentTransaction;
import com.fasterxml.jackson.databind.JsonNode;
import com.google.common.collect.ImmutableList;

import java.util.Locale;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;

/**
 * Fetches a page of the viewer's transfers, newest first: GET me/p2p_transactions with "type"
 * (all, outgoing or incoming), "offset" and "limit", answered as {"data": [TRANSFER, ...]} (see
 * FetchPaymentTransactionMethod.parseTransaction). A page shorter than the limit is the last.
 */
public class FetchPaymentTransactionsMethod
    implements ApiMethod<FetchPaymentTransactionsParams, FetchPaymentTransactionsResult> {
  @Override
  public ApiRequest getRequest(FetchPaymentTransactionsParams params) {
    // Lowercasing with Locale.US keeps the value the same under any default locale, so INCOMING is
    // always sent as "incoming".
    return new ApiRequest("fetchPaymentTransactions", "GET", "me/p2p_transactions",
        ImmutableList.<NameValuePair>of(
            new BasicNameValuePair("type", params.queryType.name().toLowerCase(Locale.US)),
            new BasicNameValuePair("offset", String.valueOf(params.startIndex)),
            new BasicNameValuePair("limit", String.valueOf(params.maxTransactions))),
        ApiResponseType.JSON);
  }

  @Override
  public FetchPaymentTransactionsResult getResponse(
      FetchPaymentTransactionsParams params, ApiResponse response) {
    ImmutableList.Builder<PaymentTransaction> transactions = ImmutableList.builder();
    // path() never returns null: with no "data" field it gives a missing node, and iterating that
    // yields nothing, so the page is empty.
    for (JsonNode transaction : response.getResponseNode().path("data")) {
      transactions.add(FetchPaymentTransactionMethod.parseTransaction(transaction));
    }
    ImmutableList<PaymentTransaction> page = transactions.build();
    // With a limit of 20, a page of 7 reports the end and a full page of 20 does not, so one more
    // fetch is needed to see an empty page. A limit of 0 never reports the end, since 0 < 0 is
    // false.
    return new FetchPaymentTransactionsResult(page, page.size() < params.maxTransactions);
  }
}
