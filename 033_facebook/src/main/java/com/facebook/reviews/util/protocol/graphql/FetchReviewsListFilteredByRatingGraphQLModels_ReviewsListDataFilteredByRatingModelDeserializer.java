/*
 * When the class loads, builds the table that binds each JSON key of the
 * reviews-filtered-by-rating model to the model field it fills. It also registers an instance of
 * this deserializer for that model class. Lookups try this table first and fall back to the parent
 * FbJsonDeserializer for keys the table does not list.
 */
package com.facebook.reviews.util.protocol.graphql;

import com.facebook.common.json.FbJsonDeserializer;
import com.facebook.common.json.FbJsonField;
import com.facebook.common.json.GlobalAutoGenDeserializerCache;
import com.google.common.base.Throwables;
import com.google.common.collect.Maps;
import com.google.common.collect.Sets;

import java.util.Collections;
import java.util.Map;
import java.util.Set;

public class FetchReviewsListFilteredByRatingGraphQLModels_ReviewsListDataFilteredByRatingModelDeserializer extends FbJsonDeserializer {
  /**
   * This map cannot be modified once the static block finishes, and the model's getJsonFields
   * returns this same map.
   */
  public static final Map<String, FbJsonField> jsonFields;

  static {
    // Registers a new instance in the global cache as soon as the class initializes, before the
    // map is built.
    GlobalAutoGenDeserializerCache.register(FetchReviewsListFilteredByRatingGraphQLModels$ReviewsListDataFilteredByRatingModel.class, new FetchReviewsListFilteredByRatingGraphQLModels_ReviewsListDataFilteredByRatingModelDeserializer());
    Map<String, FbJsonField> map;
    try {
      map = Maps.newHashMap();
      // getDeclaredField finds fields by their Java names. Renaming a model field without updating
      // its string here makes this lookup throw NoSuchFieldException.
      map.put("__type__", FbJsonField.jsonField(FetchReviewsListFilteredByRatingGraphQLModels$ReviewsListDataFilteredByRatingModel.class.getDeclaredField("graphqlObjectType")));
      map.put("overall_star_rating", FbJsonField.jsonField(FetchReviewsListFilteredByRatingGraphQLModels$ReviewsListDataFilteredByRatingModel.class.getDeclaredField("overallStarRating")));
      map.put("viewer_recommendation", FbJsonField.jsonField(FetchReviewsListFilteredByRatingGraphQLModels$ReviewsListDataFilteredByRatingModel.class.getDeclaredField("viewerRecommendation")));
      map.put("friends_reviews", FbJsonField.jsonField(FetchReviewsListFilteredByRatingGraphQLModels$ReviewsListDataFilteredByRatingModel.class.getDeclaredField("friendsReviews")));
      map.put("five_star_reviews", FbJsonField.jsonField(FetchReviewsListFilteredByRatingGraphQLModels$ReviewsListDataFilteredByRatingModel.class.getDeclaredField("fiveStarReviews")));
      map.put("four_star_reviews", FbJsonField.jsonField(FetchReviewsListFilteredByRatingGraphQLModels$ReviewsListDataFilteredByRatingModel.class.getDeclaredField("fourStarReviews")));
      map.put("three_star_reviews", FbJsonField.jsonField(FetchReviewsListFilteredByRatingGraphQLModels$ReviewsListDataFilteredByRatingModel.class.getDeclaredField("threeStarReviews")));
      map.put("two_star_reviews", FbJsonField.jsonField(FetchReviewsListFilteredByRatingGraphQLModels$ReviewsListDataFilteredByRatingModel.class.getDeclaredField("twoStarReviews")));
      map.put("one_star_reviews", FbJsonField.jsonField(FetchReviewsListFilteredByRatingGraphQLModels$ReviewsListDataFilteredByRatingModel.class.getDeclaredField("oneStarReviews")));
    } catch (Exception e) {
      // propagate rethrows a checked exception as unchecked, so a missing field fails class
      // initialization instead of leaving jsonFields unset.
      throw Throwables.propagate(e);
    }
    jsonFields = Collections.unmodifiableMap(map);
  }

  @Override
  public FbJsonField getField(String jsonFieldName) {
    // Keys in this map take precedence. For example, "five_star_reviews" resolves here, while any
    // key absent from the map goes to the parent's getField.
    FbJsonField field = jsonFields.get(jsonFieldName);
    return field == null ? super.getField(jsonFieldName) : field;
  }

  /**
   * Each call returns a new mutable set holding the nine keys here plus any keys from the parent's
   * static getJsonFields, which is skipped when it returns null. Because this method is static, it
   * hides the parent method rather than overriding it.
   */
  public static Set<String> getJsonFields() {
    Set<String> jsonFieldsSet = Sets.newHashSet();
    jsonFieldsSet.addAll(jsonFields.keySet());
    Set<String> parentJsonFields = FbJsonDeserializer.getJsonFields();
    if (parentJsonFields != null) {
      jsonFieldsSet.addAll(parentJsonFields);
    }
    return jsonFieldsSet;
  }

  public FetchReviewsListFilteredByRatingGraphQLModels_ReviewsListDataFilteredByRatingModelDeserializer() {
    // init receives the model class that this deserializer builds.
    init(FetchReviewsListFilteredByRatingGraphQLModels$ReviewsListDataFilteredByRatingModel.class);
  }
}
