/*
 * Writes a FetchGroupInformationModel as a JSON object through Jackson, using the same fifteen
 * snake_case keys its deserializer maps. Class initialization registers one instance with
 * FbSerializerProvider for the model class. serialize handles null and the object braces, and
 * delegates the body to serializeFields, which emits every field in a fixed order.
 */
package com.facebook.groups.feed.protocol;

import com.facebook.common.json.AutoGenJsonHelper;
import com.facebook.common.json.FbSerializerProvider;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.databind.JsonSerializer;
import com.fasterxml.jackson.databind.SerializerProvider;

import java.io.IOException;

public class FetchGroupInformationGraphQLModels_FetchGroupInformationModelSerializer extends JsonSerializer<FetchGroupInformationGraphQLModels$FetchGroupInformationModel> {
  static {
    FbSerializerProvider.register(FetchGroupInformationGraphQLModels$FetchGroupInformationModel.class, new FetchGroupInformationGraphQLModels_FetchGroupInformationModelSerializer());
  }

  @Override
  public void serialize(FetchGroupInformationGraphQLModels$FetchGroupInformationModel value, JsonGenerator jsonGenerator, SerializerProvider provider) throws IOException {
    // Runs before the null check, so the provider is prepared even when the value is null and only
    // a JSON null is written.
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
   * Writes only the key/value pairs, with no braces, so a caller that has already opened an object
   * can embed these fields in it. It reads the model's fields directly, so they must stay
   * non-private.
   */
  public static void serializeFields(FetchGroupInformationGraphQLModels$FetchGroupInformationModel value, JsonGenerator jsonGenerator, SerializerProvider provider) throws IOException {
    // The order of these calls fixes the key order in the output. Keep each key identical to one
    // in the deserializer's table so every key written is one it can look up.
    AutoGenJsonHelper.writeField(jsonGenerator, provider, "cover_photo", value.coverPhoto);
    AutoGenJsonHelper.writeField(jsonGenerator, provider, "is_viewer_admin", value.isViewerAdmin);
    AutoGenJsonHelper.writeField(jsonGenerator, provider, "group_purposes", value.groupPurposes);
    AutoGenJsonHelper.writeField(jsonGenerator, provider, "group_owner_authored_stories", value.groupOwnerAuthoredStories);
    AutoGenJsonHelper.writeField(jsonGenerator, provider, "group_pinned_stories", value.groupPinnedStories);
    AutoGenJsonHelper.writeField(jsonGenerator, provider, "group_members", value.groupMembers);
    AutoGenJsonHelper.writeField(jsonGenerator, provider, "group_pending_stories", value.groupPendingStories);
    AutoGenJsonHelper.writeField(jsonGenerator, provider, "id", value.id);
    AutoGenJsonHelper.writeField(jsonGenerator, provider, "name", value.name);
    AutoGenJsonHelper.writeField(jsonGenerator, provider, "parent_group", value.parentGroup);
    AutoGenJsonHelper.writeField(jsonGenerator, provider, "should_show_notif_settings_transition_nux", value.shouldShowNotifSettingsTransitionNux);
    AutoGenJsonHelper.writeField(jsonGenerator, provider, "url", value.url);
    AutoGenJsonHelper.writeField(jsonGenerator, provider, "viewer_post_status", value.viewerPostStatus);
    AutoGenJsonHelper.writeField(jsonGenerator, provider, "viewer_join_state", value.viewerJoinState);
    AutoGenJsonHelper.writeField(jsonGenerator, provider, "visibility", value.visibility);
  }
}
