/*
 * Writes a user fields model as a JSON object of five pairs: "id", "name", "first_name",
 * "friendship_status" and "profile_picture", in that order. Class loading registers an instance
 * with FbSerializerProvider. serialize frames the object and serializeFields writes the pairs,
 * leaving the enum and the nested picture model to AutoGenJsonHelper.
 */
package com.facebook.timeline.protocol;

import com.facebook.common.json.AutoGenJsonHelper;
import com.facebook.common.json.FbSerializerProvider;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.databind.JsonSerializer;
import com.fasterxml.jackson.databind.SerializerProvider;

import java.io.IOException;

public class TimelinePivotToastGraphQLModels_TimelinePivotToastUserFieldsModelSerializer extends JsonSerializer<TimelinePivotToastGraphQLModels$TimelinePivotToastUserFieldsModel> {
  static {
    FbSerializerProvider.register(TimelinePivotToastGraphQLModels$TimelinePivotToastUserFieldsModel.class, new TimelinePivotToastGraphQLModels_TimelinePivotToastUserFieldsModelSerializer());
  }

  @Override
  public void serialize(TimelinePivotToastGraphQLModels$TimelinePivotToastUserFieldsModel value, JsonGenerator jsonGenerator, SerializerProvider provider) throws IOException {
    // Done first so the provider is ready even on the null path.
    AutoGenJsonHelper.prepareProvider(provider);
    if (value == null) {
      jsonGenerator.writeNull();
      return;
    }
    jsonGenerator.writeStartObject();
    serializeFields(value, jsonGenerator, provider);
    jsonGenerator.writeEndObject();
  }

  /**
   * Emits pairs only and is public and static, so it can also be called inside braces that another
   * writer has opened; value must be non-null.
   */
  public static void serializeFields(TimelinePivotToastGraphQLModels$TimelinePivotToastUserFieldsModel value, JsonGenerator jsonGenerator, SerializerProvider provider) throws IOException {
    AutoGenJsonHelper.writeField(jsonGenerator, provider, "id", value.id);
    AutoGenJsonHelper.writeField(jsonGenerator, provider, "name", value.name);
    AutoGenJsonHelper.writeField(jsonGenerator, provider, "first_name", value.firstName);
    AutoGenJsonHelper.writeField(jsonGenerator, provider, "friendship_status", value.friendshipStatus);
    AutoGenJsonHelper.writeField(jsonGenerator, provider, "profile_picture", value.profilePicture);
  }
}
