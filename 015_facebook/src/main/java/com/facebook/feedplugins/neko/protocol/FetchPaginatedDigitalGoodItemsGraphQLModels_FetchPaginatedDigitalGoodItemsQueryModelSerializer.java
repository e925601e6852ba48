/*
 * Writes the paginated digital good items query model as JSON and registers itself with the shared
 * object mapper when the class loads. serialize wraps the fields in one JSON object, and
 * serializeFields writes the single additional_neko_ads entry through the shared helper.
 */
package com.facebook.feedplugins.neko.protocol;

import com.facebook.common.json.AutoGenJsonHelper;
import com.facebook.common.json.FbObjectMapper;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.databind.JsonSerializer;
import com.fasterxml.jackson.databind.SerializerProvider;

import java.io.IOException;

/**
 * Auto generated serializer for FetchPaginatedDigitalGoodItemsGraphQLModels.FetchPaginatedDigitalGoodItemsQueryModel
 */
public class FetchPaginatedDigitalGoodItemsGraphQLModels_FetchPaginatedDigitalGoodItemsQueryModelSerializer extends JsonSerializer<FetchPaginatedDigitalGoodItemsGraphQLModels$FetchPaginatedDigitalGoodItemsQueryModel> {

  static {
    FbObjectMapper.registerSerializer(FetchPaginatedDigitalGoodItemsGraphQLModels$FetchPaginatedDigitalGoodItemsQueryModel.class, new FetchPaginatedDigitalGoodItemsGraphQLModels_FetchPaginatedDigitalGoodItemsQueryModelSerializer());
  }

  @Override
  public void serialize(
      FetchPaginatedDigitalGoodItemsGraphQLModels$FetchPaginatedDigitalGoodItemsQueryModel model, JsonGenerator jsonGenerator, SerializerProvider serializerProvider)
      throws IOException {
    // Prepares the provider before the null check, so it also runs when only null is written.
    AutoGenJsonHelper.prepareProvider(serializerProvider);
    // A null model becomes a JSON null, not an empty object.
    if (model == null) {
      jsonGenerator.writeNull();
      return;
    }
    jsonGenerator.writeStartObject();

    serializeFields(model, jsonGenerator, serializerProvider);

    jsonGenerator.writeEndObject();
  }

  protected void serializeFields(
      FetchPaginatedDigitalGoodItemsGraphQLModels$FetchPaginatedDigitalGoodItemsQueryModel model, JsonGenerator jsonGenerator, SerializerProvider serializerProvider)
      throws IOException {
    // serialize writes the object's start and end, so this method only adds entries inside it.
    AutoGenJsonHelper.writeField(jsonGenerator, serializerProvider, "additional_neko_ads", model.additionalNekoAds);
  }
}
