/*
 * Writes a FetchStickersGraphQLModels$PreviewFieldsModel$PreviewImageModel as a JSON object with a
 * single "uri" entry, and registers an instance with FbSerializerProvider at class load. serialize
 * handles null and the enclosing braces, and delegates the entry to serializeFields.
 */
package com.facebook.stickers.graphql;

import com.facebook.common.json.AutoGenJsonHelper;
import com.facebook.common.json.FbSerializerProvider;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.databind.JsonSerializer;
import com.fasterxml.jackson.databind.SerializerProvider;
import java.io.IOException;

/**
 * Serializer for com.facebook.stickers.graphql.FetchStickersGraphQLModels$PreviewFieldsModel$PreviewImageModel
 */
public class FetchStickersGraphQLModels_PreviewFieldsModel_PreviewImageModelSerializer extends JsonSerializer<FetchStickersGraphQLModels$PreviewFieldsModel$PreviewImageModel> {

  static {
    FbSerializerProvider.register(FetchStickersGraphQLModels$PreviewFieldsModel$PreviewImageModel.class, new FetchStickersGraphQLModels_PreviewFieldsModel_PreviewImageModelSerializer());
  }

  @Override
  public void serialize(FetchStickersGraphQLModels$PreviewFieldsModel$PreviewImageModel value, JsonGenerator jgen, SerializerProvider provider) throws IOException {
    AutoGenJsonHelper.prepareProvider(provider);
    // A null model becomes the JSON literal null rather than an empty object, and serializeFields
    // is skipped so value.uri is never read.
    if (value == null) {
      jgen.writeNull();
      return;
    }
    jgen.writeStartObject();
    serializeFields(value, jgen, provider);
    jgen.writeEndObject();
  }

  /**
   * Static and public so it can write into an object that another serializer has already opened.
   * The output is the "uri" key and value with no braces.
   */
  public static void serializeFields(FetchStickersGraphQLModels$PreviewFieldsModel$PreviewImageModel value, JsonGenerator jgen, SerializerProvider provider) throws IOException {
    AutoGenJsonHelper.writeField(jgen, provider, "uri", value.uri);
  }
}
