/*
 * Registers itself with FbObjectMapper when loaded and writes a GraphQLCurrencyQuantity as a JSON
 * object with the keys "amount" and "currency". These are the same keys the matching deserializer
 * reads.
 */
package com.facebook.graphql.model;

import com.facebook.common.json.AutoGenJsonHelper;
import com.facebook.common.json.FbObjectMapper;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.databind.JsonSerializer;
import com.fasterxml.jackson.databind.SerializerProvider;
import java.io.IOException;

public class GraphQLCurrencyQuantitySerializer extends JsonSerializer<GraphQLCurrencyQuantity> {
    static {
        FbObjectMapper.registerSerializer(GraphQLCurrencyQuantity.class, new GraphQLCurrencyQuantitySerializer());
    }

    @Override
    public void serialize(GraphQLCurrencyQuantity value, JsonGenerator jgen, SerializerProvider provider) throws IOException {
        // The provider is prepared before the null check, so even a null value goes through it.
        AutoGenJsonHelper.prepareProvider(provider);
        if (value == null) {
            jgen.writeNull();
            return;
        }
        jgen.writeStartObject();
        serializeFields(value, jgen, provider);
        jgen.writeEndObject();
    }

    protected void serializeFields(GraphQLCurrencyQuantity value, JsonGenerator jgen, SerializerProvider provider) throws IOException {
        // amount is a primitive double and is boxed, so writeField always receives a number, 0
        // when the field was never set.
        AutoGenJsonHelper.writeField(jgen, provider, "amount", Double.valueOf(value.amount));
        AutoGenJsonHelper.writeField(jgen, provider, "currency", value.currency);
    }
}
