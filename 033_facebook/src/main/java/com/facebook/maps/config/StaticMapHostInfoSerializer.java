/*
 * Jackson serializer that writes a StaticMapHostInfo as a JSON object with host_name and
 * expiration_time fields, and registers itself with FbSerializerProvider when the class is loaded.
 */
package com.facebook.maps.config;

import java.io.IOException;

import com.facebook.common.json.AutoGenJsonHelper;
import com.facebook.common.json.FbSerializerProvider;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.databind.JsonSerializer;
import com.fasterxml.jackson.databind.SerializerProvider;

public class StaticMapHostInfoSerializer extends JsonSerializer<StaticMapHostInfo> {
  static {
    FbSerializerProvider.register(StaticMapHostInfo.class, new StaticMapHostInfoSerializer());
  }

  @Override
  public void serialize(
      StaticMapHostInfo value, JsonGenerator jgen,
      SerializerProvider provider) throws IOException {
    AutoGenJsonHelper.prepareProvider(provider);
    // A null value is written as JSON null rather than as an empty object.
    if (value == null) {
      jgen.writeNull();
      return;
    }
    jgen.writeStartObject();
    serializeFields(value, jgen, provider);
    jgen.writeEndObject();
  }

  /**
   * Writes only the two fields without the enclosing braces, so the caller must already have
   * opened an object.
   */
  public static void serializeFields(
      StaticMapHostInfo value,
      JsonGenerator jgen,
      SerializerProvider serializerProvider) throws IOException
  {
    AutoGenJsonHelper.writeField(jgen, serializerProvider, "host_name", value.hostName);
    AutoGenJsonHelper.writeField(jgen, serializerProvider, "expiration_time", value.expirationTime);
  }
}
