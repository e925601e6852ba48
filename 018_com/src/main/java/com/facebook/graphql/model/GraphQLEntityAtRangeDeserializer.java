/*
 * Maps the JSON keys of an entity-at-range object to the reflected fields they fill. Initializing
 * the class registers one deserializer instance for GraphQLEntityAtRange in a global cache and
 * builds an unmodifiable key-to-field table. getField consults that table before the parent's
 * lookup, and getJsonFields reports the union of both key sets.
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

public class GraphQLEntityAtRangeDeserializer extends FbJsonDeserializer {
  public final static Map<String, FbJsonField> jsonFieldMap;
  static {
    GlobalAutoGenDeserializerCache.register(GraphQLEntityAtRange.class, new GraphQLEntityAtRangeDeserializer());
    try {
      Map<String, FbJsonField> _tempJsonMap = Maps.newHashMap();
      // These fields are looked up on GeneratedGraphQLEntityAtRange. A missing name makes
      // getDeclaredField throw, propagate rethrows it unchecked, and class initialization fails.
      _tempJsonMap.put("entity", FbJsonField.jsonField(GeneratedGraphQLEntityAtRange.class.getDeclaredField("entity")));
      _tempJsonMap.put("length", FbJsonField.jsonField(GeneratedGraphQLEntityAtRange.class.getDeclaredField("length")));
      _tempJsonMap.put("offset", FbJsonField.jsonField(GeneratedGraphQLEntityAtRange.class.getDeclaredField("offset")));
      jsonFieldMap = Collections.unmodifiableMap(_tempJsonMap);
    } catch (Exception e) {
      throw Throwables.propagate(e);
    }
  }

  @Override
  public FbJsonField getField(String fieldName) {
    FbJsonField field = jsonFieldMap.get(fieldName);
    // Keys not in this table, such as an unknown "foo", fall through to the parent lookup.
    return field == null ? super.getField(fieldName) : field;
  }

  public static Set<String> getJsonFields() {
    Set<String> fields = Sets.newHashSet();
    fields.addAll(jsonFieldMap.keySet());

    Set<String> parentFields = FbJsonDeserializer.getJsonFields();
    if (parentFields != null) {
      fields.addAll(parentFields);
    }
    
    return fields;
  }

  public GraphQLEntityAtRangeDeserializer() {
    init(GraphQLEntityAtRange.class);
  }
}
