/*
 * Deserializer for GraphQLDate that maps the four JSON keys day, month, text and year onto fields
 * of the same names declared on GeneratedGraphQLDate. A static block registers an instance in the
 * global cache and builds the lookup table once, when the class initializes. getField checks that
 * table before the parent's lookup, and getJsonFields reports the union of both key sets.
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

public class GraphQLDateDeserializer extends FbJsonDeserializer {

    /**
     * Read-only once the static block ends; keys are JSON names and values wrap the reflected
     * fields.
     */
    public static final Map<String, FbJsonField> fieldsByJsonName;
  
    static {
  
      GlobalAutoGenDeserializerCache.register(
          GraphQLDate.class,
          new GraphQLDateDeserializer());
  
      Map<String, FbJsonField> fields;
      // getDeclaredField throws NoSuchFieldException if a field is renamed, and
      // Throwables.propagate rethrows it unchecked, so class initialization fails with
      // ExceptionInInitializerError.
      try {
        fields = Maps.newHashMap();
        fields.put("day", FbJsonField.jsonField(GeneratedGraphQLDate.class.getDeclaredField("day")));
        fields.put("month", FbJsonField.jsonField(GeneratedGraphQLDate.class.getDeclaredField("month")));
        fields.put("text", FbJsonField.jsonField(GeneratedGraphQLDate.class.getDeclaredField("text")));
        fields.put("year", FbJsonField.jsonField(GeneratedGraphQLDate.class.getDeclaredField("year")));
  
      } catch (Exception e) {
        throw Throwables.propagate(e);
      }
      fieldsByJsonName = Collections.unmodifiableMap(fields);
    }
  
    @Override
    public FbJsonField getField(String jsonName) {
      FbJsonField field = fieldsByJsonName.get(jsonName);
      return field == null ? super.getField(jsonName) : field;
    }
  
    public static Set<String> getJsonFields() {
      Set<String> retVal = Sets.newHashSet();
      retVal.addAll(fieldsByJsonName.keySet());
      Set<String> parentFields = FbJsonDeserializer.getJsonFields();
      if (parentFields != null) {
        retVal.addAll(parentFields);
      }
      return retVal;
    }
  
    public GraphQLDateDeserializer() {
      init(GraphQLDate.class);
    }
  }
