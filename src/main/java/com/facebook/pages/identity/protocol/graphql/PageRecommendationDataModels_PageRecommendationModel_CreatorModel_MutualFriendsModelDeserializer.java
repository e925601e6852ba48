/*
 * Builds a one-entry table that maps "count" to the mutual-friends model's field and registers a
 * deserializer for that model in the global cache. The build is lazy, synchronized and also
 * triggered by the static block at class load.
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
 * Field table of the count of friends the viewer and the review author share.
 */
public class PageRecommendationDataModels_PageRecommendationModel_CreatorModel_MutualFriendsModelDeserializer extends FbJsonDeserializer {
  private static Map<String, FbJsonField> sFieldMap;

  static {
    getFieldMap();
  }

  public static synchronized Map<String, FbJsonField> getFieldMap() {
    if (sFieldMap == null) {
      try {
        Map map = Maps.newHashMap();
        // The reflected field name must match the model's declared field exactly; a rename there
        // breaks this lookup.
        map.put("count", FbJsonField.jsonField(PageRecommendationDataModels$PageRecommendationModel$CreatorModel$MutualFriendsModel.class.getDeclaredField("count")));
        sFieldMap = Collections.unmodifiableMap(map);
      } catch (Exception e) {
        // Throwables.propagate rethrows the reflection failure unchecked, so the static
        // initialization fails.
        throw Throwables.propagate(e);
      }
      GlobalAutoGenDeserializerCache.register(PageRecommendationDataModels$PageRecommendationModel$CreatorModel$MutualFriendsModel.class, new PageRecommendationDataModels_PageRecommendationModel_CreatorModel_MutualFriendsModelDeserializer());
    }
    return sFieldMap;
  }

  @Override
  public final FbJsonField getField(String name) {
    FbJsonField fbJsonField = getFieldMap().get(name);
    // Only "count" resolves here; other names go to the base class.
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

  public PageRecommendationDataModels_PageRecommendationModel_CreatorModel_MutualFriendsModelDeserializer() {
    init(PageRecommendationDataModels$PageRecommendationModel$CreatorModel$MutualFriendsModel.class);
  }
}
