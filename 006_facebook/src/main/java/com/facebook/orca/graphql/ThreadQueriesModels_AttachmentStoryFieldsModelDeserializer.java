/*
 * Binds ten JSON keys of the story attachment model to its declared fields so the shared
 * deserializer base can fill them. Loading the class registers an instance in the global cache.
 * getField prefers the local table and falls back to the base class. getJsonFields returns the
 * union of both key sets in a new set.
 */
package com.facebook.orca.graphql;

import com.facebook.common.json.FbJsonDeserializer;
import com.facebook.common.json.FbJsonField;
import com.facebook.common.json.GlobalAutoGenDeserializerCache;
import com.facebook.graphql.enums.GraphQLStoryAttachmentStyle;
import com.google.common.base.Throwables;
import com.google.common.collect.Maps;
import com.google.common.collect.Sets;

import java.util.Collections;
import java.util.Map;
import java.util.Set;

public class ThreadQueriesModels_AttachmentStoryFieldsModelDeserializer extends FbJsonDeserializer {
  static {
    GlobalAutoGenDeserializerCache.register(ThreadQueriesModels$AttachmentStoryFieldsModel.class, new ThreadQueriesModels_AttachmentStoryFieldsModelDeserializer());
  }

  // JSON property name -> model field
  public static final Map<String, FbJsonField> storyFieldsByJsonName = Collections.unmodifiableMap(getFieldsMapping());
  /**
   * Each field is looked up by reflection, and a missing name makes getDeclaredField throw. The
   * error is rethrown unchecked, so class initialization fails rather than producing a partial
   * table.
   */
  private static Map<String, FbJsonField> getFieldsMapping() {
    Map<String, FbJsonField> map;
    try {
      map = Maps.newHashMap();
      map.put("deduplication_key", FbJsonField.jsonField(ThreadQueriesModels$AttachmentStoryFieldsModel.class.getDeclaredField("deduplicationKey")));
      // This entry and those for action_links and properties pass a second class, the enum or
      // nested model type for the field's values. The other entries pass only the field.
      map.put("style_list", FbJsonField.jsonField(ThreadQueriesModels$AttachmentStoryFieldsModel.class.getDeclaredField("styleList"), GraphQLStoryAttachmentStyle.class));
      map.put("subtitle", FbJsonField.jsonField(ThreadQueriesModels$AttachmentStoryFieldsModel.class.getDeclaredField("subtitle")));
      map.put("title", FbJsonField.jsonField(ThreadQueriesModels$AttachmentStoryFieldsModel.class.getDeclaredField("title")));
      map.put("tracking", FbJsonField.jsonField(ThreadQueriesModels$AttachmentStoryFieldsModel.class.getDeclaredField("tracking")));
      map.put("action_links", FbJsonField.jsonField(ThreadQueriesModels$AttachmentStoryFieldsModel.class.getDeclaredField("actionLinks"), ThreadQueriesModels$AttachmentStoryFieldsModel$ActionLinksModel.class));
      map.put("description", FbJsonField.jsonField(ThreadQueriesModels$AttachmentStoryFieldsModel.class.getDeclaredField("description")));
      map.put("media", FbJsonField.jsonField(ThreadQueriesModels$AttachmentStoryFieldsModel.class.getDeclaredField("media")));
      map.put("properties", FbJsonField.jsonField(ThreadQueriesModels$AttachmentStoryFieldsModel.class.getDeclaredField("properties"), ThreadQueriesModels$AttachmentStoryFieldsModel$PropertiesModel.class));
      map.put("source", FbJsonField.jsonField(ThreadQueriesModels$AttachmentStoryFieldsModel.class.getDeclaredField("source")));
    } catch (Exception e) {
      throw Throwables.propagate(e);
    }
    return map;
  }

  @Override
  public final FbJsonField getField(String fieldName) {
    FbJsonField fbJsonField = storyFieldsByJsonName.get(fieldName);
    // A key absent from the local table is resolved by the base class instead of returning null.
    if (fbJsonField == null) {
      return super.getField(fieldName);
    }
    return fbJsonField;
  }

  /**
   * A new set is built on each call, so callers may change it without touching the unmodifiable
   * map. A null base set is simply skipped.
   */
  public static Set<String> getJsonFields() {
    Set<String> jsonFieldNames = Sets.newHashSet();
    jsonFieldNames.addAll(storyFieldsByJsonName.keySet());
    Set<String> fbJsonFields = FbJsonDeserializer.getJsonFields();
    if (fbJsonFields != null) {
      jsonFieldNames.addAll(fbJsonFields);
    }
    return jsonFieldNames;
  }

  /**
   * init binds this instance to the story model class. The registering static block has already
   * run by the time any instance is built.
   */
  public ThreadQueriesModels_AttachmentStoryFieldsModelDeserializer() {
    init(ThreadQueriesModels$AttachmentStoryFieldsModel.class);
  }

}
