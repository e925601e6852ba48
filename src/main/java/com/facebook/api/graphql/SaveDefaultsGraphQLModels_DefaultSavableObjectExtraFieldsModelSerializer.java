/*
 * A Jackson serializer for the default savable object extra-fields model, registered with
 * FbSerializerProvider when the class loads. serialize wraps serializeFields in a JSON object and
 * writes null for a null model.
 */
package com.facebook.api.graphql;

import com.facebook.common.json.AutoGenJsonHelper;
import com.facebook.common.json.FbSerializerProvider;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.databind.JsonSerializer;
import com.fasterxml.jackson.databind.SerializerProvider;

import java.io.IOException;

public class SaveDefaultsGraphQLModels_DefaultSavableObjectExtraFieldsModelSerializer extends JsonSerializer<SaveDefaultsGraphQLModels$DefaultSavableObjectExtraFieldsModel> {
  static {
    FbSerializerProvider.register(SaveDefaultsGraphQLModels$DefaultSavableObjectExtraFieldsModel.class, new SaveDefaultsGraphQLModels_DefaultSavableObjectExtraFieldsModelSerializer());
  }

  @Override
  public void serialize(SaveDefaultsGraphQLModels$DefaultSavableObjectExtraFieldsModel value, JsonGenerator jsonGenerator, SerializerProvider provider) throws IOException {
    // The provider is prepared before the null check, so this step runs even when only null is
    // written.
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
   * Static so that callers can write these five keys into an object they have already opened. The
   * keys match the ones the deserializer maps, so the deserializer can map each key back onto its
   * field.
   */
  public static void serializeFields(SaveDefaultsGraphQLModels$DefaultSavableObjectExtraFieldsModel value, JsonGenerator jsonGenerator, SerializerProvider provider) throws IOException {
    AutoGenJsonHelper.writeField(jsonGenerator, provider, "__type__", value.graphqlObjectType);
    AutoGenJsonHelper.writeField(jsonGenerator, provider, "id", value.id);
    AutoGenJsonHelper.writeField(jsonGenerator, provider, "has_viewer_saved", value.hasViewerSaved);
    AutoGenJsonHelper.writeField(jsonGenerator, provider, "viewer_saved_state", value.viewerSavedState);
    AutoGenJsonHelper.writeField(jsonGenerator, provider, "saved_collection", value.savedCollection);
  }
}
