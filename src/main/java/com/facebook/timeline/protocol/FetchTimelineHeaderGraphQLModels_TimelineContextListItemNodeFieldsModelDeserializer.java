/*
 * Maps twelve JSON keys of a context list item node to the reflected fields of its model, and
 * registers an instance in the global cache when the class loads. getField resolves a key against
 * this table before deferring to the base class. getJsonFields returns a fresh union of these keys
 * and the base ones.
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

public class FetchTimelineHeaderGraphQLModels_TimelineContextListItemNodeFieldsModelDeserializer extends FbJsonDeserializer {
  /**
   * Unmodifiable after the static block and shared by all instances.
   */
  public static final Map<String, FbJsonField> jsonFields;

  static {
    GlobalAutoGenDeserializerCache.register(FetchTimelineHeaderGraphQLModels$TimelineContextListItemNodeFieldsModel.class, new FetchTimelineHeaderGraphQLModels_TimelineContextListItemNodeFieldsModelDeserializer());
    try {
      Map<String, FbJsonField> fieldsByKey = Maps.newHashMap();
      fieldsByKey.put("album", FbJsonField.jsonField(FetchTimelineHeaderGraphQLModels$TimelineContextListItemNodeFieldsModel.class.getDeclaredField("album")));
      // Snake_case keys are translated to camelCase fields, e.g. can_viewer_add_tags resolves to
      // canViewerAddTags.
      fieldsByKey.put("can_viewer_add_tags", FbJsonField.jsonField(FetchTimelineHeaderGraphQLModels$TimelineContextListItemNodeFieldsModel.class.getDeclaredField("canViewerAddTags")));
      fieldsByKey.put("cache_id", FbJsonField.jsonField(FetchTimelineHeaderGraphQLModels$TimelineContextListItemNodeFieldsModel.class.getDeclaredField("cacheId")));
      fieldsByKey.put("created_time", FbJsonField.jsonField(FetchTimelineHeaderGraphQLModels$TimelineContextListItemNodeFieldsModel.class.getDeclaredField("createdTime")));
      // The special __type__ key is stored in the graphqlObjectType field rather than in a field
      // of the same name.
      fieldsByKey.put("__type__", FbJsonField.jsonField(FetchTimelineHeaderGraphQLModels$TimelineContextListItemNodeFieldsModel.class.getDeclaredField("graphqlObjectType")));
      fieldsByKey.put("id", FbJsonField.jsonField(FetchTimelineHeaderGraphQLModels$TimelineContextListItemNodeFieldsModel.class.getDeclaredField("id")));
      fieldsByKey.put("image", FbJsonField.jsonField(FetchTimelineHeaderGraphQLModels$TimelineContextListItemNodeFieldsModel.class.getDeclaredField("image")));
      fieldsByKey.put("is_disturbing", FbJsonField.jsonField(FetchTimelineHeaderGraphQLModels$TimelineContextListItemNodeFieldsModel.class.getDeclaredField("isDisturbing")));
      fieldsByKey.put("legacy_api_story_id", FbJsonField.jsonField(FetchTimelineHeaderGraphQLModels$TimelineContextListItemNodeFieldsModel.class.getDeclaredField("legacyApiStoryId")));
      fieldsByKey.put("modified_time", FbJsonField.jsonField(FetchTimelineHeaderGraphQLModels$TimelineContextListItemNodeFieldsModel.class.getDeclaredField("modifiedTime")));
      fieldsByKey.put("name", FbJsonField.jsonField(FetchTimelineHeaderGraphQLModels$TimelineContextListItemNodeFieldsModel.class.getDeclaredField("name")));
      fieldsByKey.put("url", FbJsonField.jsonField(FetchTimelineHeaderGraphQLModels$TimelineContextListItemNodeFieldsModel.class.getDeclaredField("url")));
      jsonFields = Collections.unmodifiableMap(fieldsByKey);
    } catch (Exception e) {
      // If any of the twelve field names is missing from the model, getDeclaredField throws, and
      // this unchecked rethrow fails class initialization.
      throw Throwables.propagate(e);
    }
  }

  /**
   * Static, so it hides the base method rather than overriding it; the combined set comes back
   * only when this class is named.
   */
  public static Set<String> getJsonFields() {
    Set<String> names = Sets.newHashSet();
    names.addAll(jsonFields.keySet());
    Set<String> superNames = FbJsonDeserializer.getJsonFields();
    if (superNames != null) {
      names.addAll(superNames);
    }
    return names;
  }

  @Override
  public FbJsonField getField(String fieldName) {
    // A key found here wins over the base class; unmatched keys go to super.getField.
    FbJsonField field = jsonFields.get(fieldName);
    if (field != null) {
      return field;
    }
    return super.getField(fieldName);
  }

  public FetchTimelineHeaderGraphQLModels_TimelineContextListItemNodeFieldsModelDeserializer() {
    init(FetchTimelineHeaderGraphQLModels$TimelineContextListItemNodeFieldsModel.class);
  }
}
