/*
 * Writes an initial user header model as a JSON object through Jackson, with 26 keys in a fixed
 * order. When the class loads, it registers a shared instance with FbSerializerProvider. serialize
 * takes care of null and of the braces and delegates the keys to serializeFields, which a caller
 * can also use to write these keys into an object it already opened. The keys are the ones the
 * initial user deserializer reads back.
 */
package com.facebook.timeline.protocol;

import com.facebook.common.json.AutoGenJsonHelper;
import com.facebook.common.json.FbSerializerProvider;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.databind.JsonSerializer;
import com.fasterxml.jackson.databind.SerializerProvider;

import java.io.IOException;

public class FetchTimelineHeaderGraphQLModels_TimelineHeaderInitialUserPlutoniumFieldsModelSerializer extends JsonSerializer<FetchTimelineHeaderGraphQLModels$TimelineHeaderInitialUserPlutoniumFieldsModel> {
  static {
    // The serializer becomes known to the provider only as a side effect of this class being
    // initialized.
    FbSerializerProvider.register(FetchTimelineHeaderGraphQLModels$TimelineHeaderInitialUserPlutoniumFieldsModel.class, new FetchTimelineHeaderGraphQLModels_TimelineHeaderInitialUserPlutoniumFieldsModelSerializer());
  }

  @Override
  public void serialize(FetchTimelineHeaderGraphQLModels$TimelineHeaderInitialUserPlutoniumFieldsModel value, JsonGenerator jsonGenerator, SerializerProvider provider) throws IOException {
    // Happens before the null check, so it runs for null values as well.
    AutoGenJsonHelper.prepareProvider(provider);
    if (value == null) {
      // A null model is written as the JSON literal null, and no fields are written.
      jsonGenerator.writeNull();
      return;
    }
    jsonGenerator.writeStartObject();
    serializeFields(value, jsonGenerator, provider);
    jsonGenerator.writeEndObject();
  }

  /**
   * Writes key/value pairs only, with no start or end object token, so the caller must open the
   * object beforehand and close it afterwards. value must not be null, because its fields are read
   * directly starting on the next line.
   */
  public static void serializeFields(FetchTimelineHeaderGraphQLModels$TimelineHeaderInitialUserPlutoniumFieldsModel value, JsonGenerator jsonGenerator, SerializerProvider provider) throws IOException {
    // Output key order follows the order of these calls, so __type__ is always written first.
    AutoGenJsonHelper.writeField(jsonGenerator, provider, "__type__", value.graphqlObjectType);
    AutoGenJsonHelper.writeField(jsonGenerator, provider, "structured_name", value.structuredName);
    AutoGenJsonHelper.writeField(jsonGenerator, provider, "posted_item_privacy_scope", value.postedItemPrivacyScope);
    AutoGenJsonHelper.writeField(jsonGenerator, provider, "profile_picture", value.profilePicture);
    AutoGenJsonHelper.writeField(jsonGenerator, provider, "profile_photo", value.profilePhoto);
    AutoGenJsonHelper.writeField(jsonGenerator, provider, "cover_photo", value.coverPhoto);
    // Rendering of the phone list and the other nested values is delegated to writeField and the
    // provider.
    AutoGenJsonHelper.writeField(jsonGenerator, provider, "all_phones", value.allPhones);
    AutoGenJsonHelper.writeField(jsonGenerator, provider, "timeline_context_items", value.timelineContextItems);
    AutoGenJsonHelper.writeField(jsonGenerator, provider, "timeline_cover_carousel_mediaset", value.timelineCoverCarouselMediaset);
    AutoGenJsonHelper.writeField(jsonGenerator, provider, "profile_picture_is_silhouette", value.profilePictureIsSilhouette);
    AutoGenJsonHelper.writeField(jsonGenerator, provider, "can_viewer_message", value.canViewerMessage);
    AutoGenJsonHelper.writeField(jsonGenerator, provider, "can_viewer_post", value.canViewerPost);
    AutoGenJsonHelper.writeField(jsonGenerator, provider, "can_viewer_poke", value.canViewerPoke);
    AutoGenJsonHelper.writeField(jsonGenerator, provider, "can_viewer_report", value.canViewerReport);
    AutoGenJsonHelper.writeField(jsonGenerator, provider, "can_viewer_block", value.canViewerBlock);
    AutoGenJsonHelper.writeField(jsonGenerator, provider, "can_viewer_act_as_memorial_contact", value.canViewerActAsMemorialContact);
    AutoGenJsonHelper.writeField(jsonGenerator, provider, "secondary_subscribe_status", value.secondarySubscribeStatus);
    AutoGenJsonHelper.writeField(jsonGenerator, provider, "friendship_status", value.friendshipStatus);
    AutoGenJsonHelper.writeField(jsonGenerator, provider, "subscribe_status", value.subscribeStatus);
    AutoGenJsonHelper.writeField(jsonGenerator, provider, "id", value.id);
    AutoGenJsonHelper.writeField(jsonGenerator, provider, "name", value.name);
    AutoGenJsonHelper.writeField(jsonGenerator, provider, "alternate_name", value.alternateName);
    AutoGenJsonHelper.writeField(jsonGenerator, provider, "is_partial", value.isPartial);
    AutoGenJsonHelper.writeField(jsonGenerator, provider, "is_verified", value.isVerified);
    AutoGenJsonHelper.writeField(jsonGenerator, provider, "is_work_user", value.isWorkUser);
    // Last key; the enclosing object is left open for the caller to close.
    AutoGenJsonHelper.writeField(jsonGenerator, provider, "is_memorialized", value.isMemorialized);
  }
}
