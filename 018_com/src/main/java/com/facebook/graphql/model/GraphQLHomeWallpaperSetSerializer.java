/*
 * Writes a GraphQLHomeWallpaperSet as a JSON object and registers itself with FbSerializerProvider
 * when the class is loaded.
 */
package com.facebook.graphql.model;

import com.facebook.common.json.AutoGenJsonHelper;
import com.facebook.common.json.FbSerializerProvider;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.databind.JsonSerializer;
import com.fasterxml.jackson.databind.SerializerProvider;
import java.io.IOException;

public class GraphQLHomeWallpaperSetSerializer extends JsonSerializer<GraphQLHomeWallpaperSet> {
  static {
    FbSerializerProvider.register(GraphQLHomeWallpaperSet.class, new GraphQLHomeWallpaperSetSerializer());
  }

  @Override
  public void serialize(
    GraphQLHomeWallpaperSet value,
    JsonGenerator jgen,
    SerializerProvider provider) throws IOException {

    // prepareProvider runs before the null check, and a null value is written as JSON null with no
    // braces around it.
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
   * Emits the four fields in the order description, results, users_to_focus, wallpaper_type,
   * without braces, so a caller can inline them into an object it opened. Each key must match the
   * deserializer's map for a JSON round trip.
   */
  public static void serializeFields(
    GraphQLHomeWallpaperSet value,
    JsonGenerator jgen,
    SerializerProvider provider) throws IOException {

    AutoGenJsonHelper.writeField(jgen, provider,
      "description",
      value.getDescription());
    AutoGenJsonHelper.writeField(jgen, provider,
      "results",
      value.getResults());
    AutoGenJsonHelper.writeField(jgen, provider,
      "users_to_focus",
      value.getUsersToFocus());
    AutoGenJsonHelper.writeField(jgen, provider,
      "wallpaper_type",
      value.getWallpaperType());
  }
}
