/*
 * Registers a JSON deserializer for GraphQLTvAirablePageRole and builds the table that binds the
 * tv_airings key to the model's private tvAirings field. The model's getJsonFields returns this
 * same table. getField consults it before deferring to FbJsonDeserializer. getJsonFields adds the
 * parent's keys when the parent returns a set.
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
 * Deserializer for {@link GraphQLTvAirablePageRole}
 */
public class GraphQLTvAirablePageRoleDeserializer extends FbJsonDeserializer {
  static {
    GlobalAutoGenDeserializerCache.register(GraphQLTvAirablePageRole.class, new GraphQLTvAirablePageRoleDeserializer());
  }

  public static final Map<String, FbJsonField> jsonFields;
  static {
    Map<String, FbJsonField> _jsonFields;
    try {
      _jsonFields = Maps.newHashMap();
      _jsonFields.put("tv_airings", FbJsonField.jsonField(GraphQLTvAirablePageRole.class.getDeclaredField("tvAirings")));
    } catch (Exception e) {
      // A missing field makes class initialization fail, so renaming tvAirings shows up the first
      // time this class is used.
      throw Throwables.propagate(e);
    }
    jsonFields = Collections.unmodifiableMap(_jsonFields);
  }

  @Override
  public FbJsonField getField(String fieldName) {
    FbJsonField fbjsonField = jsonFields.get(fieldName);
    // A key other than tv_airings, such as url, falls through to the parent's lookup.
    return (fbjsonField != null) ? fbjsonField : super.getField(fieldName);
  }

  public static Set<String> getJsonFields() {
    final Set<String> fields = Sets.newHashSet();
    fields.addAll(jsonFields.keySet());
    final Set<String> superFields = FbJsonDeserializer.getJsonFields();
    if (superFields != null) {
      fields.addAll(superFields);
    }
    return fields;
  }

  public GraphQLTvAirablePageRoleDeserializer() {
    init(GraphQLTvAirablePageRole.class);
  }
}
