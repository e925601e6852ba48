/*
 * Maps the JSON keys of GraphQLLikedProfilesConnection to its declared fields for
 * FbJsonDeserializer, and registers itself with GlobalAutoGenDeserializerCache when the class is
 * initialized. The static map is built once by reflection. getField and getJsonFields consult this
 * map first and then the base class.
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

public class GraphQLLikedProfilesConnectionDeserializer extends FbJsonDeserializer {

  public static final Map<String, FbJsonField> jsonFields;

  static {
    GlobalAutoGenDeserializerCache.register(GraphQLLikedProfilesConnection.class, new GraphQLLikedProfilesConnectionDeserializer());
    try {
      Map map = Maps.newHashMap();
      // getDeclaredField looks only at fields declared on the model class itself, so a renamed
      // field throws NoSuchFieldException here.
      map.put("count", FbJsonField.jsonField(GraphQLLikedProfilesConnection.class.getDeclaredField("count")));
      // List fields pass their element class as a second argument. The scalar count and the single
      // page_info object do not.
      map.put("edges", FbJsonField.jsonField(GraphQLLikedProfilesConnection.class.getDeclaredField("edges"), GraphQLLikedProfilesEdge.class));
      map.put("nodes", FbJsonField.jsonField(GraphQLLikedProfilesConnection.class.getDeclaredField("nodes"), GraphQLProfile.class));
      map.put("page_info", FbJsonField.jsonField(GraphQLLikedProfilesConnection.class.getDeclaredField("pageInfo")));
      jsonFields = Collections.unmodifiableMap(map);
    } catch (Exception e) {
      // Any reflection failure is rethrown unchecked, so initialization of this class fails.
      throw Throwables.propagate(e);
    }
  }

  @Override
  public FbJsonField getField(String jsonField) {
    FbJsonField fbJsonField = jsonFields.get(jsonField);
    if (fbJsonField == null) {
      // Keys not in this map go to the base class lookup.
      return super.getField(jsonField);
    }
    return fbJsonField;
  }

  public static Set<String> getJsonFields() {
    Set<String> fields = Sets.newHashSet();
    fields.addAll(jsonFields.keySet());
    // The base set may be null, so it is merged only when present. Each call returns a new mutable
    // set.
    Set superMap = FbJsonDeserializer.getJsonFields();
    if (superMap != null) {
      fields.addAll(superMap);
    }
    return fields;
  }

  public GraphQLLikedProfilesConnectionDeserializer() {
    init(GraphQLLikedProfilesConnection.class);
  }
}
