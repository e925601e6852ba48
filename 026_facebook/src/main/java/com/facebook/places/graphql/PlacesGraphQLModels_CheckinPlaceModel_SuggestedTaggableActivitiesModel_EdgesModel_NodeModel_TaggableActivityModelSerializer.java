/*
 * Writes the taggable activity model as a JSON object with the keys present_participle and
 * legacy_api_id, the same names its deserializer maps. The static block registers one shared
 * instance with FbObjectMapper; serialize handles null and the surrounding braces, and
 * serializeFields writes the body.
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
 * Serializer for {@link PlacesGraphQLModels$CheckinPlaceModel$SuggestedTaggableActivitiesModel$EdgesModel$NodeModel$TaggableActivityModel}
 */
public class PlacesGraphQLModels_CheckinPlaceModel_SuggestedTaggableActivitiesModel_EdgesModel_NodeModel_TaggableActivityModelSerializer extends JsonSerializer<PlacesGraphQLModels$CheckinPlaceModel$SuggestedTaggableActivitiesModel$EdgesModel$NodeModel$TaggableActivityModel> {

  static {
    FbObjectMapper.registerSerializer(PlacesGraphQLModels$CheckinPlaceModel$SuggestedTaggableActivitiesModel$EdgesModel$NodeModel$TaggableActivityModel.class, new PlacesGraphQLModels_CheckinPlaceModel_SuggestedTaggableActivitiesModel_EdgesModel_NodeModel_TaggableActivityModelSerializer());
  }

  @Override
  public void serialize(PlacesGraphQLModels$CheckinPlaceModel$SuggestedTaggableActivitiesModel$EdgesModel$NodeModel$TaggableActivityModel value, JsonGenerator jgen, SerializerProvider provider) throws IOException, JsonProcessingException {
    // The provider is prepared before the null check, so this runs even when only null is written.
    AutoGenJsonHelper.prepareProvider(provider);
      if (value == null) {
        jgen.writeNull();
        return;
      }

      // Start and end must bracket serializeFields, which writes bare key/value pairs and opens no
      // object of its own.
      jgen.writeStartObject();

      serializeFields(value, jgen, provider);

      jgen.writeEndObject();
  }

  protected void serializeFields(PlacesGraphQLModels$CheckinPlaceModel$SuggestedTaggableActivitiesModel$EdgesModel$NodeModel$TaggableActivityModel value, JsonGenerator jgen, SerializerProvider provider) throws IOException, JsonProcessingException {

    // Call order fixes key order in the output, so present_participle comes before legacy_api_id.
    AutoGenJsonHelper.writeField(jgen, provider, "present_participle", value.presentParticiple);
    AutoGenJsonHelper.writeField(jgen, provider, "legacy_api_id", value.legacyApiId);
  }
}
