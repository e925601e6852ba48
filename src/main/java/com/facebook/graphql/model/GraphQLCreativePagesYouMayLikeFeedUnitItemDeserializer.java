/*
 * Maps the five JSON keys of a pages-you-may-like item (id, profile, social_context,
 * sponsored_data, tracking) to reflected fields of
 * GeneratedGraphQLCreativePagesYouMayLikeFeedUnitItem. The read-only table is built once when the
 * class loads, alongside registration of a shared instance. Lookups hit this table first and fall
 * back to FbJsonDeserializer.
 */
package com.facebook.graphql.model;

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
 * Maps the JSON keys of GraphQLCreativePagesYouMayLikeFeedUnitItem to the fields of GeneratedGraphQLCreativePagesYouMayLikeFeedUnitItem. Loading the class registers one shared
 * instance.
 */
public class GraphQLCreativePagesYouMayLikeFeedUnitItemDeserializer extends FbJsonDeserializer {
  /**
   * Read-only after the static block, so a put on it throws UnsupportedOperationException.
   */
  public static final Map<String, FbJsonField> jsonFields;

  static {
    GlobalAutoGenDeserializerCache.register(GraphQLCreativePagesYouMayLikeFeedUnitItem.class, new GraphQLCreativePagesYouMayLikeFeedUnitItemDeserializer());
    Map<String, FbJsonField> fields;
    try {
      // Each lookup uses the Generated class, since getDeclaredField ignores inherited fields.
      fields = Maps.newHashMap();
      fields.put("id", FbJsonField.jsonField(GeneratedGraphQLCreativePagesYouMayLikeFeedUnitItem.class.getDeclaredField("id")));
      fields.put("profile", FbJsonField.jsonField(GeneratedGraphQLCreativePagesYouMayLikeFeedUnitItem.class.getDeclaredField("profile")));
      // social_context fills socialContext, the value the item model hands out through
      // getTextWithEntities.
      fields.put("social_context", FbJsonField.jsonField(GeneratedGraphQLCreativePagesYouMayLikeFeedUnitItem.class.getDeclaredField("socialContext")));
      // The item model reads getSponsoredData and getTracking on first use and caches what it
      // builds, so these two must be set before then.
      fields.put("sponsored_data", FbJsonField.jsonField(GeneratedGraphQLCreativePagesYouMayLikeFeedUnitItem.class.getDeclaredField("sponsoredData")));
      fields.put("tracking", FbJsonField.jsonField(GeneratedGraphQLCreativePagesYouMayLikeFeedUnitItem.class.getDeclaredField("tracking")));
    } catch (Exception e) {
      // A missing field name surfaces as ExceptionInInitializerError on class load.
      throw Throwables.propagate(e);
    }
    jsonFields = Collections.unmodifiableMap(fields);
  }

  @Override
  public FbJsonField getField(String fieldName) {
    FbJsonField field = jsonFields.get(fieldName);
    // For example, "profile" resolves here, while an unknown key falls through to super.getField.
    return (field == null) ? super.getField(fieldName) : field;
  }

  public static Set<String> getJsonFields() {
    Set<String> allFields = Sets.newHashSet();
    // Merges this table's keys with the base class's set into a fresh HashSet, skipping a null
    // base set.
    allFields.addAll(jsonFields.keySet());
    Set<String> superFields = FbJsonDeserializer.getJsonFields();
    if (superFields != null) {
      allFields.addAll(superFields);
    }
    return allFields;
  }

  public GraphQLCreativePagesYouMayLikeFeedUnitItemDeserializer() {
    // Passes the model class, while the field lookups above name its Generated superclass.
    init(GraphQLCreativePagesYouMayLikeFeedUnitItem.class);
  }
}
