/*
 * Maps the twenty-three JSON keys of the common timeline header model to its Java fields: the
 * object type, viewer permissions, relationship and privacy statuses, identity flags, names, and
 * cover and profile images. Class initialization registers an instance with
 * GlobalAutoGenDeserializerCache and then builds the unmodifiable fieldNameToJsonFields table.
 * getField resolves a key from that table or falls back to the superclass, and getJsonFields
 * reports the table's keys merged with the superclass set. The eleven action keys reappear here
 * with the same field names.
 */
package com.facebook.timeline.protocol;

import com.facebook.common.json.FbJsonDeserializer;
import com.facebook.common.json.FbJsonField;
import com.facebook.common.json.GlobalAutoGenDeserializerCache;
import com.google.common.base.Throwables;
import com.google.common.collect.Maps;
import com.google.common.collect.Sets;

import java.util.Collections;
import java.util.Map;
import java.util.Set;

public class FetchTimelineHeaderGraphQLModels_TimelineHeaderCommonFieldsModelDeserializer extends FbJsonDeserializer {
  /**
   * Keyed by JSON name, with each value built from the reflected model field. This map is named
   * fieldNameToJsonFields, not jsonFields as in the sibling deserializers, so edits here must use
   * this name.
   */
  public static final Map<String, FbJsonField> fieldNameToJsonFields;

