/*
 * Turns a FindPagesFeedUnit into a JSON object with __type__ and fetchTimeMs, the keys
 * FindPagesFeedUnitDeserializer maps back, and registers itself with FbSerializerProvider when the
 * class is initialized.
 */
package com.facebook.graphql.model;

import com.facebook.common.json.AutoGenJsonHelper;
import com.facebook.common.json.FbSerializerProvider;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.databind.JsonSerializer;
import com.fasterxml.jackson.databind.SerializerProvider;
import java.io.IOException;

public class FindPagesFeedUnitSerializer extends JsonSerializer<FindPagesFeedUnit> {
  static {
    FbSerializerProvider.register(FindPagesFeedUnit.class, new FindPagesFeedUnitSerializer());
  }

  @Override
  public void serialize(FindPagesFeedUnit value, JsonGenerator jgen, SerializerProvider provider) throws IOException {
    AutoGenJsonHelper.prepareProvider(provider);
    // A null unit is written as JSON null, after the provider has already been prepared.
    if (value == null) {
      jgen.writeNull();
      return;
    }
    jgen.writeStartObject();
    serializeFields(value, jgen, provider);
    jgen.writeEndObject();
  }

  public static void serializeFields(FindPagesFeedUnit value, JsonGenerator jgen, SerializerProvider provider) throws IOException {
    AutoGenJsonHelper.writeField(jgen, provider, "__type__", value.getType());
    // fetchTimeMs is read straight from the field and boxed as a Long, so an unset time is written
    // as -1.
    AutoGenJsonHelper.writeField(jgen, provider, "fetchTimeMs", Long.valueOf(value.fetchTimeMs));
  }
}
