/*
 * Registers a deserializer for the group fragment model and maps its seven snake_case JSON keys to
 * camelCase Java fields, for example "cover_photo" to coverPhoto and "group_members" to
 * groupMembers. The static block registers first, then builds the key map and makes it read-only.
 * getField answers from that map and otherwise asks FbJsonDeserializer, and getJsonFields returns
 * the union of both key sets. If any field cannot be found during setup, the error is rethrown
 * unchecked and class initialization fails.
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

public class FetchKeywordSearchResultsGraphQLModels_KeywordSearchCentralEntityGroupFragmentModelDeserializer extends FbJsonDeserializer {
  public static final Map<String, FbJsonField> fieldNameToJsonFieldMap;

  static {
    GlobalAutoGenDeserializerCache.register(FetchKeywordSearchResultsGraphQLModels$KeywordSearchCentralEntityGroupFragmentModel.class, new FetchKeywordSearchResultsGraphQLModels_KeywordSearchCentralEntityGroupFragmentModelDeserializer());
    try {
      // A HashMap keeps no insertion order, so the order of these puts affects neither lookups nor
      // the set that getJsonFields returns.
      Map<String, FbJsonField> fieldsByKey = Maps.newHashMap();
      // Each getDeclaredField name must match a field declared directly on the model. Renaming
      // coverPhoto, for example, without updating this string throws NoSuchFieldException.
      fieldsByKey.put("cover_photo", FbJsonField.jsonField(FetchKeywordSearchResultsGraphQLModels$KeywordSearchCentralEntityGroupFragmentModel.class.getDeclaredField("coverPhoto")));
      fieldsByKey.put("group_members", FbJsonField.jsonField(FetchKeywordSearchResultsGraphQLModels$KeywordSearchCentralEntityGroupFragmentModel.class.getDeclaredField("groupMembers")));
      fieldsByKey.put("id", FbJsonField.jsonField(FetchKeywordSearchResultsGraphQLModels$KeywordSearchCentralEntityGroupFragmentModel.class.getDeclaredField("id")));
      fieldsByKey.put("name", FbJsonField.jsonField(FetchKeywordSearchResultsGraphQLModels$KeywordSearchCentralEntityGroupFragmentModel.class.getDeclaredField("name")));
      fieldsByKey.put("profile_picture", FbJsonField.jsonField(FetchKeywordSearchResultsGraphQLModels$KeywordSearchCentralEntityGroupFragmentModel.class.getDeclaredField("profilePicture")));
      fieldsByKey.put("subscribe_status", FbJsonField.jsonField(FetchKeywordSearchResultsGraphQLModels$KeywordSearchCentralEntityGroupFragmentModel.class.getDeclaredField("subscribeStatus")));
      fieldsByKey.put("visibility_sentence", FbJsonField.jsonField(FetchKeywordSearchResultsGraphQLModels$KeywordSearchCentralEntityGroupFragmentModel.class.getDeclaredField("visibilitySentence")));
      fieldNameToJsonFieldMap = Collections.unmodifiableMap(fieldsByKey);
    } catch (Exception e) {
      throw Throwables.propagate(e);
    }
  }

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
    // For example, getField("subscribe_status") returns the subscribeStatus entry, while
    // getField("subscribeStatus") misses here and is passed to super.getField.
    FbJsonField field = fieldNameToJsonFieldMap.get(fieldName);
    if (field != null) {
      return field;
    }
    return super.getField(fieldName);
  }

  public FetchKeywordSearchResultsGraphQLModels_KeywordSearchCentralEntityGroupFragmentModelDeserializer() {
    init(FetchKeywordSearchResultsGraphQLModels$KeywordSearchCentralEntityGroupFragmentModel.class);
  }
}
