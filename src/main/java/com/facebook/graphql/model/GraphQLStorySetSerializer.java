/*
 * Writes a GraphQLStorySet as one JSON object with seventeen keys, from cache_id to tracking.
 * serialize writes null for a null set and otherwise wraps the output of writeFields in a start
 * and end object. writeFields writes keys only, so any caller that already has an object open can
 * reuse it.
 */
package com.facebook.graphql.model;

import com.facebook.common.json.AutoGenJsonHelper;
import com.facebook.common.json.FbSerializerProvider;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.databind.JsonSerializer;
import com.fasterxml.jackson.databind.SerializerProvider;

import java.io.IOException;

/**
 * Loading this class registers it with FbSerializerProvider for GraphQLStorySet.
 */
public class GraphQLStorySetSerializer extends JsonSerializer<GraphQLStorySet> {
  static {
    // Runs once, when the class is initialized, so one shared serializer instance is registered
    // for GraphQLStorySet.
    FbSerializerProvider.register(GraphQLStorySet.class, new GraphQLStorySetSerializer());
  }

  @Override
  public void serialize(GraphQLStorySet value, JsonGenerator jsonGenerator, SerializerProvider serializerProvider) throws IOException {
    AutoGenJsonHelper.prepareProvider(serializerProvider);
    // Null goes out as a bare JSON null, and no empty object is written.
    if (value == null) {
      jsonGenerator.writeNull();
      return;
    }
    jsonGenerator.writeStartObject();
    writeFields(value, jsonGenerator, serializerProvider);
    jsonGenerator.writeEndObject();
  }

  /**
   * Reads the model's fields directly instead of through getters, so it depends on those fields
   * staying reachable from this package. Keys are written in alphabetical order because that is
   * the call order here.
   */
  public static void writeFields(GraphQLStorySet value, JsonGenerator jsonGenerator, SerializerProvider serializerProvider) throws IOException {
    AutoGenJsonHelper.writeField(jsonGenerator, serializerProvider, "cache_id", value.cacheId);
    AutoGenJsonHelper.writeField(jsonGenerator, serializerProvider, "celebs_title", value.celebsTitle);
    AutoGenJsonHelper.writeField(jsonGenerator, serializerProvider, "collections_rating_title", value.collectionsRatingTitle);
    AutoGenJsonHelper.writeField(jsonGenerator, serializerProvider, "creative_discovery_title", value.creativeDiscoveryTitle);
    AutoGenJsonHelper.writeField(jsonGenerator, serializerProvider, "creative_pss_title", value.creativePssTitle);
    AutoGenJsonHelper.writeField(jsonGenerator, serializerProvider, "creative_pyml_title", value.creativePymlTitle);
    // debug_info and the two tracking keys are written like every other key; nothing here filters
    // them out.
    AutoGenJsonHelper.writeField(jsonGenerator, serializerProvider, "debug_info", value.debugInfo);
    AutoGenJsonHelper.writeField(jsonGenerator, serializerProvider, "friends_nearby_title", value.friendsNearbyTitle);
    AutoGenJsonHelper.writeField(jsonGenerator, serializerProvider, "gysj_title", value.gysjTitle);
    AutoGenJsonHelper.writeField(jsonGenerator, serializerProvider, "mobile_zero_upsell_title", value.mobileZeroUpsellTitle);
    AutoGenJsonHelper.writeField(jsonGenerator, serializerProvider, "pyml_title", value.pymlTitle);
    AutoGenJsonHelper.writeField(jsonGenerator, serializerProvider, "pyml_with_large_image_title", value.pymlWithLargeImageTitle);
    AutoGenJsonHelper.writeField(jsonGenerator, serializerProvider, "stories", value.stories);
    AutoGenJsonHelper.writeField(jsonGenerator, serializerProvider, "survey_title", value.surveyTitle);
    AutoGenJsonHelper.writeField(jsonGenerator, serializerProvider, "survey_tracking", value.surveyTracking);
    AutoGenJsonHelper.writeField(jsonGenerator, serializerProvider, "title", value.title);
    AutoGenJsonHelper.writeField(jsonGenerator, serializerProvider, "tracking", value.tracking);
  }
}
