/*
 * Maps the JSON keys of one node model onto that model's declared fields so a shared reflective
 * deserializer can fill it. A synchronized static map, built lazily, holds the key-to-field table.
 * The static initializer builds that table on class load and, in the same step, registers one
 * instance of this deserializer with the global cache for the model class. Instances answer field
 * lookups from the table and fall back to the base class for any name it lacks.
 */
package com.facebook.ratingsection.protocol.graphql;

import com.facebook.common.json.FbJsonDeserializer;
import com.facebook.common.json.FbJsonField;
import com.facebook.common.json.GlobalAutoGenDeserializerCache;
import com.facebook.ratingsection.protocol.graphql.GraphQLRatingSectionUnitDataModels$RatingSectionItemsQueryModel$ItemsModel$EdgesModel$NodeModel$NodeNodeModel;
import com.google.common.base.Throwables;
import com.google.common.collect.Maps;
import com.google.common.collect.Sets;

import java.util.Collections;
import java.util.Map;
import java.util.Set;

/**
 * Deserializer for: RatingSectionItemsQueryModel.ItemsModel.EdgesModel.NodeModel.NodeNodeModel
 */
public class GraphQLRatingSectionUnitDataModels_RatingSectionItemsQueryModel_ItemsModel_EdgesModel_NodeModel_NodeNodeModelDeserializer extends FbJsonDeserializer {

  /**
   * Built once and then shared by every instance; it stays null only until the first
   * getJsonFieldMap call, which the static block makes.
   */
  private static Map<String, FbJsonField> jsonFields;
  static {
    // Forcing the build here means loading this class is enough to register its deserializer, and
    // a missing model field shows up as a class initialization error.
    getJsonFieldMap();
  }

  /**
   * Synchronized so two threads cannot both see null and register twice. getDeclaredField throws
   * NoSuchFieldException when a named field is absent from the model, and Throwables.propagate
   * rethrows it unchecked.
   */
  public static synchronized Map<String, FbJsonField> getJsonFieldMap() {
    try {
      if (jsonFields == null) {
        Map<String, FbJsonField> unmodifiableFields;
        {
          Map<String, FbJsonField> fieldMap = Maps.newHashMap();
          // Keys are JSON names and values wrap the model's Java fields; for example
          // profile_picture_is_silhouette resolves to profilePictureIsSilhouette, and __type__
          // resolves to graphqlObjectType.
          fieldMap.put("__type__", FbJsonField.jsonField(GraphQLRatingSectionUnitDataModels$RatingSectionItemsQueryModel$ItemsModel$EdgesModel$NodeModel$NodeNodeModel.class.getDeclaredField("graphqlObjectType")));
          fieldMap.put("explicit_place", FbJsonField.jsonField(GraphQLRatingSectionUnitDataModels$RatingSectionItemsQueryModel$ItemsModel$EdgesModel$NodeModel$NodeNodeModel.class.getDeclaredField("explicitPlace")));
          fieldMap.put("profile_picture", FbJsonField.jsonField(GraphQLRatingSectionUnitDataModels$RatingSectionItemsQueryModel$ItemsModel$EdgesModel$NodeModel$NodeNodeModel.class.getDeclaredField("profilePicture")));
          fieldMap.put("profile_photo", FbJsonField.jsonField(GraphQLRatingSectionUnitDataModels$RatingSectionItemsQueryModel$ItemsModel$EdgesModel$NodeModel$NodeNodeModel.class.getDeclaredField("profilePhoto")));
          fieldMap.put("viewer_recommendation", FbJsonField.jsonField(GraphQLRatingSectionUnitDataModels$RatingSectionItemsQueryModel$ItemsModel$EdgesModel$NodeModel$NodeNodeModel.class.getDeclaredField("viewerRecommendation")));
          fieldMap.put("rating_privacy_options", FbJsonField.jsonField(GraphQLRatingSectionUnitDataModels$RatingSectionItemsQueryModel$ItemsModel$EdgesModel$NodeModel$NodeNodeModel.class.getDeclaredField("ratingPrivacyOptions")));
          fieldMap.put("id", FbJsonField.jsonField(GraphQLRatingSectionUnitDataModels$RatingSectionItemsQueryModel$ItemsModel$EdgesModel$NodeModel$NodeNodeModel.class.getDeclaredField("id")));
          fieldMap.put("name", FbJsonField.jsonField(GraphQLRatingSectionUnitDataModels$RatingSectionItemsQueryModel$ItemsModel$EdgesModel$NodeModel$NodeNodeModel.class.getDeclaredField("name")));
          fieldMap.put("profile_picture_is_silhouette", FbJsonField.jsonField(GraphQLRatingSectionUnitDataModels$RatingSectionItemsQueryModel$ItemsModel$EdgesModel$NodeModel$NodeNodeModel.class.getDeclaredField("profilePictureIsSilhouette")));
          // Wrapping the map as unmodifiable keeps callers of the public getter from altering the
          // shared table.
          unmodifiableFields = Collections.unmodifiableMap(fieldMap);
        }
        // Assigned before registering, so any call back into this method while the new instance is
        // built returns this map instead of building and registering again.
        jsonFields = unmodifiableFields;
        GlobalAutoGenDeserializerCache.register(GraphQLRatingSectionUnitDataModels$RatingSectionItemsQueryModel$ItemsModel$EdgesModel$NodeModel$NodeNodeModel.class, new GraphQLRatingSectionUnitDataModels_RatingSectionItemsQueryModel_ItemsModel_EdgesModel_NodeModel_NodeNodeModelDeserializer());
      }
      return jsonFields;
    } catch (Exception e) {
      throw Throwables.propagate(e);
    }
  }

  @Override
  public final FbJsonField getField(String name) {
    // A name found in this table wins; any other name, such as a key the model does not declare,
    // is left to the base class to resolve.
    FbJsonField innerResult = getJsonFieldMap().get(name);
    if (innerResult == null) {
      return super.getField(name);
    } else {
      return innerResult;
    }
  }

  /**
   * Returns a fresh HashSet on each call: the union of this table's keys and the base class's set,
   * with a null base set simply skipped.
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

  public GraphQLRatingSectionUnitDataModels_RatingSectionItemsQueryModel_ItemsModel_EdgesModel_NodeModel_NodeNodeModelDeserializer() {
    init(GraphQLRatingSectionUnitDataModels$RatingSectionItemsQueryModel$ItemsModel$EdgesModel$NodeModel$NodeNodeModel.class);
  }
}
