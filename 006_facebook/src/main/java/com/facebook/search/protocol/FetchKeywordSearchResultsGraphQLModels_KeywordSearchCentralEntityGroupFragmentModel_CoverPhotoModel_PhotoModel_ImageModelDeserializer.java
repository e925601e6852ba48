/*
 * Maps the single JSON key uri onto the image model's uri field for FbJsonDeserializer. Loading
 * the class registers an instance in GlobalAutoGenDeserializerCache, and the constructor binds
 * each instance to the model class with init. The static table is filled by reflection inside a
 * try block; any failure is rethrown, which stops class initialization. getField looks in this
 * one-entry table first and otherwise asks the base class. getJsonFields joins uri with any field
 * names the base class reports.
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

public class FetchKeywordSearchResultsGraphQLModels_KeywordSearchCentralEntityGroupFragmentModel_CoverPhotoModel_PhotoModel_ImageModelDeserializer extends FbJsonDeserializer {
  static {
    GlobalAutoGenDeserializerCache.register(FetchKeywordSearchResultsGraphQLModels$KeywordSearchCentralEntityGroupFragmentModel$CoverPhotoModel$PhotoModel$ImageModel.class, new FetchKeywordSearchResultsGraphQLModels_KeywordSearchCentralEntityGroupFragmentModel_CoverPhotoModel_PhotoModel_ImageModelDeserializer());
  }

  public FetchKeywordSearchResultsGraphQLModels_KeywordSearchCentralEntityGroupFragmentModel_CoverPhotoModel_PhotoModel_ImageModelDeserializer() {
    init(FetchKeywordSearchResultsGraphQLModels$KeywordSearchCentralEntityGroupFragmentModel$CoverPhotoModel$PhotoModel$ImageModel.class);
  }

  public static final Map<String, FbJsonField> fieldsByName;
  static {
    Map<String, FbJsonField> tempFields = null;
    try {
      tempFields = Maps.newHashMap();
      // getDeclaredField looks up only fields declared on the image model class itself. The lookup
      // runs once, while the class is being initialized.
      tempFields.put("uri", com.facebook.common.json.FbJsonField.jsonField(FetchKeywordSearchResultsGraphQLModels$KeywordSearchCentralEntityGroupFragmentModel$CoverPhotoModel$PhotoModel$ImageModel.class.getDeclaredField("uri")));
    } catch (Exception e) {
      throw Throwables.propagate(e);
    }
    fieldsByName = Collections.unmodifiableMap(tempFields);
  }

  @Override
  public final FbJsonField getField(String name) {
    FbJsonField field = fieldsByName.get(name);
    // For uri the table entry is returned. Any other key, such as photo, is answered by the base
    // class.
    return field == null ? super.getField(name) : field;
  }

  public static java.util.Set<String> getJsonFields() {
    java.util.Set<String> fieldNameSet = Sets.newHashSet();
    fieldNameSet.addAll(fieldsByName.keySet());
    // If the base class returns null, the result holds just uri.
    java.util.Set<String> superSet = FbJsonDeserializer.getJsonFields();
    if (superSet != null) {
      fieldNameSet.addAll(superSet);
    }
    return fieldNameSet;
  }

}
