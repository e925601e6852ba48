/*
 * Maps the JSON keys of DefaultTextWithEntitiesWithAggregatedRangesFieldsModel to its declared
 * fields for FbJsonDeserializer. Loading the class registers a new instance in
 * GlobalAutoGenDeserializerCache, and a second static block builds the key-to-field table by
 * reflection. getField consults that table before falling back to the base class. getJsonFields
 * merges both key sets.
 */
package com.facebook.api.graphql;

import com.facebook.common.json.FbJsonDeserializer;
import com.facebook.common.json.FbJsonField;
import com.facebook.common.json.GlobalAutoGenDeserializerCache;
import com.google.common.base.Throwables;
import com.google.common.collect.Maps;
import com.google.common.collect.Sets;

import java.util.Collections;
import java.util.Map;
import java.util.Set;
import com.facebook.graphql.querybuilder.common.CommonGraphQL2Models$DefaultTextWithEntitiesLongFieldsModel$RangesModel;

/**
 * Deserializer for ApiSharedFragmentsGraphQLModels$DefaultTextWithEntitiesWithAggregatedRangesFieldsModel
 */


public class ApiSharedFragmentsGraphQLModels_DefaultTextWithEntitiesWithAggregatedRangesFieldsModelDeserializer extends  FbJsonDeserializer {

/**
 * Static initializers run in source order, so the registration just below, and the constructor it
 * calls, run before this table is assigned.
 */
public static final Map<String, FbJsonField> jsonFields;
static {
  // Add this class to the global map.
  GlobalAutoGenDeserializerCache.register( ApiSharedFragmentsGraphQLModels$DefaultTextWithEntitiesWithAggregatedRangesFieldsModel.class,
    new ApiSharedFragmentsGraphQLModels_DefaultTextWithEntitiesWithAggregatedRangesFieldsModelDeserializer());
}

  @Override
  public FbJsonField getField(String fieldName) {
    FbJsonField reg = jsonFields.get(fieldName);
    // A key missing from the table falls through to FbJsonDeserializer.getField.
    return reg == null ? super.getField(fieldName) : reg;
  }

public static Set<String> getJsonFields() {
    // A new mutable set is built on every call, so callers may change it without touching the
    // table.
    Set<String> jsonFieldsList = Sets.newHashSet();
    jsonFieldsList.addAll(jsonFields.keySet());
    Set<String> deserializerJsonFields = FbJsonDeserializer.getJsonFields();
    // The base key set may be null, in which case only this model's three keys are returned.
    if (deserializerJsonFields != null) {
      jsonFieldsList.addAll(deserializerJsonFields);
    }
    return jsonFieldsList;
  }
  static {
    Map<String, FbJsonField> jsonFieldMap;
    try {
      jsonFieldMap = Maps.newHashMap();
    // The ranges key gets RangesModel as its element type; aggregated_ranges maps to the
    // differently spelled field aggregatedRanges. The text key is registered without an element
    // type.
    jsonFieldMap.put(
      "ranges",
      FbJsonField.jsonField(
        ApiSharedFragmentsGraphQLModels$DefaultTextWithEntitiesWithAggregatedRangesFieldsModel.class.getDeclaredField("ranges"),
        CommonGraphQL2Models$DefaultTextWithEntitiesLongFieldsModel$RangesModel.class));
    jsonFieldMap.put(
      "aggregated_ranges",
      FbJsonField.jsonField(
        ApiSharedFragmentsGraphQLModels$DefaultTextWithEntitiesWithAggregatedRangesFieldsModel.class.getDeclaredField("aggregatedRanges"),
        ApiSharedFragmentsGraphQLModels$DefaultTextWithEntitiesWithAggregatedRangesFieldsModel$AggregatedRangesModel.class));
    jsonFieldMap.put(
      "text",
      FbJsonField.jsonField(
        ApiSharedFragmentsGraphQLModels$DefaultTextWithEntitiesWithAggregatedRangesFieldsModel.class.getDeclaredField("text")));
    } catch (Exception ex) {
      // A renamed or missing model field makes getDeclaredField throw; propagate rethrows it
      // unchecked, so loading this class fails.
      throw Throwables.propagate(ex);
    }
    // Only this unmodifiable view escapes the block, so the table cannot change after class
    // initialization.
    jsonFields = Collections.unmodifiableMap(jsonFieldMap);
  }

  public ApiSharedFragmentsGraphQLModels_DefaultTextWithEntitiesWithAggregatedRangesFieldsModelDeserializer() {
    init( ApiSharedFragmentsGraphQLModels$DefaultTextWithEntitiesWithAggregatedRangesFieldsModel.class);
  }
    }
