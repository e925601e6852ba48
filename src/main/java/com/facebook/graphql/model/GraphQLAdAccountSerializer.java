/*
 * Writes a GraphQLAdAccount to JSON. serialize prepares the provider, writes JSON null for a null
 * account, and otherwise wraps writeFields in object start and end markers. writeFields emits, in
 * a fixed order, the same six keys that GraphQLAdAccountDeserializer maps. Because it is public
 * and static, it can also fill an object that another writer opened.
 */
package com.facebook.graphql.model;

import com.facebook.common.json.AutoGenJsonHelper;
import com.facebook.common.json.FbSerializerProvider;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.databind.JsonSerializer;
import com.fasterxml.jackson.databind.SerializerProvider;

import java.io.IOException;

/**
 * Loading this class registers it with FbSerializerProvider for GraphQLAdAccount.
 */
public class GraphQLAdAccountSerializer extends JsonSerializer<GraphQLAdAccount> {
  static {
    FbSerializerProvider.register(GraphQLAdAccount.class, new GraphQLAdAccountSerializer());
  }

  @Override
  public void serialize(GraphQLAdAccount value, JsonGenerator jsonGenerator, SerializerProvider serializerProvider) throws IOException {
    AutoGenJsonHelper.prepareProvider(serializerProvider);
    // Null becomes JSON null, so writeFields is never called with null.
    if (value == null) {
      jsonGenerator.writeNull();
      return;
    }
    jsonGenerator.writeStartObject();
    // The start and end calls must stay paired around writeFields, which writes only bare
    // key/value pairs.
    writeFields(value, jsonGenerator, serializerProvider);
    jsonGenerator.writeEndObject();
  }

  public static void writeFields(GraphQLAdAccount value, JsonGenerator jsonGenerator, SerializerProvider serializerProvider) throws IOException {
    AutoGenJsonHelper.writeField(jsonGenerator, serializerProvider, "account_info", value.getAccountInfo());
    AutoGenJsonHelper.writeField(jsonGenerator, serializerProvider, "ads_currency", value.getAdsCurrency());
    AutoGenJsonHelper.writeField(jsonGenerator, serializerProvider, "has_funding_source", value.getHasFundingSource());
    AutoGenJsonHelper.writeField(jsonGenerator, serializerProvider, "id", value.getId());
    AutoGenJsonHelper.writeField(jsonGenerator, serializerProvider, "legacy_account_id", value.getLegacyAccountId());
    AutoGenJsonHelper.writeField(jsonGenerator, serializerProvider, "payment_info", value.getPaymentInfo());
  }
}
