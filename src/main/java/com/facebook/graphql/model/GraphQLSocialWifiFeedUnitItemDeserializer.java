/*
 * Gives the item type two own keys, profile and tracking, and leaves every other key to
 * FbJsonDeserializer; the item lists in GraphQLSocialWifiFeedUnitDeserializer name this same item
 * class.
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
 * Maps the JSON keys of GraphQLSocialWifiFeedUnitItem to the fields of GeneratedGraphQLSocialWifiFeedUnitItem. Loading the class registers one
 * shared instance.
 */
public class GraphQLSocialWifiFeedUnitItemDeserializer extends FbJsonDeserializer {
  /**
   * Plays the role that jsonFields and FIELDS play in the sibling deserializers, under another
   * name; it is unmodifiable once the static block ends.
   */
  public static final Map<String, FbJsonField> fieldMap;

  static {
    // Registers before fieldMap is assigned, so the instance is constructed while the map is null.
    GlobalAutoGenDeserializerCache.register(GraphQLSocialWifiFeedUnitItem.class, new GraphQLSocialWifiFeedUnitItemDeserializer());
    Map<String, FbJsonField> fields;
    try {
      fields = Maps.newHashMap();
      fields.put("profile", FbJsonField.jsonField(GeneratedGraphQLSocialWifiFeedUnitItem.class.getDeclaredField("profile")));
      // Both keys match their field names exactly, so no renaming is involved.
      fields.put("tracking", FbJsonField.jsonField(GeneratedGraphQLSocialWifiFeedUnitItem.class.getDeclaredField("tracking")));
    } catch (Exception e) {
      // Failure here leaves the class uninitialised, and later uses of it fail too.
      throw Throwables.propagate(e);
    }
    fieldMap = Collections.unmodifiableMap(fields);
  }

  @Override
  public FbJsonField getField(String fieldName) {
    FbJsonField field = fieldMap.get(fieldName);
    // Only profile and tracking are answered here; a key such as "id" goes to the base class.
    return (field == null) ? super.getField(fieldName) : field;
  }

  public static Set<String> getJsonFields() {
    Set<String> allFields = Sets.newHashSet();
    allFields.addAll(fieldMap.keySet());
    Set<String> superFields = FbJsonDeserializer.getJsonFields();
    if (superFields != null) {
      allFields.addAll(superFields);
    }
    return allFields;
  }

  public GraphQLSocialWifiFeedUnitItemDeserializer() {
    init(GraphQLSocialWifiFeedUnitItem.class);
  }
}
