/*
 * Maps the snake_case JSON keys is_crowdsourceable and user_values to the camelCase fields
 * isCrowdsourceable and userValues of SuggestEditsModels$CrowdsourcedFieldModel. Because the keys
 * differ from the field names, renaming either side breaks the mapping. The static initializer
 * registers an instance with GlobalAutoGenDeserializerCache, then builds and freezes the table.
 * getField and getJsonFields layer this table over FbJsonDeserializer.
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

public class SuggestEditsModels_CrowdsourcedFieldModelDeserializer extends FbJsonDeserializer {
  /**
   * Read-only after initialization, with two entries.
   */
  public final static Map<String, FbJsonField> jsonFieldMap;
  static {
      GlobalAutoGenDeserializerCache.register(
          SuggestEditsModels$CrowdsourcedFieldModel.class,
          new SuggestEditsModels_CrowdsourcedFieldModelDeserializer());

      Map<String, FbJsonField> jsonMap;
      try {
        jsonMap = Maps.newHashMap();
        // The reflected name is isCrowdsourceable, not the JSON key. If that field is missing, the
        // thrown exception is propagated unchecked and initialization fails.
        jsonMap.put("is_crowdsourceable", FbJsonField.jsonField(SuggestEditsModels$CrowdsourcedFieldModel.class.getDeclaredField("isCrowdsourceable")));
        jsonMap.put("user_values", FbJsonField.jsonField(SuggestEditsModels$CrowdsourcedFieldModel.class.getDeclaredField("userValues")));
      } catch (Exception e) {
        throw Throwables.propagate(e);
      }
      jsonFieldMap = Collections.unmodifiableMap(jsonMap);
  }

  @Override
  public FbJsonField getField(String key) {
    // "user_values" returns the userValues entry. "userValues" is not a key here, so it falls
    // through to super.getField.
    FbJsonField field = jsonFieldMap.get(key);
    if (field != null) {
      return field;
    } else {
      return super.getField(key);
    }
  }

  public static Set<String> getJsonFields() {
    // Returns a new set on each call. A null base set leaves the two snake_case keys.
    Set<String> keyset = Sets.newHashSet();
    keyset.addAll(jsonFieldMap.keySet());
    Set<String> superSet = FbJsonDeserializer.getJsonFields();
    if (superSet != null) {
      keyset.addAll(superSet);
    }
    return keyset;
  }

  public SuggestEditsModels_CrowdsourcedFieldModelDeserializer() {
    init(SuggestEditsModels$CrowdsourcedFieldModel.class);
  }

}
