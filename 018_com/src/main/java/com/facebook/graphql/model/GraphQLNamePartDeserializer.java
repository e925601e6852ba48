/*
 * Maps the length, offset and part JSON keys of a name part onto the declared fields of
 * GeneratedGraphQLNamePart for the shared reflective reader. The static block registers an
 * instance with the global cache and then builds the lookup table. A missing field aborts class
 * loading through an unchecked exception.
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

public class GraphQLNamePartDeserializer extends FbJsonDeserializer {
  public static final Map<String, FbJsonField> jsonFieldMap;

  static {
    GlobalAutoGenDeserializerCache.register(GraphQLNamePart.class, new GraphQLNamePartDeserializer());
    Map<String, FbJsonField> jsonFields;
    try {
      jsonFields = Maps.newHashMap();
      jsonFields.put("length", FbJsonField.jsonField(GeneratedGraphQLNamePart.class.getDeclaredField("length")));
      jsonFields.put("offset", FbJsonField.jsonField(GeneratedGraphQLNamePart.class.getDeclaredField("offset")));
      jsonFields.put("part", FbJsonField.jsonField(GeneratedGraphQLNamePart.class.getDeclaredField("part")));
      } catch (Exception e) {
      throw Throwables.propagate(e);
    }
    jsonFieldMap = Collections.unmodifiableMap(jsonFields);
  }

  @Override
  public FbJsonField getField(final String fieldName) {
    // Keys in this table take precedence; any other key is left to FbJsonDeserializer to resolve.
    FbJsonField kfld = jsonFieldMap.get(fieldName);
    if (kfld == null) {
      kfld = super.getField(fieldName);
    }
    return kfld;
  }

  public static Set<String> getJsonFields() {
    Set<String> jsonFields = Sets.newHashSet();
    // A fresh mutable set is built on each call, so callers may change it without touching the
    // shared unmodifiable map; a null base set simply adds nothing.
    jsonFields.addAll(jsonFieldMap.keySet());
    Set<String> superfields = FbJsonDeserializer.getJsonFields();
    if (superfields != null)
    jsonFields.addAll(superfields);
    return jsonFields;
  }

  public GraphQLNamePartDeserializer() {
    init(GraphQLNamePart.class);
  }
}
