/*
 * Writes the facepile model as a JSON object with the keys "facepile_large", "facepile_small" and
 * "facepile_single", which are the same three names the matching deserializer maps. An instance is
 * registered with FbSerializerProvider when the class loads. serialize prepares the provider,
 * turns a null model into JSON null, and otherwise wraps serializeFields in object braces.
 */
package com.facebook.timeline.protocol;

import com.facebook.common.json.AutoGenJsonHelper;
import com.facebook.common.json.FbSerializerProvider;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.databind.JsonSerializer;
import com.fasterxml.jackson.databind.SerializerProvider;
import java.io.IOException;

public class FetchTimelineHeaderGraphQLModels_TimelineHeaderFacepileFieldsModelSerializer extends JsonSerializer<FetchTimelineHeaderGraphQLModels$TimelineHeaderFacepileFieldsModel> {
  static {
    FbSerializerProvider.register(FetchTimelineHeaderGraphQLModels$TimelineHeaderFacepileFieldsModel.class, new FetchTimelineHeaderGraphQLModels_TimelineHeaderFacepileFieldsModelSerializer());
  }

  @Override
  public void serialize(FetchTimelineHeaderGraphQLModels$TimelineHeaderFacepileFieldsModel fetchTimelineHeaderGraphQLModels$TimelineHeaderFacepileFieldsModel, JsonGenerator jsonGenerator, SerializerProvider serializerProvider) throws IOException {
    // Prepared before anything is written, including the null case below.
    AutoGenJsonHelper.prepareProvider(serializerProvider);
    // Returning right after writeNull skips both braces, so a null model yields null and never {}.
    if (fetchTimelineHeaderGraphQLModels$TimelineHeaderFacepileFieldsModel == null) {
      jsonGenerator.writeNull();
      return;
    }
    jsonGenerator.writeStartObject();
    serializeFields(fetchTimelineHeaderGraphQLModels$TimelineHeaderFacepileFieldsModel, jsonGenerator, serializerProvider);
    jsonGenerator.writeEndObject();
  }

  /**
   * Writes no braces, so an enclosing serializer that has already called writeStartObject can
   * reuse it; a null model would fail on the first field read.
   */
  public static void serializeFields(FetchTimelineHeaderGraphQLModels$TimelineHeaderFacepileFieldsModel fetchTimelineHeaderGraphQLModels$TimelineHeaderFacepileFieldsModel, JsonGenerator jsonGenerator, SerializerProvider serializerProvider) throws IOException {
    // Keys are written in a fixed order (large, small, single); fieldMap on the reading side is
    // looked up by name, so this order need not match anything there.
    AutoGenJsonHelper.writeField(jsonGenerator, serializerProvider, "facepile_large", fetchTimelineHeaderGraphQLModels$TimelineHeaderFacepileFieldsModel.facepileLarge);
    AutoGenJsonHelper.writeField(jsonGenerator, serializerProvider, "facepile_small", fetchTimelineHeaderGraphQLModels$TimelineHeaderFacepileFieldsModel.facepileSmall);
    AutoGenJsonHelper.writeField(jsonGenerator, serializerProvider, "facepile_single", fetchTimelineHeaderGraphQLModels$TimelineHeaderFacepileFieldsModel.facepileSingle);
  }
}
