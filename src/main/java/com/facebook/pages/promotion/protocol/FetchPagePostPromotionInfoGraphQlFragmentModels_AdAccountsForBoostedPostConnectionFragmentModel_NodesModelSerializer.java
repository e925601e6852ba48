/*
 * Writes an ad account node to JSON as one object, using the same five keys that the nodes
 * deserializer maps. Loading the class registers an instance with the shared serializer provider.
 */
package com.facebook.pages.promotion.protocol;

import com.facebook.common.json.AutoGenJsonHelper;
import com.facebook.common.json.FbSerializerProvider;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.databind.JsonSerializer;
import com.fasterxml.jackson.databind.SerializerProvider;

import java.io.IOException;

public class FetchPagePostPromotionInfoGraphQlFragmentModels_AdAccountsForBoostedPostConnectionFragmentModel_NodesModelSerializer extends JsonSerializer<FetchPagePostPromotionInfoGraphQlFragmentModels$AdAccountsForBoostedPostConnectionFragmentModel$NodesModel> {
  static {
    FbSerializerProvider.register(FetchPagePostPromotionInfoGraphQlFragmentModels$AdAccountsForBoostedPostConnectionFragmentModel$NodesModel.class, new FetchPagePostPromotionInfoGraphQlFragmentModels_AdAccountsForBoostedPostConnectionFragmentModel_NodesModelSerializer());
  }

  @Override
  public void serialize(FetchPagePostPromotionInfoGraphQlFragmentModels$AdAccountsForBoostedPostConnectionFragmentModel$NodesModel value, JsonGenerator jsonGenerator, SerializerProvider provider) throws IOException {
    // Runs before the null check; a null node is written as JSON null with no braces.
    AutoGenJsonHelper.prepareProvider(provider);
    if (value == null) {
      jsonGenerator.writeNull();
      return;
    }
    // Opening and closing the object here lets serializeFields be reused inside an object that
    // another writer has already opened.
    jsonGenerator.writeStartObject();
    serializeFields(value, jsonGenerator, provider);
    jsonGenerator.writeEndObject();
  }

  public static void serializeFields(FetchPagePostPromotionInfoGraphQlFragmentModels$AdAccountsForBoostedPostConnectionFragmentModel$NodesModel value, JsonGenerator jsonGenerator, SerializerProvider provider) throws IOException {
    // Keys are written in this fixed order, and each value is handed to
    // AutoGenJsonHelper.writeField unchanged.
    AutoGenJsonHelper.writeField(jsonGenerator, provider, "account_info", value.accountInfo);
    AutoGenJsonHelper.writeField(jsonGenerator, provider, "ads_currency", value.adsCurrency);
    AutoGenJsonHelper.writeField(jsonGenerator, provider, "has_funding_source", value.hasFundingSource);
    AutoGenJsonHelper.writeField(jsonGenerator, provider, "legacy_account_id", value.legacyAccountId);
    AutoGenJsonHelper.writeField(jsonGenerator, provider, "payment_info", value.paymentInfo);
  }
}
