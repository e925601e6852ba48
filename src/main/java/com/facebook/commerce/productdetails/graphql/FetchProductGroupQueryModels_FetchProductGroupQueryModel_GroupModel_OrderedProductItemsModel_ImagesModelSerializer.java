/*
 * Writes an images model to JSON as an object holding its single uri field. The static block
 * registers an instance with FbSerializerProvider when the class loads, so the provider can find
 * it for that model type. serialize handles null and the object braces, while serializeFields
 * writes only the fields.
 */
package com.facebook.commerce.productdetails.graphql;

import com.facebook.common.json.AutoGenJsonHelper;
import com.facebook.common.json.FbSerializerProvider;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.databind.JsonSerializer;
import com.fasterxml.jackson.databind.SerializerProvider;

import java.io.IOException;

public class FetchProductGroupQueryModels_FetchProductGroupQueryModel_GroupModel_OrderedProductItemsModel_ImagesModelSerializer extends JsonSerializer<FetchProductGroupQueryModels$FetchProductGroupQueryModel$GroupModel$OrderedProductItemsModel$ImagesModel> {
  static {
    FbSerializerProvider.register(FetchProductGroupQueryModels$FetchProductGroupQueryModel$GroupModel$OrderedProductItemsModel$ImagesModel.class, new FetchProductGroupQueryModels_FetchProductGroupQueryModel_GroupModel_OrderedProductItemsModel_ImagesModelSerializer());
  }

  @Override
  public void serialize(FetchProductGroupQueryModels$FetchProductGroupQueryModel$GroupModel$OrderedProductItemsModel$ImagesModel value, JsonGenerator jsonGenerator, SerializerProvider provider) throws IOException {
    AutoGenJsonHelper.prepareProvider(provider);
    // A null model becomes a JSON null rather than an empty object, and no fields are read from
    // it.
    if (value == null) {
      jsonGenerator.writeNull();
      return;
    }
    jsonGenerator.writeStartObject();
    serializeFields(value, jsonGenerator, provider);
    jsonGenerator.writeEndObject();
  }

  /**
   * Writes the uri field without opening or closing an object, so it must run between
   * writeStartObject and writeEndObject, as serialize does.
   */
  public static void serializeFields(FetchProductGroupQueryModels$FetchProductGroupQueryModel$GroupModel$OrderedProductItemsModel$ImagesModel value, JsonGenerator jsonGenerator, SerializerProvider provider) throws IOException {
    AutoGenJsonHelper.writeField(jsonGenerator, provider, "uri", value.uri);
  }
}
