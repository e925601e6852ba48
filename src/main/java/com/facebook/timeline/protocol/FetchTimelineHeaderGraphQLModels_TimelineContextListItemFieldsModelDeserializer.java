/*
 * Maps twelve snake_case JSON keys of a timeline context list item to the reflected fields of its
 * model, and registers an instance in the global deserializer cache when the class loads. getField
 * answers a key from this table first and leaves any other key to the base class. getJsonFields
 * returns a fresh set that combines these keys with the base class keys.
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

public class FetchTimelineHeaderGraphQLModels_TimelineContextListItemFieldsModelDeserializer extends FbJsonDeserializer {
  /**
   * Filled once in the static block and wrapped unmodifiable, so every instance shares it without
   * copying.
   */
  public static final Map<String, FbJsonField> jsonFields;

  static {
    GlobalAutoGenDeserializerCache.register(FetchTimelineHeaderGraphQLModels$TimelineContextListItemFieldsModel.class, new FetchTimelineHeaderGraphQLModels_TimelineContextListItemFieldsModelDeserializer());
    try {
      // A plain HashMap is enough because lookups go by name only; a repeated key would keep the
      // last value put.
      Map<String, FbJsonField> fieldsByKey = Maps.newHashMap();
      fieldsByKey.put("application", FbJsonField.jsonField(FetchTimelineHeaderGraphQLModels$TimelineContextListItemFieldsModel.class.getDeclaredField("application")));
      // JSON keys differ from Java names here, e.g. badge_count resolves to the field badgeCount.
      // getDeclaredField needs the exact Java name, so renaming the model field without updating
      // this string fails class loading.
      fieldsByKey.put("badge_count", FbJsonField.jsonField(FetchTimelineHeaderGraphQLModels$TimelineContextListItemFieldsModel.class.getDeclaredField("badgeCount")));
      fieldsByKey.put("icon", FbJsonField.jsonField(FetchTimelineHeaderGraphQLModels$TimelineContextListItemFieldsModel.class.getDeclaredField("icon")));
      fieldsByKey.put("image", FbJsonField.jsonField(FetchTimelineHeaderGraphQLModels$TimelineContextListItemFieldsModel.class.getDeclaredField("image")));
      fieldsByKey.put("node", FbJsonField.jsonField(FetchTimelineHeaderGraphQLModels$TimelineContextListItemFieldsModel.class.getDeclaredField("node")));
      fieldsByKey.put("time", FbJsonField.jsonField(FetchTimelineHeaderGraphQLModels$TimelineContextListItemFieldsModel.class.getDeclaredField("time")));
      fieldsByKey.put("timeline_context_list_item_type", FbJsonField.jsonField(FetchTimelineHeaderGraphQLModels$TimelineContextListItemFieldsModel.class.getDeclaredField("timelineContextListItemType")));
      fieldsByKey.put("subtitle", FbJsonField.jsonField(FetchTimelineHeaderGraphQLModels$TimelineContextListItemFieldsModel.class.getDeclaredField("subtitle")));
      fieldsByKey.put("target_type", FbJsonField.jsonField(FetchTimelineHeaderGraphQLModels$TimelineContextListItemFieldsModel.class.getDeclaredField("targetType")));
      fieldsByKey.put("title", FbJsonField.jsonField(FetchTimelineHeaderGraphQLModels$TimelineContextListItemFieldsModel.class.getDeclaredField("title")));
      fieldsByKey.put("type", FbJsonField.jsonField(FetchTimelineHeaderGraphQLModels$TimelineContextListItemFieldsModel.class.getDeclaredField("type")));
      fieldsByKey.put("url", FbJsonField.jsonField(FetchTimelineHeaderGraphQLModels$TimelineContextListItemFieldsModel.class.getDeclaredField("url")));
      jsonFields = Collections.unmodifiableMap(fieldsByKey);
    } catch (Exception e) {
      // Any reflection failure, such as NoSuchFieldException, is rethrown unchecked, which aborts
      // static initialization of this class.
      throw Throwables.propagate(e);
    }
  }

  /**
   * Builds a new set on each call, so callers may modify it; the base set is skipped when it is
   * null.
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
    // Local keys take priority over the base class, so a key defined in both resolves to this
    // model's field.
    FbJsonField field = jsonFields.get(fieldName);
    if (field != null) {
      return field;
    }
    return super.getField(fieldName);
  }

  public FetchTimelineHeaderGraphQLModels_TimelineContextListItemFieldsModelDeserializer() {
    // Binds this deserializer to the context list item model class through the base class.
    init(FetchTimelineHeaderGraphQLModels$TimelineContextListItemFieldsModel.class);
  }
}
