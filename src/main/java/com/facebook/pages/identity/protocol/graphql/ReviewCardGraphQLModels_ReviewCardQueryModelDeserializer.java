/*
 * Reads a review card query model from JSON by mapping its six keys onto the model's fields
 * through reflection. Loading the class registers one shared instance in the global cache and
 * builds the unmodifiable key table. getField resolves these keys first and hands any other key to
 * the base deserializer. getJsonFields reports this table's keys merged with the base class's
 * keys.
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

public class ReviewCardGraphQLModels_ReviewCardQueryModelDeserializer extends FbJsonDeserializer {
  /**
   * Static and unmodifiable, so every instance shares one read-only table.
   */
  public static final Map<String, FbJsonField> fieldNameToJsonFieldMap;

  static {
    GlobalAutoGenDeserializerCache.register(ReviewCardGraphQLModels$ReviewCardQueryModel.class, new ReviewCardGraphQLModels_ReviewCardQueryModelDeserializer());
    try {
      Map<String, FbJsonField> fieldsByKey = Maps.newHashMap();
      // Each string passed to getDeclaredField must equal a model field's Java name; a mismatch
      // throws NoSuchFieldException while the class loads.
      fieldsByKey.put("__type__", FbJsonField.jsonField(ReviewCardGraphQLModels$ReviewCardQueryModel.class.getDeclaredField("graphqlObjectType")));
      fieldsByKey.put("overall_star_rating", FbJsonField.jsonField(ReviewCardGraphQLModels$ReviewCardQueryModel.class.getDeclaredField("overallStarRating")));
      fieldsByKey.put("rating_privacy_options", FbJsonField.jsonField(ReviewCardGraphQLModels$ReviewCardQueryModel.class.getDeclaredField("ratingPrivacyOptions")));
      fieldsByKey.put("recommendations", FbJsonField.jsonField(ReviewCardGraphQLModels$ReviewCardQueryModel.class.getDeclaredField("recommendations")));
      fieldsByKey.put("viewer_rating", FbJsonField.jsonField(ReviewCardGraphQLModels$ReviewCardQueryModel.class.getDeclaredField("viewerRating")));
      fieldsByKey.put("viewer_recommendation", FbJsonField.jsonField(ReviewCardGraphQLModels$ReviewCardQueryModel.class.getDeclaredField("viewerRecommendation")));
      fieldNameToJsonFieldMap = Collections.unmodifiableMap(fieldsByKey);
    } catch (Exception e) {
      // Reflection failures are rethrown unchecked, which fails class initialization instead of
      // leaving the table null.
      throw Throwables.propagate(e);
    }
  }

  public static Set<String> getJsonFields() {
    Set<String> names = Sets.newHashSet();
    names.addAll(fieldNameToJsonFieldMap.keySet());
    // The base class may return null, so its keys are merged only when present.
    Set<String> superNames = FbJsonDeserializer.getJsonFields();
    if (superNames != null) {
      names.addAll(superNames);
    }
    return names;
  }

  @Override
  public FbJsonField getField(String fieldName) {
    // Own keys take priority over the base class's keys.
    FbJsonField field = fieldNameToJsonFieldMap.get(fieldName);
    if (field != null) {
      return field;
    }
    return super.getField(fieldName);
  }

  public ReviewCardGraphQLModels_ReviewCardQueryModelDeserializer() {
    init(ReviewCardGraphQLModels$ReviewCardQueryModel.class);
  }
}
