/*
 * Builds the request for the viewer's card list and turns the JSON answer into an immutable list
 * of PaymentCard models, one per element of "data", in the server's order. parseCard is public and
 * static and parses any single card node.
 */
package com.facebook.messaging.payment.protocol.cards;

import com.facebook.http.protocol.ApiMethod;
import com.facebook.http.protocol.ApiRequest;
import com.facebook.http.protocol.ApiResponse;
import com.facebook.http.protocol.ApiResponseType;
import com.facebook.messaging.payment.model.BillingAddress;
import com.facebook.messaging.payment.model.PaymentCard;
import com.fasterxml.jackson.databind.JsonNode;
import com.google.common.collect.ImmutableList;

import java.util.ArrayList;

import org.apache.http.NameValuePair;

/**
 * Fetches the viewer's payment cards: GET me/p2p_payment_cards, answered as
 * {"data": [CARD, ...]} (see {@link #parseCard}).
 */
public class FetchPaymentCardsMethod implements ApiMethod<Void, FetchPaymentCardsResult> {
  @Override
  public ApiRequest getRequest(Void params) {
    // The request carries no parameters.
    return new ApiRequest("fetchPaymentCards", "GET", "me/p2p_payment_cards",
        new ArrayList<NameValuePair>(), ApiResponseType.JSON);
  }

  @Override
  public FetchPaymentCardsResult getResponse(Void params, ApiResponse response) {
    ImmutableList.Builder<PaymentCard> cards = ImmutableList.builder();
    // path() does not return null: a missing "data" gives a missing node, which iterates as empty,
    // so the result is an empty card list.
    for (JsonNode card : response.getResponseNode().path("data")) {
      cards.add(parseCard(card));
    }
    return new FetchPaymentCardsResult(cards.build());
  }

  /**
   * A card as the server gives it: {"id", "credential_id", "card_type_name", "last_four_digits",
   * "expiration_month", "expiration_year", "billing_address": {"postal_code"}, "is_verified",
   * "is_verifiable"}.
   */
  public static PaymentCard parseCard(JsonNode card) {
    // Missing fields fall back to defaults: asLong and asInt give 0, asBoolean gives false and
    // asText(null) gives null. billing_address becomes null unless it is a JSON object; for
    // example, an absent address or {"billing_address": null} gives no BillingAddress.
    JsonNode address = card.path("billing_address");
    return new PaymentCard(
        card.path("id").asLong(),
        card.path("credential_id").asLong(),
        card.path("card_type_name").asText(null),
        card.path("last_four_digits").asText(null),
        card.path("expiration_month").asInt(),
        card.path("expiration_year").asInt(),
        address.isObject() ? new BillingAddress(address.path("postal_code").asText(null)) : null,
        card.path("is_verified").asBoolean(),
        card.path("is_verifiable").asBoolean());
  }
}
