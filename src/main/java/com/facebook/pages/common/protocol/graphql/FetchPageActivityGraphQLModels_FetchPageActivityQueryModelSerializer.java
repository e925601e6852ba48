/*
 * Writes the page activity query model as a JSON object holding admin_info and __type__, the same
 * two keys its deserializer reads. The static block registers an instance with
 * FbSerializerProvider when the class loads.
 */
package com.facebook.pages.common.protocol.graphql;

import com.facebook.common.json.AutoGenJsonHelper;
import com.facebook.common.json.FbSerializerProvider;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.databind.JsonSerializer;
import com.fasterxml.jackson.databind.SerializerProvider;

import java.io.IOException;

public class FetchPageActivityGraphQLModels_FetchPageActivityQueryModelSerializer extends JsonSerializer<FetchPageActivityGraphQLModels$FetchPageActivityQueryModel> {
  static {
    FbSerializerProvider.register(FetchPageActivityGraphQLModels$FetchPageActivityQueryModel.class, new FetchPageActivityGraphQLModels_FetchPageActivityQueryModelSerializer());
  }

  @Override
  public void serialize(FetchPageActivityGraphQLModels$FetchPageActivityQueryModel value, JsonGenerator jsonGenerator, SerializerProvider provider) throws IOException {
    AutoGenJsonHelper.prepareProvider(provider);
    // After the provider is prepared, a null model becomes a JSON null rather than an empty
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
   * Writes the fields without the enclosing braces; it reads package-private fields directly, so
   * it must stay in the model's package.
   */
  public static void serializeFields(FetchPageActivityGraphQLModels$FetchPageActivityQueryModel value, JsonGenerator jsonGenerator, SerializerProvider provider) throws IOException {
    AutoGenJsonHelper.writeField(jsonGenerator, provider, "admin_info", value.adminInfo);
    AutoGenJsonHelper.writeField(jsonGenerator, provider, "__type__", value.graphqlObjectType);
  }
}
