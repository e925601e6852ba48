/*
 * Writes TimelineCacheEntryMetadata as JSON and registers itself with FbSerializerProvider when
 * the class loads. A null value becomes JSON null; anything else becomes an object holding a
 * single "section" field.
 */
package com.facebook.timeline.cache;

import com.facebook.common.json.AutoGenJsonHelper;
import com.facebook.common.json.FbSerializerProvider;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.databind.JsonSerializer;
import com.fasterxml.jackson.databind.SerializerProvider;
import java.io.IOException;

public class TimelineCacheEntryMetadataSerializer extends JsonSerializer<TimelineCacheEntryMetadata>
{
  static
  {
    FbSerializerProvider.register(TimelineCacheEntryMetadata.class, new TimelineCacheEntryMetadataSerializer());
  }

  @Override
  public void serialize(TimelineCacheEntryMetadata value, JsonGenerator jgen, SerializerProvider provider) throws IOException
  {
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
   * Writes only the fields, without braces, so serialize supplies the surrounding object; the key
   * must stay "section" to match the deserializer's map.
   */
  public static void serializeFields(TimelineCacheEntryMetadata mdt, JsonGenerator jgen, SerializerProvider provider) throws IOException
  {
    AutoGenJsonHelper.writeField(jgen, provider, "section", mdt.mRelationshipType);
  }
}
