/*
 * Deserializer for GroupViewerStatusModel, mapping is_viewer_admin,
 * should_show_notif_settings_transition_nux, viewer_join_state and viewer_post_status to the
 * model's fields. These four keys also appear in the FetchGroupInformationModel table. The static
 * block registers an instance with GlobalAutoGenDeserializerCache, then builds fieldMap. getField
 * checks fieldMap before the superclass, and getJsonFields merges both name sets.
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

public class FetchGroupInformationGraphQLModels_GroupViewerStatusModelDeserializer extends FbJsonDeserializer {
  public static final Map<String, FbJsonField> fieldMap;

  static {
    GlobalAutoGenDeserializerCache.register(FetchGroupInformationGraphQLModels$GroupViewerStatusModel.class, new FetchGroupInformationGraphQLModels_GroupViewerStatusModelDeserializer());
    try {
      Map<String, FbJsonField> fieldsByKey = Maps.newHashMap();
      fieldsByKey.put("is_viewer_admin", FbJsonField.jsonField(FetchGroupInformationGraphQLModels$GroupViewerStatusModel.class.getDeclaredField("isViewerAdmin")));
      // The JSON key and the field name must each match exactly. A typo in the field name throws
      // NoSuchFieldException, which the catch turns into a failed class initialization.
      fieldsByKey.put("should_show_notif_settings_transition_nux", FbJsonField.jsonField(FetchGroupInformationGraphQLModels$GroupViewerStatusModel.class.getDeclaredField("shouldShowNotifSettingsTransitionNux")));
      fieldsByKey.put("viewer_join_state", FbJsonField.jsonField(FetchGroupInformationGraphQLModels$GroupViewerStatusModel.class.getDeclaredField("viewerJoinState")));
      fieldsByKey.put("viewer_post_status", FbJsonField.jsonField(FetchGroupInformationGraphQLModels$GroupViewerStatusModel.class.getDeclaredField("viewerPostStatus")));
      fieldMap = Collections.unmodifiableMap(fieldsByKey);
    } catch (Exception e) {
      throw Throwables.propagate(e);
    }
  }

  /**
   * Builds a new mutable set per call: the four local names plus the superclass's, if any.
   */
  public static Set<String> getJsonFields() {
    Set<String> names = Sets.newHashSet();
    names.addAll(fieldMap.keySet());
    Set<String> superNames = FbJsonDeserializer.getJsonFields();
    if (superNames != null) {
      names.addAll(superNames);
    }
    return names;
  }

  @Override
  public FbJsonField getField(String fieldName) {
    FbJsonField field = fieldMap.get(fieldName);
    if (field != null) {
      return field;
    }
    // Only reached for names outside fieldMap, null included.
    return super.getField(fieldName);
  }

  public FetchGroupInformationGraphQLModels_GroupViewerStatusModelDeserializer() {
    init(FetchGroupInformationGraphQLModels$GroupViewerStatusModel.class);
  }
}
