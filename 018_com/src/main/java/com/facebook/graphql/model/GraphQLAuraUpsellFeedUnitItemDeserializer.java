/*
 * Deserializer for a single feed unit item. When the class is initialized it registers one shared
 * instance with GlobalAutoGenDeserializerCache and builds a read-only map from six JSON keys to
 * fields declared on GeneratedGraphQLAuraUpsellFeedUnitItem. getField looks a key up there and
 * falls back to FbJsonDeserializer for any other key. getJsonFields returns the union with the
 * base class's keys, and the six keys match those GraphQLAuraUpsellFeedUnitItemSerializer writes.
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

public class GraphQLAuraUpsellFeedUnitItemDeserializer extends FbJsonDeserializer {

  // JSON key -> model field it is read into
  public static final Map<String, FbJsonField> jsonFieldMap;

  static {
    // Runs before jsonFieldMap below is assigned, because static blocks execute in textual order.
    GlobalAutoGenDeserializerCache.register(GraphQLAuraUpsellFeedUnitItem.class, new GraphQLAuraUpsellFeedUnitItemDeserializer());
  }
  static {
    Map<String, FbJsonField> temporaryMap;
    try {
      temporaryMap = Maps.newHashMap();
      // All six fields are looked up on the generated superclass, since getDeclaredField ignores
      // inherited fields; the subclass's itemsNode has no key here, so it is never filled from
      // JSON.
      temporaryMap.put("hideable_token", FbJsonField.jsonField(GeneratedGraphQLAuraUpsellFeedUnitItem.class.getDeclaredField("hideableToken")));
      temporaryMap.put("profile", FbJsonField.jsonField(GeneratedGraphQLAuraUpsellFeedUnitItem.class.getDeclaredField("profile")));
      temporaryMap.put("show_nux", FbJsonField.jsonField(GeneratedGraphQLAuraUpsellFeedUnitItem.class.getDeclaredField("showNux")));
      temporaryMap.put("tracking", FbJsonField.jsonField(GeneratedGraphQLAuraUpsellFeedUnitItem.class.getDeclaredField("tracking")));
      temporaryMap.put("upsell_text", FbJsonField.jsonField(GeneratedGraphQLAuraUpsellFeedUnitItem.class.getDeclaredField("upsellText")));
      temporaryMap.put("upsell_title", FbJsonField.jsonField(GeneratedGraphQLAuraUpsellFeedUnitItem.class.getDeclaredField("upsellTitle")));
    } catch (Exception e) {
      // A renamed or missing field makes getDeclaredField throw, and this unchecked rethrow fails
      // class initialization.
      throw Throwables.propagate(e);
    }
    jsonFieldMap = Collections.unmodifiableMap(temporaryMap);
  }

  @Override
  public FbJsonField getField(String fieldName) {
    // A key missing from the six-entry map goes to FbJsonDeserializer.getField.
    FbJsonField ret = jsonFieldMap.get(fieldName);
    return ret == null ? super.getField(fieldName) : ret;
  }

  public static Set<String> getJsonFields() {
    Set<String> retVal = Sets.newHashSet();
    retVal.addAll(jsonFieldMap.keySet());
    // May be null, in which case only the six keys above are returned.
    Set<String> superRetVal = FbJsonDeserializer.getJsonFields();
    if (superRetVal != null) {
      retVal.addAll(superRetVal);
    }
    return retVal;
  }

  public GraphQLAuraUpsellFeedUnitItemDeserializer() {
    init(GraphQLAuraUpsellFeedUnitItem.class);
}
}
