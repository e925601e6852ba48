/*
 * Resolves the five JSON keys of a save action link (collection, item, save_context, title, url)
 * to fields declared on the generated base. The static block registers one instance with the
 * global cache, then builds the table; FIELDS, a static declared after the block, is initialized
 * in textual order and so receives the finished unmodifiable map rather than null.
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
 * Maps the JSON keys of GraphQLSaveActionLink to the fields GeneratedGraphQLSaveActionLink declares. Loading the class registers one
 * shared instance.
 */
public class GraphQLSaveActionLinkDeserializer extends FbJsonDeserializer {
  public static final Map<String, FbJsonField> jsonFields;

  static {
    GlobalAutoGenDeserializerCache.register(GraphQLSaveActionLink.class, new GraphQLSaveActionLinkDeserializer());
    Map<String, FbJsonField> fields;
    try {
      fields = Maps.newHashMap();
      fields.put("collection", FbJsonField.jsonField(GeneratedGraphQLSaveActionLink.class.getDeclaredField("collection")));
      fields.put("item", FbJsonField.jsonField(GeneratedGraphQLSaveActionLink.class.getDeclaredField("item")));
      // Keys and field names can differ: "save_context" maps to saveContext and, below, "url" to
      // urlString.
      fields.put("save_context", FbJsonField.jsonField(GeneratedGraphQLSaveActionLink.class.getDeclaredField("saveContext")));
      fields.put("title", FbJsonField.jsonField(GeneratedGraphQLSaveActionLink.class.getDeclaredField("title")));
      fields.put("url", FbJsonField.jsonField(GeneratedGraphQLSaveActionLink.class.getDeclaredField("urlString")));
    } catch (Exception e) {
      // Any missing field aborts class initialization through an unchecked exception.
      throw Throwables.propagate(e);
    }
    jsonFields = Collections.unmodifiableMap(fields);
  }

  /** The same table under the name GeneratedGraphQLSaveActionLink reads. */
  public static final Map<String, FbJsonField> FIELDS = jsonFields;

  @Override
  public FbJsonField getField(String fieldName) {
    FbJsonField field = jsonFields.get(fieldName);
    // For example "title" is found locally; a key absent here goes to the parent lookup.
    return (field == null) ? super.getField(fieldName) : field;
  }

  /**
   * Static and hiding the base method; returns a new set of these five keys plus any the base
   * reports.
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

  public GraphQLSaveActionLinkDeserializer() {
    init(GraphQLSaveActionLink.class);
  }
}
