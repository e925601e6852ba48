/*
 * Turns JSON for the top-level rating-section items query result into its model by mapping each
 * JSON key to a model field found by reflection. The field map is built once, lazily and under the
 * class lock. Building it also registers an instance of this deserializer in the global cache, so
 * initializing the class is enough to make the model readable. Keys missing from the map fall
 * through to the base deserializer.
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

public class GraphQLRatingSectionUnitDataModels_RatingSectionItemsQueryModelDeserializer extends FbJsonDeserializer {
  private static Map<String, FbJsonField> fieldMap;

  static {
    // Forces the map build and the cache registration as soon as the class is initialized, not on
    // first lookup.
    getFieldMap();
  }

  public static synchronized Map<String, FbJsonField> getFieldMap() {
    if (fieldMap == null) {
      try {
        Map map = Maps.newHashMap();
        // Keys are JSON names and values wrap model fields looked up by their Java name, so
        // renaming a model field breaks this at class initialization.
        map.put("__type__", FbJsonField.jsonField(GraphQLRatingSectionUnitDataModels$RatingSectionItemsQueryModel.class.getDeclaredField("graphqlObjectType")));
        map.put("rating_title", FbJsonField.jsonField(GraphQLRatingSectionUnitDataModels$RatingSectionItemsQueryModel.class.getDeclaredField("ratingTitle")));
        map.put("items", FbJsonField.jsonField(GraphQLRatingSectionUnitDataModels$RatingSectionItemsQueryModel.class.getDeclaredField("items")));
        fieldMap = Collections.unmodifiableMap(map);
      } catch (Exception e) {
        // A missing field surfaces as a checked NoSuchFieldException, rethrown unchecked; fieldMap
        // then stays null and the registration below is skipped.
        throw Throwables.propagate(e);
      }
      // Because it sits inside the null check, registration runs once, after the first successful
      // build.
      GlobalAutoGenDeserializerCache.register(GraphQLRatingSectionUnitDataModels$RatingSectionItemsQueryModel.class, new GraphQLRatingSectionUnitDataModels_RatingSectionItemsQueryModelDeserializer());
    }
    return fieldMap;
  }

  @Override
  public final FbJsonField getField(String fieldName) {
    FbJsonField fbJsonField = getFieldMap().get(fieldName);
    return fbJsonField == null ? super.getField(fieldName) : fbJsonField;
  }

  public static Set<String> getJsonFields() {
    Set set = Sets.newHashSet();
    // Each call returns a new mutable set: the three keys here plus any names the base class
    // reports, with a null from the base adding nothing.
    set.addAll(getFieldMap().keySet());
    Set<String> jsonFields = FbJsonDeserializer.getJsonFields();
    if (jsonFields != null) {
      set.addAll(jsonFields);
    }
    return set;
  }

  public GraphQLRatingSectionUnitDataModels_RatingSectionItemsQueryModelDeserializer() {
    init(GraphQLRatingSectionUnitDataModels$RatingSectionItemsQueryModel.class);
  }
}
