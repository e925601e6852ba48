/*
 * Binds JSON keys of the review-needy place card query answer to fields of its model, so the
 * shared FbJsonDeserializer machinery can fill them. The static block forces the field table to be
 * built as the class loads. getFieldMap builds it once under a lock and, in the same step,
 * registers an instance of this deserializer in the global cache for the model class. getField
 * looks a key up in that table first and passes any other key to the base class, and getJsonFields
 * reports both sets of keys.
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
 * Field table of the review-needy place card query: review_needy_place_card and viewer_recommendation.
 */
public class ReviewNeedyPlaceCardGraphQLModels_ReviewNeedyPlaceCardQueryModelDeserializer extends FbJsonDeserializer {
  /**
   * Stays null until the first successful build; after that it holds an unmodifiable map and is
   * never reassigned.
   */
  private static Map<String, FbJsonField> sFieldMap;

  static {
    getFieldMap();
  }

  public static synchronized Map<String, FbJsonField> getFieldMap() {
    if (sFieldMap == null) {
      try {
        Map map = Maps.newHashMap();
        map.put("review_needy_place_card", FbJsonField.jsonField(ReviewNeedyPlaceCardGraphQLModels$ReviewNeedyPlaceCardQueryModel.class.getDeclaredField("reviewNeedyPlaceCard")));
        map.put("viewer_recommendation", FbJsonField.jsonField(ReviewNeedyPlaceCardGraphQLModels$ReviewNeedyPlaceCardQueryModel.class.getDeclaredField("viewerRecommendation")));
        sFieldMap = Collections.unmodifiableMap(map);
      } catch (Exception e) {
        // A model field renamed without updating its key makes getDeclaredField throw
        // NoSuchFieldException, which leaves here unchecked and, when reached from the static
        // block, stops the class from loading.
        throw Throwables.propagate(e);
      }
      GlobalAutoGenDeserializerCache.register(ReviewNeedyPlaceCardGraphQLModels$ReviewNeedyPlaceCardQueryModel.class, new ReviewNeedyPlaceCardGraphQLModels_ReviewNeedyPlaceCardQueryModelDeserializer());
    }
    return sFieldMap;
  }

  @Override
  public final FbJsonField getField(String name) {
    FbJsonField fbJsonField = getFieldMap().get(name);
    return fbJsonField == null ? super.getField(name) : fbJsonField;
  }

  public static Set<String> getJsonFields() {
    Set set = Sets.newHashSet();
    set.addAll(getFieldMap().keySet());
    Set jsonFields = FbJsonDeserializer.getJsonFields();
    if (jsonFields != null) {
      set.addAll(jsonFields);
    }
    return set;
  }

  public ReviewNeedyPlaceCardGraphQLModels_ReviewNeedyPlaceCardQueryModelDeserializer() {
    init(ReviewNeedyPlaceCardGraphQLModels$ReviewNeedyPlaceCardQueryModel.class);
  }
}
