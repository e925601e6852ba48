/*
 * Writes a NodeModel as a JSON object with the keys id, focus, friendship_status and __type__, in
 * that order. Loading the class registers an instance with FbSerializerProvider. serialize writes
 * null for a null model, and otherwise wraps serializeFields in object braces.
 */
package com.facebook.timeline.protiles.protocol;

import com.facebook.common.json.AutoGenJsonHelper;
import com.facebook.common.json.FbSerializerProvider;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.databind.JsonSerializer;
import com.fasterxml.jackson.databind.SerializerProvider;

import java.io.IOException;

public class FetchProtilesGraphQLModels_ProtileItemFieldsModel_NodeModelSerializer extends JsonSerializer<FetchProtilesGraphQLModels$ProtileItemFieldsModel$NodeModel> {
  static {
    FbSerializerProvider.register(FetchProtilesGraphQLModels$ProtileItemFieldsModel$NodeModel.class, new FetchProtilesGraphQLModels_ProtileItemFieldsModel_NodeModelSerializer());
  }

  @Override
  public void serialize(FetchProtilesGraphQLModels$ProtileItemFieldsModel$NodeModel value, JsonGenerator jsonGenerator, SerializerProvider provider) throws IOException {
    // Runs on both the null and the non-null path.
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
   * The keys match those in the NodeModel deserializer's table, so renaming a key in one file
   * without the other makes them disagree. There is no null check and no braces.
   */
  public static void serializeFields(FetchProtilesGraphQLModels$ProtileItemFieldsModel$NodeModel value, JsonGenerator jsonGenerator, SerializerProvider provider) throws IOException {
    AutoGenJsonHelper.writeField(jsonGenerator, provider, "id", value.id);
    AutoGenJsonHelper.writeField(jsonGenerator, provider, "focus", value.focus);
    // The JSON key is snake_case while the field is camelCase.
    AutoGenJsonHelper.writeField(jsonGenerator, provider, "friendship_status", value.friendshipStatus);
    AutoGenJsonHelper.writeField(jsonGenerator, provider, "__type__", value.graphqlObjectType);
  }
}
