/*
 * Deserializes the recommendations part of the review card query, whose only mapped JSON field is
 * nodes, a list of review-with-feedback models. getFieldMap builds the field map lazily, once, and
 * is called by the static block at class load; the same call registers a new deserializer in
 * GlobalAutoGenDeserializerCache. getField and getJsonFields consult this map first and then the
 * base deserializer.
 */
package com.facebook.pages.identity.protocol.graphql;

import com.facebook.common.json.FbJsonDeserializer;
import com.facebook.common.json.FbJsonField;
import com.facebook.common.json.GlobalAutoGenDeserializerCache;
import com.facebook.reviews.protocol.graphql.ReviewFragmentsModels$ReviewWithFeedbackModel;
import com.google.common.base.Throwables;
import com.google.common.collect.Maps;
import com.google.common.collect.Sets;

import java.util.Collections;
import java.util.Map;
import java.util.Set;

public class ReviewCardGraphQLModels_ReviewCardQueryModel_RecommendationsModelDeserializer extends FbJsonDeserializer
{
  private static Map<String, FbJsonField> fieldMap;

  static {
    getFieldMap();
  }

  @Override
  public final FbJsonField getField(String fieldName) {
    FbJsonField props = getFieldMap().get(fieldName);
    // Unknown names fall back to the base class, so only nodes is resolved here.
    return props == null ? super.getField(fieldName) : props;
  }

  public static Set<String> getJsonFields()
  {
    // A fresh mutable set is returned on each call, so callers can change it without touching the
    // shared map.
    Set fieldNames = Sets.newHashSet();
    fieldNames.addAll(getFieldMap().keySet());
    Set superSet = FbJsonDeserializer.getJsonFields();
    if (superSet != null) {
      fieldNames.addAll(superSet);
    }
    return fieldNames;
  }

  public ReviewCardGraphQLModels_ReviewCardQueryModel_RecommendationsModelDeserializer()
  {
    init(ReviewCardGraphQLModels$ReviewCardQueryModel$RecommendationsModel.class);
  }

  public static synchronized Map<String, FbJsonField> getFieldMap()
  {
    if (fieldMap == null) {
      try {
        Map fields = Maps.newHashMap();
        FbJsonField nodes = FbJsonField.jsonField(ReviewCardGraphQLModels$ReviewCardQueryModel$RecommendationsModel.class.getDeclaredField("nodes"), ReviewFragmentsModels$ReviewWithFeedbackModel.class);
        fields.put("nodes", nodes);
        fieldMap = Collections.unmodifiableMap(fields);
      }
      catch (Exception ex) {
        // On a reflection failure fieldMap stays null and registration is skipped, so a later call
        // tries again.
        throw Throwables.propagate(ex);
      }
      GlobalAutoGenDeserializerCache.register(ReviewCardGraphQLModels$ReviewCardQueryModel$RecommendationsModel.class, new ReviewCardGraphQLModels_ReviewCardQueryModel_RecommendationsModelDeserializer());
    }
    return fieldMap;
  }
}
