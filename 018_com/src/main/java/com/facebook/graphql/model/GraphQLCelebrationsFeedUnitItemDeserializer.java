/*
 * Binds the JSON keys of one celebrations item (description, profile, tracking and
 * gift_recommendations) to fields declared on GeneratedGraphQLCelebrationsFeedUnitItem. It
 * registers itself with GlobalAutoGenDeserializerCache and answers field lookups from its own map
 * before falling back to FbJsonDeserializer, exactly as the feed unit deserializer does.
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

/** Deserializer for GraphQLCelebrationsFeedUnitItem */
public class GraphQLCelebrationsFeedUnitItemDeserializer extends FbJsonDeserializer {
  static {
    // Registration happens when the class is initialized, giving the cache one shared instance for
    // GraphQLCelebrationsFeedUnitItem.
    GlobalAutoGenDeserializerCache.register(
        GraphQLCelebrationsFeedUnitItem.class,
        new GraphQLCelebrationsFeedUnitItemDeserializer());
  }

  public GraphQLCelebrationsFeedUnitItemDeserializer() {
    this.init(GraphQLCelebrationsFeedUnitItem.class);
  }

  public static final Map<String, FbJsonField> jsonFieldMap;

  static {
    try {
      // All four fields are looked up on GeneratedGraphQLCelebrationsFeedUnitItem, because
      // getDeclaredField does not see inherited fields.
      Map<String, FbJsonField> _jsonFieldMap = Maps.newHashMap();

      _jsonFieldMap.put("description",
          FbJsonField.jsonField(GeneratedGraphQLCelebrationsFeedUnitItem.class.getDeclaredField("description")));
      _jsonFieldMap.put("profile",
          FbJsonField.jsonField(GeneratedGraphQLCelebrationsFeedUnitItem.class.getDeclaredField("profile")));
      _jsonFieldMap.put("tracking",
          FbJsonField.jsonField(GeneratedGraphQLCelebrationsFeedUnitItem.class.getDeclaredField("tracking")));
      // Only gift_recommendations uses the two-argument form, pairing the field with
      // GraphQLGiftRecommendation.
      _jsonFieldMap.put("gift_recommendations",
          FbJsonField.jsonField(GeneratedGraphQLCelebrationsFeedUnitItem.class.getDeclaredField("giftRecommendations"), GraphQLGiftRecommendation.class));

      jsonFieldMap = Collections.unmodifiableMap(_jsonFieldMap);
    } catch (Exception e) {
      // Any missing field makes class initialization fail, rather than leaving a map without that
      // key.
      throw Throwables.propagate(e);
    }
  }

  @Override
  public FbJsonField getField(String key) {
    // A key missing from the local map, including any key the base class handles, is resolved by
    // super.getField.
    FbJsonField f = jsonFieldMap.get(key);
    if (f != null) {
      return f;
    }
    return super.getField(key);
  }

  @SuppressWarnings("unchecked")
  public static Set<String> getJsonFields() {
    // Returns a new set holding the local keys plus the base class's keys. A null base set is
    // skipped, and shared names appear once.
    Set<String> set = Sets.newHashSet();
    set.addAll(jsonFieldMap.keySet());
    Set<String> superset = FbJsonDeserializer.getJsonFields();
    if (superset != null) {
      set.addAll(superset);
    }

    return set;
  }
}
