/*
 * Maps the four JSON keys of a search module result edge (external_uri, about_information,
 * result_decoration, node) to the edge model's fields by reflection. It also registers a
 * deserializer for that model in the global cache. The map is built once in the static block, and
 * getField and getJsonFields use it before falling back to the base class.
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

/**
 * Deserializer for {@link com.facebook.search.protocol.FetchKeywordSearchResultsGraphQLModels$ModuleResultEdgeModel}
 */
public class FetchKeywordSearchResultsGraphQLModels_ModuleResultEdgeModelDeserializer extends FbJsonDeserializer {
  /**
   * Stays null until the first successful getFieldMap call, then holds an unmodifiable map with
   * four entries.
   */
  private static Map<String, FbJsonField> fieldMap;

  static {
    // Builds the map and registers the deserializer as soon as the class is loaded.
    getFieldMap();
  }

  /**
   * Synchronized so the null check and the build happen atomically across threads.
   */
  public static synchronized Map<String, FbJsonField> getFieldMap() {
    if (fieldMap == null) {
      try {
        Map<String, FbJsonField> fieldMapLocal;
        fieldMapLocal = Maps.newHashMap();
        // Each key is bound to a declared field by exact name, for example external_uri to
        // externalUri; a renamed field throws here.
        fieldMapLocal.put("external_uri", FbJsonField.jsonField(FetchKeywordSearchResultsGraphQLModels$ModuleResultEdgeModel.class.getDeclaredField("externalUri")));
        fieldMapLocal.put("about_information", FbJsonField.jsonField(FetchKeywordSearchResultsGraphQLModels$ModuleResultEdgeModel.class.getDeclaredField("aboutInformation")));
        fieldMapLocal.put("result_decoration", FbJsonField.jsonField(FetchKeywordSearchResultsGraphQLModels$ModuleResultEdgeModel.class.getDeclaredField("resultDecoration")));
        fieldMapLocal.put("node", FbJsonField.jsonField(FetchKeywordSearchResultsGraphQLModels$ModuleResultEdgeModel.class.getDeclaredField("node")));
        fieldMap = Collections.unmodifiableMap(fieldMapLocal);
      } catch (Exception e) {
        // Any reflection error stops class initialization, so no partly filled map is ever
        // published.
        throw Throwables.propagate(e);
      }
      // Placed after the map assignment, so a failure above skips registration and a later call
      // does not repeat it.
      GlobalAutoGenDeserializerCache.register(FetchKeywordSearchResultsGraphQLModels$ModuleResultEdgeModel.class, new FetchKeywordSearchResultsGraphQLModels_ModuleResultEdgeModelDeserializer());
    }
    return fieldMap;
  }

  @Override
  public final FbJsonField getField(String fieldName) {
    // Keys outside the four listed above are looked up in the base class.
    FbJsonField field = getFieldMap().get(fieldName);
    if (field == null) {
      field = super.getField(fieldName);
    }
    return field;
  }

  public static Set<String> getJsonFields() {
    Set<String> jsonFields;
    jsonFields = Sets.newHashSet();
    jsonFields.addAll(getFieldMap().keySet());
    // The base class's keys are added to a new set only when they are not null.
    Set<String> superFields = FbJsonDeserializer.getJsonFields();
    if (superFields != null) {
      jsonFields.addAll(superFields);
    }
    return jsonFields;
  }

  public FetchKeywordSearchResultsGraphQLModels_ModuleResultEdgeModelDeserializer() {
    init(FetchKeywordSearchResultsGraphQLModels$ModuleResultEdgeModel.class);
  }
}
