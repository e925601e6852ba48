/*
 * Connects the JSON keys id, url and name to the same-named declared fields of
 * SuggestEditsModels$CrowdsourcedCategoryModel$PageModel. The static initializer first registers
 * an instance with GlobalAutoGenDeserializerCache, then builds the lookup table and makes it
 * read-only. getField resolves keys against this table and otherwise defers to FbJsonDeserializer,
 * and getJsonFields merges both key sets.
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

public class SuggestEditsModels_CrowdsourcedCategoryModel_PageModelDeserializer extends FbJsonDeserializer {

  /**
   * Frozen with unmodifiableMap after the three entries are added.
   */
  public final static Map<String, FbJsonField> jsonFieldMap;
  static {
      GlobalAutoGenDeserializerCache.register(
          SuggestEditsModels$CrowdsourcedCategoryModel$PageModel.class,
          new SuggestEditsModels_CrowdsourcedCategoryModel_PageModelDeserializer());

      Map<String, FbJsonField> jsonMap;
      try {
        jsonMap = Maps.newHashMap();
        // A renamed or missing PageModel field makes getDeclaredField throw. The failure is
        // propagated unchecked, so initialization stops rather than registering a partial table.
        jsonMap.put("id", FbJsonField.jsonField(SuggestEditsModels$CrowdsourcedCategoryModel$PageModel.class.getDeclaredField("id")));

        jsonMap.put("url", FbJsonField.jsonField(SuggestEditsModels$CrowdsourcedCategoryModel$PageModel.class.getDeclaredField("url")));

        jsonMap.put("name", FbJsonField.jsonField(SuggestEditsModels$CrowdsourcedCategoryModel$PageModel.class.getDeclaredField("name")));
      } catch (Exception e) {
        throw Throwables.propagate(e);
      }
      jsonFieldMap = Collections.unmodifiableMap(jsonMap);
  }

  @Override
  public FbJsonField getField(String key) {
    // Given "name", this returns the PageModel name entry. Given a key absent here, the base class
    // lookup supplies the result.
    FbJsonField field = jsonFieldMap.get(key);
    if (field != null) {
      return field;
    } else {
      return super.getField(key);
    }
  }

  public static Set<String> getJsonFields() {
    // A new set per call keeps callers from altering jsonFieldMap. Duplicate keys from the base
    // set collapse.
    Set<String> keyset = Sets.newHashSet();
    keyset.addAll(jsonFieldMap.keySet());
    // If the static base method returns null, the set holds only id, url and name.
    Set<String> superSet = FbJsonDeserializer.getJsonFields();
    if (superSet != null) {
      keyset.addAll(superSet);
    }
    return keyset;
  }

  public SuggestEditsModels_CrowdsourcedCategoryModel_PageModelDeserializer() {
    init(SuggestEditsModels$CrowdsourcedCategoryModel$PageModel.class);
  }

}
