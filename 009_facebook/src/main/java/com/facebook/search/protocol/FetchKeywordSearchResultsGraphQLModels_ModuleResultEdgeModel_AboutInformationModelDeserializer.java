/*
 * Maps the single JSON key text of a module result edge's about information to the model's text
 * field, found by reflection. It registers a deserializer for that model in the global cache. The
 * static block builds the map once, and getField and getJsonFields combine it with the base
 * class's fields.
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
 * Deserializer for {@link com.facebook.search.protocol.FetchKeywordSearchResultsGraphQLModels$ModuleResultEdgeModel$AboutInformationModel}
 */
public class FetchKeywordSearchResultsGraphQLModels_ModuleResultEdgeModel_AboutInformationModelDeserializer extends FbJsonDeserializer {
  /**
   * Null until the first getFieldMap call succeeds, then a one-entry unmodifiable map.
   */
  private static Map<String, FbJsonField> fieldMap;

  static {
    // Ensures the map exists and the deserializer is registered as soon as the class loads.
    getFieldMap();
  }

  /**
   * Synchronized so the map is built and registered by only one thread.
   */
  public static synchronized Map<String, FbJsonField> getFieldMap() {
    if (fieldMap == null) {
      try {
        Map<String, FbJsonField> fieldMapLocal;
        fieldMapLocal = Maps.newHashMap();
        // The JSON key and the Java field name are both text, so a rename on either side breaks
        // this mapping.
        fieldMapLocal.put("text", FbJsonField.jsonField(FetchKeywordSearchResultsGraphQLModels$ModuleResultEdgeModel$AboutInformationModel.class.getDeclaredField("text")));
        fieldMap = Collections.unmodifiableMap(fieldMapLocal);
      } catch (Exception e) {
        // A missing field is rethrown unchecked and fails class initialization.
        throw Throwables.propagate(e);
      }
      // Runs only on the call that builds the map, so the model is registered a single time.
      GlobalAutoGenDeserializerCache.register(FetchKeywordSearchResultsGraphQLModels$ModuleResultEdgeModel$AboutInformationModel.class, new FetchKeywordSearchResultsGraphQLModels_ModuleResultEdgeModel_AboutInformationModelDeserializer());
    }
    return fieldMap;
  }

  @Override
  public final FbJsonField getField(String fieldName) {
    // Keys other than text are resolved by the base class.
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
    // Base-class keys are merged only when that set is not null; each call returns a new set.
    Set<String> superFields = FbJsonDeserializer.getJsonFields();
    if (superFields != null) {
      jsonFields.addAll(superFields);
    }
    return jsonFields;
  }

  public FetchKeywordSearchResultsGraphQLModels_ModuleResultEdgeModel_AboutInformationModelDeserializer() {
    init(FetchKeywordSearchResultsGraphQLModels$ModuleResultEdgeModel$AboutInformationModel.class);
  }
}
