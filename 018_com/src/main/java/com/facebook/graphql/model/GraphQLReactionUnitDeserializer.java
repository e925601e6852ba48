/*
 * Maps JSON keys to the reflected fields of GraphQLReactionUnit and registers a deserializer
 * instance in the global cache when the class loads. Lookups check this class's table first and
 * defer to the parent deserializer for unknown keys. The key names here must match those written
 * by GraphQLReactionUnitSerializer for JSON to round-trip.
 */
package com.facebook.graphql.model;

import com.facebook.common.json.FbJsonDeserializer;
import com.facebook.common.json.FbJsonField;
import com.facebook.common.json.GlobalAutoGenDeserializerCache;
import com.facebook.graphql.enums.GraphQLReactionUnitStyle;
import com.google.common.base.Throwables;
import com.google.common.collect.Maps;
import com.google.common.collect.Sets;

import java.util.Collections;
import java.util.Map;
import java.util.Set;

public class GraphQLReactionUnitDeserializer extends FbJsonDeserializer {

  public static final Map<String, FbJsonField> jsonFields;

  static {
    // Register this deserializer in the global cache.
    GlobalAutoGenDeserializerCache.register(GraphQLReactionUnit.class, new GraphQLReactionUnitDeserializer());
    Map<String, FbJsonField> _jsonFields;
    try {
      _jsonFields = Maps.newHashMap();
      _jsonFields.put("icon", FbJsonField.jsonField(GraphQLReactionUnit.class.getDeclaredField("icon")));
      _jsonFields.put("id", FbJsonField.jsonField(GraphQLReactionUnit.class.getDeclaredField("id")));
      _jsonFields.put("impression_info", FbJsonField.jsonField(GraphQLReactionUnit.class.getDeclaredField("impressionInfo")));
      _jsonFields.put("message", FbJsonField.jsonField(GraphQLReactionUnit.class.getDeclaredField("message")));
      _jsonFields.put("summary", FbJsonField.jsonField(GraphQLReactionUnit.class.getDeclaredField("summary")));
      // Only the style list passes an element class, since erasure hides that the list holds
      // GraphQLReactionUnitStyle values.
      _jsonFields.put("unit_style_list", FbJsonField.jsonField(GraphQLReactionUnit.class.getDeclaredField("unitStyleList"), GraphQLReactionUnitStyle.class));
      _jsonFields.put("unit_type", FbJsonField.jsonField(GraphQLReactionUnit.class.getDeclaredField("unitType")));
      // The JSON key __type__ feeds the objectType field, whose Java name differs from its key.
      _jsonFields.put("__type__", FbJsonField.jsonField(GraphQLReactionUnit.class.getDeclaredField("objectType")));
    } catch (Exception e) {
      // A missing declared field, for instance after a rename, surfaces here and makes class
      // initialization fail.
      throw Throwables.propagate(e);
    }
    jsonFields = Collections.unmodifiableMap(_jsonFields);
  }

  @Override
  public FbJsonField getField(String pFieldName) {
    FbJsonField field = jsonFields.get(pFieldName);
    if (field == null) {
      return super.getField(pFieldName);
    }
    return field;
  }

  public static Set<String> getJsonFields() {
    // Returns a fresh set on every call holding this table's keys plus any parent keys; a null
    // parent set adds nothing.
    Set<String> s = Sets.newHashSet();
    s.addAll(jsonFields.keySet());
    Set<String> superFields = FbJsonDeserializer.getJsonFields();
    if (superFields != null) {
      s.addAll(superFields);
    }
    return s;
  }

  public GraphQLReactionUnitDeserializer() {
    init(GraphQLReactionUnit.class);
  }
}
