/*
 * Formats an amount held by the generated parent class as a localized currency string. The
 * annotations tie the class to its JSON serializer and deserializer, and each constructor passes
 * its Parcel or builder straight to the parent.
 */
package com.facebook.graphql.model;

import android.os.Parcel;

import com.facebook.common.json.AutoGenJsonDeserializer;
import com.facebook.common.json.AutoGenJsonSerializer;
import com.fasterxml.jackson.databind.annotation.JsonDeserialize;
import com.fasterxml.jackson.databind.annotation.JsonSerialize;

import java.text.NumberFormat;
import java.util.Currency;

@JsonDeserialize(using = GraphQLCurrencyQuantityDeserializer.class)
@JsonSerialize(using = GraphQLCurrencyQuantitySerializer.class)
@AutoGenJsonDeserializer
@AutoGenJsonSerializer
public class GraphQLCurrencyQuantity extends GeneratedGraphQLCurrencyQuantity {
    public GraphQLCurrencyQuantity() {
    }

    protected GraphQLCurrencyQuantity(Parcel source) {
        super(source);
    }

    public GraphQLCurrencyQuantity(GraphQLCurrencyQuantity$Builder builder) {
        super(builder);
    }

    /**
     * Returns null when Currency.getInstance rejects the code. A null code throws
     * NullPointerException, which this catch does not cover.
     */
    public String formatAmount() {
        try {
            Currency currency = Currency.getInstance(this.currency);
            // Uses the default locale, so 12.5 with "USD" gives "$12.50" under a US locale.
            NumberFormat formatter = NumberFormat.getCurrencyInstance();
            formatter.setCurrency(currency);
            return formatter.format(this.amount);
        } catch (IllegalArgumentException exception) {
            // unknown or invalid currency code
            return null;
        }
    }
}
