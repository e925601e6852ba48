/*
 * Deserializer table for SuggestEditsModels$CrowdsourcedCategoryModel with a single JSON key,
 * page, bound to the declared field page. The static block registers an instance with
 * GlobalAutoGenDeserializerCache, then builds and freezes the map. getField and getJsonFields
 * combine this one key with whatever FbJsonDeserializer supplies.
 */
package com.facebook.crowdsourcing.protocol.graphql;

import com.facebook.common.json.FbJsonDeserializer;
import com.facebook.common.json.FbJsonField;
import com.facebook.common.json.GlobalAutoGenDeserializerCache;
import com.google.common.base.Throwables;
import com.google.common.collect.Maps;
import com.google.common.collect.Sets;

import java.util.Collections;
import java.util.Map;
import java.util.Set;

public class SuggestEditsModels_CrowdsourcedCategoryModelDeserializer extends FbJsonDeserializer {

  /**
   * Contains the single page entry. It cannot be modified after initialization.
   */
  public final static Map<String, FbJsonField> jsonFieldMap;
  static {
      GlobalAutoGenDeserializerCache.register(
          SuggestEditsModels$CrowdsourcedCategoryModel.class,
          new SuggestEditsModels_CrowdsourcedCategoryModelDeserializer());

      Map<String, FbJsonField> jsonMap;
      try {
        jsonMap = Maps.newHashMap();
        // If CategoryModel has no declared field named page, the exception is rethrown unchecked
        // and this class fails to initialize.
        jsonMap.put("page", FbJsonField.jsonField(SuggestEditsModels$CrowdsourcedCategoryModel.class.getDeclaredField("page")));
      } catch (Exception e) {
        throw Throwables.propagate(e);
      }
      jsonFieldMap = Collections.unmodifiableMap(jsonMap);
  }

  @Override
  public FbJsonField getField(String key) {
    // "page" resolves here, and every other key is passed to super.getField.
    FbJsonField field = jsonFieldMap.get(key);
    if (field != null) {
      return field;
    } else {
      return super.getField(key);
    }
  }

  public static Set<String> getJsonFields() {
    // Starts a new set each time with page, then adds the base keys when the base returns a
    // non-null set.
    Set<String> keyset = Sets.newHashSet();
    keyset.addAll(jsonFieldMap.keySet());
    Set<String> superSet = FbJsonDeserializer.getJsonFields();
    if (superSet != null) {
      keyset.addAll(superSet);
    }
    return keyset;
  }

  public SuggestEditsModels_CrowdsourcedCategoryModelDeserializer() {
    init(SuggestEditsModels$CrowdsourcedCategoryModel.class);
  }

}
