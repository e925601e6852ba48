/*
 * Writes one hashtag node to JSON as an object with id, url and name. The serializer registers
 * itself with FbSerializerProvider when the class is initialized. serialize adds the enclosing
 * braces and serializeFields writes the fields.
 */
package com.facebook.tagging.graphql.protocol;

import com.facebook.common.json.AutoGenJsonHelper;
import com.facebook.common.json.FbSerializerProvider;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.databind.JsonSerializer;
import com.fasterxml.jackson.databind.SerializerProvider;

import java.io.IOException;

public class FetchHashtagsGraphQLModels_FetchHashtagsQueryModel_SuggestedHashtagsModel_NodesModelSerializer extends JsonSerializer<FetchHashtagsGraphQLModels$FetchHashtagsQueryModel$SuggestedHashtagsModel$NodesModel> {
  static {
    // This runs only once the class is loaded, so until then the provider has no serializer for
    // NodesModel.
    FbSerializerProvider.register(FetchHashtagsGraphQLModels$FetchHashtagsQueryModel$SuggestedHashtagsModel$NodesModel.class, new FetchHashtagsGraphQLModels_FetchHashtagsQueryModel_SuggestedHashtagsModel_NodesModelSerializer());
  }

  @Override
  public void serialize(FetchHashtagsGraphQLModels$FetchHashtagsQueryModel$SuggestedHashtagsModel$NodesModel value, JsonGenerator jsonGenerator, SerializerProvider provider) throws IOException {
    AutoGenJsonHelper.prepareProvider(provider);
    // A null node is written as JSON null, not as an empty object.
    if (value == null) {
      jsonGenerator.writeNull();
      return;
    }
    jsonGenerator.writeStartObject();
    serializeFields(value, jsonGenerator, provider);
    jsonGenerator.writeEndObject();
  }

  /**
   * Writes only the fields, so the caller must already have opened an object, as serialize does.
   */
  public static void serializeFields(FetchHashtagsGraphQLModels$FetchHashtagsQueryModel$SuggestedHashtagsModel$NodesModel value, JsonGenerator jsonGenerator, SerializerProvider provider) throws IOException {
    // The keys are written in the fixed order id, url, name.
    AutoGenJsonHelper.writeField(jsonGenerator, provider, "id", value.id);
    AutoGenJsonHelper.writeField(jsonGenerator, provider, "url", value.url);
    AutoGenJsonHelper.writeField(jsonGenerator, provider, "name", value.name);
  }
}
