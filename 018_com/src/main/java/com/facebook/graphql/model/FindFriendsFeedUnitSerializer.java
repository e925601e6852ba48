/*
 * Writes a FindFriendsFeedUnit as a JSON object holding its __type__ and fetchTimeMs, the same
 * keys its deserializer reads, and registers itself with FbSerializerProvider when the class is
 * initialized.
 */
package com.facebook.graphql.model;

import com.facebook.common.json.AutoGenJsonHelper;
import com.facebook.common.json.FbSerializerProvider;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.databind.JsonSerializer;
import com.fasterxml.jackson.databind.SerializerProvider;
import java.io.IOException;

public class FindFriendsFeedUnitSerializer extends JsonSerializer<FindFriendsFeedUnit> {
  static {
    FbSerializerProvider.register(FindFriendsFeedUnit.class, new FindFriendsFeedUnitSerializer());
  }

  @Override
  public void serialize(FindFriendsFeedUnit value, JsonGenerator jgen, SerializerProvider provider) throws IOException {
    // The provider is prepared before the null check, so a null value goes through it too and then
    // becomes a JSON null.
    AutoGenJsonHelper.prepareProvider(provider);
    if (value == null) {
      jgen.writeNull();
      return;
    }
    jgen.writeStartObject();
    serializeFields(value, jgen, provider);
    jgen.writeEndObject();
  }

  /**
   * Static and without the enclosing braces, so it can write these fields into an object another
   * caller has already opened.
   */
  public static void serializeFields(FindFriendsFeedUnit value, JsonGenerator jgen, SerializerProvider provider) throws IOException {
    AutoGenJsonHelper.writeField(jgen, provider, "__type__", value.getType());
    AutoGenJsonHelper.writeField(jgen, provider, "fetchTimeMs", Long.valueOf(value.fetchTimeMs));
  }
}
