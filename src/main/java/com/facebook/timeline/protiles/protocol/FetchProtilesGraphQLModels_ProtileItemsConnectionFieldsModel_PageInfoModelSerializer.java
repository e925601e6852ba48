/*
 * Writes a PageInfoModel as a JSON object with "end_cursor" and then "has_next_page". Loading the
 * class registers an instance with FbSerializerProvider. serialize writes null for a null model,
 * and otherwise opens an object, writes the two fields through serializeFields and closes the
 * object.
 */
package com.facebook.timeline.protiles.protocol;

import com.facebook.common.json.AutoGenJsonHelper;
import com.facebook.common.json.FbSerializerProvider;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.databind.JsonSerializer;
import com.fasterxml.jackson.databind.SerializerProvider;

import java.io.IOException;

public class FetchProtilesGraphQLModels_ProtileItemsConnectionFieldsModel_PageInfoModelSerializer extends JsonSerializer<FetchProtilesGraphQLModels$ProtileItemsConnectionFieldsModel$PageInfoModel> {
  static {
    FbSerializerProvider.register(FetchProtilesGraphQLModels$ProtileItemsConnectionFieldsModel$PageInfoModel.class, new FetchProtilesGraphQLModels_ProtileItemsConnectionFieldsModel_PageInfoModelSerializer());
  }

  @Override
  public void serialize(FetchProtilesGraphQLModels$ProtileItemsConnectionFieldsModel$PageInfoModel value, JsonGenerator jsonGenerator, SerializerProvider provider) throws IOException {
    // Runs on every call, before the null check.
    AutoGenJsonHelper.prepareProvider(provider);
    if (value == null) {
      jsonGenerator.writeNull();
      return;
    }
    jsonGenerator.writeStartObject();
    serializeFields(value, jsonGenerator, provider);
    jsonGenerator.writeEndObject();
  }

  /**
   * The keys match the PageInfoModel deserializer's table, so the two must change together. The
   * method needs a non-null model and an object the caller has already opened.
   */
  public static void serializeFields(FetchProtilesGraphQLModels$ProtileItemsConnectionFieldsModel$PageInfoModel value, JsonGenerator jsonGenerator, SerializerProvider provider) throws IOException {
    AutoGenJsonHelper.writeField(jsonGenerator, provider, "end_cursor", value.endCursor);
    AutoGenJsonHelper.writeField(jsonGenerator, provider, "has_next_page", value.hasNextPage);
  }
}
