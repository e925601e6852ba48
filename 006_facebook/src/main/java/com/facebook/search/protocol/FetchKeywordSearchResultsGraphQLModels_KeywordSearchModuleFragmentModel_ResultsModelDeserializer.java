/*
 * Describes how JSON fills a ResultsModel: its one key, "edges", maps to the edges field. The
 * static block registers an instance in GlobalAutoGenDeserializerCache and then builds the
 * one-entry jsonFields table. getField and getJsonFields read that table and add the superclass's
 * answers.
 */
package com.facebook.search.protocol;

import com.facebook.common.json.FbJsonDeserializer;
import com.facebook.common.json.FbJsonField;
import com.facebook.common.json.GlobalAutoGenDeserializerCache;
import com.facebook.search.protocol.FetchKeywordSearchResultsGraphQLModels$KeywordSearchModuleFragmentModel;
import com.facebook.search.protocol.FetchKeywordSearchResultsGraphQLModels$ModuleResultEdgeModel;
import com.google.common.base.Throwables;
import com.google.common.collect.Maps;
import com.google.common.collect.Sets;

import java.util.Collections;
import java.util.Map;
import java.util.Set;

public class FetchKeywordSearchResultsGraphQLModels_KeywordSearchModuleFragmentModel_ResultsModelDeserializer extends FbJsonDeserializer {
  /**
   * Holds one entry, "edges". It is read-only after the static block and null until that block
   * ends.
   */
  public static final Map<String, FbJsonField> jsonFields;

  static {
    // This runs before jsonFields is assigned, so the table does not yet exist during
    // registration.
    GlobalAutoGenDeserializerCache.register(FetchKeywordSearchResultsGraphQLModels$KeywordSearchModuleFragmentModel$ResultsModel.class, new FetchKeywordSearchResultsGraphQLModels_KeywordSearchModuleFragmentModel_ResultsModelDeserializer());
    Map<String, FbJsonField> fieldMap = Maps.newHashMap();
    try {
      // The second argument, ModuleResultEdgeModel, is passed to jsonField alongside the field.
      // This is the only entry here.
      fieldMap.put("edges",
          FbJsonField.jsonField(FetchKeywordSearchResultsGraphQLModels$KeywordSearchModuleFragmentModel$ResultsModel.class.getDeclaredField("edges"), FetchKeywordSearchResultsGraphQLModels$ModuleResultEdgeModel.class));
    } catch (Exception e) {
      // A missing edges field ends class initialization with an unchecked exception.
      throw Throwables.propagate(e);
    }
    jsonFields = Collections.unmodifiableMap(fieldMap);
  }

  @Override
  public final FbJsonField getField(String fieldName) {
    // Any key other than "edges" is left to super.getField.
    FbJsonField field = jsonFields.get(fieldName);
    if (field == null) {
      return super.getField(fieldName);
    } else {
      return field;
    }
  }

  /**
   * Returns "edges" plus any superclass keys in a new set, so changes to it do not reach
   * jsonFields.
   */
  public static Set<String> getJsonFields() {
    Set<String> jsonFieldsLocal = Sets.newHashSet();
    jsonFieldsLocal.addAll(jsonFields.keySet());
    Set<String> superFields = FbJsonDeserializer.getJsonFields();
    // A null superclass set is skipped, and the result is then just "edges".
    if (superFields != null) {
      jsonFieldsLocal.addAll(superFields);
    }
    return jsonFieldsLocal;
  }

  public FetchKeywordSearchResultsGraphQLModels_KeywordSearchModuleFragmentModel_ResultsModelDeserializer() {
    // Passes the model class to the base init, including for the instance registered in the static
    // block.
    init(FetchKeywordSearchResultsGraphQLModels$KeywordSearchModuleFragmentModel$ResultsModel.class);
  }
}
