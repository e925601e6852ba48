/*
 * Gives the JSON reader the two keys of a save target, saved_item and viewer_saved_state, each
 * bound by reflection to a field of the generated base. Loading the class registers a shared
 * instance and freezes the key table that getField searches before deferring to the parent.
 */
package com.facebook.graphql.model;

import com.facebook.common.json.FbJsonDeserializer;
import com.facebook.common.json.FbJsonField;
import com.facebook.common.json.GlobalAutoGenDeserializerCache;
import com.facebook.graphql.enums.GraphQLObjectType;
import com.google.common.base.Throwables;
import com.google.common.collect.Maps;
import com.google.common.collect.Sets;

import java.util.Collections;
import java.util.Map;
import java.util.Set;

/**
 * Maps the JSON keys of GraphQLSaveTarget to the fields GeneratedGraphQLSaveTarget declares. Loading the class registers one
 * shared instance.
 */
public class GraphQLSaveTargetDeserializer extends FbJsonDeserializer {
  public static final Map<String, FbJsonField> jsonFields;

  static {
    GlobalAutoGenDeserializerCache.register(GraphQLSaveTarget.class, new GraphQLSaveTargetDeserializer());
    Map<String, FbJsonField> fields;
    try {
      fields = Maps.newHashMap();
      // Snake-case keys map to camel-case fields: "saved_item" becomes savedItem.
      fields.put("saved_item", FbJsonField.jsonField(GeneratedGraphQLSaveTarget.class.getDeclaredField("savedItem")));
      fields.put("viewer_saved_state", FbJsonField.jsonField(GeneratedGraphQLSaveTarget.class.getDeclaredField("viewerSavedState")));
    } catch (Exception e) {
      // Turns the checked reflection failure into an unchecked one, failing class initialization.
      throw Throwables.propagate(e);
    }
    jsonFields = Collections.unmodifiableMap(fields);
  }

  @Override
  public FbJsonField getField(String fieldName) {
    FbJsonField field = jsonFields.get(fieldName);
    return (field == null) ? super.getField(fieldName) : field;
  }

  public static Set<String> getJsonFields() {
    Set<String> allFields = Sets.newHashSet();
    allFields.addAll(jsonFields.keySet());
    // The base's static key set is merged in when present; the result is a new mutable set.
    Set<String> superFields = FbJsonDeserializer.getJsonFields();
    if (superFields != null) {
      allFields.addAll(superFields);
    }
    return allFields;
  }

  public GraphQLSaveTargetDeserializer() {
    init(GraphQLSaveTarget.class);
  }
}
