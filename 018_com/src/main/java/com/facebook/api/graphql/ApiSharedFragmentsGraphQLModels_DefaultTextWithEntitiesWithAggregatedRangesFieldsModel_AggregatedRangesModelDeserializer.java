/*
 * Maps the JSON keys count, length and offset of AggregatedRangesModel to the same-named declared
 * fields for FbJsonDeserializer. The first static block registers a new instance in
 * GlobalAutoGenDeserializerCache before the second builds the key table by reflection. getField
 * prefers that table and otherwise defers to the base class. getJsonFields returns the union of
 * both key sets.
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

/**
 * Deserializer for ApiSharedFragmentsGraphQLModels$DefaultTextWithEntitiesWithAggregatedRangesFieldsModel$AggregatedRangesModel
 */


public class ApiSharedFragmentsGraphQLModels_DefaultTextWithEntitiesWithAggregatedRangesFieldsModel_AggregatedRangesModelDeserializer extends  FbJsonDeserializer {

/**
 * Assigned only in the later static block; registration above runs first because static blocks
 * execute in source order.
 */
public static final Map<String, FbJsonField> jsonFields;
static {
  // Add this class to the global map.
  GlobalAutoGenDeserializerCache.register( ApiSharedFragmentsGraphQLModels$DefaultTextWithEntitiesWithAggregatedRangesFieldsModel$AggregatedRangesModel.class,
    new ApiSharedFragmentsGraphQLModels_DefaultTextWithEntitiesWithAggregatedRangesFieldsModel_AggregatedRangesModelDeserializer());
}

  @Override
  public FbJsonField getField(String fieldName) {
    FbJsonField reg = jsonFields.get(fieldName);
    // Unknown keys are handed to FbJsonDeserializer.getField instead of failing here.
    return reg == null ? super.getField(fieldName) : reg;
  }

public static Set<String> getJsonFields() {
    Set<String> jsonFieldsList = Sets.newHashSet();
    jsonFieldsList.addAll(jsonFields.keySet());
    // A null base set is skipped, leaving just count, length and offset in the result.
    Set<String> deserializerJsonFields = FbJsonDeserializer.getJsonFields();
    if (deserializerJsonFields != null) {
      jsonFieldsList.addAll(deserializerJsonFields);
    }
    return jsonFieldsList;
  }
  static {
    Map<String, FbJsonField> jsonFieldMap;
    try {
      jsonFieldMap = Maps.newHashMap();
    // Each key names a field of the same spelling, and none is given an element type.
    jsonFieldMap.put(
      "count",
      FbJsonField.jsonField(
        ApiSharedFragmentsGraphQLModels$DefaultTextWithEntitiesWithAggregatedRangesFieldsModel$AggregatedRangesModel.class.getDeclaredField("count")));
    jsonFieldMap.put(
      "length",
      FbJsonField.jsonField(
        ApiSharedFragmentsGraphQLModels$DefaultTextWithEntitiesWithAggregatedRangesFieldsModel$AggregatedRangesModel.class.getDeclaredField("length")));
    jsonFieldMap.put(
      "offset",
      FbJsonField.jsonField(
        ApiSharedFragmentsGraphQLModels$DefaultTextWithEntitiesWithAggregatedRangesFieldsModel$AggregatedRangesModel.class.getDeclaredField("offset")));
    } catch (Exception ex) {
      // Failure to find any of the three fields is rethrown unchecked and aborts class
      // initialization.
      throw Throwables.propagate(ex);
    }
    // The table is exposed only through an unmodifiable view, fixed once the class is initialized.
    jsonFields = Collections.unmodifiableMap(jsonFieldMap);
  }

  public ApiSharedFragmentsGraphQLModels_DefaultTextWithEntitiesWithAggregatedRangesFieldsModel_AggregatedRangesModelDeserializer() {
    init( ApiSharedFragmentsGraphQLModels$DefaultTextWithEntitiesWithAggregatedRangesFieldsModel$AggregatedRangesModel.class);
  }
    }
