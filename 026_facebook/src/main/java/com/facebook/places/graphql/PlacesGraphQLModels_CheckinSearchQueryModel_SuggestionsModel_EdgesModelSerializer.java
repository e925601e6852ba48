/*
 * Writes one suggestion edge as a JSON object with context and node keys, the same two names its
 * deserializer maps. A shared instance is registered with FbObjectMapper on class load. serialize
 * deals with null and the object brackets, and serializeFields writes the two pairs.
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
 * Serializer for {@link PlacesGraphQLModels$CheckinSearchQueryModel$SuggestionsModel$EdgesModel}
 */
public class PlacesGraphQLModels_CheckinSearchQueryModel_SuggestionsModel_EdgesModelSerializer extends JsonSerializer<PlacesGraphQLModels$CheckinSearchQueryModel$SuggestionsModel$EdgesModel> {

  static {
    FbObjectMapper.registerSerializer(PlacesGraphQLModels$CheckinSearchQueryModel$SuggestionsModel$EdgesModel.class, new PlacesGraphQLModels_CheckinSearchQueryModel_SuggestionsModel_EdgesModelSerializer());
  }

  @Override
  public void serialize(PlacesGraphQLModels$CheckinSearchQueryModel$SuggestionsModel$EdgesModel value, JsonGenerator jgen, SerializerProvider provider) throws IOException, JsonProcessingException {
    AutoGenJsonHelper.prepareProvider(provider);
      // A null edge becomes JSON null, and serializeFields is never reached.
      if (value == null) {
        jgen.writeNull();
        return;
      }

      jgen.writeStartObject();

      serializeFields(value, jgen, provider);

      jgen.writeEndObject();
  }

  /**
   * Needs a non-null value; here only serialize calls it, after its null check.
   */
  protected void serializeFields(PlacesGraphQLModels$CheckinSearchQueryModel$SuggestionsModel$EdgesModel value, JsonGenerator jgen, SerializerProvider provider) throws IOException, JsonProcessingException {

    // Context is written before node, fixing that key order in the object.
    AutoGenJsonHelper.writeField(jgen, provider, "context", value.context);
    AutoGenJsonHelper.writeField(jgen, provider, "node", value.node);
  }
}
