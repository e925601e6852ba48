/*
 * Lets FbJsonDeserializer fill GraphQLPrivacyScope from JSON through a nine-key table, fieldMap,
 * reflected from GeneratedGraphQLPrivacyScope. The static block registers an instance before
 * filling the table. getField tries the table and then the parent, and getJsonFields unions both
 * key sets into a new set.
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
 * Maps the JSON keys of GraphQLPrivacyScope to the fields of GeneratedGraphQLPrivacyScope. Loading the class registers one
 * shared instance.
 */
public class GraphQLPrivacyScopeDeserializer extends FbJsonDeserializer {
  public static final Map<String, FbJsonField> fieldMap;

  static {
    // Created while fieldMap is still null.
    GlobalAutoGenDeserializerCache.register(GraphQLPrivacyScope.class, new GraphQLPrivacyScopeDeserializer());
    Map<String, FbJsonField> fields;
    try {
      fields = Maps.newHashMap();
      fields.put("can_viewer_edit", FbJsonField.jsonField(GeneratedGraphQLPrivacyScope.class.getDeclaredField("canViewerEdit")));
      fields.put("description", FbJsonField.jsonField(GeneratedGraphQLPrivacyScope.class.getDeclaredField("description")));
      // Nested objects such as education_info are mapped like scalars, with no element class.
      fields.put("education_info", FbJsonField.jsonField(GeneratedGraphQLPrivacyScope.class.getDeclaredField("educationInfo")));
      // "icon" and "icon_image" are separate keys bound to separate fields.
      fields.put("icon", FbJsonField.jsonField(GeneratedGraphQLPrivacyScope.class.getDeclaredField("icon")));
      fields.put("icon_image", FbJsonField.jsonField(GeneratedGraphQLPrivacyScope.class.getDeclaredField("iconImage")));
      fields.put("label", FbJsonField.jsonField(GeneratedGraphQLPrivacyScope.class.getDeclaredField("label")));
      fields.put("legacy_graph_api_privacy_json", FbJsonField.jsonField(GeneratedGraphQLPrivacyScope.class.getDeclaredField("legacyGraphApiPrivacyJson")));
      // Unlike the list keys in GraphQLPrivacyOptionDeserializer, this key is given no element
      // class.
      fields.put("privacy_options", FbJsonField.jsonField(GeneratedGraphQLPrivacyScope.class.getDeclaredField("privacyOptions")));
      fields.put("type", FbJsonField.jsonField(GeneratedGraphQLPrivacyScope.class.getDeclaredField("type")));
    } catch (Exception e) {
      // Any missing field name fails class initialization, so all nine must exist on the generated
      // class.
      throw Throwables.propagate(e);
    }
    fieldMap = Collections.unmodifiableMap(fields);
  }

  @Override
  public FbJsonField getField(String fieldName) {
    FbJsonField field = fieldMap.get(fieldName);
    // Table keys come first: for example "label" resolves here, while "foo" goes to the parent.
    return (field == null) ? super.getField(fieldName) : field;
  }

  /**
   * A fresh mutable set per call; a null parent set adds nothing.
   */
  public static Set<String> getJsonFields() {
    Set<String> allFields = Sets.newHashSet();
    allFields.addAll(fieldMap.keySet());
    Set<String> superFields = FbJsonDeserializer.getJsonFields();
    if (superFields != null) {
      allFields.addAll(superFields);
    }
    return allFields;
  }

  public GraphQLPrivacyScopeDeserializer() {
    init(GraphQLPrivacyScope.class);
  }
}
