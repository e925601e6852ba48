/*
 * Maps the six admin_info JSON keys, from all_draft_posts to page_insights_summary, onto the
 * AdminInfoModel fields with the same names in camel case, and falls back to FbJsonDeserializer
 * for any other key. They are the same six keys the AdminInfoModel serializer writes, so JSON it
 * produces reads back here. Loading the class registers an instance in
 * GlobalAutoGenDeserializerCache.
 */
package com.facebook.pages.common.protocol.graphql;

import com.facebook.common.json.FbJsonDeserializer;
import com.facebook.common.json.FbJsonField;
import com.facebook.common.json.GlobalAutoGenDeserializerCache;
import com.google.common.base.Throwables;
import com.google.common.collect.Maps;
import com.google.common.collect.Sets;

import java.util.Collections;
import java.util.Map;
import java.util.Set;

public class FetchPageActivityGraphQLModels_FetchPageActivityQueryModel_AdminInfoModelDeserializer extends FbJsonDeserializer {
  public static final Map<String, FbJsonField> jsonFields;

  static {
    GlobalAutoGenDeserializerCache.register(FetchPageActivityGraphQLModels$FetchPageActivityQueryModel$AdminInfoModel.class, new FetchPageActivityGraphQLModels_FetchPageActivityQueryModel_AdminInfoModelDeserializer());
    try {
      // getDeclaredField ties each key to an exact field name; renaming a model field without
      // changing its entry here makes class loading fail through the catch below.
      Map<String, FbJsonField> fieldsByKey = Maps.newHashMap();
      fieldsByKey.put("all_draft_posts", FbJsonField.jsonField(FetchPageActivityGraphQLModels$FetchPageActivityQueryModel$AdminInfoModel.class.getDeclaredField("allDraftPosts")));
      fieldsByKey.put("all_scheduled_posts", FbJsonField.jsonField(FetchPageActivityGraphQLModels$FetchPageActivityQueryModel$AdminInfoModel.class.getDeclaredField("allScheduledPosts")));
      fieldsByKey.put("boosted_page_like_promotion_info", FbJsonField.jsonField(FetchPageActivityGraphQLModels$FetchPageActivityQueryModel$AdminInfoModel.class.getDeclaredField("boostedPageLikePromotionInfo")));
      fieldsByKey.put("boosted_page_like_promotion_status_description", FbJsonField.jsonField(FetchPageActivityGraphQLModels$FetchPageActivityQueryModel$AdminInfoModel.class.getDeclaredField("boostedPageLikePromotionStatusDescription")));
      fieldsByKey.put("can_viewer_promote_for_page_likes", FbJsonField.jsonField(FetchPageActivityGraphQLModels$FetchPageActivityQueryModel$AdminInfoModel.class.getDeclaredField("canViewerPromoteForPageLikes")));
      fieldsByKey.put("page_insights_summary", FbJsonField.jsonField(FetchPageActivityGraphQLModels$FetchPageActivityQueryModel$AdminInfoModel.class.getDeclaredField("pageInsightsSummary")));
      jsonFields = Collections.unmodifiableMap(fieldsByKey);
    } catch (Exception e) {
      throw Throwables.propagate(e);
    }
  }

  /**
   * Returns a new set each call: its own six keys, plus the superclass's names when that set is
   * non-null.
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
    // A key known here is answered without asking the superclass.
    FbJsonField field = jsonFields.get(fieldName);
    if (field != null) {
      return field;
    }
    return super.getField(fieldName);
  }

  public FetchPageActivityGraphQLModels_FetchPageActivityQueryModel_AdminInfoModelDeserializer() {
    // init binds this deserializer to AdminInfoModel; the static registration uses this
    // no-argument constructor.
    init(FetchPageActivityGraphQLModels$FetchPageActivityQueryModel$AdminInfoModel.class);
  }
}
