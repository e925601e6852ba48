/*
 * Registers a deserializer for the page's celebrity-basic-info model and maps seven JSON keys to
 * its fields, for example "date_of_birth" to dateOfBirth and "spouses_marriage_info" to
 * spousesMarriageInfo. The static block builds the map and stores it read-only in
 * FIELD_NAME_TO_JSON_FIELD_MAP. getField looks keys up there before asking FbJsonDeserializer, and
 * getJsonFields combines the map's keys with the superclass set. Any reflection failure during
 * setup is rethrown unchecked and stops class initialization.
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

public class FetchKeywordSearchResultsGraphQLModels_KeywordSearchCentralEntityPageFragmentModel_CelebrityBasicInfoModelDeserializer extends FbJsonDeserializer {
  /**
   * Assigned once in the static block and never reassigned. Its values come from
   * FbJsonField.jsonField and describe the model's fields.
   */
  public static final Map<String, FbJsonField> FIELD_NAME_TO_JSON_FIELD_MAP;

  static {
    GlobalAutoGenDeserializerCache.register(FetchKeywordSearchResultsGraphQLModels$KeywordSearchCentralEntityPageFragmentModel$CelebrityBasicInfoModel.class, new FetchKeywordSearchResultsGraphQLModels_KeywordSearchCentralEntityPageFragmentModel_CelebrityBasicInfoModelDeserializer());
    try {
      Map<String, FbJsonField> fieldsByKey = Maps.newHashMap();
      // Only this entry and "spouses_marriage_info" use the two-argument jsonField, which passes a
      // nested model class along with the field. The other five entries pass the field alone.
      fieldsByKey.put("children", FbJsonField.jsonField(FetchKeywordSearchResultsGraphQLModels$KeywordSearchCentralEntityPageFragmentModel$CelebrityBasicInfoModel.class.getDeclaredField("children"), FetchKeywordSearchResultsGraphQLModels$KeywordSearchCentralEntityPageFragmentModel$CelebrityBasicInfoModel$ChildrenModel.class));
      fieldsByKey.put("date_of_birth", FbJsonField.jsonField(FetchKeywordSearchResultsGraphQLModels$KeywordSearchCentralEntityPageFragmentModel$CelebrityBasicInfoModel.class.getDeclaredField("dateOfBirth")));
      fieldsByKey.put("date_of_death", FbJsonField.jsonField(FetchKeywordSearchResultsGraphQLModels$KeywordSearchCentralEntityPageFragmentModel$CelebrityBasicInfoModel.class.getDeclaredField("dateOfDeath")));
      // "children_names" and "children" are separate keys bound to separate fields, childrenNames
      // and children.
      fieldsByKey.put("children_names", FbJsonField.jsonField(FetchKeywordSearchResultsGraphQLModels$KeywordSearchCentralEntityPageFragmentModel$CelebrityBasicInfoModel.class.getDeclaredField("childrenNames")));
      fieldsByKey.put("place_of_birth", FbJsonField.jsonField(FetchKeywordSearchResultsGraphQLModels$KeywordSearchCentralEntityPageFragmentModel$CelebrityBasicInfoModel.class.getDeclaredField("placeOfBirth")));
      fieldsByKey.put("place_of_death", FbJsonField.jsonField(FetchKeywordSearchResultsGraphQLModels$KeywordSearchCentralEntityPageFragmentModel$CelebrityBasicInfoModel.class.getDeclaredField("placeOfDeath")));
      fieldsByKey.put("spouses_marriage_info", FbJsonField.jsonField(FetchKeywordSearchResultsGraphQLModels$KeywordSearchCentralEntityPageFragmentModel$CelebrityBasicInfoModel.class.getDeclaredField("spousesMarriageInfo"), FetchKeywordSearchResultsGraphQLModels$KeywordSearchCentralEntityPageFragmentModel$CelebrityBasicInfoModel$SpousesMarriageInfoModel.class));
      FIELD_NAME_TO_JSON_FIELD_MAP = Collections.unmodifiableMap(fieldsByKey);
    } catch (Exception e) {
      throw Throwables.propagate(e);
    }
  }

  public static Set<String> getJsonFields() {
    Set<String> names = Sets.newHashSet();
    names.addAll(FIELD_NAME_TO_JSON_FIELD_MAP.keySet());
    Set<String> superNames = FbJsonDeserializer.getJsonFields();
    if (superNames != null) {
      names.addAll(superNames);
    }
    return names;
  }

  @Override
  public FbJsonField getField(String fieldName) {
    // A match here takes precedence over any superclass entry with the same key. For example,
    // "place_of_death" resolves to placeOfDeath without reaching super.getField.
    FbJsonField field = FIELD_NAME_TO_JSON_FIELD_MAP.get(fieldName);
    if (field != null) {
      return field;
    }
    return super.getField(fieldName);
  }

  public FetchKeywordSearchResultsGraphQLModels_KeywordSearchCentralEntityPageFragmentModel_CelebrityBasicInfoModelDeserializer() {
    // init is given the model class, the same class whose declared fields the static map names.
    init(FetchKeywordSearchResultsGraphQLModels$KeywordSearchCentralEntityPageFragmentModel$CelebrityBasicInfoModel.class);
  }
}
