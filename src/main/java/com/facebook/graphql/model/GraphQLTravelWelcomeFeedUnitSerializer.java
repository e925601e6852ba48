/*
 * Writes GraphQLTravelWelcomeFeedUnit as one JSON object with 22 keys, each value read through the
 * matching model getter. The key strings and their order match the table in
 * GraphQLTravelWelcomeFeedUnitDeserializer, so every key written here is one that deserializer
 * looks up. serialize opens and closes the object, and writeFields fills it.
 */
package com.facebook.graphql.model;

import com.facebook.common.json.AutoGenJsonHelper;
import com.facebook.common.json.FbSerializerProvider;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.databind.JsonSerializer;
import com.fasterxml.jackson.databind.SerializerProvider;

import java.io.IOException;

/**
 * Loading this class registers it with FbSerializerProvider for GraphQLTravelWelcomeFeedUnit.
 */
public class GraphQLTravelWelcomeFeedUnitSerializer extends JsonSerializer<GraphQLTravelWelcomeFeedUnit> {
  static {
    FbSerializerProvider.register(GraphQLTravelWelcomeFeedUnit.class, new GraphQLTravelWelcomeFeedUnitSerializer());
  }

  @Override
  public void serialize(GraphQLTravelWelcomeFeedUnit value, JsonGenerator jsonGenerator, SerializerProvider serializerProvider) throws IOException {
    // The provider is prepared before the null check, so even a null value passes through it; a
    // null unit is written as JSON null.
    AutoGenJsonHelper.prepareProvider(serializerProvider);
    if (value == null) {
      jsonGenerator.writeNull();
      return;
    }
    // Start and end are written here, not in writeFields, so the object is closed only if
    // writeFields returns normally; an IOException from it leaves the object open.
    jsonGenerator.writeStartObject();
    writeFields(value, jsonGenerator, serializerProvider);
    jsonGenerator.writeEndObject();
  }

  /**
   * Static, with no braces of its own, so it can add these keys to an object that another
   * serializer has opened.
   */
  public static void writeFields(GraphQLTravelWelcomeFeedUnit value, JsonGenerator jsonGenerator, SerializerProvider serializerProvider) throws IOException {
    // Keys mix camelCase names, equal to the Java field names, with snake_case names such as
    // cache_id; each must stay character for character equal to its key in the deserializer.
    AutoGenJsonHelper.writeField(jsonGenerator, serializerProvider, "articleChainingTitle", value.getArticleChainingTitle());
    AutoGenJsonHelper.writeField(jsonGenerator, serializerProvider, "cache_id", value.getCacheId());
    AutoGenJsonHelper.writeField(jsonGenerator, serializerProvider, "celebsTitle", value.getCelebsTitle());
    AutoGenJsonHelper.writeField(jsonGenerator, serializerProvider, "creativePymlTitle", value.getCreativePymlTitle());
    AutoGenJsonHelper.writeField(jsonGenerator, serializerProvider, "debug_info", value.getDebugInfo());
    AutoGenJsonHelper.writeField(jsonGenerator, serializerProvider, "friendsNearbyTitle", value.getFriendsNearbyTitle());
    AutoGenJsonHelper.writeField(jsonGenerator, serializerProvider, "friendsNearbyTracking", value.getFriendsNearbyTracking());
    AutoGenJsonHelper.writeField(jsonGenerator, serializerProvider, "gysjTitle", value.getGysjTitle());
    AutoGenJsonHelper.writeField(jsonGenerator, serializerProvider, "hideable_token", value.getHideableToken());
    AutoGenJsonHelper.writeField(jsonGenerator, serializerProvider, "icon_image", value.getIconImage());
    AutoGenJsonHelper.writeField(jsonGenerator, serializerProvider, "mobileZeroUpsellTitle", value.getMobileZeroUpsellTitle());
    AutoGenJsonHelper.writeField(jsonGenerator, serializerProvider, "pymlTitle", value.getPymlTitle());
    AutoGenJsonHelper.writeField(jsonGenerator, serializerProvider, "pymlWithLargeImageTitle", value.getPymlWithLargeImageTitle());
    AutoGenJsonHelper.writeField(jsonGenerator, serializerProvider, "savedTitle", value.getSavedTitle());
    AutoGenJsonHelper.writeField(jsonGenerator, serializerProvider, "socialWifiTitle", value.getSocialWifiTitle());
    AutoGenJsonHelper.writeField(jsonGenerator, serializerProvider, "surveyHideableToken", value.getSurveyHideableToken());
    AutoGenJsonHelper.writeField(jsonGenerator, serializerProvider, "surveyTitle", value.getSurveyTitle());
    AutoGenJsonHelper.writeField(jsonGenerator, serializerProvider, "surveyTracking", value.getSurveyTracking());
    AutoGenJsonHelper.writeField(jsonGenerator, serializerProvider, "title", value.getTitle());
    AutoGenJsonHelper.writeField(jsonGenerator, serializerProvider, "tracking", value.getTracking());
    AutoGenJsonHelper.writeField(jsonGenerator, serializerProvider, "travel_slideshow", value.getTravelSlideshow());
    // Adding a field needs a new line here and a matching entry in the deserializer's static
    // table.
    AutoGenJsonHelper.writeField(jsonGenerator, serializerProvider, "videoChainingTitle", value.getVideoChainingTitle());
  }
}
