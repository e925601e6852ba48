/*
 * Writes a GroupViewerStatusModel as a JSON object with the four keys its deserializer maps, in
 * the same order. Class initialization registers an instance with FbSerializerProvider. serialize
 * writes null for a null model, or braces around serializeFields.
 */
package com.facebook.groups.feed.protocol;

import com.facebook.common.json.AutoGenJsonHelper;
import com.facebook.common.json.FbSerializerProvider;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.databind.JsonSerializer;
import com.fasterxml.jackson.databind.SerializerProvider;

import java.io.IOException;

public class FetchGroupInformationGraphQLModels_GroupViewerStatusModelSerializer extends JsonSerializer<FetchGroupInformationGraphQLModels$GroupViewerStatusModel> {
  static {
    FbSerializerProvider.register(FetchGroupInformationGraphQLModels$GroupViewerStatusModel.class, new FetchGroupInformationGraphQLModels_GroupViewerStatusModelSerializer());
  }

  @Override
  public void serialize(FetchGroupInformationGraphQLModels$GroupViewerStatusModel value, JsonGenerator jsonGenerator, SerializerProvider provider) throws IOException {
    // Runs on every call, before the null check.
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
   * Emits the four pairs with no braces, so another serializer can reuse it inside its own object.
   * value is read without a null check.
   */
  public static void serializeFields(FetchGroupInformationGraphQLModels$GroupViewerStatusModel value, JsonGenerator jsonGenerator, SerializerProvider provider) throws IOException {
    AutoGenJsonHelper.writeField(jsonGenerator, provider, "is_viewer_admin", value.isViewerAdmin);
    AutoGenJsonHelper.writeField(jsonGenerator, provider, "should_show_notif_settings_transition_nux", value.shouldShowNotifSettingsTransitionNux);
    AutoGenJsonHelper.writeField(jsonGenerator, provider, "viewer_join_state", value.viewerJoinState);
    AutoGenJsonHelper.writeField(jsonGenerator, provider, "viewer_post_status", value.viewerPostStatus);
  }
}
