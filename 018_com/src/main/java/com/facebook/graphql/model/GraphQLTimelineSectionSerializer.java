/*
 * Writes a GraphQLTimelineSection as one JSON object. The static block registers an instance with
 * FbSerializerProvider when the class is loaded. serialize handles a null model and the object
 * braces, and serializeFields writes the six keys in a fixed order.
 */
package com.facebook.graphql.model;

import com.facebook.common.json.AutoGenJsonHelper;
import com.facebook.common.json.FbSerializerProvider;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.databind.JsonSerializer;
import com.fasterxml.jackson.databind.SerializerProvider;
import java.io.IOException;

public class GraphQLTimelineSectionSerializer extends JsonSerializer<GraphQLTimelineSection> {
  static {
    FbSerializerProvider.register(GraphQLTimelineSection.class, new GraphQLTimelineSectionSerializer());
  }

  @Override
  public void serialize(GraphQLTimelineSection object, JsonGenerator jsonGenerator, SerializerProvider serializerProvider) throws IOException {
    // The provider is prepared before the null check, so it is prepared even when only a JSON null
    // is written.
    AutoGenJsonHelper.prepareProvider(serializerProvider);


    if (object == null) {
      jsonGenerator.writeNull();
      return;
    }
    jsonGenerator.writeStartObject();
    serializeFields(object, jsonGenerator, serializerProvider);
    jsonGenerator.writeEndObject();
  }

  public static void serializeFields(GraphQLTimelineSection object, JsonGenerator jsonGenerator, SerializerProvider serializerProvider) throws IOException {

    // Reads the units field directly rather than through a getter, and writes it under the key
    // "timeline_units", not "units".
    AutoGenJsonHelper.writeField(jsonGenerator, serializerProvider, "timeline_units", object.units);
    AutoGenJsonHelper.writeField(jsonGenerator, serializerProvider, "id", object.getId());
    AutoGenJsonHelper.writeField(jsonGenerator, serializerProvider, "label", object.getLabel());
    AutoGenJsonHelper.writeField(jsonGenerator, serializerProvider, "url", object.getUrl());
    // Boxes the primitive year so it can be passed as an object. Integer.valueOf never returns
    // null, so a year of 0 is handed to writeField as 0.
    AutoGenJsonHelper.writeField(jsonGenerator, serializerProvider, "year", Integer.valueOf(object.getYear()));
    AutoGenJsonHelper.writeField(jsonGenerator, serializerProvider, "year_overview", object.getYearOverview());
  }
}
