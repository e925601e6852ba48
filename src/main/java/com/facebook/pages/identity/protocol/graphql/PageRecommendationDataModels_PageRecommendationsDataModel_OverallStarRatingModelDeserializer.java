/*
 * Keeps the field table for the overall star rating model, binding the JSON keys "value", "scale"
 * and "histogram" to same-named Java fields, and registers a deserializer for that model with the
 * shared cache. The table is built once inside the synchronized getFieldMap, which the static
 * block calls at load; getField and getJsonFields both read it through that getter.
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
 * Field table of the page's overall star rating: its value, scale and histogram.
 */
public class PageRecommendationDataModels_PageRecommendationsDataModel_OverallStarRatingModelDeserializer extends FbJsonDeserializer {
  private static Map<String, FbJsonField> sFieldMap;

  static {
    getFieldMap();
  }

  public static synchronized Map<String, FbJsonField> getFieldMap() {
    if (sFieldMap == null) {
      try {
        Map map = Maps.newHashMap();
        map.put("value", FbJsonField.jsonField(PageRecommendationDataModels$PageRecommendationsDataModel$OverallStarRatingModel.class.getDeclaredField("value")));
        map.put("scale", FbJsonField.jsonField(PageRecommendationDataModels$PageRecommendationsDataModel$OverallStarRatingModel.class.getDeclaredField("scale")));
        // The histogram key is bound like the scalar keys, with no element class passed, unlike
        // the edges entry of the privacy options table.
        map.put("histogram", FbJsonField.jsonField(PageRecommendationDataModels$PageRecommendationsDataModel$OverallStarRatingModel.class.getDeclaredField("histogram")));
        sFieldMap = Collections.unmodifiableMap(map);
      } catch (Exception e) {
        // Throwables.propagate rethrows runtime exceptions as they are and wraps checked ones,
        // such as NoSuchFieldException, in a RuntimeException.
        throw Throwables.propagate(e);
      }
      GlobalAutoGenDeserializerCache.register(PageRecommendationDataModels$PageRecommendationsDataModel$OverallStarRatingModel.class, new PageRecommendationDataModels_PageRecommendationsDataModel_OverallStarRatingModelDeserializer());
    }
    return sFieldMap;
  }

  @Override
  public final FbJsonField getField(String name) {
    // Lookups of "value", "scale" or "histogram" return local entries; anything else comes from
    // super.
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

  public PageRecommendationDataModels_PageRecommendationsDataModel_OverallStarRatingModelDeserializer() {
    init(PageRecommendationDataModels$PageRecommendationsDataModel$OverallStarRatingModel.class);
  }
}
