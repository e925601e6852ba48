/*
 * Maps the JSON key "tv_airings" to a reflected field so that GraphQLTvAirablePageRole can be read
 * from JSON. getField looks in this one-entry table and falls back to the parent lookup on a miss.
 * getJsonFields merges both key sets.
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

public class GraphQLTvAirablePageRoleDeserializer extends FbJsonDeserializer {
  private static final Map<String, FbJsonField> fieldsByJsonName;

  static {
    try {
      Map fields = Maps.newHashMap();
      // The JSON key differs from the Java field name. getDeclaredField sees only fields declared
      // directly on the named class, so tvAirings must be declared there, not in a superclass.
      fields.put("tv_airings", FbJsonField.jsonField(GeneratedGraphQLTvAirablePageRole.class.getDeclaredField("tvAirings")));
      fieldsByJsonName = Collections.unmodifiableMap(fields);
    } catch (Exception e) {
      throw Throwables.propagate(e);
    }
  }

  @Override
  public FbJsonField getField(String jsonName)
  {
    FbJsonField field = fieldsByJsonName.get(jsonName);
    if (field == null) {
      field = super.getField(jsonName);
    }
    return field;
  }

  public static Set<String> getJsonFields() {
    // Each call builds a new HashSet, so a caller may change the result without touching the
    // shared table.
    Set jsonFields = Sets.newHashSet();
    jsonFields.addAll(fieldsByJsonName.keySet());
    Set parentFields = FbJsonDeserializer.getJsonFields();
    if (parentFields != null) {
      jsonFields.addAll(parentFields);
    }
    return jsonFields;
  }

  public GraphQLTvAirablePageRoleDeserializer()
  {
    init(GraphQLTvAirablePageRole.class);
  }
}
