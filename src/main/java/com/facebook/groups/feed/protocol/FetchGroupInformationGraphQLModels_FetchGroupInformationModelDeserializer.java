/*
 * Maps the JSON keys of a FetchGroupInformationModel onto that model's Java fields for
 * FbJsonDeserializer. Class initialization registers one instance with
 * GlobalAutoGenDeserializerCache. It then fills fieldsByJsonName with fifteen snake_case keys,
 * each bound to a reflected field. getField consults that table before the superclass, and
 * getJsonFields reports its keys merged with the superclass's. The keys are exactly those the
 * matching serializer writes.
 */
package com.facebook.groups.feed.protocol;

import com.facebook.common.json.FbJsonDeserializer;
import com.facebook.common.json.FbJsonField;
import com.facebook.common.json.GlobalAutoGenDeserializerCache;
import com.google.common.base.Throwables;
import com.google.common.collect.Maps;
import com.google.common.collect.Sets;

import java.util.Collections;
import java.util.Map;
import java.util.Set;

public class FetchGroupInformationGraphQLModels_FetchGroupInformationModelDeserializer extends FbJsonDeserializer {
  /**
   * Unmodifiable view of the map built in the static block. No other reference to that map
   * escapes, so the table cannot change after class initialization.
   */
  public static final Map<String, FbJsonField> fieldsByJsonName;

  static {
    GlobalAutoGenDeserializerCache.register(FetchGroupInformationGraphQLModels$FetchGroupInformationModel.class, new FetchGroupInformationGraphQLModels_FetchGroupInformationModelDeserializer());
    try {
      Map<String, FbJsonField> fieldsByKey = Maps.newHashMap();
      // getDeclaredField matches the Java name exactly and throws NoSuchFieldException when it is
      // absent. Renaming coverPhoto in the model without editing this string makes the class fail
      // to initialize.
      fieldsByKey.put("cover_photo", FbJsonField.jsonField(FetchGroupInformationGraphQLModels$FetchGroupInformationModel.class.getDeclaredField("coverPhoto")));
      fieldsByKey.put("is_viewer_admin", FbJsonField.jsonField(FetchGroupInformationGraphQLModels$FetchGroupInformationModel.class.getDeclaredField("isViewerAdmin")));
      fieldsByKey.put("group_purposes", FbJsonField.jsonField(FetchGroupInformationGraphQLModels$FetchGroupInformationModel.class.getDeclaredField("groupPurposes")));
      fieldsByKey.put("group_owner_authored_stories", FbJsonField.jsonField(FetchGroupInformationGraphQLModels$FetchGroupInformationModel.class.getDeclaredField("groupOwnerAuthoredStories")));
      fieldsByKey.put("group_pinned_stories", FbJsonField.jsonField(FetchGroupInformationGraphQLModels$FetchGroupInformationModel.class.getDeclaredField("groupPinnedStories")));
      fieldsByKey.put("group_members", FbJsonField.jsonField(FetchGroupInformationGraphQLModels$FetchGroupInformationModel.class.getDeclaredField("groupMembers")));
      fieldsByKey.put("group_pending_stories", FbJsonField.jsonField(FetchGroupInformationGraphQLModels$FetchGroupInformationModel.class.getDeclaredField("groupPendingStories")));
      fieldsByKey.put("id", FbJsonField.jsonField(FetchGroupInformationGraphQLModels$FetchGroupInformationModel.class.getDeclaredField("id")));
      fieldsByKey.put("name", FbJsonField.jsonField(FetchGroupInformationGraphQLModels$FetchGroupInformationModel.class.getDeclaredField("name")));
      fieldsByKey.put("parent_group", FbJsonField.jsonField(FetchGroupInformationGraphQLModels$FetchGroupInformationModel.class.getDeclaredField("parentGroup")));
      fieldsByKey.put("should_show_notif_settings_transition_nux", FbJsonField.jsonField(FetchGroupInformationGraphQLModels$FetchGroupInformationModel.class.getDeclaredField("shouldShowNotifSettingsTransitionNux")));
      fieldsByKey.put("url", FbJsonField.jsonField(FetchGroupInformationGraphQLModels$FetchGroupInformationModel.class.getDeclaredField("url")));
      fieldsByKey.put("viewer_post_status", FbJsonField.jsonField(FetchGroupInformationGraphQLModels$FetchGroupInformationModel.class.getDeclaredField("viewerPostStatus")));
      fieldsByKey.put("viewer_join_state", FbJsonField.jsonField(FetchGroupInformationGraphQLModels$FetchGroupInformationModel.class.getDeclaredField("viewerJoinState")));
      fieldsByKey.put("visibility", FbJsonField.jsonField(FetchGroupInformationGraphQLModels$FetchGroupInformationModel.class.getDeclaredField("visibility")));
      fieldsByJsonName = Collections.unmodifiableMap(fieldsByKey);
    } catch (Exception e) {
      // Checked reflection errors are wrapped in RuntimeException. Escaping the static block, that
      // becomes ExceptionInInitializerError, and every later use of this class fails.
      throw Throwables.propagate(e);
    }
  }

  /**
   * Static, so it hides the superclass method instead of overriding it. Each call builds a new
   * HashSet holding the fifteen local keys plus the superclass set; a null superclass set counts
   * as empty.
   */
  public static Set<String> getJsonFields() {
    Set<String> names = Sets.newHashSet();
    names.addAll(fieldsByJsonName.keySet());
    Set<String> superNames = FbJsonDeserializer.getJsonFields();
    if (superNames != null) {
      names.addAll(superNames);
    }
    return names;
  }

  @Override
  public FbJsonField getField(String fieldName) {
    FbJsonField field = fieldsByJsonName.get(fieldName);
    if (field != null) {
      return field;
    }
    return super.getField(fieldName);
  }

  public FetchGroupInformationGraphQLModels_FetchGroupInformationModelDeserializer() {
    init(FetchGroupInformationGraphQLModels$FetchGroupInformationModel.class);
  }
}
