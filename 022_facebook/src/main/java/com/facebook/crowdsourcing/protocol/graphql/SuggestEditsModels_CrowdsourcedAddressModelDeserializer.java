/*
 * Maps the JSON keys street, zip and city onto the same-named declared fields of
 * SuggestEditsModels$CrowdsourcedAddressModel. The static initializer registers one instance with
 * GlobalAutoGenDeserializerCache and then fills a read-only key-to-field table. getField looks in
 * that table before the base class, and getJsonFields reports the union of both key sets.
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

/**
 * Deserializer for SuggestEditsModels$CrowdsourcedAddressModel
 */
public class SuggestEditsModels_CrowdsourcedAddressModelDeserializer extends FbJsonDeserializer {

  /**
   * Assigned once in the static block and wrapped by Collections.unmodifiableMap, so callers can
   * read it but cannot add or remove keys.
   */
  public final static Map<String, FbJsonField> jsonFieldMap;
  static {
      GlobalAutoGenDeserializerCache.register(
          SuggestEditsModels$CrowdsourcedAddressModel.class,
          new SuggestEditsModels_CrowdsourcedAddressModelDeserializer());

      Map<String, FbJsonField> jsonMap;
      try {
        jsonMap = Maps.newHashMap();
        // getDeclaredField throws NoSuchFieldException if a model field is renamed or removed.
        // Throwables.propagate rethrows that unchecked, so class initialization fails instead of
        // leaving a partial map.
        jsonMap.put("street", FbJsonField.jsonField(SuggestEditsModels$CrowdsourcedAddressModel.class.getDeclaredField("street")));

        jsonMap.put("zip", FbJsonField.jsonField(SuggestEditsModels$CrowdsourcedAddressModel.class.getDeclaredField("zip")));

        jsonMap.put("city", FbJsonField.jsonField(SuggestEditsModels$CrowdsourcedAddressModel.class.getDeclaredField("city")));
      } catch (Exception e) {
        throw Throwables.propagate(e);
      }
      jsonFieldMap = Collections.unmodifiableMap(jsonMap);
  }

  @Override
  public FbJsonField getField(String key) {
    // Local entries win: "zip" returns the entry built above, while a key not in this table, such
    // as "foo", falls through to super.getField.
    FbJsonField field = jsonFieldMap.get(key);
    if (field != null) {
      return field;
    } else {
      return super.getField(key);
    }
  }

  public static Set<String> getJsonFields() {
    // Each call builds a new set, so the caller may change it without touching jsonFieldMap.
    Set<String> keyset = Sets.newHashSet();
    keyset.addAll(jsonFieldMap.keySet());
    // The base class is named explicitly because static methods are not overridden. A null result
    // leaves just street, zip and city.
    Set<String> superSet = FbJsonDeserializer.getJsonFields();
    if (superSet != null) {
      keyset.addAll(superSet);
    }
    return keyset;
  }

  public SuggestEditsModels_CrowdsourcedAddressModelDeserializer() {
    init(SuggestEditsModels$CrowdsourcedAddressModel.class);
  }

}
