/*
 * Builds a read-only map at class load from seven snake_case JSON keys to the camelCase fields of
 * GeneratedGraphQLTaggableActivity, and registers one shared instance in
 * GlobalAutoGenDeserializerCache. getField resolves keys from that map first and then defers to
 * FbJsonDeserializer. getJsonFields returns the union of both key sets, and the constructor binds
 * the instance to GraphQLTaggableActivity through init.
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
 * Maps the JSON keys of GraphQLTaggableActivity to the fields of GeneratedGraphQLTaggableActivity. Loading the class registers one shared
 * instance.
 */
public class GraphQLTaggableActivityDeserializer extends FbJsonDeserializer {
  public static final Map<String, FbJsonField> jsonFields;

  static {
    // The instance is created and registered while jsonFields is still unassigned. Field lookups
    // on it are only valid once this block completes.
    GlobalAutoGenDeserializerCache.register(GraphQLTaggableActivity.class, new GraphQLTaggableActivityDeserializer());
    Map<String, FbJsonField> fields;
    try {
      fields = Maps.newHashMap();
      // Each JSON key names a declared field. For example, "fifth_preview_template" maps to
      // fifthPreviewTemplate. A key whose field is missing throws, which aborts the whole map.
      fields.put("fifth_preview_template", FbJsonField.jsonField(GeneratedGraphQLTaggableActivity.class.getDeclaredField("fifthPreviewTemplate")));
      fields.put("first_preview_template", FbJsonField.jsonField(GeneratedGraphQLTaggableActivity.class.getDeclaredField("firstPreviewTemplate")));
      fields.put("fourth_preview_template", FbJsonField.jsonField(GeneratedGraphQLTaggableActivity.class.getDeclaredField("fourthPreviewTemplate")));
      fields.put("id", FbJsonField.jsonField(GeneratedGraphQLTaggableActivity.class.getDeclaredField("id")));
      fields.put("second_preview_template", FbJsonField.jsonField(GeneratedGraphQLTaggableActivity.class.getDeclaredField("secondPreviewTemplate")));
      fields.put("sixth_preview_template", FbJsonField.jsonField(GeneratedGraphQLTaggableActivity.class.getDeclaredField("sixthPreviewTemplate")));
      fields.put("third_preview_template", FbJsonField.jsonField(GeneratedGraphQLTaggableActivity.class.getDeclaredField("thirdPreviewTemplate")));
    } catch (Exception e) {
      // Wraps the reflective failure as an unchecked exception. Because this runs in a static
      // initializer, loading the class then fails instead of leaving a partial map.
      throw Throwables.propagate(e);
    }
    jsonFields = Collections.unmodifiableMap(fields);
  }

  @Override
  public FbJsonField getField(String fieldName) {
    FbJsonField field = jsonFields.get(fieldName);
    // A key such as "id" is found locally. A key not in these seven goes to the superclass lookup.
    return (field == null) ? super.getField(fieldName) : field;
  }

  /**
   * This is static, so it hides rather than overrides FbJsonDeserializer.getJsonFields. The null
   * check keeps the seven local keys as the result when the superclass has none.
   */
  public static Set<String> getJsonFields() {
    Set<String> allFields = Sets.newHashSet();
    allFields.addAll(jsonFields.keySet());
    Set<String> superFields = FbJsonDeserializer.getJsonFields();
    if (superFields != null) {
      allFields.addAll(superFields);
    }
    return allFields;
  }

  public GraphQLTaggableActivityDeserializer() {
    init(GraphQLTaggableActivity.class);
  }
}
