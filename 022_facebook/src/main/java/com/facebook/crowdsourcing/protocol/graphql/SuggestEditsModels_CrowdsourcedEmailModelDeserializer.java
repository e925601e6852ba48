/*
 * Deserializer table for SuggestEditsModels$CrowdsourcedEmailModel with one JSON key, text, bound
 * to the declared text field. The static initializer registers an instance with
 * GlobalAutoGenDeserializerCache and freezes the map. Key lookups and the reported key set combine
 * this entry with FbJsonDeserializer's.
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

public class SuggestEditsModels_CrowdsourcedEmailModelDeserializer extends FbJsonDeserializer {

  /**
   * Holds only the text entry. It is read-only once the static block finishes.
   */
  public final static Map<String, FbJsonField> jsonFieldMap;
  static {
      GlobalAutoGenDeserializerCache.register(
          SuggestEditsModels$CrowdsourcedEmailModel.class,
          new SuggestEditsModels_CrowdsourcedEmailModelDeserializer());

      Map<String, FbJsonField> jsonMap;
      try {
        jsonMap = Maps.newHashMap();
        // A missing text field causes getDeclaredField to throw, and propagate rethrows it
        // unchecked, failing class initialization.
        jsonMap.put("text", FbJsonField.jsonField(SuggestEditsModels$CrowdsourcedEmailModel.class.getDeclaredField("text")));
      } catch (Exception e) {
        throw Throwables.propagate(e);
      }
      jsonFieldMap = Collections.unmodifiableMap(jsonMap);
  }

  @Override
  public FbJsonField getField(String key) {
    // "text" resolves locally. Any other key is answered by super.getField.
    FbJsonField field = jsonFieldMap.get(key);
    if (field != null) {
      return field;
    } else {
      return super.getField(key);
    }
  }

  public static Set<String> getJsonFields() {
    // Returns a new set with text plus any base keys. If the base returns null, only text remains.
    Set<String> keyset = Sets.newHashSet();
    keyset.addAll(jsonFieldMap.keySet());
    Set<String> superSet = FbJsonDeserializer.getJsonFields();
    if (superSet != null) {
      keyset.addAll(superSet);
    }
    return keyset;
  }

  public SuggestEditsModels_CrowdsourcedEmailModelDeserializer() {
    init(SuggestEditsModels$CrowdsourcedEmailModel.class);
  }

}
