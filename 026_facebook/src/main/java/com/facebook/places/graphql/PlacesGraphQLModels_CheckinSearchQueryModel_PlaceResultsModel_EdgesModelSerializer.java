/*
 * Writes one edge of the place results list as a JSON object containing only its node, matching
 * the single key its deserializer maps. The static block registers an instance with
 * FbObjectMapper. serialize emits null for a null edge; otherwise it writes an object whose body
 * serializeFields fills.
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
 * Serializer for {@link PlacesGraphQLModels$CheckinSearchQueryModel$PlaceResultsModel$EdgesModel}
 */
public class PlacesGraphQLModels_CheckinSearchQueryModel_PlaceResultsModel_EdgesModelSerializer extends JsonSerializer<PlacesGraphQLModels$CheckinSearchQueryModel$PlaceResultsModel$EdgesModel> {

  static {
    FbObjectMapper.registerSerializer(PlacesGraphQLModels$CheckinSearchQueryModel$PlaceResultsModel$EdgesModel.class, new PlacesGraphQLModels_CheckinSearchQueryModel_PlaceResultsModel_EdgesModelSerializer());
  }

  @Override
  public void serialize(PlacesGraphQLModels$CheckinSearchQueryModel$PlaceResultsModel$EdgesModel value, JsonGenerator jgen, SerializerProvider provider) throws IOException, JsonProcessingException {
    AutoGenJsonHelper.prepareProvider(provider);
      // Returning here skips both writeStartObject and writeEndObject, so the generator never sees
      // an unclosed object for a null edge.
      if (value == null) {
        jgen.writeNull();
        return;
      }

      jgen.writeStartObject();

      serializeFields(value, jgen, provider);

      jgen.writeEndObject();
  }

  protected void serializeFields(PlacesGraphQLModels$CheckinSearchQueryModel$PlaceResultsModel$EdgesModel value, JsonGenerator jgen, SerializerProvider provider) throws IOException, JsonProcessingException {

    // The node is passed to writeField unchanged; how it is rendered is decided there.
    AutoGenJsonHelper.writeField(jgen, provider, "node", value.node);
  }
}
