/*
 * Builds a fixed table from five JSON keys to fields declared on
 * GeneratedGraphQLAdTargetSpecification, looked up by reflection when the class loads. getField
 * answers from that table and falls back to the parent deserializer for other keys; getJsonFields
 * merges the table's keys with the parent's set.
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
 * Maps the JSON keys of GraphQLAdTargetSpecification to the fields of GeneratedGraphQLAdTargetSpecification. Loading the class registers one shared
 * instance.
 */
public class GraphQLAdTargetSpecificationDeserializer extends FbJsonDeserializer {
  public static final Map<String, FbJsonField> jsonFields;

  static {
    // The instance is constructed and registered before jsonFields is assigned, so the table is
    // still null while that constructor runs.
    GlobalAutoGenDeserializerCache.register(GraphQLAdTargetSpecification.class, new GraphQLAdTargetSpecificationDeserializer());
    Map<String, FbJsonField> fields;
    try {
      fields = Maps.newHashMap();
      fields.put("genders", FbJsonField.jsonField(GeneratedGraphQLAdTargetSpecification.class.getDeclaredField("genders")));
      fields.put("geo_locations", FbJsonField.jsonField(GeneratedGraphQLAdTargetSpecification.class.getDeclaredField("geoLocations")));
      fields.put("interests", FbJsonField.jsonField(GeneratedGraphQLAdTargetSpecification.class.getDeclaredField("interests")));
      // JSON keys are snake case and fields camel case: "max_age" maps to maxAge and "min_age" to
      // minAge.
      fields.put("max_age", FbJsonField.jsonField(GeneratedGraphQLAdTargetSpecification.class.getDeclaredField("maxAge")));
      fields.put("min_age", FbJsonField.jsonField(GeneratedGraphQLAdTargetSpecification.class.getDeclaredField("minAge")));
    } catch (Exception e) {
      // A renamed or missing field makes getDeclaredField throw; it is rethrown unchecked, so
      // class initialization fails instead of leaving a partial table.
      throw Throwables.propagate(e);
    }
    jsonFields = Collections.unmodifiableMap(fields);
  }

  @Override
  public FbJsonField getField(String fieldName) {
    FbJsonField field = jsonFields.get(fieldName);
    // Own keys win: "genders" resolves here, while a key outside the table goes to super.getField.
    return (field == null) ? super.getField(fieldName) : field;
  }

  public static Set<String> getJsonFields() {
    Set<String> allFields = Sets.newHashSet();
    allFields.addAll(jsonFields.keySet());
    // The parent's set may be null and is then skipped; each call builds a new set.
    Set<String> superFields = FbJsonDeserializer.getJsonFields();
    if (superFields != null) {
      allFields.addAll(superFields);
    }
    return allFields;
  }

  public GraphQLAdTargetSpecificationDeserializer() {
    init(GraphQLAdTargetSpecification.class);
  }
}
