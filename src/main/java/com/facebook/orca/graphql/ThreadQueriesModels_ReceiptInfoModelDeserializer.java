/*
 * Maps the single JSON key actor of a receipt-info object onto the model's actor field. The static
 * block registers an instance and fills jsonFieldMap. getField checks that map before the base
 * class, and getJsonFields merges it with the base key set.
 */
package com.facebook.orca.graphql;

import com.facebook.common.json.FbJsonDeserializer;
import com.facebook.common.json.FbJsonField;
import com.facebook.common.json.GlobalAutoGenDeserializerCache;
import com.google.common.base.Throwables;
import com.google.common.collect.Maps;
import com.google.common.collect.Sets;

import java.util.Collections;
import java.util.Map;
import java.util.Set;

public class ThreadQueriesModels_ReceiptInfoModelDeserializer extends FbJsonDeserializer {
  /**
   * Holds one entry and cannot be changed once the static block assigns it.
   */
  public static final Map<String, FbJsonField> jsonFieldMap;

  static {
    GlobalAutoGenDeserializerCache.register(ThreadQueriesModels$ReceiptInfoModel.class, new ThreadQueriesModels_ReceiptInfoModelDeserializer());
    try {
      Map<String, FbJsonField> fieldsByKey = Maps.newHashMap();
      fieldsByKey.put("actor", FbJsonField.jsonField(ThreadQueriesModels$ReceiptInfoModel.class.getDeclaredField("actor")));
      jsonFieldMap = Collections.unmodifiableMap(fieldsByKey);
    } catch (Exception e) {
      // Turns a missing actor field into an unchecked failure during class initialization.
      throw Throwables.propagate(e);
    }
  }

  public static Set<String> getJsonFields() {
    Set<String> names = Sets.newHashSet();
    names.addAll(jsonFieldMap.keySet());
    Set<String> superNames = FbJsonDeserializer.getJsonFields();
    if (superNames != null) {
      names.addAll(superNames);
    }
    return names;
  }

  @Override
  public FbJsonField getField(String fieldName) {
    FbJsonField field = jsonFieldMap.get(fieldName);
    if (field != null) {
      return field;
    }
    // Any key other than actor is resolved by the base class.
    return super.getField(fieldName);
  }

  public ThreadQueriesModels_ReceiptInfoModelDeserializer() {
    init(ThreadQueriesModels$ReceiptInfoModel.class);
  }
}
