package com.facebook.messaging.payment.protocol.transactions;

import com.facebook.http.protocol.ApiMethod;
import com.facebook.http.protocol.ApiRequest;
import com.facebook.http.protocol.ApiResponse;
import com.facebook.http.protocol.ApiResponseType;
import com.facebook.messaging.payment.model.Amount;
import com.facebook.messaging.payment.model.P2pUser;
import com.facebook.messaging.payment.model.PaymentTransaction;
import com.facebook.messaging.payment.model.PaymentTransaction$TransferStatus;
import com.fasterxml.jackson.databind.JsonNode;

import java.util.ArrayList;

import org.apache.http.NameValuePair;

/**
 * Fetches one transfer of the viewer: GET me/p2p_transactions/{id}, answered as the transfer
 * (see {@link #parseTransaction}).
 */
public class FetchPaymentTransactionMethod implements ApiMethod<String, PaymentTransaction> {
  @Override
  public ApiRequest getRequest(String transactionId) {
    return new ApiRequest("fetchPaymentTransaction", "GET", "me/p2p_transactions/" + transactionId,
        new ArrayList<NameValuePair>(), ApiResponseType.JSON);
  }

  @Override
  public PaymentTransaction getResponse(String transactionId, ApiResponse response) {
    return parseTransaction(response.getResponseNode());
  }

  /**
   * A transfer as the server gives it: {"id", "sender": USER, "receiver": USER, "creation_time",
   * "transfer_status" (a TransferStatus name), "completed_time", "updated_time", "amount":
   * {"currency", "value" (minor units)}}, USER being {"id", "name", "is_messenger_user"}; times in
   * seconds.
   */
  public static PaymentTransaction parseTransaction(JsonNode transaction) {
    return new PaymentTransaction(
        transaction.path("id").asText(),
        parseUser(transaction.path("sender")),
        parseUser(transaction.path("receiver")),
        transaction.path("creation_time").asText(null),
        PaymentTransaction$TransferStatus.valueOf(transaction.path("transfer_status").asText()),
        transaction.path("completed_time").asText(null),
        transaction.path("updated_time").asText(null),
        new Amount(
            transaction.path("amount").path("currency").asText(),
            transaction.path("amount").path("value").asInt()));
  }

  private static P2pUser parseUser(JsonNode user) {
    return new P2pUser(
        user.path("id").asText(), user.path("name").asText(null),
        user.path("is_messenger_user").asBoolean());
  }
}
