/*
 * Lets the shared reflective deserializer fill a rating prompt model, whose only mapped JSON key
 * is text. The static table and the registration of one instance with the global cache are made
 * together, the first time getJsonFieldMap runs; the static block makes that happen at class load.
 * Lookups check the table before deferring to the base class.
 */
package com.facebook.ratingsection.protocol.graphql;

import com.facebook.common.json.FbJsonDeserializer;
import com.facebook.common.json.FbJsonField;
import com.facebook.common.json.GlobalAutoGenDeserializerCache;
import com.facebook.ratingsection.protocol.graphql.GraphQLRatingSectionUnitDataModels$RatingSectionItemsQueryModel$ItemsModel$EdgesModel$NodeModel$RatingPromptModel;
import com.google.common.base.Throwables;
import com.google.common.collect.Maps;
import com.google.common.collect.Sets;

import java.util.Collections;
import java.util.Map;
import java.util.Set;

/**
 * Deserializer for:
 * RatingSectionItemsQueryModel.ItemsModel.EdgesModel.NodeModel.RatingPromptModel
 */
public class GraphQLRatingSectionUnitDataModels_RatingSectionItemsQueryModel_ItemsModel_EdgesModel_NodeModel_RatingPromptModelDeserializer extends FbJsonDeserializer {

  /**
   * Null until it is first built, then the same unmodifiable map for every caller.
   */
  private static Map<String, FbJsonField> jsonFields;
  static {
    getJsonFieldMap();
  }

  /**
   * Synchronized so the null check, build and registration happen once. If the model has no field
   * named text, getDeclaredField fails and the exception is rethrown unchecked, during class
   * initialization when the static block is the caller.
   */
  public static synchronized Map<String, FbJsonField> getJsonFieldMap() {
    try {
      if (jsonFields == null) {
        Map<String, FbJsonField> unmodifiableFields;
        {
          Map<String, FbJsonField> fieldMap = Maps.newHashMap();
          fieldMap.put("text", FbJsonField.jsonField(GraphQLRatingSectionUnitDataModels$RatingSectionItemsQueryModel$ItemsModel$EdgesModel$NodeModel$RatingPromptModel.class.getDeclaredField("text")));
          unmodifiableFields = Collections.unmodifiableMap(fieldMap);
        }
        jsonFields = unmodifiableFields;
        // Registered only inside the null branch, so later calls just return the table.
        GlobalAutoGenDeserializerCache.register(GraphQLRatingSectionUnitDataModels$RatingSectionItemsQueryModel$ItemsModel$EdgesModel$NodeModel$RatingPromptModel.class, new GraphQLRatingSectionUnitDataModels_RatingSectionItemsQueryModel_ItemsModel_EdgesModel_NodeModel_RatingPromptModelDeserializer());
      }
      return jsonFields;
    } catch (Exception e) {
      throw Throwables.propagate(e);
    }
  }

  @Override
  public final FbJsonField getField(String name) {
    // For example, text resolves here, while any other key goes to super.getField.
    FbJsonField innerResult = getJsonFieldMap().get(name);
    if (innerResult == null) {
      return super.getField(name);
    } else {
      return innerResult;
    }
  }

  /**
   * Each call builds a new set that joins this class's one key with the base class's names, if the
   * base class returns any.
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

  public GraphQLRatingSectionUnitDataModels_RatingSectionItemsQueryModel_ItemsModel_EdgesModel_NodeModel_RatingPromptModelDeserializer() {
    init(GraphQLRatingSectionUnitDataModels$RatingSectionItemsQueryModel$ItemsModel$EdgesModel$NodeModel$RatingPromptModel.class);
  }
}
