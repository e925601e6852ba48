/*
 * Jackson serializer that writes a ViewerMapConfigModel as an object with one configs field; a
 * static block registers it with FbSerializerProvider when the class loads.
 */
package com.facebook.maps.protocol;

import com.facebook.common.json.AutoGenJsonHelper;
import com.facebook.common.json.FbSerializerProvider;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.databind.JsonSerializer;
import com.fasterxml.jackson.databind.SerializerProvider;
import java.io.IOException;

public class FetchMapsConfigGraphQLModels_ViewerMapConfigModelSerializer extends JsonSerializer<FetchMapsConfigGraphQLModels$ViewerMapConfigModel> {
  static {
    FbSerializerProvider.register(FetchMapsConfigGraphQLModels$ViewerMapConfigModel.class, new FetchMapsConfigGraphQLModels_ViewerMapConfigModelSerializer());
  }

  @Override
  public void serialize(
      FetchMapsConfigGraphQLModels$ViewerMapConfigModel value, JsonGenerator jgen,
      SerializerProvider provider) throws IOException
  {
    AutoGenJsonHelper.prepareProvider(provider);
    // A null model is written as JSON null instead of an object.
    if (value == null) {
      jgen.writeNull();
      return;
    }
    jgen.writeStartObject();
    serializeFields(value, jgen, provider);
    jgen.writeEndObject();
  }

  /**
   * Writes the fields only, without braces, so a caller that has already opened an object can
   * reuse it. The configs key matches the key the matching deserializer reads, so the output can
   * be read back.
   */
  public static void serializeFields(
      FetchMapsConfigGraphQLModels$ViewerMapConfigModel value,
      JsonGenerator jgen,
      SerializerProvider serializerProvider) throws IOException
  {
    AutoGenJsonHelper.writeField(jgen, serializerProvider, "configs", value.configs);
  }
}
