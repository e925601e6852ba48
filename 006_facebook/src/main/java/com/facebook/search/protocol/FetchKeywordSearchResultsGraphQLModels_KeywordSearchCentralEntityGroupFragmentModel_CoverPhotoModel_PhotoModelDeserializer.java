/*
 * Maps the JSON keys id and image onto the photo model's fields of the same names for
 * FbJsonDeserializer. Loading the class registers an instance in GlobalAutoGenDeserializerCache,
 * and the constructor binds each instance to the model class with init. The static table is built
 * once by reflection and then wrapped so it cannot be changed. getField looks up a key in that
 * table and falls back to the base class when the key is absent. getJsonFields returns the table's
 * two keys together with any keys the base class supplies.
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

public class FetchKeywordSearchResultsGraphQLModels_KeywordSearchCentralEntityGroupFragmentModel_CoverPhotoModel_PhotoModelDeserializer extends FbJsonDeserializer {
  static {
    GlobalAutoGenDeserializerCache.register(FetchKeywordSearchResultsGraphQLModels$KeywordSearchCentralEntityGroupFragmentModel$CoverPhotoModel$PhotoModel.class, new FetchKeywordSearchResultsGraphQLModels_KeywordSearchCentralEntityGroupFragmentModel_CoverPhotoModel_PhotoModelDeserializer());
  }

  public FetchKeywordSearchResultsGraphQLModels_KeywordSearchCentralEntityGroupFragmentModel_CoverPhotoModel_PhotoModelDeserializer() {
    init(FetchKeywordSearchResultsGraphQLModels$KeywordSearchCentralEntityGroupFragmentModel$CoverPhotoModel$PhotoModel.class);
  }

  public static final Map<String, FbJsonField> fieldsByName;
  static {
    Map<String, FbJsonField> tempFields = null;
    try {
      tempFields = Maps.newHashMap();
      // Here each JSON key matches its Java field name exactly. A field name that does not exist
      // makes getDeclaredField throw, and class initialization then fails.
      tempFields.put("id", com.facebook.common.json.FbJsonField.jsonField(FetchKeywordSearchResultsGraphQLModels$KeywordSearchCentralEntityGroupFragmentModel$CoverPhotoModel$PhotoModel.class.getDeclaredField("id")));
      tempFields.put("image", com.facebook.common.json.FbJsonField.jsonField(FetchKeywordSearchResultsGraphQLModels$KeywordSearchCentralEntityGroupFragmentModel$CoverPhotoModel$PhotoModel.class.getDeclaredField("image")));
    } catch (Exception e) {
      throw Throwables.propagate(e);
    }
    fieldsByName = Collections.unmodifiableMap(tempFields);
  }

  @Override
  public final FbJsonField getField(String name) {
    FbJsonField field = fieldsByName.get(name);
    // For example, image resolves from the table here, while a key such as photo goes to
    // super.getField.
    return field == null ? super.getField(name) : field;
  }

  public static java.util.Set<String> getJsonFields() {
    java.util.Set<String> fieldNameSet = Sets.newHashSet();
    fieldNameSet.addAll(fieldsByName.keySet());
    java.util.Set<String> superSet = FbJsonDeserializer.getJsonFields();
    // The null guard lets the result hold just id and image when the base class has no set.
    if (superSet != null) {
      fieldNameSet.addAll(superSet);
    }
    return fieldNameSet;
  }

}
