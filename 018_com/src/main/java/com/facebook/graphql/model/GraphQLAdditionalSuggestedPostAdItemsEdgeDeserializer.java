/*
 * Provides the JSON field table for GraphQLAdditionalSuggestedPostAdItemsEdge. A static block
 * registers a deserializer instance and maps the JSON name node to the model's node field in an
 * unmodifiable map. getField and getJsonFields consult that map first and then fall back to
 * FbJsonDeserializer.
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

public class GraphQLAdditionalSuggestedPostAdItemsEdgeDeserializer extends FbJsonDeserializer {
  public static final Map<String, FbJsonField> jsonFieldMap;

  public GraphQLAdditionalSuggestedPostAdItemsEdgeDeserializer() {
    this.init(GraphQLAdditionalSuggestedPostAdItemsEdge.class);
  }

  @Override
  public FbJsonField getField(String fieldName) {
    // Any name other than node misses this map and is passed to the superclass lookup.
    FbJsonField field = jsonFieldMap.get(fieldName);
    if(field == null) {
      field = super.getField(fieldName);
    }
    return field;
  }

  public static Set<String> getJsonFields() {
    Set fieldSet = Sets.newHashSet();
    fieldSet.addAll(jsonFieldMap.keySet());
    // Inherited names are merged in, and a null superclass set is skipped. The returned set always
    // contains at least node.
    Set superFieldSet = FbJsonDeserializer.getJsonFields();
    if(superFieldSet != null) {
      fieldSet.addAll(superFieldSet);
    }
    return fieldSet;
  }

  static {
    GlobalAutoGenDeserializerCache.register(GraphQLAdditionalSuggestedPostAdItemsEdge.class, new GraphQLAdditionalSuggestedPostAdItemsEdgeDeserializer());
    Map jsonFieldMapTemp = null;

    try {
      jsonFieldMapTemp = Maps.newHashMap();
      // getDeclaredField throws if the node field is renamed. Throwables.propagate rethrows that
      // unchecked, so class initialization fails instead of leaving jsonFieldMap unset.
      jsonFieldMapTemp.put("node", FbJsonField.jsonField(GraphQLAdditionalSuggestedPostAdItemsEdge.class.getDeclaredField("node")));
    } catch (Exception e) {
      throw Throwables.propagate(e);
    }
    jsonFieldMap = Collections.unmodifiableMap(jsonFieldMapTemp);
  }
}
