/*
 * Builds, once per class load, the table mapping each JSON key of a page recommendation to the
 * model field it fills, and registers a deserializer for that model in the global cache. The
 * static block calls getFieldMap when the class loads, so both exist before any caller needs them.
 * getField consults this table before the base class.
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
 * Field table of one recommendation (review) of a page: time, author, id, rating, photos, text, feedback, privacy and story.
 */
public class PageRecommendationDataModels_PageRecommendationModelDeserializer extends FbJsonDeserializer {
  /**
   * Assigned only inside the synchronized getFieldMap; after the first build it holds one
   * unmodifiable map shared by every caller.
   */
  private static Map<String, FbJsonField> sFieldMap;

  static {
    getFieldMap();
  }

  public static synchronized Map<String, FbJsonField> getFieldMap() {
    if (sFieldMap == null) {
      try {
        Map map = Maps.newHashMap();
        // Each entry reflects a declared field by its Java name, so "creation_time" fills
        // creationTime; renaming a model field without updating its string makes getDeclaredField
        // throw.
        map.put("creation_time", FbJsonField.jsonField(PageRecommendationDataModels$PageRecommendationModel.class.getDeclaredField("creationTime")));
        map.put("creator", FbJsonField.jsonField(PageRecommendationDataModels$PageRecommendationModel.class.getDeclaredField("creator")));
        map.put("id", FbJsonField.jsonField(PageRecommendationDataModels$PageRecommendationModel.class.getDeclaredField("id")));
        map.put("page_rating", FbJsonField.jsonField(PageRecommendationDataModels$PageRecommendationModel.class.getDeclaredField("pageRating")));
        map.put("photos", FbJsonField.jsonField(PageRecommendationDataModels$PageRecommendationModel.class.getDeclaredField("photos")));
        map.put("value", FbJsonField.jsonField(PageRecommendationDataModels$PageRecommendationModel.class.getDeclaredField("value")));
        map.put("feedback", FbJsonField.jsonField(PageRecommendationDataModels$PageRecommendationModel.class.getDeclaredField("feedback")));
        map.put("privacy_scope", FbJsonField.jsonField(PageRecommendationDataModels$PageRecommendationModel.class.getDeclaredField("privacyScope")));
        map.put("story", FbJsonField.jsonField(PageRecommendationDataModels$PageRecommendationModel.class.getDeclaredField("story")));
        sFieldMap = Collections.unmodifiableMap(map);
      } catch (Exception e) {
        // The checked reflection exception is rethrown unchecked, so a bad entry fails
        // initialization instead of leaving a partial table.
        throw Throwables.propagate(e);
      }
      // Registration sits inside the null check, so it runs at most once; sFieldMap is assigned
      // first, so a re-entrant call on the same thread gets the finished map rather than building
      // again.
      GlobalAutoGenDeserializerCache.register(PageRecommendationDataModels$PageRecommendationModel.class, new PageRecommendationDataModels_PageRecommendationModelDeserializer());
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
    set.addAll(getFieldMap().keySet());
    Set jsonFields = FbJsonDeserializer.getJsonFields();
    if (jsonFields != null) {
      set.addAll(jsonFields);
    }
    return set;
  }

  public PageRecommendationDataModels_PageRecommendationModelDeserializer() {
    init(PageRecommendationDataModels$PageRecommendationModel.class);
  }
}
