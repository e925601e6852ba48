/*
 * Maps the JSON keys "nodes" and "sections" to the private fields of
 * GraphQLTimelineSectionsConnection, with GraphQLTimelineSection as the element type of each list.
 * The static block registers an instance in the global deserializer cache and builds the key map
 * once, when the class is loaded. getField looks in that map first and defers to the parent for
 * any other name, and the model's getJsonFields returns the same map.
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

public class GraphQLTimelineSectionsConnectionDeserializer extends FbJsonDeserializer {

  public final static Map<String, FbJsonField> jsonFields;
  static {
    // Registration runs before the map is built, so the constructor's init call happens while
    // jsonFields is still unassigned.
    GlobalAutoGenDeserializerCache.register(GraphQLTimelineSectionsConnection.class, new GraphQLTimelineSectionsConnectionDeserializer());

    Map<String, FbJsonField> jsonFieldsMap = null;
    try {
      jsonFieldsMap = Maps.newHashMap();

        // The element type is passed because the field holds a list, and the generic type is not
        // kept at runtime.
        jsonFieldsMap.put("nodes", FbJsonField.jsonField(GraphQLTimelineSectionsConnection.class.getDeclaredField("nodes"), GraphQLTimelineSection.class));


        jsonFieldsMap.put("sections", FbJsonField.jsonField(GraphQLTimelineSectionsConnection.class.getDeclaredField("sections"), GraphQLTimelineSection.class));



    } catch (Exception e) {
      // getDeclaredField throws if a field is renamed. propagate rethrows that as an unchecked
      // exception, so loading the class fails.
      throw Throwables.propagate(e);
    }
    // Wrapping the map as unmodifiable keeps the shared public map from being changed by the model
    // or other readers.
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
   * Returns a new mutable set holding this class's two keys plus any parent keys. A null parent
   * set is skipped, leaving just "nodes" and "sections".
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
  public GraphQLTimelineSectionsConnectionDeserializer() {
    init(GraphQLTimelineSectionsConnection.class);
  }
}
