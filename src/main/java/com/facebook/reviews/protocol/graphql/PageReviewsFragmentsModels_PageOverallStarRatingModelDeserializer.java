/*
 * The JSON deserializer for the overall star rating model. Its static block registers an instance
 * in the global deserializer cache. It also builds an unmodifiable map from JSON key to model
 * field, and the model's getJsonFields returns that same map. getField looks in this map before
 * asking the superclass.
 */
package com.facebook.reviews.protocol.graphql;

import com.facebook.common.json.FbJsonDeserializer;
import com.facebook.common.json.FbJsonField;
import com.facebook.common.json.GlobalAutoGenDeserializerCache;
import com.google.common.base.Throwables;
import com.google.common.collect.Maps;
import com.google.common.collect.Sets;

import java.util.Collections;
import java.util.Map;
import java.util.Set;

public class PageReviewsFragmentsModels_PageOverallStarRatingModelDeserializer extends FbJsonDeserializer {
  public static final Map<String, FbJsonField> jsonFields;

  static {
    GlobalAutoGenDeserializerCache.register(PageReviewsFragmentsModels$PageOverallStarRatingModel.class, new PageReviewsFragmentsModels_PageOverallStarRatingModelDeserializer());
    try {
      // Each key is a JSON name and each value points at a Java field, for example rating_count to
      // ratingCount. getDeclaredField throws if a field is renamed, and propagate rethrows the
      // error unchecked, so this class fails to load.
      Map<String, FbJsonField> fields = Maps.newHashMap();
      fields.put("histogram", FbJsonField.jsonField(PageReviewsFragmentsModels$PageOverallStarRatingModel.class.getDeclaredField("histogram"), PageReviewsFragmentsModels$PageOverallStarRatingModel$HistogramModel.class));
      fields.put("rating_count", FbJsonField.jsonField(PageReviewsFragmentsModels$PageOverallStarRatingModel.class.getDeclaredField("ratingCount")));
      fields.put("scale", FbJsonField.jsonField(PageReviewsFragmentsModels$PageOverallStarRatingModel.class.getDeclaredField("scale")));
      fields.put("value_2", FbJsonField.jsonField(PageReviewsFragmentsModels$PageOverallStarRatingModel.class.getDeclaredField("value_2")));
      jsonFields = Collections.unmodifiableMap(fields);
    } catch (Exception e) {
      throw Throwables.propagate(e);
    }
  }

  /**
   * Builds a new mutable set on each call, holding this class's four keys plus any names the base
   * class reports. A null from the base class adds nothing.
   */
  public static Set<String> getJsonFields() {
    Set<String> names = Sets.newHashSet();
    names.addAll(jsonFields.keySet());
    Set<String> superNames = FbJsonDeserializer.getJsonFields();
    if (superNames != null) {
      names.addAll(superNames);
    }
    return names;
  }

  @Override
  public FbJsonField getField(String fieldName) {
    FbJsonField field = jsonFields.get(fieldName);
    if (field != null) {
      return field;
    }
    return super.getField(fieldName);
  }

  public PageReviewsFragmentsModels_PageOverallStarRatingModelDeserializer() {
    init(PageReviewsFragmentsModels$PageOverallStarRatingModel.class);
  }
}
