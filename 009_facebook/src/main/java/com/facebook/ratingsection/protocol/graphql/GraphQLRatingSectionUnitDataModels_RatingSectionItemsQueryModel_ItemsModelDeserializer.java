/*
 * Maps JSON for the items connection of the rating-section query, the non-rated count and the list
 * of edges, onto the model's fields found by reflection. As in the other model deserializers here,
 * the first call to getFieldMap builds an unmodifiable map under the class lock and registers an
 * instance in the global cache. The static block makes that happen when the class is initialized.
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

public class GraphQLRatingSectionUnitDataModels_RatingSectionItemsQueryModel_ItemsModelDeserializer extends FbJsonDeserializer {
  private static Map<String, FbJsonField> fieldMap;

  static {
    getFieldMap();
  }

  public static synchronized Map<String, FbJsonField> getFieldMap() {
    if (fieldMap == null) {
      try {
        Map map = Maps.newHashMap();
        map.put("viewer_non_rated_count", FbJsonField.jsonField(GraphQLRatingSectionUnitDataModels$RatingSectionItemsQueryModel$ItemsModel.class.getDeclaredField("viewerNonRatedCount")));
        // The extra class argument gives the element type, so each entry of the "edges" array is
        // read as an EdgesModel, the type whose deserializer maps cursor and node.
        map.put("edges", FbJsonField.jsonField(GraphQLRatingSectionUnitDataModels$RatingSectionItemsQueryModel$ItemsModel.class.getDeclaredField("edges"), GraphQLRatingSectionUnitDataModels$RatingSectionItemsQueryModel$ItemsModel$EdgesModel.class));
        // The unmodifiable wrapper stops callers from changing the shared map after it is
        // published.
        fieldMap = Collections.unmodifiableMap(map);
      } catch (Exception e) {
        throw Throwables.propagate(e);
      }
      GlobalAutoGenDeserializerCache.register(GraphQLRatingSectionUnitDataModels$RatingSectionItemsQueryModel$ItemsModel.class, new GraphQLRatingSectionUnitDataModels_RatingSectionItemsQueryModel_ItemsModelDeserializer());
    }
    return fieldMap;
  }

  @Override
  public final FbJsonField getField(String fieldName) {
    FbJsonField fbJsonField = getFieldMap().get(fieldName);
    // A name not in the map, such as an unexpected key, is left to the base class instead of
    // failing here.
    return fbJsonField == null ? super.getField(fieldName) : fbJsonField;
  }

  public static Set<String> getJsonFields() {
    Set set = Sets.newHashSet();
    set.addAll(getFieldMap().keySet());
    // This is a static call on the base class and may return null, which the next check guards.
    Set<String> jsonFields = FbJsonDeserializer.getJsonFields();
    if (jsonFields != null) {
      set.addAll(jsonFields);
    }
    return set;
  }

  public GraphQLRatingSectionUnitDataModels_RatingSectionItemsQueryModel_ItemsModelDeserializer() {
    init(GraphQLRatingSectionUnitDataModels$RatingSectionItemsQueryModel$ItemsModel.class);
  }
}
