/*
 * Registers a deserializer for the page fragment model and binds eight JSON keys to its fields,
 * turning snake_case keys such as "does_viewer_like" and "celebrity_basic_info" into the camelCase
 * fields doesViewerLike and celebrityBasicInfo. The static block does the registration and builds
 * a read-only map from key to FbJsonField. getField serves known keys from that map and passes the
 * rest to FbJsonDeserializer, and getJsonFields merges the two key sets. These eight keys are the
 * same ones the page fragment serializer writes, so a field added on one side needs adding on the
 * other.
 */
package com.facebook.search.protocol;

import com.facebook.common.json.FbJsonDeserializer;
import com.facebook.common.json.FbJsonField;
import com.facebook.common.json.GlobalAutoGenDeserializerCache;
import com.google.common.base.Throwables;
import com.google.common.collect.Maps;
import com.google.common.collect.Sets;

import java.util.Collections;
import java.util.Map;
import java.util.Set;

public class FetchKeywordSearchResultsGraphQLModels_KeywordSearchCentralEntityPageFragmentModelDeserializer extends FbJsonDeserializer {
  public static final Map<String, FbJsonField> fieldNameToJsonFieldMap;

  static {
    GlobalAutoGenDeserializerCache.register(FetchKeywordSearchResultsGraphQLModels$KeywordSearchCentralEntityPageFragmentModel.class, new FetchKeywordSearchResultsGraphQLModels_KeywordSearchCentralEntityPageFragmentModelDeserializer());
    try {
      Map<String, FbJsonField> fieldsByKey = Maps.newHashMap();
      // If any named field is missing from the model, getDeclaredField throws and the catch
      // rethrows it unchecked, so a partial map is never published.
      fieldsByKey.put("id", FbJsonField.jsonField(FetchKeywordSearchResultsGraphQLModels$KeywordSearchCentralEntityPageFragmentModel.class.getDeclaredField("id")));
      fieldsByKey.put("name", FbJsonField.jsonField(FetchKeywordSearchResultsGraphQLModels$KeywordSearchCentralEntityPageFragmentModel.class.getDeclaredField("name")));
      fieldsByKey.put("does_viewer_like", FbJsonField.jsonField(FetchKeywordSearchResultsGraphQLModels$KeywordSearchCentralEntityPageFragmentModel.class.getDeclaredField("doesViewerLike")));
      fieldsByKey.put("category_names", FbJsonField.jsonField(FetchKeywordSearchResultsGraphQLModels$KeywordSearchCentralEntityPageFragmentModel.class.getDeclaredField("categoryNames")));
      fieldsByKey.put("profile_picture", FbJsonField.jsonField(FetchKeywordSearchResultsGraphQLModels$KeywordSearchCentralEntityPageFragmentModel.class.getDeclaredField("profilePicture")));
      fieldsByKey.put("cover_photo", FbJsonField.jsonField(FetchKeywordSearchResultsGraphQLModels$KeywordSearchCentralEntityPageFragmentModel.class.getDeclaredField("coverPhoto")));
      fieldsByKey.put("page_likers", FbJsonField.jsonField(FetchKeywordSearchResultsGraphQLModels$KeywordSearchCentralEntityPageFragmentModel.class.getDeclaredField("pageLikers")));
      fieldsByKey.put("celebrity_basic_info", FbJsonField.jsonField(FetchKeywordSearchResultsGraphQLModels$KeywordSearchCentralEntityPageFragmentModel.class.getDeclaredField("celebrityBasicInfo")));
      fieldNameToJsonFieldMap = Collections.unmodifiableMap(fieldsByKey);
    } catch (Exception e) {
      throw Throwables.propagate(e);
    }
  }

  /**
   * Builds a new set on every call instead of caching one, merging the local keys with the
   * superclass's set when that set is not null.
   */
  public static Set<String> getJsonFields() {
    Set<String> names = Sets.newHashSet();
    names.addAll(fieldNameToJsonFieldMap.keySet());
    Set<String> superNames = FbJsonDeserializer.getJsonFields();
    if (superNames != null) {
      names.addAll(superNames);
    }
    return names;
  }

  @Override
  public FbJsonField getField(String fieldName) {
    // For example, getField("page_likers") returns the pageLikers entry, while a key not listed
    // above, such as "__type__", is resolved by super.getField.
    FbJsonField field = fieldNameToJsonFieldMap.get(fieldName);
    if (field != null) {
      return field;
    }
    return super.getField(fieldName);
  }

  public FetchKeywordSearchResultsGraphQLModels_KeywordSearchCentralEntityPageFragmentModelDeserializer() {
    init(FetchKeywordSearchResultsGraphQLModels$KeywordSearchCentralEntityPageFragmentModel.class);
  }
}
