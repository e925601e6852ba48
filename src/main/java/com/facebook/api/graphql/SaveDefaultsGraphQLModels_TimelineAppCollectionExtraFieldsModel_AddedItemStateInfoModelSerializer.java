/*
 * Turns an AddedItemStateInfoModel into JSON for Jackson. The static block registers one instance
 * for the model class with FbSerializerProvider on class load. serialize writes JSON null for a
 * null model; otherwise it wraps the name and tip pairs from serializeFields in an object.
 */
package com.facebook.api.graphql;

import com.facebook.common.json.AutoGenJsonHelper;
import com.facebook.common.json.FbSerializerProvider;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.databind.JsonSerializer;
import com.fasterxml.jackson.databind.SerializerProvider;

import java.io.IOException;

public class SaveDefaultsGraphQLModels_TimelineAppCollectionExtraFieldsModel_AddedItemStateInfoModelSerializer extends JsonSerializer<SaveDefaultsGraphQLModels$TimelineAppCollectionExtraFieldsModel$AddedItemStateInfoModel> {
  static {
    FbSerializerProvider.register(SaveDefaultsGraphQLModels$TimelineAppCollectionExtraFieldsModel$AddedItemStateInfoModel.class, new SaveDefaultsGraphQLModels_TimelineAppCollectionExtraFieldsModel_AddedItemStateInfoModelSerializer());
  }

  @Override
  public void serialize(SaveDefaultsGraphQLModels$TimelineAppCollectionExtraFieldsModel$AddedItemStateInfoModel value, JsonGenerator jsonGenerator, SerializerProvider provider) throws IOException {
    // Called before the null check, so it runs even for a null value.
    AutoGenJsonHelper.prepareProvider(provider);
    // Null gives a JSON null and returns early, before any object is opened.
    if (value == null) {
      jsonGenerator.writeNull();
      return;
    }
    jsonGenerator.writeStartObject();
    // serializeFields writes pairs only; without the surrounding start and end the output would
    // not be a valid object.
    serializeFields(value, jsonGenerator, provider);
    jsonGenerator.writeEndObject();
  }

  public static void serializeFields(SaveDefaultsGraphQLModels$TimelineAppCollectionExtraFieldsModel$AddedItemStateInfoModel value, JsonGenerator jsonGenerator, SerializerProvider provider) throws IOException {
    // Order is fixed: name first, then tip.
    AutoGenJsonHelper.writeField(jsonGenerator, provider, "name", value.name);
    AutoGenJsonHelper.writeField(jsonGenerator, provider, "tip", value.tip);
  }
}
