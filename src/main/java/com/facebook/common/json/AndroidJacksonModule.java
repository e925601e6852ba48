/*
 * Registers a serializer and a deserializer for android.net.Uri, so a Uri value is written as its
 * string form and read back from it.
 */
package com.facebook.common.json;

import android.net.Uri;

import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.databind.DeserializationContext;
import com.fasterxml.jackson.databind.JsonDeserializer;
import com.fasterxml.jackson.databind.JsonSerializer;
import com.fasterxml.jackson.databind.SerializerProvider;
import com.fasterxml.jackson.databind.module.SimpleModule;

import java.io.IOException;

/**
 * Android types in JSON: a Uri is written as its string and read back with Uri.parse.
 */
class AndroidJacksonModule extends SimpleModule {
  AndroidJacksonModule() {
    // The name passed to super identifies the module to the ObjectMapper it is registered with.
    super("AndroidJacksonModule");
    addSerializer(Uri.class, new JsonSerializer<Uri>() {
      @Override
      public void serialize(Uri value, JsonGenerator gen, SerializerProvider provider)
          throws IOException {
        gen.writeString(value.toString());
      }
    });
    addDeserializer(Uri.class, new JsonDeserializer<Uri>() {
      @Override
      public Uri deserialize(JsonParser jp, DeserializationContext ctxt) throws IOException {
        // getValueAsString gives null for a JSON null or for an object or array start; these
        // become a null Uri instead of a call to Uri.parse.
        String text = jp.getValueAsString();
        return text == null ? null : Uri.parse(text);
      }
    });
  }
}
