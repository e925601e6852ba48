/*
 * Maps the one JSON key of a rating title model, text, onto its declared field for the shared
 * reflective deserializer. Loading the class builds that table through the synchronized getter and
 * registers an instance of this deserializer with the global cache. Instance lookups use the table
 * first and then the base class.
 */
package com.facebook.ratingsection.protocol.graphql;

import com.facebook.common.json.FbJsonDeserializer;
import com.facebook.common.json.FbJsonField;
import com.facebook.common.json.GlobalAutoGenDeserializerCache;
import com.facebook.ratingsection.protocol.graphql.GraphQLRatingSectionUnitDataModels$RatingSectionItemsQueryModel$RatingTitleModel;
import com.google.common.base.Throwables;
import com.google.common.collect.Maps;
import com.google.common.collect.Sets;

import java.util.Collections;
import java.util.Map;
import java.util.Set;

/**
 * Deserializer for: RatingSectionItemsQueryModel.RatingTitleModel
 */
public class GraphQLRatingSectionUnitDataModels_RatingSectionItemsQueryModel_RatingTitleModelDeserializer extends FbJsonDeserializer {

  private static Map<String, FbJsonField> jsonFields;
  static {
    // Called from the static block so that registration cannot be skipped by code that never calls
    // the getter.
    getJsonFieldMap();
  }

  /**
   * A missing text field on the model makes getDeclaredField throw; the error is rethrown
   * unchecked, and no table is stored.
   */
  public static synchronized Map<String, FbJsonField> getJsonFieldMap() {
    try {
      if (jsonFields == null) {
        Map<String, FbJsonField> unmodifiableFields;
        {
          Map<String, FbJsonField> fieldMap = Maps.newHashMap();
          fieldMap.put("text", FbJsonField.jsonField(GraphQLRatingSectionUnitDataModels$RatingSectionItemsQueryModel$RatingTitleModel.class.getDeclaredField("text")));
          unmodifiableFields = Collections.unmodifiableMap(fieldMap);
        }
        // Set before the new instance is built, so a re-entrant call returns this map rather than
        // repeating the work.
        jsonFields = unmodifiableFields;
        GlobalAutoGenDeserializerCache.register(GraphQLRatingSectionUnitDataModels$RatingSectionItemsQueryModel$RatingTitleModel.class, new GraphQLRatingSectionUnitDataModels_RatingSectionItemsQueryModel_RatingTitleModelDeserializer());
      }
      return jsonFields;
    } catch (Exception e) {
      throw Throwables.propagate(e);
    }
  }

  @Override
  public final FbJsonField getField(String name) {
    // The base class is consulted only when this table has no entry for the name.
    FbJsonField innerResult = getJsonFieldMap().get(name);
    if (innerResult == null) {
      return super.getField(name);
    } else {
      return innerResult;
    }
  }

  /**
   * Returns a new mutable set, so callers may change it without touching the shared table.
   */
  public static Set<String> getJsonFields() {
    Set<String> result = Sets.newHashSet();
    result.addAll(getJsonFieldMap().keySet());
    Set<String> superSet = FbJsonDeserializer.getJsonFields();
    if (superSet != null) {
      result.addAll(superSet);
    }
    return result;
  }

  public GraphQLRatingSectionUnitDataModels_RatingSectionItemsQueryModel_RatingTitleModelDeserializer() {
    init(GraphQLRatingSectionUnitDataModels$RatingSectionItemsQueryModel$RatingTitleModel.class);
  }
}
