/*
 * Writes the check-in search query model as one JSON object holding tracking, place_results and
 * suggestions, matching the keys its deserializer reads. One instance is registered with
 * FbObjectMapper in the static block; serialize wraps serializeFields in object start and end, or
 * writes a bare null.
 */
package com.facebook.places.graphql;

import com.facebook.common.json.AutoGenJsonHelper;
import com.facebook.common.json.FbObjectMapper;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.JsonProcessingException;
import com.fasterxml.jackson.databind.JsonSerializer;
import com.fasterxml.jackson.databind.SerializerProvider;

import java.io.IOException;

/**
 * Serializer for {@link PlacesGraphQLModels$CheckinSearchQueryModel}
 */
public class PlacesGraphQLModels_CheckinSearchQueryModelSerializer extends JsonSerializer<PlacesGraphQLModels$CheckinSearchQueryModel> {

  static {
    FbObjectMapper.registerSerializer(PlacesGraphQLModels$CheckinSearchQueryModel.class, new PlacesGraphQLModels_CheckinSearchQueryModelSerializer());
  }

  @Override
  public void serialize(PlacesGraphQLModels$CheckinSearchQueryModel value, JsonGenerator jgen, SerializerProvider provider) throws IOException, JsonProcessingException {
    AutoGenJsonHelper.prepareProvider(provider);
      // A null model yields JSON null rather than an empty object, and serializeFields is never
      // called with null.
      if (value == null) {
        jgen.writeNull();
        return;
      }

      jgen.writeStartObject();

      serializeFields(value, jgen, provider);

      jgen.writeEndObject();
  }

  protected void serializeFields(PlacesGraphQLModels$CheckinSearchQueryModel value, JsonGenerator jgen, SerializerProvider provider) throws IOException, JsonProcessingException {

    // The three writes run in this order, so output keys appear as tracking, place_results,
    // suggestions.
    AutoGenJsonHelper.writeField(jgen, provider, "tracking", value.tracking);
    AutoGenJsonHelper.writeField(jgen, provider, "place_results", value.placeResults);
    AutoGenJsonHelper.writeField(jgen, provider, "suggestions", value.suggestions);
  }
}