  static {
    // Registration comes first and the table second; getField on the registered instance relies on
    // fieldNameToJsonFields having been assigned.
    GlobalAutoGenDeserializerCache.register(FetchTimelineHeaderGraphQLModels$TimelineHeaderCommonFieldsModel.class, new FetchTimelineHeaderGraphQLModels_TimelineHeaderCommonFieldsModelDeserializer());
    // A NoSuchFieldException from a renamed model field lands in the catch below, and class
    // initialization fails instead of leaving the table null.
    try {
      Map<String, FbJsonField> fieldsByKey = Maps.newHashMap();
      // __type__ is the only key here that is not the snake_case form of its field name,
      // graphqlObjectType.
      fieldsByKey.put("__type__", FbJsonField.jsonField(FetchTimelineHeaderGraphQLModels$TimelineHeaderCommonFieldsModel.class.getDeclaredField("graphqlObjectType")));
      fieldsByKey.put("can_viewer_block", FbJsonField.jsonField(FetchTimelineHeaderGraphQLModels$TimelineHeaderCommonFieldsModel.class.getDeclaredField("canViewerBlock")));
      fieldsByKey.put("can_viewer_act_as_memorial_contact", FbJsonField.jsonField(FetchTimelineHeaderGraphQLModels$TimelineHeaderCommonFieldsModel.class.getDeclaredField("canViewerActAsMemorialContact")));
      fieldsByKey.put("secondary_subscribe_status", FbJsonField.jsonField(FetchTimelineHeaderGraphQLModels$TimelineHeaderCommonFieldsModel.class.getDeclaredField("secondarySubscribeStatus")));
      fieldsByKey.put("can_viewer_message", FbJsonField.jsonField(FetchTimelineHeaderGraphQLModels$TimelineHeaderCommonFieldsModel.class.getDeclaredField("canViewerMessage")));
      fieldsByKey.put("can_viewer_poke", FbJsonField.jsonField(FetchTimelineHeaderGraphQLModels$TimelineHeaderCommonFieldsModel.class.getDeclaredField("canViewerPoke")));
      fieldsByKey.put("can_viewer_post", FbJsonField.jsonField(FetchTimelineHeaderGraphQLModels$TimelineHeaderCommonFieldsModel.class.getDeclaredField("canViewerPost")));
      fieldsByKey.put("can_viewer_report", FbJsonField.jsonField(FetchTimelineHeaderGraphQLModels$TimelineHeaderCommonFieldsModel.class.getDeclaredField("canViewerReport")));
      // Nested values such as cover_photo are registered the same way as the scalar flags, with
      // only the reflected field.
      fieldsByKey.put("cover_photo", FbJsonField.jsonField(FetchTimelineHeaderGraphQLModels$TimelineHeaderCommonFieldsModel.class.getDeclaredField("coverPhoto")));
      fieldsByKey.put("alternate_name", FbJsonField.jsonField(FetchTimelineHeaderGraphQLModels$TimelineHeaderCommonFieldsModel.class.getDeclaredField("alternateName")));
      fieldsByKey.put("friendship_status", FbJsonField.jsonField(FetchTimelineHeaderGraphQLModels$TimelineHeaderCommonFieldsModel.class.getDeclaredField("friendshipStatus")));
      fieldsByKey.put("id", FbJsonField.jsonField(FetchTimelineHeaderGraphQLModels$TimelineHeaderCommonFieldsModel.class.getDeclaredField("id")));
      fieldsByKey.put("is_memorialized", FbJsonField.jsonField(FetchTimelineHeaderGraphQLModels$TimelineHeaderCommonFieldsModel.class.getDeclaredField("isMemorialized")));
      fieldsByKey.put("is_partial", FbJsonField.jsonField(FetchTimelineHeaderGraphQLModels$TimelineHeaderCommonFieldsModel.class.getDeclaredField("isPartial")));
      fieldsByKey.put("is_verified", FbJsonField.jsonField(FetchTimelineHeaderGraphQLModels$TimelineHeaderCommonFieldsModel.class.getDeclaredField("isVerified")));
      fieldsByKey.put("is_work_user", FbJsonField.jsonField(FetchTimelineHeaderGraphQLModels$TimelineHeaderCommonFieldsModel.class.getDeclaredField("isWorkUser")));
      fieldsByKey.put("name", FbJsonField.jsonField(FetchTimelineHeaderGraphQLModels$TimelineHeaderCommonFieldsModel.class.getDeclaredField("name")));
      fieldsByKey.put("posted_item_privacy_scope", FbJsonField.jsonField(FetchTimelineHeaderGraphQLModels$TimelineHeaderCommonFieldsModel.class.getDeclaredField("postedItemPrivacyScope")));
      fieldsByKey.put("profile_photo", FbJsonField.jsonField(FetchTimelineHeaderGraphQLModels$TimelineHeaderCommonFieldsModel.class.getDeclaredField("profilePhoto")));
      fieldsByKey.put("profile_picture", FbJsonField.jsonField(FetchTimelineHeaderGraphQLModels$TimelineHeaderCommonFieldsModel.class.getDeclaredField("profilePicture")));
      fieldsByKey.put("profile_picture_is_silhouette", FbJsonField.jsonField(FetchTimelineHeaderGraphQLModels$TimelineHeaderCommonFieldsModel.class.getDeclaredField("profilePictureIsSilhouette")));
      fieldsByKey.put("structured_name", FbJsonField.jsonField(FetchTimelineHeaderGraphQLModels$TimelineHeaderCommonFieldsModel.class.getDeclaredField("structuredName")));
      fieldsByKey.put("subscribe_status", FbJsonField.jsonField(FetchTimelineHeaderGraphQLModels$TimelineHeaderCommonFieldsModel.class.getDeclaredField("subscribeStatus")));
      fieldNameToJsonFields = Collections.unmodifiableMap(fieldsByKey);
    } catch (Exception e) {
      throw Throwables.propagate(e);
    }
  }

  /**
   * Builds a new set each time. For this class it holds the twenty-three local keys plus any
   * non-null superclass names, with overlaps kept once.
   */
  public static Set<String> getJsonFields() {
    Set<String> names = Sets.newHashSet();
    names.addAll(fieldNameToJsonFields.keySet());
    Set<String> superNames = FbJsonDeserializer.getJsonFields();
    if (superNames != null) {
      names.addAll(superNames);
    }
    return names;
  }

  @Override
  public FbJsonField getField(String fieldName) {
    // A hit here wins over the superclass: "is_verified" returns the local entry, while a key such
    // as "nodes" goes to super.getField.
    FbJsonField field = fieldNameToJsonFields.get(fieldName);
    if (field != null) {
      return field;
    }
    return super.getField(fieldName);
  }

  /**
   * The constructor binds this deserializer to the same model class that is used as the cache key.
   */
  public FetchTimelineHeaderGraphQLModels_TimelineHeaderCommonFieldsModelDeserializer() {
    init(FetchTimelineHeaderGraphQLModels$TimelineHeaderCommonFieldsModel.class);
  }
}
