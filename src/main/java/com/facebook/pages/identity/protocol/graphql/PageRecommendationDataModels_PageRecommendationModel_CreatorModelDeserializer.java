/*
 * Maps each JSON key of a recommendation's author to the author model's field, building the table
 * lazily under a lock and registering a deserializer for that model in the global cache. Class
 * loading runs getFieldMap through the static block, so the table exists before any instance is
 * made. getField and the static getJsonFields both read this shared table.
 */
package com.facebook.pages.identity.protocol.graphql;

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
 * Field table of the author of a page recommendation: type, id, picture, name, friendship with the viewer and friend counts.
 */
public class PageRecommendationDataModels_PageRecommendationModel_CreatorModelDeserializer extends FbJsonDeserializer {
  private static Map<String, FbJsonField> sFieldMap;

  static {
    getFieldMap();
  }

  public static synchronized Map<String, FbJsonField> getFieldMap() {
    if (sFieldMap == null) {
      try {
        Map map = Maps.newHashMap();
        // The JSON key and the Java name differ here: "__type__" fills graphqlObjectType, as
        // "profile_picture" fills profilePicture below.
        map.put("__type__", FbJsonField.jsonField(PageRecommendationDataModels$PageRecommendationModel$CreatorModel.class.getDeclaredField("graphqlObjectType")));
        map.put("id", FbJsonField.jsonField(PageRecommendationDataModels$PageRecommendationModel$CreatorModel.class.getDeclaredField("id")));
        map.put("profile_picture", FbJsonField.jsonField(PageRecommendationDataModels$PageRecommendationModel$CreatorModel.class.getDeclaredField("profilePicture")));
        map.put("name", FbJsonField.jsonField(PageRecommendationDataModels$PageRecommendationModel$CreatorModel.class.getDeclaredField("name")));
        map.put("friendship_status", FbJsonField.jsonField(PageRecommendationDataModels$PageRecommendationModel$CreatorModel.class.getDeclaredField("friendshipStatus")));
        map.put("mutual_friends", FbJsonField.jsonField(PageRecommendationDataModels$PageRecommendationModel$CreatorModel.class.getDeclaredField("mutualFriends")));
        map.put("friends", FbJsonField.jsonField(PageRecommendationDataModels$PageRecommendationModel$CreatorModel.class.getDeclaredField("friends")));
        sFieldMap = Collections.unmodifiableMap(map);
      } catch (Exception e) {
        // A missing declared field surfaces as an unchecked exception, and the map is left
        // unassigned.
        throw Throwables.propagate(e);
      }
      // The cache receives a fresh deserializer, whose constructor binds it to the author model
      // through init.
      GlobalAutoGenDeserializerCache.register(PageRecommendationDataModels$PageRecommendationModel$CreatorModel.class, new PageRecommendationDataModels_PageRecommendationModel_CreatorModelDeserializer());
    }
    return sFieldMap;
  }

  @Override
  public final FbJsonField getField(String name) {
    FbJsonField fbJsonField = getFieldMap().get(name);
    // Names this table lacks fall back to the base class lookup.
    return fbJsonField == null ? super.getField(name) : fbJsonField;
  }

  public static Set<String> getJsonFields() {
    // Builds a new mutable set on each call, holding this table's keys plus any keys the base
    // class reports; a null base set adds nothing.
    Set set = Sets.newHashSet();
    set.addAll(getFieldMap().keySet());
    Set jsonFields = FbJsonDeserializer.getJsonFields();
    if (jsonFields != null) {
      set.addAll(jsonFields);
    }
    return set;
  }

  public PageRecommendationDataModels_PageRecommendationModel_CreatorModelDeserializer() {
    init(PageRecommendationDataModels$PageRecommendationModel$CreatorModel.class);
  }
}
