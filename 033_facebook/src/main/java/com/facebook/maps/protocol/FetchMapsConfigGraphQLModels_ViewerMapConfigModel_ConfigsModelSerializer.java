/*
 * Jackson serializer for ConfigsModel, registered with FbSerializerProvider when the class loads.
 * It writes an object whose single key, nodes, mirrors the key the ConfigsModel deserializer
 * reads, so the output can be read back.
 */
package com.facebook.maps.protocol;

import com.facebook.common.json.AutoGenJsonHelper;
import com.facebook.common.json.FbSerializerProvider;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.databind.JsonSerializer;
import com.fasterxml.jackson.databind.SerializerProvider;
import java.io.IOException;

public class FetchMapsConfigGraphQLModels_ViewerMapConfigModel_ConfigsModelSerializer extends JsonSerializer<FetchMapsConfigGraphQLModels$ViewerMapConfigModel$ConfigsModel> {
  static {
    FbSerializerProvider.register(FetchMapsConfigGraphQLModels$ViewerMapConfigModel$ConfigsModel.class, new FetchMapsConfigGraphQLModels_ViewerMapConfigModel_ConfigsModelSerializer());
  }

  @Override
  public void serialize(
      FetchMapsConfigGraphQLModels$ViewerMapConfigModel$ConfigsModel value, JsonGenerator jgen,
      SerializerProvider provider) throws IOException
  {
    AutoGenJsonHelper.prepareProvider(provider);
    // A null model is written as JSON null rather than as an empty object.
    if (value == null) {
      jgen.writeNull();
      return;
    }
    jgen.writeStartObject();
    serializeFields(value, jgen, provider);
    jgen.writeEndObject();
  }

  /**
   * Emits only the nodes field, so callers that use this method directly must open and close the
   * enclosing object themselves.
   */
  public static void serializeFields(
      FetchMapsConfigGraphQLModels$ViewerMapConfigModel$ConfigsModel value,
      JsonGenerator jgen,
      SerializerProvider serializerProvider) throws IOException
  {
    AutoGenJsonHelper.writeField(jgen, serializerProvider, "nodes", value.nodes);
  }
}
