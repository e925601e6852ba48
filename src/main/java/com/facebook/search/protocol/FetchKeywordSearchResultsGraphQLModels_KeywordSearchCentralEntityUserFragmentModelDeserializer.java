/*
 * Tells the shared deserializer machinery how the seven JSON keys of a keyword-search user result
 * map onto UserFragmentModel fields. The snake_case keys map to camelCase fields, for example
 * "bio_text" to bioText and "profile_picture" to profilePicture. The static block registers one
 * instance in GlobalAutoGenDeserializerCache and then builds the read-only map. getField checks
 * that map before the base class, and getJsonFields reports the union of both key sets.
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

public class FetchKeywordSearchResultsGraphQLModels_KeywordSearchCentralEntityUserFragmentModelDeserializer extends FbJsonDeserializer {
  /**
   * A read-only view with seven entries, from JSON key to wrapped declared field, built once in
   * the static block.
   */
  public static final Map<String, FbJsonField> fieldNameToJsonField;

  static {
    // Static code runs in source order, so this instance is registered before fieldNameToJsonField
    // is assigned.
    GlobalAutoGenDeserializerCache.register(FetchKeywordSearchResultsGraphQLModels$KeywordSearchCentralEntityUserFragmentModel.class, new FetchKeywordSearchResultsGraphQLModels_KeywordSearchCentralEntityUserFragmentModelDeserializer());
    try {
      Map<String, FbJsonField> fieldsByKey = Maps.newHashMap();
      // Here the JSON key and the Java field name differ, so the second string must match the
      // declared field's exact spelling. getDeclaredField throws NoSuchFieldException for
      // "biotext" or "bio_text".
      fieldsByKey.put("bio_text", FbJsonField.jsonField(FetchKeywordSearchResultsGraphQLModels$KeywordSearchCentralEntityUserFragmentModel.class.getDeclaredField("bioText")));
      // This field holds the nested cover-photo model. Its own keys are mapped by the
      // UserFragmentModel CoverPhotoModel deserializer, not by this map.
      fieldsByKey.put("cover_photo", FbJsonField.jsonField(FetchKeywordSearchResultsGraphQLModels$KeywordSearchCentralEntityUserFragmentModel.class.getDeclaredField("coverPhoto")));
      fieldsByKey.put("friendship_status", FbJsonField.jsonField(FetchKeywordSearchResultsGraphQLModels$KeywordSearchCentralEntityUserFragmentModel.class.getDeclaredField("friendshipStatus")));
      fieldsByKey.put("id", FbJsonField.jsonField(FetchKeywordSearchResultsGraphQLModels$KeywordSearchCentralEntityUserFragmentModel.class.getDeclaredField("id")));
      fieldsByKey.put("mutual_friends", FbJsonField.jsonField(FetchKeywordSearchResultsGraphQLModels$KeywordSearchCentralEntityUserFragmentModel.class.getDeclaredField("mutualFriends")));
      fieldsByKey.put("name", FbJsonField.jsonField(FetchKeywordSearchResultsGraphQLModels$KeywordSearchCentralEntityUserFragmentModel.class.getDeclaredField("name")));
      fieldsByKey.put("profile_picture", FbJsonField.jsonField(FetchKeywordSearchResultsGraphQLModels$KeywordSearchCentralEntityUserFragmentModel.class.getDeclaredField("profilePicture")));
      // The map is published only after all seven puts have succeeded. A failure in any one of
      // them skips this assignment and goes to the catch.
      fieldNameToJsonField = Collections.unmodifiableMap(fieldsByKey);
    } catch (Exception e) {
      // Any reflection failure is rethrown unchecked, wrapped if it is a checked exception, so
      // class initialization fails.
      throw Throwables.propagate(e);
    }
  }

  /**
   * Returns a new set on each call: the seven local keys plus the base class's names. A null base
   * set adds nothing.
   */
  public static Set<String> getJsonFields() {
    Set<String> names = Sets.newHashSet();
    names.addAll(fieldNameToJsonField.keySet());
    Set<String> superNames = FbJsonDeserializer.getJsonFields();
    if (superNames != null) {
      names.addAll(superNames);
    }
    return names;
  }

  @Override
  public FbJsonField getField(String fieldName) {
    // Lookups use the JSON key, not the field name. getField("cover_photo") returns the coverPhoto
    // entry, while getField("coverPhoto") finds nothing here and goes to the base class.
    FbJsonField field = fieldNameToJsonField.get(fieldName);
    if (field != null) {
      return field;
    }
    return super.getField(fieldName);
  }

  public FetchKeywordSearchResultsGraphQLModels_KeywordSearchCentralEntityUserFragmentModelDeserializer() {
    // Binds this instance to UserFragmentModel through the base class's init. The static
    // registration calls this constructor.
    init(FetchKeywordSearchResultsGraphQLModels$KeywordSearchCentralEntityUserFragmentModel.class);
  }
}
