/*
 * Writes a GraphQLTravelSlideshow as a JSON object with five keys taken from its fields, and
 * registers itself with FbObjectMapper when the class loads. serialize writes null for a null
 * slideshow. Otherwise it wraps the output of writeFields in object start and end, so the braces
 * stay balanced as long as writeFields only writes keys.
 */
package com.facebook.graphql.model;

import com.facebook.common.json.AutoGenJsonHelper;
import com.facebook.common.json.FbObjectMapper;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.databind.JsonSerializer;
import com.fasterxml.jackson.databind.SerializerProvider;
import java.io.IOException;

public class GraphQLTravelSlideshowSerializer extends JsonSerializer<GraphQLTravelSlideshow> {
  static {
    FbObjectMapper.registerSerializer(GraphQLTravelSlideshow.class, new GraphQLTravelSlideshowSerializer());
  }

  @Override
  public void serialize(GraphQLTravelSlideshow value, JsonGenerator jg, SerializerProvider sp) throws IOException {
    AutoGenJsonHelper.prepareProvider(sp);
    if (value == null) {
      jg.writeNull();
      return;
    }
    jg.writeStartObject();
    writeFields(value, jg, sp);
    jg.writeEndObject();
  }

  protected void writeFields(GraphQLTravelSlideshow value, JsonGenerator jg, SerializerProvider sp) throws IOException {
    AutoGenJsonHelper.writeField(jg, sp, "id", value.id);
    AutoGenJsonHelper.writeField(jg, sp, "owner", value.owner);
    AutoGenJsonHelper.writeField(jg, sp, "trip_cover_photo", value.tripCoverPhoto);
    AutoGenJsonHelper.writeField(jg, sp, "trip_title", value.tripTitle);
    // The field urlString is written under the key "url".
    AutoGenJsonHelper.writeField(jg, sp, "url", value.urlString);
  }
}
