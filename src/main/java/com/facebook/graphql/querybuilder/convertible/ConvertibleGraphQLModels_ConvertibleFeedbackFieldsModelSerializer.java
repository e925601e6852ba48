/*
 * Writes a ConvertibleFeedbackFieldsModel as a JSON object using the same keys the deserializer
 * maps. Loading the class registers an instance with FbSerializerProvider. serialize prepares the
 * provider, writes JSON null for a null model, and otherwise wraps serializeFields in start and
 * end object markers. serializeFields writes all nine fields in a fixed order without markers.
 * Because it is public and static, it can also be called on an object that is already open.
 */
package com.facebook.graphql.querybuilder.convertible;

import com.facebook.common.json.AutoGenJsonHelper;
import com.facebook.common.json.FbSerializerProvider;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.databind.JsonSerializer;
import com.fasterxml.jackson.databind.SerializerProvider;

import java.io.IOException;

public class ConvertibleGraphQLModels_ConvertibleFeedbackFieldsModelSerializer extends JsonSerializer<ConvertibleGraphQLModels$ConvertibleFeedbackFieldsModel> {
  static {
    FbSerializerProvider.register(ConvertibleGraphQLModels$ConvertibleFeedbackFieldsModel.class, new ConvertibleGraphQLModels_ConvertibleFeedbackFieldsModelSerializer());
  }

  @Override
  public void serialize(ConvertibleGraphQLModels$ConvertibleFeedbackFieldsModel value, JsonGenerator jsonGenerator, SerializerProvider provider) throws IOException {
    // Runs before the null check, so the provider is prepared even when only null is written.
    AutoGenJsonHelper.prepareProvider(provider);
    if (value == null) {
      jsonGenerator.writeNull();
      return;
    }
    jsonGenerator.writeStartObject();
    serializeFields(value, jsonGenerator, provider);
    jsonGenerator.writeEndObject();
  }

  public static void serializeFields(ConvertibleGraphQLModels$ConvertibleFeedbackFieldsModel value, JsonGenerator jsonGenerator, SerializerProvider provider) throws IOException {
    // Each key must match the deserializer's key for the same field. If one side is renamed alone,
    // that value is lost on a JSON round trip.
    AutoGenJsonHelper.writeField(jsonGenerator, provider, "id", value.id);
    AutoGenJsonHelper.writeField(jsonGenerator, provider, "can_viewer_like", value.canViewerLike);
    AutoGenJsonHelper.writeField(jsonGenerator, provider, "can_viewer_comment", value.canViewerComment);
    AutoGenJsonHelper.writeField(jsonGenerator, provider, "can_viewer_share", value.canViewerShare);
    AutoGenJsonHelper.writeField(jsonGenerator, provider, "does_viewer_like", value.doesViewerLike);
    // The nested summary, comments, top_level_comments and likers values are written through
    // AutoGenJsonHelper like the flat ones.
    AutoGenJsonHelper.writeField(jsonGenerator, provider, "summary", value.summary);
    AutoGenJsonHelper.writeField(jsonGenerator, provider, "comments", value.comments);
    AutoGenJsonHelper.writeField(jsonGenerator, provider, "top_level_comments", value.topLevelComments);
    AutoGenJsonHelper.writeField(jsonGenerator, provider, "likers", value.likers);
  }
}
