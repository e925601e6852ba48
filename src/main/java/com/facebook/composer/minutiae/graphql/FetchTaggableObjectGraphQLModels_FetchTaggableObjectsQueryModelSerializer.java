/*
 * Writes the taggable-objects query model as a JSON object with the __type__ and
 * taggable_activity_suggestions keys, the same keys its deserializer reads. It registers itself
 * for that model class when the class is initialized.
 */
package com.facebook.composer.minutiae.graphql;

import com.facebook.common.json.AutoGenJsonHelper;
import com.facebook.common.json.FbSerializerProvider;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.databind.JsonSerializer;
import com.fasterxml.jackson.databind.SerializerProvider;

import java.io.IOException;

public class FetchTaggableObjectGraphQLModels_FetchTaggableObjectsQueryModelSerializer extends JsonSerializer<FetchTaggableObjectGraphQLModels$FetchTaggableObjectsQueryModel> {
  static {
    FbSerializerProvider.register(FetchTaggableObjectGraphQLModels$FetchTaggableObjectsQueryModel.class, new FetchTaggableObjectGraphQLModels_FetchTaggableObjectsQueryModelSerializer());
  }

  @Override
  public void serialize(FetchTaggableObjectGraphQLModels$FetchTaggableObjectsQueryModel value, JsonGenerator jsonGenerator, SerializerProvider provider) throws IOException {
    AutoGenJsonHelper.prepareProvider(provider);
    // A null model becomes JSON null instead of an empty object.
    if (value == null) {
      jsonGenerator.writeNull();
      return;
    }
    jsonGenerator.writeStartObject();
    serializeFields(value, jsonGenerator, provider);
    jsonGenerator.writeEndObject();
  }

  /**
   * Writes only the two key-value pairs, with no braces, so the caller must already have opened an
   * object; serialize does that around this call.
   */
  public static void serializeFields(FetchTaggableObjectGraphQLModels$FetchTaggableObjectsQueryModel value, JsonGenerator jsonGenerator, SerializerProvider provider) throws IOException {
    AutoGenJsonHelper.writeField(jsonGenerator, provider, "__type__", value.graphqlObjectType);
    AutoGenJsonHelper.writeField(jsonGenerator, provider, "taggable_activity_suggestions", value.taggableActivitySuggestions);
  }
}
