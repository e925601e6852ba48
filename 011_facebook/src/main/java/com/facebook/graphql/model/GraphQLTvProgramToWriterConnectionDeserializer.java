/*
 * Maps the JSON key "nodes" onto the nodes field of GraphQLTvProgramToWriterConnection, found by
 * reflection. The same class is passed to init. getField prefers this one-entry table over the
 * parent deserializer's lookup, and getJsonFields returns the union of both key sets.
 */
package com.facebook.graphql.model;

import com.facebook.common.json.FbJsonDeserializer;
import com.facebook.common.json.FbJsonField;
import com.google.common.base.Throwables;
import com.google.common.collect.Maps;
import com.google.common.collect.Sets;

import java.util.Collections;
import java.util.Map;
import java.util.Set;

public class GraphQLTvProgramToWriterConnectionDeserializer extends FbJsonDeserializer {
  /**
   * The map is public, so other code can read it, but it is unmodifiable, so a put throws
   * UnsupportedOperationException.
   */
  public static final Map<String, FbJsonField> fieldsByJsonName;

  static {
    // Resolving "nodes" by reflection fails if the field is renamed on the model class. The
    // exception is rethrown unchecked, so the class fails to initialize.
    try {
      Map fields = Maps.newHashMap();
      fields.put("nodes", FbJsonField.jsonField(GraphQLTvProgramToWriterConnection.class.getDeclaredField("nodes")));
      fieldsByJsonName = Collections.unmodifiableMap(fields);
    } catch (Exception e) {
      throw Throwables.propagate(e);
    }
  }

  @Override
  public FbJsonField getField(String jsonName)
  {
    FbJsonField field = fieldsByJsonName.get(jsonName);
    // For example, "nodes" is answered here, while any other key, such as "count", goes to the
    // parent lookup.
    if (field == null) {
      field = super.getField(jsonName);
    }
    return field;
  }

  public static Set<String> getJsonFields() {
    Set jsonFields = Sets.newHashSet();
    jsonFields.addAll(fieldsByJsonName.keySet());
    // This calls the parent's static method, so this class's own static getJsonFields hides it
    // rather than overriding it.
    Set parentFields = FbJsonDeserializer.getJsonFields();
    if (parentFields != null) {
      jsonFields.addAll(parentFields);
    }
    return jsonFields;
  }

  public GraphQLTvProgramToWriterConnectionDeserializer()
  {
    // The constructor must call init with the model class.
    init(GraphQLTvProgramToWriterConnection.class);
  }
}
