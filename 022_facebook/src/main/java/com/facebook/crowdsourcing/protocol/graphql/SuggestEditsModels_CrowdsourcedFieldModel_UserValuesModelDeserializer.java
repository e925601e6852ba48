/*
 * Deserializer table for SuggestEditsModels$CrowdsourcedFieldModel$UserValuesModel with one JSON
 * key, edges. It is the only entry in these files built with the two-argument
 * FbJsonField.jsonField, which also takes the EdgesModel class. The static block registers an
 * instance with GlobalAutoGenDeserializerCache, then builds and freezes the map. Lookups consult
 * it before FbJsonDeserializer.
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

public class SuggestEditsModels_CrowdsourcedFieldModel_UserValuesModelDeserializer extends FbJsonDeserializer {

  /**
   * Contains only the edges entry. It cannot be changed after initialization.
   */
  public final static Map<String, FbJsonField> jsonFieldMap;
  static {
      GlobalAutoGenDeserializerCache.register(
          SuggestEditsModels$CrowdsourcedFieldModel$UserValuesModel.class,
          new SuggestEditsModels_CrowdsourcedFieldModel_UserValuesModelDeserializer());

      Map<String, FbJsonField> jsonMap;
      try {
        jsonMap = Maps.newHashMap();
        // Binds edges to the declared field and also passes
        // SuggestEditsModels$CrowdsourcedFieldModel$UserValuesModel$EdgesModel.class to jsonField.
        // A missing field is propagated unchecked and fails initialization.
        jsonMap.put(
            "edges",
            FbJsonField.jsonField(
                SuggestEditsModels$CrowdsourcedFieldModel$UserValuesModel.class.getDeclaredField("edges"),
                SuggestEditsModels$CrowdsourcedFieldModel$UserValuesModel$EdgesModel.class));
      } catch (Exception e) {
        throw Throwables.propagate(e);
      }
      jsonFieldMap = Collections.unmodifiableMap(jsonMap);
  }

  @Override
  public FbJsonField getField(String key) {
    // "edges" resolves here, and any other key goes to super.getField.
    FbJsonField field = jsonFieldMap.get(key);
    if (field != null) {
      return field;
    } else {
      return super.getField(key);
    }
  }

  public static Set<String> getJsonFields() {
    // Returns a fresh set of edges plus the base keys. If the base set is null, the result is just
    // edges.
    Set<String> keyset = Sets.newHashSet();
    keyset.addAll(jsonFieldMap.keySet());
    Set<String> superSet = FbJsonDeserializer.getJsonFields();
    if (superSet != null) {
      keyset.addAll(superSet);
    }
    return keyset;
  }

  public SuggestEditsModels_CrowdsourcedFieldModel_UserValuesModelDeserializer() {
    init(SuggestEditsModels$CrowdsourcedFieldModel$UserValuesModel.class);
  }

}
