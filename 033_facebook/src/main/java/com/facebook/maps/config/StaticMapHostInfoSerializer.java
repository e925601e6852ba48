package com.facebook.maps.config;

import com.facebook.common.json.AutoGenJsonHelper;
import com.facebook.common.json.FbSerializerProvider;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.databind.JsonSerializer;
import com.fasterxml.jackson.databind.SerializerProvider;

/**
 * Writes StaticMapHostInfo as a JSON object with the keys "host_name" and "expiration_time";
 * renaming either key changes the JSON output.
 */
public class StaticMapHostInfoSerializer extends JsonSerializer<StaticMapHostInfo> {
  static {
    // Registration runs once, when this class is loaded.
    FbSerializerProvider.register(StaticMapHostInfo.class, new StaticMapHostInfoSerializer());
  }

  @Override
  public void serialize(
      StaticMapHostInfo value, JsonGenerator jgen,
      SerializerProvider provider)
  {
    AutoGenJsonHelper.prepareProvider(provider);
    if (value == null) {
      jgen.h();
    }
    jgen.f();
    serializeFields(value, jgen, provider);
    jgen.g();
  }

  public static void serializeFields(
      StaticMapHostInfo value,
      JsonGenerator jgen,
      SerializerProvider serializerProvider)
  {
    AutoGenJsonHelper.writeField(jgen, serializerProvider, "host_name", value.hostName);
    AutoGenJsonHelper.writeField(jgen, serializerProvider, "expiration_time", value.expirationTime);
  }
}
