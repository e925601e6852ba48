/*
 * Resolves JSON keys to reflected fields of GeneratedGraphQLTimelineAppCollection. The static
 * block runs once, when the class loads. It registers an instance first, then reads each named
 * field by reflection and freezes the result into fieldMap. getField answers single lookups from
 * fieldMap and passes unknown keys to FbJsonDeserializer. getJsonFields returns the union of both
 * key sets.
 */
package com.facebook.graphql.model;

import com.facebook.common.json.FbJsonDeserializer;
import com.facebook.common.json.FbJsonField;
import com.facebook.common.json.GlobalAutoGenDeserializerCache;
import com.google.common.base.Throwables;
import com.google.common.collect.Maps;
import com.google.common.collect.Sets;

import java.util.Collections;
import java.util.Map;
import java.util.Set;

/**
 * Maps the JSON keys of GraphQLTimelineAppCollection to the fields of GeneratedGraphQLTimelineAppCollection. Loading the class registers one
 * shared instance.
 */
public class GraphQLTimelineAppCollectionDeserializer extends FbJsonDeserializer {
  /**
   * Each key is the snake_case JSON name and each value is the field it fills; the map is set
   * once, at the end of the static block, and is read-only from then on.
   */
  public static final Map<String, FbJsonField> fieldMap;

  static {
    // Registration comes before the map is built, so the constructor of this instance, which calls
    // init, runs while fieldMap is still unassigned.
    GlobalAutoGenDeserializerCache.register(GraphQLTimelineAppCollection.class, new GraphQLTimelineAppCollectionDeserializer());
    Map<String, FbJsonField> fields;
    try {
      fields = Maps.newHashMap();
      // getDeclaredField throws NoSuchFieldException when the name is missing, and it sees only
      // fields that GeneratedGraphQLTimelineAppCollection declares itself, not inherited ones, so
      // every name here must match such a field exactly.
      fields.put("add_item_action_info", FbJsonField.jsonField(GeneratedGraphQLTimelineAppCollection.class.getDeclaredField("addItemActionInfo")));
      fields.put("added_item_state_info", FbJsonField.jsonField(GeneratedGraphQLTimelineAppCollection.class.getDeclaredField("addedItemStateInfo")));
      fields.put("app_section", FbJsonField.jsonField(GeneratedGraphQLTimelineAppCollection.class.getDeclaredField("appSection")));
      fields.put("application", FbJsonField.jsonField(GeneratedGraphQLTimelineAppCollection.class.getDeclaredField("application")));
      fields.put("curation_nux_message", FbJsonField.jsonField(GeneratedGraphQLTimelineAppCollection.class.getDeclaredField("curationNuxMessage")));
      fields.put("curation_search_placeholder", FbJsonField.jsonField(GeneratedGraphQLTimelineAppCollection.class.getDeclaredField("curationSearchPlaceholder")));
      fields.put("curation_title", FbJsonField.jsonField(GeneratedGraphQLTimelineAppCollection.class.getDeclaredField("curationTitle")));
      // Here the JSON key and the field name differ: curation_url fills curationUrlString, just as
      // url fills urlString further down.
      fields.put("curation_url", FbJsonField.jsonField(GeneratedGraphQLTimelineAppCollection.class.getDeclaredField("curationUrlString")));
      fields.put("description", FbJsonField.jsonField(GeneratedGraphQLTimelineAppCollection.class.getDeclaredField("description")));
      fields.put("id", FbJsonField.jsonField(GeneratedGraphQLTimelineAppCollection.class.getDeclaredField("id")));
      fields.put("items", FbJsonField.jsonField(GeneratedGraphQLTimelineAppCollection.class.getDeclaredField("items")));
      fields.put("name", FbJsonField.jsonField(GeneratedGraphQLTimelineAppCollection.class.getDeclaredField("name")));
      fields.put("new_item_default_privacy", FbJsonField.jsonField(GeneratedGraphQLTimelineAppCollection.class.getDeclaredField("newItemDefaultPrivacy")));
      fields.put("rating_title", FbJsonField.jsonField(GeneratedGraphQLTimelineAppCollection.class.getDeclaredField("ratingTitle")));
      fields.put("remove_item_action_info", FbJsonField.jsonField(GeneratedGraphQLTimelineAppCollection.class.getDeclaredField("removeItemActionInfo")));
      fields.put("requestable_fields", FbJsonField.jsonField(GeneratedGraphQLTimelineAppCollection.class.getDeclaredField("requestableFields")));
      fields.put("saved_dashboard_section", FbJsonField.jsonField(GeneratedGraphQLTimelineAppCollection.class.getDeclaredField("savedDashboardSection")));
      fields.put("style_list", FbJsonField.jsonField(GeneratedGraphQLTimelineAppCollection.class.getDeclaredField("styleList")));
      fields.put("suggestions", FbJsonField.jsonField(GeneratedGraphQLTimelineAppCollection.class.getDeclaredField("suggestions")));
      fields.put("supports_suggestions", FbJsonField.jsonField(GeneratedGraphQLTimelineAppCollection.class.getDeclaredField("supportsSuggestions")));
      fields.put("tracking", FbJsonField.jsonField(GeneratedGraphQLTimelineAppCollection.class.getDeclaredField("tracking")));
      fields.put("url", FbJsonField.jsonField(GeneratedGraphQLTimelineAppCollection.class.getDeclaredField("urlString")));
      fields.put("view_collection_prompt", FbJsonField.jsonField(GeneratedGraphQLTimelineAppCollection.class.getDeclaredField("viewCollectionPrompt")));
    } catch (Exception e) {
      // Throwables.propagate rethrows the reflection failure unchecked; leaving a static
      // initializer, it surfaces as ExceptionInInitializerError and the class fails to load.
      throw Throwables.propagate(e);
    }
    // The wrapper makes the public shared map read-only to every caller; a put through it throws
    // UnsupportedOperationException.
    fieldMap = Collections.unmodifiableMap(fields);
  }

  @Override
  public FbJsonField getField(String fieldName) {
    // Own keys take priority: "items" returns its reflected field from here, while any key absent
    // from fieldMap falls through to super.getField.
    FbJsonField field = fieldMap.get(fieldName);
    return (field == null) ? super.getField(fieldName) : field;
  }

  /**
   * Being static, this hides FbJsonDeserializer.getJsonFields rather than overriding it; it builds
   * a fresh set on each call, so callers can change the result without affecting fieldMap.
   */
  public static Set<String> getJsonFields() {
    Set<String> allFields = Sets.newHashSet();
    allFields.addAll(fieldMap.keySet());
    Set<String> superFields = FbJsonDeserializer.getJsonFields();
    // A null superclass set is skipped, and the result then holds just the 23 keys above;
    // duplicate names collapse in the set.
    if (superFields != null) {
      allFields.addAll(superFields);
    }
    return allFields;
  }

  /**
   * Binds the instance to GraphQLTimelineAppCollection through init; the instance registered in
   * the static block is created here.
   */
  public GraphQLTimelineAppCollectionDeserializer() {
    init(GraphQLTimelineAppCollection.class);
  }
}
