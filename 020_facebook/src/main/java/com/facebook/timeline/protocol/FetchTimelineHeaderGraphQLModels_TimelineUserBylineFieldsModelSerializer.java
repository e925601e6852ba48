/*
 * Writes a byline model as a JSON object whose keys are "icon" and "text", and registers one
 * instance with the serializer provider when the class loads. serialize handles null and the
 * object braces, while writeFields emits only the key-value pairs.
 */
package com.facebook.timeline.protocol;

import com.facebook.common.json.AutoGenJsonHelper;
import com.facebook.common.json.FbSerializerProvider;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.databind.JsonSerializer;
import com.fasterxml.jackson.databind.SerializerProvider;
import java.io.IOException;

/**
 * Serializer for FetchTimelineHeaderGraphQLModels$TimelineUserBylineFieldsModel
 */
public class FetchTimelineHeaderGraphQLModels_TimelineUserBylineFieldsModelSerializer extends JsonSerializer<FetchTimelineHeaderGraphQLModels$TimelineUserBylineFieldsModel> {

  static {
    // Registration depends on this static block having run, so the provider knows this type only
    // after the class has been initialized.
    FbSerializerProvider.register(FetchTimelineHeaderGraphQLModels$TimelineUserBylineFieldsModel.class, new FetchTimelineHeaderGraphQLModels_TimelineUserBylineFieldsModelSerializer());
  }

  @Override
  public void serialize(FetchTimelineHeaderGraphQLModels$TimelineUserBylineFieldsModel value, JsonGenerator jg, SerializerProvider serializerProvider) throws IOException {
    // The provider is prepared before the null check, so even a null value goes through this step.
    AutoGenJsonHelper.prepareProvider(serializerProvider);
    if(value == null) {
      // A null model becomes the JSON literal null rather than an empty object.
      jg.writeNull();
      return;
    }
    jg.writeStartObject();
    writeFields(value, jg, serializerProvider);
    jg.writeEndObject();
  }

  /**
   * Emits no braces, so an object must already be open on jg; the output is, for example,
   * "icon":…,"text":… in that order.
   */
  public static void writeFields(FetchTimelineHeaderGraphQLModels$TimelineUserBylineFieldsModel value, JsonGenerator jg, SerializerProvider serializerProvider) throws IOException {
    AutoGenJsonHelper.writeField(jg, serializerProvider, "icon", value.icon);
    AutoGenJsonHelper.writeField(jg, serializerProvider, "text", value.text);
  }
}
