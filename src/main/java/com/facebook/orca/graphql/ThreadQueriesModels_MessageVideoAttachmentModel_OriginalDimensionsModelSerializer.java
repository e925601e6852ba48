/*
 * Writes an original-dimensions model as a two-entry JSON object, such as {"x": ..., "y": ...},
 * with the same keys its deserializer reads. The static block registers the serializer with the
 * provider. serialize handles null and the braces, and serializeFields writes x before y.
 */
package com.facebook.orca.graphql;

import com.facebook.common.json.AutoGenJsonHelper;
import com.facebook.common.json.FbSerializerProvider;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.databind.JsonSerializer;
import com.fasterxml.jackson.databind.SerializerProvider;

import java.io.IOException;

public class ThreadQueriesModels_MessageVideoAttachmentModel_OriginalDimensionsModelSerializer extends JsonSerializer<ThreadQueriesModels$MessageVideoAttachmentModel$OriginalDimensionsModel> {
  static {
    FbSerializerProvider.register(ThreadQueriesModels$MessageVideoAttachmentModel$OriginalDimensionsModel.class, new ThreadQueriesModels_MessageVideoAttachmentModel_OriginalDimensionsModelSerializer());
  }

  @Override
  public void serialize(ThreadQueriesModels$MessageVideoAttachmentModel$OriginalDimensionsModel value, JsonGenerator jsonGenerator, SerializerProvider provider) throws IOException {
    AutoGenJsonHelper.prepareProvider(provider);
    // The null check comes after preparing the provider and yields a JSON null, not an empty
    // object.
    if (value == null) {
      jsonGenerator.writeNull();
      return;
    }
    jsonGenerator.writeStartObject();
    serializeFields(value, jsonGenerator, provider);
    jsonGenerator.writeEndObject();
  }

  /**
   * Writes no braces, so the caller must have opened an object first.
   */
  public static void serializeFields(ThreadQueriesModels$MessageVideoAttachmentModel$OriginalDimensionsModel value, JsonGenerator jsonGenerator, SerializerProvider provider) throws IOException {
    AutoGenJsonHelper.writeField(jsonGenerator, provider, "x", value.x);
    AutoGenJsonHelper.writeField(jsonGenerator, provider, "y", value.y);
  }
}
