/*
 * Turns a RemoveItemActionInfoModel into JSON for Jackson. Loading the class registers one
 * instance for the model class with FbSerializerProvider. serialize writes a null model as JSON
 * null, and any other model as an object whose only pair, tip, comes from serializeFields.
 */
package com.facebook.api.graphql;

import com.facebook.common.json.AutoGenJsonHelper;
import com.facebook.common.json.FbSerializerProvider;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.databind.JsonSerializer;
import com.fasterxml.jackson.databind.SerializerProvider;

import java.io.IOException;

public class SaveDefaultsGraphQLModels_SavableTimelineAppCollectionExtraFieldsModel_RemoveItemActionInfoModelSerializer extends JsonSerializer<SaveDefaultsGraphQLModels$SavableTimelineAppCollectionExtraFieldsModel$RemoveItemActionInfoModel> {
  static {
    FbSerializerProvider.register(SaveDefaultsGraphQLModels$SavableTimelineAppCollectionExtraFieldsModel$RemoveItemActionInfoModel.class, new SaveDefaultsGraphQLModels_SavableTimelineAppCollectionExtraFieldsModel_RemoveItemActionInfoModelSerializer());
  }

  @Override
  public void serialize(SaveDefaultsGraphQLModels$SavableTimelineAppCollectionExtraFieldsModel$RemoveItemActionInfoModel value, JsonGenerator jsonGenerator, SerializerProvider provider) throws IOException {
    // Done before the null check, so it also happens when the value is null.
    AutoGenJsonHelper.prepareProvider(provider);
    // A null model gives a JSON null rather than an empty object, and serializeFields is skipped.
    if (value == null) {
      jsonGenerator.writeNull();
      return;
    }
    jsonGenerator.writeStartObject();
    // serializeFields writes pairs without braces; the start and end around it make them an
    // object.
    serializeFields(value, jsonGenerator, provider);
    jsonGenerator.writeEndObject();
  }

  public static void serializeFields(SaveDefaultsGraphQLModels$SavableTimelineAppCollectionExtraFieldsModel$RemoveItemActionInfoModel value, JsonGenerator jsonGenerator, SerializerProvider provider) throws IOException {
    // The one key written is tip, matching the one key the deserializer for this model maps.
    AutoGenJsonHelper.writeField(jsonGenerator, provider, "tip", value.tip);
  }
}
