/*
 * Builds, once and under a lock, the field table for a page's recommendations data and registers
 * its deserializer with the shared cache. The static block triggers the first build; getField
 * checks this table before the base class, and getJsonFields merges its keys with the base set.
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
 * Field table of a page's recommendations data: the viewer's own, friends' and others' recommendations, and the overall star rating.
 */
public class PageRecommendationDataModels_PageRecommendationsDataModelDeserializer extends FbJsonDeserializer {
  private static Map<String, FbJsonField> sFieldMap;

  static {
    getFieldMap();
  }

  public static synchronized Map<String, FbJsonField> getFieldMap() {
    if (sFieldMap == null) {
      try {
        Map map = Maps.newHashMap();
        // "__type__" is the one entry whose Java field name does not follow from its JSON key; it
        // fills graphqlObjectType.
        map.put("__type__", FbJsonField.jsonField(PageRecommendationDataModels$PageRecommendationsDataModel.class.getDeclaredField("graphqlObjectType")));
        map.put("viewer_recommendation", FbJsonField.jsonField(PageRecommendationDataModels$PageRecommendationsDataModel.class.getDeclaredField("viewerRecommendation")));
        map.put("friend_recommendations", FbJsonField.jsonField(PageRecommendationDataModels$PageRecommendationsDataModel.class.getDeclaredField("friendRecommendations")));
        map.put("nonfriend_recommendations", FbJsonField.jsonField(PageRecommendationDataModels$PageRecommendationsDataModel.class.getDeclaredField("nonfriendRecommendations")));
        map.put("overall_star_rating", FbJsonField.jsonField(PageRecommendationDataModels$PageRecommendationsDataModel.class.getDeclaredField("overallStarRating")));
        // The map is wrapped read-only before it is published, so callers of getFieldMap cannot
        // add or remove keys.
        sFieldMap = Collections.unmodifiableMap(map);
      } catch (Exception e) {
        throw Throwables.propagate(e);
      }
      // Registration follows the assignment of sFieldMap, so the instance constructed here already
      // sees a built table through getFieldMap.
      GlobalAutoGenDeserializerCache.register(PageRecommendationDataModels$PageRecommendationsDataModel.class, new PageRecommendationDataModels_PageRecommendationsDataModelDeserializer());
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
    // With five local keys, the result holds those five plus any distinct base names; duplicates
    // collapse in the set.
    set.addAll(getFieldMap().keySet());
    Set jsonFields = FbJsonDeserializer.getJsonFields();
    if (jsonFields != null) {
      set.addAll(jsonFields);
    }
    return set;
  }

  public PageRecommendationDataModels_PageRecommendationsDataModelDeserializer() {
    init(PageRecommendationDataModels$PageRecommendationsDataModel.class);
  }
}
