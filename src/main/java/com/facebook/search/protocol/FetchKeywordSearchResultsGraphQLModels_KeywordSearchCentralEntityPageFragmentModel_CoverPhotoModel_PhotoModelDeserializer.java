/*
 * Tells the shared deserializer machinery which JSON keys fill which fields of the page cover
 * photo's PhotoModel: "id" and "image", each bound to the declared field of the same name. The
 * static block first registers one instance in GlobalAutoGenDeserializerCache and then builds a
 * read-only map from key to field. getField checks that map before the base class, and
 * getJsonFields reports the union of the local and base key sets.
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

public class FetchKeywordSearchResultsGraphQLModels_KeywordSearchCentralEntityPageFragmentModel_CoverPhotoModel_PhotoModelDeserializer extends FbJsonDeserializer {
  /**
   * A read-only view built once in the static block. Keys are JSON names and values wrap the
   * model's declared fields.
   */
  public static final Map<String, FbJsonField> fieldNameToJsonFieldMap;

  static {
    // Static code runs top to bottom, so this instance is constructed and registered before
    // fieldNameToJsonFieldMap is assigned.
    GlobalAutoGenDeserializerCache.register(FetchKeywordSearchResultsGraphQLModels$KeywordSearchCentralEntityPageFragmentModel$CoverPhotoModel$PhotoModel.class, new FetchKeywordSearchResultsGraphQLModels_KeywordSearchCentralEntityPageFragmentModel_CoverPhotoModel_PhotoModelDeserializer());
    try {
      Map<String, FbJsonField> fieldsByKey = Maps.newHashMap();
      // getDeclaredField throws NoSuchFieldException if the model has no field with this exact
      // name. The catch then turns that into an unchecked exception, and class initialization
      // fails.
      fieldsByKey.put("id", FbJsonField.jsonField(FetchKeywordSearchResultsGraphQLModels$KeywordSearchCentralEntityPageFragmentModel$CoverPhotoModel$PhotoModel.class.getDeclaredField("id")));
      fieldsByKey.put("image", FbJsonField.jsonField(FetchKeywordSearchResultsGraphQLModels$KeywordSearchCentralEntityPageFragmentModel$CoverPhotoModel$PhotoModel.class.getDeclaredField("image")));
      fieldNameToJsonFieldMap = Collections.unmodifiableMap(fieldsByKey);
    } catch (Exception e) {
      // Throwables.propagate rethrows unchecked exceptions unchanged and wraps checked ones, such
      // as NoSuchFieldException, in a RuntimeException.
      throw Throwables.propagate(e);
    }
  }

  /**
   * Builds a new mutable set on every call: "id" and "image" plus whatever the base class lists. A
   * null base set contributes nothing.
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
    // Local keys win. "image" resolves here, while any other name, for example "uri", is left to
    // the base class.
    FbJsonField field = fieldNameToJsonFieldMap.get(fieldName);
    if (field != null) {
      return field;
    }
    return super.getField(fieldName);
  }

  public FetchKeywordSearchResultsGraphQLModels_KeywordSearchCentralEntityPageFragmentModel_CoverPhotoModel_PhotoModelDeserializer() {
    // Binds this instance to the PhotoModel class through the base class's init. The static block
    // relies on this constructor when it registers the instance.
    init(FetchKeywordSearchResultsGraphQLModels$KeywordSearchCentralEntityPageFragmentModel$CoverPhotoModel$PhotoModel.class);
  }
}
