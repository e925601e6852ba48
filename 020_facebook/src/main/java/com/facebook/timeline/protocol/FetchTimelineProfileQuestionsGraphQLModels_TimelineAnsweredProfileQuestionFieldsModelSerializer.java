/*
 * Writes an answered profile question model as a JSON object with one "category_name" key, and
 * registers one instance with the serializer provider when the class loads. serialize writes null
 * or the braces, and writeFields writes the single pair.
 */
package com.facebook.timeline.protocol;

import com.facebook.common.json.AutoGenJsonHelper;
import com.facebook.common.json.FbSerializerProvider;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.databind.JsonSerializer;
import com.fasterxml.jackson.databind.SerializerProvider;
import java.io.IOException;

/**
 * Serializer for FetchTimelineProfileQuestionsGraphQLModels$TimelineAnsweredProfileQuestionFieldsModel
 */
public class FetchTimelineProfileQuestionsGraphQLModels_TimelineAnsweredProfileQuestionFieldsModelSerializer extends JsonSerializer<FetchTimelineProfileQuestionsGraphQLModels$TimelineAnsweredProfileQuestionFieldsModel> {

  static {
    // The provider can serialize this model type only after this static block has run during class
    // initialization.
    FbSerializerProvider.register(FetchTimelineProfileQuestionsGraphQLModels$TimelineAnsweredProfileQuestionFieldsModel.class, new FetchTimelineProfileQuestionsGraphQLModels_TimelineAnsweredProfileQuestionFieldsModelSerializer());
  }

  @Override
  public void serialize(FetchTimelineProfileQuestionsGraphQLModels$TimelineAnsweredProfileQuestionFieldsModel value, JsonGenerator jg, SerializerProvider serializerProvider) throws IOException {
    // The provider is prepared on every call, before the value is checked for null.
    AutoGenJsonHelper.prepareProvider(serializerProvider);
    if(value == null) {
      // A null model is written as the JSON literal null, and the early return skips the braces.
      jg.writeNull();
      return;
    }
    jg.writeStartObject();
    writeFields(value, jg, serializerProvider);
    jg.writeEndObject();
  }

  /**
   * Writes only the pair "category_name":…, using the same key the deserializer maps; an object
   * must already be open on jg.
   */
  public static void writeFields(FetchTimelineProfileQuestionsGraphQLModels$TimelineAnsweredProfileQuestionFieldsModel value, JsonGenerator jg, SerializerProvider serializerProvider) throws IOException {
    AutoGenJsonHelper.writeField(jg, serializerProvider, "category_name", value.categoryName);
  }
}
