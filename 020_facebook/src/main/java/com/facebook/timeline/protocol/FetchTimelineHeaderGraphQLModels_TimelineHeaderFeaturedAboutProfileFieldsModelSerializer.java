/*
 * Writes the featured about-profile model as a JSON object with five entries under the same keys
 * its deserializer maps. When the class loads, it registers an instance with FbSerializerProvider.
 * serialize handles a null model by writing JSON null, and otherwise it wraps serializeFields
 * between writeStartObject and writeEndObject.
 */
package com.facebook.timeline.protocol;

import com.facebook.common.json.AutoGenJsonHelper;
import com.facebook.common.json.FbSerializerProvider;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.databind.JsonSerializer;
import com.fasterxml.jackson.databind.SerializerProvider;
import java.io.IOException;

public class FetchTimelineHeaderGraphQLModels_TimelineHeaderFeaturedAboutProfileFieldsModelSerializer extends JsonSerializer<FetchTimelineHeaderGraphQLModels$TimelineHeaderFeaturedAboutProfileFieldsModel> {
  static {
    FbSerializerProvider.register(FetchTimelineHeaderGraphQLModels$TimelineHeaderFeaturedAboutProfileFieldsModel.class, new FetchTimelineHeaderGraphQLModels_TimelineHeaderFeaturedAboutProfileFieldsModelSerializer());
  }

  @Override
  public void serialize(FetchTimelineHeaderGraphQLModels$TimelineHeaderFeaturedAboutProfileFieldsModel fetchTimelineHeaderGraphQLModels$TimelineHeaderFeaturedAboutProfileFieldsModel, JsonGenerator jsonGenerator, SerializerProvider serializerProvider) throws IOException {
    // Happens ahead of the null check, so every call prepares the provider once.
    AutoGenJsonHelper.prepareProvider(serializerProvider);
    // A null model produces the JSON literal null and skips both braces.
    if (fetchTimelineHeaderGraphQLModels$TimelineHeaderFeaturedAboutProfileFieldsModel == null) {
      jsonGenerator.writeNull();
      return;
    }
    jsonGenerator.writeStartObject();
    serializeFields(fetchTimelineHeaderGraphQLModels$TimelineHeaderFeaturedAboutProfileFieldsModel, jsonGenerator, serializerProvider);
    jsonGenerator.writeEndObject();
  }

  /**
   * Static and brace-free, so the five pairs can be appended to an object already opened by a
   * caller. The model must be non-null because its fields are read directly.
   */
  public static void serializeFields(FetchTimelineHeaderGraphQLModels$TimelineHeaderFeaturedAboutProfileFieldsModel fetchTimelineHeaderGraphQLModels$TimelineHeaderFeaturedAboutProfileFieldsModel, JsonGenerator jsonGenerator, SerializerProvider serializerProvider) throws IOException {
    // "__type__" is written first from graphqlObjectType, the one entry whose key does not mirror
    // its field name.
    AutoGenJsonHelper.writeField(jsonGenerator, serializerProvider, "__type__", fetchTimelineHeaderGraphQLModels$TimelineHeaderFeaturedAboutProfileFieldsModel.graphqlObjectType);
    // The silhouette flag goes through Boolean.valueOf so it reaches writeField as a Boolean
    // object, like the other values passed there.
    AutoGenJsonHelper.writeField(jsonGenerator, serializerProvider, "profile_picture_is_silhouette", Boolean.valueOf(fetchTimelineHeaderGraphQLModels$TimelineHeaderFeaturedAboutProfileFieldsModel.profilePictureIsSilhouette));
    // The three facepile entries use the same keys as the facepile model's serializer.
    AutoGenJsonHelper.writeField(jsonGenerator, serializerProvider, "facepile_large", fetchTimelineHeaderGraphQLModels$TimelineHeaderFeaturedAboutProfileFieldsModel.facepileLarge);
    AutoGenJsonHelper.writeField(jsonGenerator, serializerProvider, "facepile_small", fetchTimelineHeaderGraphQLModels$TimelineHeaderFeaturedAboutProfileFieldsModel.facepileSmall);
    AutoGenJsonHelper.writeField(jsonGenerator, serializerProvider, "facepile_single", fetchTimelineHeaderGraphQLModels$TimelineHeaderFeaturedAboutProfileFieldsModel.facepileSingle);
  }
}
