/*
 * Maps JSON keys onto the keyword-search composer fragment model's fields for FbJsonDeserializer.
 * Loading the class registers an instance in GlobalAutoGenDeserializerCache, and the constructor
 * binds each instance to the model class with init. A static table built by reflection links each
 * JSON key to a Java field. getField reads that table and falls back to the base class.
 * getJsonFields merges the table's keys with the base class's set.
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

public class FetchKeywordSearchResultsGraphQLModels_KeywordSearchComposerFragmentModelDeserializer extends FbJsonDeserializer {
  static {
    GlobalAutoGenDeserializerCache.register(FetchKeywordSearchResultsGraphQLModels$KeywordSearchComposerFragmentModel.class, new FetchKeywordSearchResultsGraphQLModels_KeywordSearchComposerFragmentModelDeserializer());
  }

  public FetchKeywordSearchResultsGraphQLModels_KeywordSearchComposerFragmentModelDeserializer() {
    init(FetchKeywordSearchResultsGraphQLModels$KeywordSearchComposerFragmentModel.class);
  }

  public static final Map<String, FbJsonField> fieldsByName;
  static {
    Map<String, FbJsonField> tempFields = null;
    try {
      tempFields = Maps.newHashMap();
      // Unlike the other tables in this package, the JSON key and the Java field name differ here.
      // sports_match_data resolves to the field sportsMatchData.
      tempFields.put("sports_match_data", com.facebook.common.json.FbJsonField.jsonField(FetchKeywordSearchResultsGraphQLModels$KeywordSearchComposerFragmentModel.class.getDeclaredField("sportsMatchData")));
    } catch (Exception e) {
      throw Throwables.propagate(e);
    }
    fieldsByName = Collections.unmodifiableMap(tempFields);
  }

  @Override
  public final FbJsonField getField(String name) {
    FbJsonField field = fieldsByName.get(name);
    // The lookup is by JSON key, so asking for sportsMatchData misses this table and goes to
    // super.getField.
    return field == null ? super.getField(name) : field;
  }

  public static java.util.Set<String> getJsonFields() {
    java.util.Set<String> fieldNameSet = Sets.newHashSet();
    fieldNameSet.addAll(fieldsByName.keySet());
    java.util.Set<String> superSet = FbJsonDeserializer.getJsonFields();
    // The result is a new set each call, holding sports_match_data plus any names the base class
    // returns.
    if (superSet != null) {
      fieldNameSet.addAll(superSet);
    }
    return fieldNameSet;
  }

}
