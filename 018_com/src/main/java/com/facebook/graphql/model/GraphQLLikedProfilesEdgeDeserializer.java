/*
 * Supplies the single JSON key, node, for GraphQLLikedProfilesEdge to FbJsonDeserializer and maps
 * it by reflection to the declared field. It registers itself with GlobalAutoGenDeserializerCache
 * when the class is initialized. Unknown keys fall through to the base class.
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

public class GraphQLLikedProfilesEdgeDeserializer extends FbJsonDeserializer {

  public static final Map<String, FbJsonField> jsonFields;

  static {
    GlobalAutoGenDeserializerCache.register(GraphQLLikedProfilesEdge.class, new GraphQLLikedProfilesEdgeDeserializer());
    try {
      Map map = Maps.newHashMap();
      // If the field is renamed, getDeclaredField throws, and initialization of this class fails
      // through Throwables.propagate.
      map.put("node", FbJsonField.jsonField(GraphQLLikedProfilesEdge.class.getDeclaredField("node")));
      jsonFields = Collections.unmodifiableMap(map);
    } catch (Exception e) {
      throw Throwables.propagate(e);
    }
  }

  @Override
  public FbJsonField getField(String jsonField) {
    // Keys other than node are handed to the base class lookup.
    FbJsonField fbJsonField = jsonFields.get(jsonField);
    if (fbJsonField == null) {
      return super.getField(jsonField);
    }
    return fbJsonField;
  }

  public static Set<String> getJsonFields() {
    // Builds a new set on each call, combining this key with the base class's keys when that set
    // is not null.
    Set<String> fields = Sets.newHashSet();
    fields.addAll(jsonFields.keySet());
    Set superMap = FbJsonDeserializer.getJsonFields();
    if (superMap != null) {
      fields.addAll(superMap);
    }
    return fields;
  }

  public GraphQLLikedProfilesEdgeDeserializer() {
    init(GraphQLLikedProfilesEdge.class);
  }
}
