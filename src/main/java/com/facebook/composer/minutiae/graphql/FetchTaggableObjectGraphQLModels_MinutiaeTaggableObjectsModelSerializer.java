/*
 * Writes a MinutiaeTaggableObjectsModel as a JSON object with two keys, edges and page_info. The
 * static block registers one shared instance with FbSerializerProvider when the class loads.
 * serialize writes either the object braces or a JSON null, while the public static
 * serializeFields writes only the two members and no braces, so the caller must already have an
 * object open.
 */
package com.facebook.composer.minutiae.graphql;

import com.facebook.common.json.AutoGenJsonHelper;
import com.facebook.common.json.FbSerializerProvider;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.databind.JsonSerializer;
import com.fasterxml.jackson.databind.SerializerProvider;

import java.io.IOException;

public class FetchTaggableObjectGraphQLModels_MinutiaeTaggableObjectsModelSerializer extends JsonSerializer<FetchTaggableObjectGraphQLModels$MinutiaeTaggableObjectsModel> {
  static {
    FbSerializerProvider.register(FetchTaggableObjectGraphQLModels$MinutiaeTaggableObjectsModel.class, new FetchTaggableObjectGraphQLModels_MinutiaeTaggableObjectsModelSerializer());
  }

  @Override
  public void serialize(FetchTaggableObjectGraphQLModels$MinutiaeTaggableObjectsModel value, JsonGenerator jsonGenerator, SerializerProvider provider) throws IOException {
    AutoGenJsonHelper.prepareProvider(provider);
    // A null model is written as the JSON literal null instead of as an empty object.
    if (value == null) {
      jsonGenerator.writeNull();
      return;
    }
    jsonGenerator.writeStartObject();
    serializeFields(value, jsonGenerator, provider);
    jsonGenerator.writeEndObject();
  }

  public static void serializeFields(FetchTaggableObjectGraphQLModels$MinutiaeTaggableObjectsModel value, JsonGenerator jsonGenerator, SerializerProvider provider) throws IOException {
    AutoGenJsonHelper.writeField(jsonGenerator, provider, "edges", value.edges);
    AutoGenJsonHelper.writeField(jsonGenerator, provider, "page_info", value.pageInfo);
  }
}
