/*
 * Writes TimelineInfoReviewGraphQLModels$InfoReviewItemFragmentModel as one JSON object with the
 * same eleven keys the deserializer maps, in the same order. Class initialization registers an
 * instance with FbSerializerProvider. serialize prepares the provider, handles null and wraps the
 * object's braces around serializeFields.
 */
package com.facebook.timeline.protocol;

import com.facebook.common.json.AutoGenJsonHelper;
import com.facebook.common.json.FbSerializerProvider;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.databind.JsonSerializer;
import com.fasterxml.jackson.databind.SerializerProvider;

import java.io.IOException;

public class TimelineInfoReviewGraphQLModels_InfoReviewItemFragmentModelSerializer extends JsonSerializer<TimelineInfoReviewGraphQLModels$InfoReviewItemFragmentModel> {
  static {
    FbSerializerProvider.register(TimelineInfoReviewGraphQLModels$InfoReviewItemFragmentModel.class, new TimelineInfoReviewGraphQLModels_InfoReviewItemFragmentModelSerializer());
  }

  @Override
  public void serialize(TimelineInfoReviewGraphQLModels$InfoReviewItemFragmentModel value, JsonGenerator jsonGenerator, SerializerProvider provider) throws IOException {
    AutoGenJsonHelper.prepareProvider(provider);
    // A null model produces a JSON null and no fields.
    if (value == null) {
      jsonGenerator.writeNull();
      return;
    }
    jsonGenerator.writeStartObject();
    serializeFields(value, jsonGenerator, provider);
    jsonGenerator.writeEndObject();
  }

  /**
   * Reads each model field directly; the key strings here must equal those in the deserializer's
   * jsonFields, or a round trip loses the value.
   */
  public static void serializeFields(TimelineInfoReviewGraphQLModels$InfoReviewItemFragmentModel value, JsonGenerator jsonGenerator, SerializerProvider provider) throws IOException {
    AutoGenJsonHelper.writeField(jsonGenerator, provider, "icon_image", value.iconImage);
    // isExpanded is a primitive, so a value is always passed here, never null.
    AutoGenJsonHelper.writeField(jsonGenerator, provider, "is_expanded", value.isExpanded);
    AutoGenJsonHelper.writeField(jsonGenerator, provider, "item_token", value.itemToken);
    AutoGenJsonHelper.writeField(jsonGenerator, provider, "profile_question", value.profileQuestion);
    AutoGenJsonHelper.writeField(jsonGenerator, provider, "redirect_url", value.redirectUrl);
    AutoGenJsonHelper.writeField(jsonGenerator, provider, "session", value.session);
    AutoGenJsonHelper.writeField(jsonGenerator, provider, "subtitle", value.subtitle);
    AutoGenJsonHelper.writeField(jsonGenerator, provider, "timeline_review_item_type", value.timelineReviewItemType);
    AutoGenJsonHelper.writeField(jsonGenerator, provider, "title", value.title);
    // __type__ carries graphqlObjectType, the one key that is not the snake_case form of its field
    // name.
    AutoGenJsonHelper.writeField(jsonGenerator, provider, "__type__", value.graphqlObjectType);
    AutoGenJsonHelper.writeField(jsonGenerator, provider, "id", value.id);
  }
}
