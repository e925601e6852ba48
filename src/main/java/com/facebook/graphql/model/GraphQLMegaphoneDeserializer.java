/*
 * Tells the shared JSON reader which field of GeneratedGraphQLMegaphone each of thirteen JSON keys
 * fills. When the class loads, its static block registers an instance in
 * GlobalAutoGenDeserializerCache and then fills the key table by reflection. The table cannot
 * change after that. A lookup tries this table first and FbJsonDeserializer after it, and
 * getJsonFields merges both key sets in the same way.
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
 * Maps the JSON keys of GraphQLMegaphone to the fields of GeneratedGraphQLMegaphone. Loading the class registers one
 * shared instance.
 */
public class GraphQLMegaphoneDeserializer extends FbJsonDeserializer {
  /**
   * Keys are JSON names and values wrap the reflected fields; the map is unmodifiable once the
   * static block ends.
   */
  public static final Map<String, FbJsonField> jsonFieldMap;

  static {
    GlobalAutoGenDeserializerCache.register(GraphQLMegaphone.class, new GraphQLMegaphoneDeserializer());
    Map<String, FbJsonField> fields;
    try {
      fields = Maps.newHashMap();
      fields.put("action", FbJsonField.jsonField(GeneratedGraphQLMegaphone.class.getDeclaredField("action")));
      // Snake-case keys map to camel-case fields, so cache_id fills cacheId.
      fields.put("cache_id", FbJsonField.jsonField(GeneratedGraphQLMegaphone.class.getDeclaredField("cacheId")));
      fields.put("close_label", FbJsonField.jsonField(GeneratedGraphQLMegaphone.class.getDeclaredField("closeLabel")));
      fields.put("content", FbJsonField.jsonField(GeneratedGraphQLMegaphone.class.getDeclaredField("content")));
      fields.put("image", FbJsonField.jsonField(GeneratedGraphQLMegaphone.class.getDeclaredField("image")));
      // The key image_action fills imageActionString, a field name with a suffix that the key
      // lacks.
      fields.put("image_action", FbJsonField.jsonField(GeneratedGraphQLMegaphone.class.getDeclaredField("imageActionString")));
      fields.put("is_persistent", FbJsonField.jsonField(GeneratedGraphQLMegaphone.class.getDeclaredField("isPersistent")));
      fields.put("location", FbJsonField.jsonField(GeneratedGraphQLMegaphone.class.getDeclaredField("location")));
      fields.put("social_context", FbJsonField.jsonField(GeneratedGraphQLMegaphone.class.getDeclaredField("socialContext")));
      fields.put("survey_session", FbJsonField.jsonField(GeneratedGraphQLMegaphone.class.getDeclaredField("surveySession")));
      fields.put("title", FbJsonField.jsonField(GeneratedGraphQLMegaphone.class.getDeclaredField("title")));
      fields.put("tracking", FbJsonField.jsonField(GeneratedGraphQLMegaphone.class.getDeclaredField("tracking")));
      fields.put("ui_version", FbJsonField.jsonField(GeneratedGraphQLMegaphone.class.getDeclaredField("uiVersion")));
    } catch (Exception e) {
      // getDeclaredField sees only fields declared on GeneratedGraphQLMegaphone itself, not
      // inherited ones, and any miss fails class initialization here.
      throw Throwables.propagate(e);
    }
    jsonFieldMap = Collections.unmodifiableMap(fields);
  }

  @Override
  public FbJsonField getField(String fieldName) {
    FbJsonField field = jsonFieldMap.get(fieldName);
    // A key outside the thirteen, for example id, gets whatever FbJsonDeserializer.getField
    // returns for it.
    return (field == null) ? super.getField(fieldName) : field;
  }

  public static Set<String> getJsonFields() {
    Set<String> allFields = Sets.newHashSet();
    allFields.addAll(jsonFieldMap.keySet());
    // The set is built fresh on each call, so callers may change it; the base keys are merged only
    // when that set is not null.
    Set<String> superFields = FbJsonDeserializer.getJsonFields();
    if (superFields != null) {
      allFields.addAll(superFields);
    }
    return allFields;
  }

  public GraphQLMegaphoneDeserializer() {
    init(GraphQLMegaphone.class);
  }
}
