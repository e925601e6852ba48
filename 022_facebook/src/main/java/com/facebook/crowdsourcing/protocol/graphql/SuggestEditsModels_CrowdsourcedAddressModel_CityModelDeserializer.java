/*
 * Builds the JSON-key-to-field table for SuggestEditsModels$CrowdsourcedAddressModel$CityModel,
 * covering id, url and name, each bound to the declared field of the same name. Loading the class
 * registers an instance with GlobalAutoGenDeserializerCache before the table is filled. Lookups
 * try this table first and fall back to FbJsonDeserializer for anything else.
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

public class SuggestEditsModels_CrowdsourcedAddressModel_CityModelDeserializer extends FbJsonDeserializer {

  /**
   * Holds exactly three entries once initialization succeeds. It is read-only afterward.
   */
  public final static Map<String, FbJsonField> jsonFieldMap;
  static {
      GlobalAutoGenDeserializerCache.register(
          SuggestEditsModels$CrowdsourcedAddressModel$CityModel.class,
          new SuggestEditsModels_CrowdsourcedAddressModel_CityModelDeserializer());

      Map<String, FbJsonField> jsonMap;
      try {
        jsonMap = Maps.newHashMap();
        // Each key must match a declared field of CityModel. A missing one makes getDeclaredField
        // throw, and propagate turns that into an unchecked failure of class initialization.
        jsonMap.put("id", FbJsonField.jsonField(SuggestEditsModels$CrowdsourcedAddressModel$CityModel.class.getDeclaredField("id")));

        jsonMap.put("url", FbJsonField.jsonField(SuggestEditsModels$CrowdsourcedAddressModel$CityModel.class.getDeclaredField("url")));

        jsonMap.put("name", FbJsonField.jsonField(SuggestEditsModels$CrowdsourcedAddressModel$CityModel.class.getDeclaredField("name")));
      } catch (Exception e) {
        throw Throwables.propagate(e);
      }
      jsonFieldMap = Collections.unmodifiableMap(jsonMap);
  }

  @Override
  public FbJsonField getField(String key) {
    // For "url" the CityModel url entry is returned directly. A null lookup result means the key
    // is not local, so the base class decides.
    FbJsonField field = jsonFieldMap.get(key);
    if (field != null) {
      return field;
    } else {
      return super.getField(key);
    }
  }

  public static Set<String> getJsonFields() {
    // Returns a fresh HashSet on every call. Keys present both here and in the base set appear
    // once.
    Set<String> keyset = Sets.newHashSet();
    keyset.addAll(jsonFieldMap.keySet());
    // Calls the static base version directly. If it yields null, the result is just id, url and
    // name.
    Set<String> superSet = FbJsonDeserializer.getJsonFields();
    if (superSet != null) {
      keyset.addAll(superSet);
    }
    return keyset;
  }

  public SuggestEditsModels_CrowdsourcedAddressModel_CityModelDeserializer() {
    init(SuggestEditsModels$CrowdsourcedAddressModel$CityModel.class);
  }

}
