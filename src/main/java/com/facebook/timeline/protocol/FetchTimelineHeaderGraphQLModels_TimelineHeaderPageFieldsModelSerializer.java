/*
 * Writes the page-header model as one JSON object of 38 keys, using the same key names and order
 * as the page deserializer's map, so each key written here has a matching entry there. serialize
 * emits JSON null for a null model and otherwise wraps serializeFields in start- and end-object
 * calls. serializeFields is static and writes the pairs only. Registration with
 * FbSerializerProvider happens in the static initializer, once per class initialization.
 */
package com.facebook.timeline.protocol;

import com.facebook.common.json.AutoGenJsonHelper;
import com.facebook.common.json.FbSerializerProvider;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.databind.JsonSerializer;
import com.fasterxml.jackson.databind.SerializerProvider;

import java.io.IOException;

public class FetchTimelineHeaderGraphQLModels_TimelineHeaderPageFieldsModelSerializer extends JsonSerializer<FetchTimelineHeaderGraphQLModels$TimelineHeaderPageFieldsModel> {
  static {
    // Loading this class is what ties the page model type to this serializer; the registration
    // runs a single time, during static initialization.
    FbSerializerProvider.register(FetchTimelineHeaderGraphQLModels$TimelineHeaderPageFieldsModel.class, new FetchTimelineHeaderGraphQLModels_TimelineHeaderPageFieldsModelSerializer());
  }

  @Override
  public void serialize(FetchTimelineHeaderGraphQLModels$TimelineHeaderPageFieldsModel value, JsonGenerator jsonGenerator, SerializerProvider provider) throws IOException {
    // prepareProvider comes before the null check, so it runs for null input too.
    AutoGenJsonHelper.prepareProvider(provider);
    // A null model yields JSON null instead of an empty object, and none of its fields are
    // touched.
    if (value == null) {
      jsonGenerator.writeNull();
      return;
    }
    // The start and end calls must stay paired around serializeFields, which writes no braces of
    // its own.
    jsonGenerator.writeStartObject();
    serializeFields(value, jsonGenerator, provider);
    jsonGenerator.writeEndObject();
  }

  public static void serializeFields(FetchTimelineHeaderGraphQLModels$TimelineHeaderPageFieldsModel value, JsonGenerator jsonGenerator, SerializerProvider provider) throws IOException {
    // "__type__" is written from graphqlObjectType; it is the only key in this list that is not
    // its field name in snake_case.
    AutoGenJsonHelper.writeField(jsonGenerator, provider, "__type__", value.graphqlObjectType);
    AutoGenJsonHelper.writeField(jsonGenerator, provider, "structured_name", value.structuredName);
    AutoGenJsonHelper.writeField(jsonGenerator, provider, "posted_item_privacy_scope", value.postedItemPrivacyScope);
    AutoGenJsonHelper.writeField(jsonGenerator, provider, "profile_picture", value.profilePicture);
    AutoGenJsonHelper.writeField(jsonGenerator, provider, "profile_photo", value.profilePhoto);
    AutoGenJsonHelper.writeField(jsonGenerator, provider, "cover_photo", value.coverPhoto);
    // Output order follows the order of these calls; a key added to the deserializer map without a
    // matching call here is read but never written.
    AutoGenJsonHelper.writeField(jsonGenerator, provider, "hours", value.hours);
    AutoGenJsonHelper.writeField(jsonGenerator, provider, "location", value.location);
    AutoGenJsonHelper.writeField(jsonGenerator, provider, "address", value.address);
    AutoGenJsonHelper.writeField(jsonGenerator, provider, "page_likers", value.pageLikers);
    AutoGenJsonHelper.writeField(jsonGenerator, provider, "page_visits", value.pageVisits);
    AutoGenJsonHelper.writeField(jsonGenerator, provider, "people_talking_about", value.peopleTalkingAbout);
    AutoGenJsonHelper.writeField(jsonGenerator, provider, "phone_number", value.phoneNumber);
    AutoGenJsonHelper.writeField(jsonGenerator, provider, "recent_event", value.recentEvent);
    AutoGenJsonHelper.writeField(jsonGenerator, provider, "admin_info", value.adminInfo);
    AutoGenJsonHelper.writeField(jsonGenerator, provider, "can_viewer_post_photo_to_timeline", value.canViewerPostPhotoToTimeline);
    AutoGenJsonHelper.writeField(jsonGenerator, provider, "category_names", value.categoryNames);
    AutoGenJsonHelper.writeField(jsonGenerator, provider, "price_range_description", value.priceRangeDescription);
    AutoGenJsonHelper.writeField(jsonGenerator, provider, "super_category_type", value.superCategoryType);
    AutoGenJsonHelper.writeField(jsonGenerator, provider, "viewer_acts_as_profile", value.viewerActsAsProfile);
    AutoGenJsonHelper.writeField(jsonGenerator, provider, "viewer_profile_permissions", value.viewerProfilePermissions);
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
    AutoGenJsonHelper.writeField(jsonGenerator, provider, "is_memorialized", value.isMemorialized);
  }
}
