/*
 * Writes the featured friends connection as a JSON object with one "nodes" entry, the key its
 * deserializer reads. When the class loads, it registers an instance with FbSerializerProvider.
 * serialize prepares the provider, writes JSON null for a null model, and otherwise puts object
 * braces around serializeFields.
 */
package com.facebook.timeline.protocol;

import com.facebook.common.json.AutoGenJsonHelper;
import com.facebook.common.json.FbSerializerProvider;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.databind.JsonSerializer;
import com.fasterxml.jackson.databind.SerializerProvider;
import java.io.IOException;

public class FetchTimelineHeaderGraphQLModels_TimelineHeaderFeaturedFriendsConnectionFieldsModelSerializer extends JsonSerializer<FetchTimelineHeaderGraphQLModels$TimelineHeaderFeaturedFriendsConnectionFieldsModel> {
  static {
    FbSerializerProvider.register(FetchTimelineHeaderGraphQLModels$TimelineHeaderFeaturedFriendsConnectionFieldsModel.class, new FetchTimelineHeaderGraphQLModels_TimelineHeaderFeaturedFriendsConnectionFieldsModelSerializer());
  }

  @Override
  public void serialize(FetchTimelineHeaderGraphQLModels$TimelineHeaderFeaturedFriendsConnectionFieldsModel fetchTimelineHeaderGraphQLModels$TimelineHeaderFeaturedFriendsConnectionFieldsModel, JsonGenerator jsonGenerator, SerializerProvider serializerProvider) throws IOException {
    // Prepared even when the model is null, since this precedes the check.
    AutoGenJsonHelper.prepareProvider(serializerProvider);
    // A null model ends as the literal null; there is no empty-object case.
    if (fetchTimelineHeaderGraphQLModels$TimelineHeaderFeaturedFriendsConnectionFieldsModel == null) {
      jsonGenerator.writeNull();
      return;
    }
    jsonGenerator.writeStartObject();
    serializeFields(fetchTimelineHeaderGraphQLModels$TimelineHeaderFeaturedFriendsConnectionFieldsModel, jsonGenerator, serializerProvider);
    jsonGenerator.writeEndObject();
  }

  /**
   * Static and brace-free, so an enclosing writer can place the "nodes" pair inside its own
   * object; the model must not be null.
   */
  public static void serializeFields(FetchTimelineHeaderGraphQLModels$TimelineHeaderFeaturedFriendsConnectionFieldsModel fetchTimelineHeaderGraphQLModels$TimelineHeaderFeaturedFriendsConnectionFieldsModel, JsonGenerator jsonGenerator, SerializerProvider serializerProvider) throws IOException {
    // nodes is handed to writeField as is, and its entries are written by the helper rather than
    // by serializeFields.
    AutoGenJsonHelper.writeField(jsonGenerator, serializerProvider, "nodes", fetchTimelineHeaderGraphQLModels$TimelineHeaderFeaturedFriendsConnectionFieldsModel.nodes);
  }
}
