/*
 * Maps the JSON keys "edges" and "page_info" to the fields of GraphQLTimelineStoriesConnection.
 * The static block registers an instance in the global deserializer cache and builds the key map
 * once, when the class loads. getField looks in that map first and asks the parent for unknown
 * names, and the model's getJsonFields returns the same map.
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

public class GraphQLTimelineStoriesConnectionDeserializer extends FbJsonDeserializer {

  public final static Map<String, FbJsonField> jsonFields;
  static {
    // The cache entry is added before the field map is built, so the constructor's init call runs
    // while jsonFields is still unassigned.
    GlobalAutoGenDeserializerCache.register(GraphQLTimelineStoriesConnection.class, new GraphQLTimelineStoriesConnectionDeserializer());

    Map<String, FbJsonField> jsonFieldsMap = null;
    try {
      jsonFieldsMap = Maps.newHashMap();

        // Edges is a list, so its element type is given explicitly; runtime reflection does not
        // keep the generic argument.
        jsonFieldsMap.put("edges", FbJsonField.jsonField(GraphQLTimelineStoriesConnection.class.getDeclaredField("edges"), GraphQLTimelineStoriesEdge.class));


        // The JSON key "page_info" maps to the Java field "pageInfo". It is a single object, so no
        // element type is passed.
        jsonFieldsMap.put("page_info", FbJsonField.jsonField(GraphQLTimelineStoriesConnection.class.getDeclaredField("pageInfo")));



    } catch (Exception e) {
      // A missing field makes getDeclaredField throw. propagate turns that into an unchecked
      // exception, so class initialization fails.
      throw Throwables.propagate(e);
    }
    jsonFields = Collections.unmodifiableMap(jsonFieldsMap);
  }

  @Override
  public FbJsonField getField(String name) {
    FbJsonField jsonField = jsonFields.get(name);
    if (jsonField == null) {
      return super.getField(name);
    } else {
      return jsonField;
    }
  }

  /**
   * Builds a fresh set of the two local keys plus any parent keys. It skips the parent set when
   * that set is null.
   */
  public static Set<String> getJsonFields() {
    Set<String> jsonFieldsSet = Sets.newHashSet();
    jsonFieldsSet.addAll(jsonFields.keySet());
    Set<String> parentJsonFields = FbJsonDeserializer.getJsonFields();
    if (parentJsonFields != null) {
      jsonFieldsSet.addAll(parentJsonFields);
    }
    return jsonFieldsSet;
  }

  // Default constructor
  public GraphQLTimelineStoriesConnectionDeserializer() {
    init(GraphQLTimelineStoriesConnection.class);
  }
}
