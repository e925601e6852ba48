/*
 * Maps JSON for one edge of the items connection, a paging cursor and the wrapped node, onto the
 * edge model's fields found by reflection. getFieldMap builds the two-entry map once under the
 * class lock and registers an instance in the global deserializer cache. The static block triggers
 * this at class initialization, so edges can be read wherever they appear in the items list.
 */
package com.facebook.ratingsection.protocol.graphql;

import com.facebook.common.json.FbJsonDeserializer;
import com.facebook.common.json.FbJsonField;
import com.facebook.common.json.GlobalAutoGenDeserializerCache;
import com.google.common.base.Throwables;
import com.google.common.collect.Maps;
import com.google.common.collect.Sets;

import java.util.Collections;
import java.util.Map;
import java.util.Set;

public class GraphQLRatingSectionUnitDataModels_RatingSectionItemsQueryModel_ItemsModel_EdgesModelDeserializer extends FbJsonDeserializer {
  private static Map<String, FbJsonField> fieldMap;

  static {
    getFieldMap();
  }

  public static synchronized Map<String, FbJsonField> getFieldMap() {
    if (fieldMap == null) {
      try {
        Map map = Maps.newHashMap();
        // This is the per-edge cursor the query requests; in cursor paging such a value is what
        // gets passed back as <after_cursor_id>.
        map.put("cursor", FbJsonField.jsonField(GraphQLRatingSectionUnitDataModels$RatingSectionItemsQueryModel$ItemsModel$EdgesModel.class.getDeclaredField("cursor")));
        map.put("node", FbJsonField.jsonField(GraphQLRatingSectionUnitDataModels$RatingSectionItemsQueryModel$ItemsModel$EdgesModel.class.getDeclaredField("node")));
        fieldMap = Collections.unmodifiableMap(map);
      } catch (Exception e) {
        // A missing model field is rethrown unchecked, leaving fieldMap null and the class
        // unregistered.
        throw Throwables.propagate(e);
      }
      GlobalAutoGenDeserializerCache.register(GraphQLRatingSectionUnitDataModels$RatingSectionItemsQueryModel$ItemsModel$EdgesModel.class, new GraphQLRatingSectionUnitDataModels_RatingSectionItemsQueryModel_ItemsModel_EdgesModelDeserializer());
    }
    return fieldMap;
  }

  @Override
  public final FbJsonField getField(String fieldName) {
    FbJsonField fbJsonField = getFieldMap().get(fieldName);
    // Only "cursor" and "node" are handled here; anything else goes to the base class.
    return fbJsonField == null ? super.getField(fieldName) : fbJsonField;
  }

  public static Set<String> getJsonFields() {
    Set set = Sets.newHashSet();
    set.addAll(getFieldMap().keySet());
    Set<String> jsonFields = FbJsonDeserializer.getJsonFields();
    if (jsonFields != null) {
      set.addAll(jsonFields);
    }
    return set;
  }

  public GraphQLRatingSectionUnitDataModels_RatingSectionItemsQueryModel_ItemsModel_EdgesModelDeserializer() {
    // Binds this deserializer to the edge model class; getFieldMap creates one such instance for
    // the cache.
    init(GraphQLRatingSectionUnitDataModels$RatingSectionItemsQueryModel$ItemsModel$EdgesModel.class);
  }
}
