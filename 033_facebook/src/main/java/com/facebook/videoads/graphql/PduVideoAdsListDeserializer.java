/*
 * Maps the ad list's JSON keys to its fields and registers itself in the global deserializer cache
 * when the class loads. Here the JSON names differ from the Java names. "nodes" binds to videoAds
 * with element type GraphQLPduVideoAdUnit, and "should_update_list" binds to shouldUpdateList.
 */
package com.facebook.videoads.graphql;

import com.facebook.common.json.FbJsonDeserializer;
import com.facebook.common.json.FbJsonField;
import com.facebook.common.json.GlobalAutoGenDeserializerCache;
import com.google.common.base.Throwables;
import com.google.common.collect.Maps;
import com.google.common.collect.Sets;

import java.util.Collections;
import java.util.Map;
import java.util.Set;

public class PduVideoAdsListDeserializer extends FbJsonDeserializer {
  public static final Map<String, FbJsonField> jsonFieldMap;

  static {
    GlobalAutoGenDeserializerCache.register(PduVideoAdsList.class, new PduVideoAdsListDeserializer());

    try {
      Map<String, FbJsonField> fieldMap = Maps.newHashMap();
      // Renaming videoAds makes getDeclaredField throw, and the catch below then makes class
      // initialization fail.
      fieldMap.put("nodes", FbJsonField.jsonField(PduVideoAdsList.class.getDeclaredField("videoAds"), GraphQLPduVideoAdUnit.class));
      fieldMap.put("should_update_list", FbJsonField.jsonField(PduVideoAdsList.class.getDeclaredField("shouldUpdateList")));
      
      jsonFieldMap = Collections.unmodifiableMap(fieldMap);
    } catch (Exception e) {
      throw Throwables.propagate(e);
    }
  }

  @Override
  public FbJsonField getField(String fieldName) {
    FbJsonField field = jsonFieldMap.get(fieldName);
    // Keys other than the two in the map go to the parent's getField.
    return field == null ? super.getField(fieldName) : field;
  }

  public static Set<String> getJsonFields() {
    Set<String> fields = Sets.newHashSet();
    fields.addAll(jsonFieldMap.keySet());
    // The parent set can be null, so it is added only when present.
    Set<String> parentFields = FbJsonDeserializer.getJsonFields();
    if (parentFields != null) {
      fields.addAll(parentFields);
    }
    return fields;
  }

  public PduVideoAdsListDeserializer() {
    init(PduVideoAdsList.class);
  }
}
