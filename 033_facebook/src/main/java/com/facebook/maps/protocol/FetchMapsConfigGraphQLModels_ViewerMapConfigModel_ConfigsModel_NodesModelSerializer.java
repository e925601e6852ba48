/*
 * Writes a maps config node model as a JSON object with the keys name, description and
 * parameter_sets, in that order. When the class is initialized, the static block registers one
 * shared instance with FbSerializerProvider, so lookups by model class find it. serialize handles
 * null and the object braces, and serializeFields writes the body.
 */
package com.facebook.maps.protocol;

import com.facebook.common.json.AutoGenJsonHelper;
import com.facebook.common.json.FbSerializerProvider;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.databind.JsonSerializer;
import com.fasterxml.jackson.databind.SerializerProvider;
import java.io.IOException;

public class FetchMapsConfigGraphQLModels_ViewerMapConfigModel_ConfigsModel_NodesModelSerializer extends JsonSerializer<FetchMapsConfigGraphQLModels$ViewerMapConfigModel$ConfigsModel$NodesModel> {

  static {
    FbSerializerProvider.register(FetchMapsConfigGraphQLModels$ViewerMapConfigModel$ConfigsModel$NodesModel.class, new FetchMapsConfigGraphQLModels_ViewerMapConfigModel_ConfigsModel_NodesModelSerializer());
  }

  @Override
  public void serialize(FetchMapsConfigGraphQLModels$ViewerMapConfigModel$ConfigsModel$NodesModel object, JsonGenerator jsonGenerator, SerializerProvider serializerProvider) throws IOException {
    // The provider is prepared before the null check, so this step runs for null input too.
    AutoGenJsonHelper.prepareProvider(serializerProvider);
    if (object ==  null) {
      jsonGenerator.writeNull();
      return;
    }
    // serializeFields writes only key/value pairs, so these start and end calls must bracket it; a
    // null model becomes a JSON null instead of an empty object.
    jsonGenerator.writeStartObject();
    serializeFields(object, jsonGenerator, serializerProvider);
    jsonGenerator.writeEndObject();
  }

  /**
   * Public and static, so a caller that has already opened an object can append these three keys
   * without the surrounding braces.
   */
  public static void serializeFields(FetchMapsConfigGraphQLModels$ViewerMapConfigModel$ConfigsModel$NodesModel object, JsonGenerator jsonGenerator, SerializerProvider serializerProvider) throws IOException {
    AutoGenJsonHelper.writeField(jsonGenerator, serializerProvider, "name", object.name);
    AutoGenJsonHelper.writeField(jsonGenerator, serializerProvider, "description", object.description);
    AutoGenJsonHelper.writeField(jsonGenerator, serializerProvider, "parameter_sets", object.parameterSets);
  }
}
