/*
 * Gives FbJsonDeserializer the key-to-field table for a search result's decoration model. At class
 * initialization it registers one instance in GlobalAutoGenDeserializerCache. It then builds a
 * read-only map of three keys: "match_words", "ordered_snippets" and "snippet_source". getField
 * checks that map before the base class, and getJsonFields unions both sets of names.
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

public class FetchKeywordSearchResultsGraphQLModels_ModuleResultEdgeModel_ResultDecorationModelDeserializer extends FbJsonDeserializer {
  public static final Map<String, FbJsonField> FIELDS;

  static {
    GlobalAutoGenDeserializerCache.register(FetchKeywordSearchResultsGraphQLModels$ModuleResultEdgeModel$ResultDecorationModel.class, new FetchKeywordSearchResultsGraphQLModels_ModuleResultEdgeModel_ResultDecorationModelDeserializer());
    try {
      Map<String, FbJsonField> fieldsByKey = Maps.newHashMap();
      fieldsByKey.put("match_words", FbJsonField.jsonField(FetchKeywordSearchResultsGraphQLModels$ModuleResultEdgeModel$ResultDecorationModel.class.getDeclaredField("matchWords")));
      // "ordered_snippets" is the only entry here that also receives a nested model class, the
      // ordered-snippets model.
      fieldsByKey.put("ordered_snippets", FbJsonField.jsonField(FetchKeywordSearchResultsGraphQLModels$ModuleResultEdgeModel$ResultDecorationModel.class.getDeclaredField("orderedSnippets"), FetchKeywordSearchResultsGraphQLModels$ModuleResultEdgeModel$ResultDecorationModel$OrderedSnippetsModel.class));
      fieldsByKey.put("snippet_source", FbJsonField.jsonField(FetchKeywordSearchResultsGraphQLModels$ModuleResultEdgeModel$ResultDecorationModel.class.getDeclaredField("snippetSource")));
      FIELDS = Collections.unmodifiableMap(fieldsByKey);
    } catch (Exception e) {
      throw Throwables.propagate(e);
    }
  }

  /**
   * Returns a new set each time, e.g. the three keys here plus the base names; a null base set
   * contributes nothing.
   */
  public static Set<String> getJsonFields() {
    Set<String> names = Sets.newHashSet();
    names.addAll(FIELDS.keySet());
    Set<String> superNames = FbJsonDeserializer.getJsonFields();
    if (superNames != null) {
      names.addAll(superNames);
    }
    return names;
  }

  @Override
  public FbJsonField getField(String fieldName) {
    // A key such as "snippet_source" hits this map; anything else falls through to super.getField.
    FbJsonField field = FIELDS.get(fieldName);
    if (field != null) {
      return field;
    }
    return super.getField(fieldName);
  }

  public FetchKeywordSearchResultsGraphQLModels_ModuleResultEdgeModel_ResultDecorationModelDeserializer() {
    init(FetchKeywordSearchResultsGraphQLModels$ModuleResultEdgeModel$ResultDecorationModel.class);
  }
}
