/*
 * Writes the suggestions model as a JSON object with one edges key, mirroring the single key its
 * deserializer maps. Registration with FbObjectMapper happens once in the static block; serialize
 * writes null or brackets the output of serializeFields.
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
 * Serializer for {@link PlacesGraphQLModels$CheckinSearchQueryModel$SuggestionsModel}
 */
public class PlacesGraphQLModels_CheckinSearchQueryModel_SuggestionsModelSerializer extends JsonSerializer<PlacesGraphQLModels$CheckinSearchQueryModel$SuggestionsModel> {

  static {
    FbObjectMapper.registerSerializer(PlacesGraphQLModels$CheckinSearchQueryModel$SuggestionsModel.class, new PlacesGraphQLModels_CheckinSearchQueryModel_SuggestionsModelSerializer());
  }

  @Override
  public void serialize(PlacesGraphQLModels$CheckinSearchQueryModel$SuggestionsModel value, JsonGenerator jgen, SerializerProvider provider) throws IOException, JsonProcessingException {
    AutoGenJsonHelper.prepareProvider(provider);
      if (value == null) {
        jgen.writeNull();
        return;
      }

      // Every non-null value gets exactly one start and one end around the edges pair.
      jgen.writeStartObject();

      serializeFields(value, jgen, provider);

      jgen.writeEndObject();
  }

  protected void serializeFields(PlacesGraphQLModels$CheckinSearchQueryModel$SuggestionsModel value, JsonGenerator jgen, SerializerProvider provider) throws IOException, JsonProcessingException {

    // Same key name as the place results serializer, but the value here is the suggestions model's
    // own edges field.
    AutoGenJsonHelper.writeField(jgen, provider, "edges", value.edges);
  }
}
