/*
 * Writes a GraphQLHomeWallpaper as a JSON object and registers itself with FbSerializerProvider
 * when the class loads.
 */
package com.facebook.graphql.model;

import com.facebook.common.json.AutoGenJsonHelper;
import com.facebook.common.json.FbSerializerProvider;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.databind.JsonSerializer;
import com.fasterxml.jackson.databind.SerializerProvider;
import java.io.IOException;

public class GraphQLHomeWallpaperSerializer extends JsonSerializer<GraphQLHomeWallpaper> {
  static {
    FbSerializerProvider.register(GraphQLHomeWallpaper.class, new GraphQLHomeWallpaperSerializer());
  }

  @Override
  public void serialize(
    GraphQLHomeWallpaper value,
    JsonGenerator jgen,
    SerializerProvider provider) throws IOException {

    // The provider is prepared before the null check, so even a null value passes through it and
    // then comes out as a JSON null.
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
   * Writes the two fields without surrounding braces, so a caller that has already opened an
   * object can embed them; the keys match those in the deserializer's field map.
   */
  public static void serializeFields(
    GraphQLHomeWallpaper value,
    JsonGenerator jgen,
    SerializerProvider provider) throws IOException {

    AutoGenJsonHelper.writeField(jgen, provider,
      "available_sets",
      value.getAvailableSets());
    AutoGenJsonHelper.writeField(jgen, provider,
      "results",
      value.getResults());
  }
}
