/*
 * Writes a profile picture model as a JSON object that holds just "uri". Class loading registers
 * an instance with FbSerializerProvider. serialize handles the braces and the null case, and
 * serializeFields writes the single pair; because it is public and static, it can also be called
 * inside an object opened elsewhere.
 */
package com.facebook.timeline.protocol;

import com.facebook.common.json.AutoGenJsonHelper;
import com.facebook.common.json.FbSerializerProvider;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.databind.JsonSerializer;
import com.fasterxml.jackson.databind.SerializerProvider;

import java.io.IOException;

public class TimelinePivotToastGraphQLModels_TimelinePivotToastUserFieldsModel_ProfilePictureModelSerializer extends JsonSerializer<TimelinePivotToastGraphQLModels$TimelinePivotToastUserFieldsModel$ProfilePictureModel> {
  static {
    FbSerializerProvider.register(TimelinePivotToastGraphQLModels$TimelinePivotToastUserFieldsModel$ProfilePictureModel.class, new TimelinePivotToastGraphQLModels_TimelinePivotToastUserFieldsModel_ProfilePictureModelSerializer());
  }

  @Override
  public void serialize(TimelinePivotToastGraphQLModels$TimelinePivotToastUserFieldsModel$ProfilePictureModel value, JsonGenerator jsonGenerator, SerializerProvider provider) throws IOException {
    AutoGenJsonHelper.prepareProvider(provider);
    // A null picture becomes JSON null; the provider has already been prepared above.
    if (value == null) {
      jsonGenerator.writeNull();
      return;
    }
    jsonGenerator.writeStartObject();
    serializeFields(value, jsonGenerator, provider);
    jsonGenerator.writeEndObject();
  }

  /**
   * value must be non-null, and the generator must already be inside an open object.
   */
  public static void serializeFields(TimelinePivotToastGraphQLModels$TimelinePivotToastUserFieldsModel$ProfilePictureModel value, JsonGenerator jsonGenerator, SerializerProvider provider) throws IOException {
    AutoGenJsonHelper.writeField(jsonGenerator, provider, "uri", value.uri);
  }
}
