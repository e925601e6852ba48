/*
 * Registers a deserializer for GraphQLAggregatedEntitiesAtRange and maps its four JSON names to
 * fields declared on GeneratedGraphQLAggregatedEntitiesAtRange, not on the model class itself. The
 * map is built once in the static block. getField checks this map before asking the parent class,
 * and getJsonFields merges this map's keys with the parent's names.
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

public class GraphQLAggregatedEntitiesAtRangeDeserializer extends FbJsonDeserializer {
  public static final Map<String, FbJsonField> jsonFields;
  
  static {
    GlobalAutoGenDeserializerCache.register(GraphQLAggregatedEntitiesAtRange.class, new GraphQLAggregatedEntitiesAtRangeDeserializer());
    
    Map<String, FbJsonField> fields;
    try {
      fields = Maps.newHashMap();
      fields.put("count", FbJsonField.jsonField(GeneratedGraphQLAggregatedEntitiesAtRange.class.getDeclaredField("count")));
      fields.put("length", FbJsonField.jsonField(GeneratedGraphQLAggregatedEntitiesAtRange.class.getDeclaredField("length")));
      fields.put("offset", FbJsonField.jsonField(GeneratedGraphQLAggregatedEntitiesAtRange.class.getDeclaredField("offset")));
      // Only this entry passes a second class, GraphQLEntity. The snake_case JSON name
      // sample_entities is bound to the camelCase field sampleEntities.
      fields.put("sample_entities", FbJsonField.jsonField(GeneratedGraphQLAggregatedEntitiesAtRange.class.getDeclaredField("sampleEntities"), GraphQLEntity.class));
    } catch (Exception e) {
      // Any reflection failure is rethrown unchecked, so the class fails to load rather than
      // leaving jsonFields unset.
      throw Throwables.propagate(e);
    }
    
    jsonFields = Collections.unmodifiableMap(fields);
  }
  
  public GraphQLAggregatedEntitiesAtRangeDeserializer() {
    init(GraphQLAggregatedEntitiesAtRange.class);
  }
  
  @Override
  public FbJsonField getField(String fieldId) {
    FbJsonField field = jsonFields.get(fieldId);
    // A name that is not in the map, such as total, falls through to FbJsonDeserializer.getField.
    return field == null ? super.getField(fieldId) : field;
  }
  
  public static Set<String> getJsonFields() {
    Set<String> jsonFields = Sets.newHashSet();
    jsonFields.addAll(GraphQLAggregatedEntitiesAtRangeDeserializer.jsonFields.keySet());
    Set<String> parentJsonFields = FbJsonDeserializer.getJsonFields();
    // The parent's set may be null, and in that case only this class's four names are returned.
    if (parentJsonFields != null) {
      jsonFields.addAll(parentJsonFields);
    }
    return jsonFields;
  }
}
