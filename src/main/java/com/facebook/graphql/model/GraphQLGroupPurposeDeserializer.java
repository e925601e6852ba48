/*
 * Maps JSON keys for GraphQLGroupPurpose onto fields that GraphQLGroupPurpose itself declares,
 * where the other tables here read a generated base class. The static block registers a shared
 * instance and then builds an unmodifiable table of five keys. getField consults that table before
 * deferring to FbJsonDeserializer, and getJsonFields merges both key sets.
 */
package com.facebook.graphql.model;

import com.facebook.common.json.FbJsonDeserializer;
import com.facebook.common.json.FbJsonField;
import com.facebook.common.json.GlobalAutoGenDeserializerCache;
import com.facebook.graphql.enums.GraphQLGroupVisibility;
import com.facebook.graphql.enums.GraphQLObjectType;
import com.google.common.base.Throwables;
import com.google.common.collect.Maps;
import com.google.common.collect.Sets;

import java.util.Collections;
import java.util.Map;
import java.util.Set;

/**
 * Maps the JSON keys of GraphQLGroupPurpose to the fields GraphQLGroupPurpose declares. Loading the class registers one
 * shared instance.
 */
public class GraphQLGroupPurposeDeserializer extends FbJsonDeserializer {
  /**
   * Still null while the instance registered at the top of the static block is constructed; it is
   * set only at the block's end.
   */
  public static final Map<String, FbJsonField> jsonFields;

  static {
    GlobalAutoGenDeserializerCache.register(GraphQLGroupPurpose.class, new GraphQLGroupPurposeDeserializer());
    Map<String, FbJsonField> fields;
    try {
      fields = Maps.newHashMap();
      // Each snake_case key fills the matching camelCase field; for example, "purpose_name" fills
      // purposeName.
      fields.put("default_group_name", FbJsonField.jsonField(GraphQLGroupPurpose.class.getDeclaredField("defaultGroupName")));
      fields.put("purpose_image", FbJsonField.jsonField(GraphQLGroupPurpose.class.getDeclaredField("purposeImage")));
      fields.put("purpose_name", FbJsonField.jsonField(GraphQLGroupPurpose.class.getDeclaredField("purposeName")));
      fields.put("purpose_type", FbJsonField.jsonField(GraphQLGroupPurpose.class.getDeclaredField("purposeType")));
      fields.put("visibility", FbJsonField.jsonField(GraphQLGroupPurpose.class.getDeclaredField("visibility")));
    } catch (Exception e) {
      // Any failure here, such as NoSuchFieldException after a rename, is rethrown unchecked and
      // leaves the class unloadable.
      throw Throwables.propagate(e);
    }
    // The field a, declared below, is initialized after this block in textual order, so it sees
    // this map; if it were declared above the block, it would stay null.
    jsonFields = Collections.unmodifiableMap(fields);
  }

  /** The same table under the name GraphQLGroupPurpose reads. */
  public static final Map<String, FbJsonField> a = jsonFields;

  @Override
  public FbJsonField getField(String fieldName) {
    FbJsonField field = jsonFields.get(fieldName);
    return (field == null) ? super.getField(fieldName) : field;
  }

  /**
   * Static, so it hides the base method rather than overriding it; it returns a fresh mutable set.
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

  public GraphQLGroupPurposeDeserializer() {
    init(GraphQLGroupPurpose.class);
  }
}
