/*
 * Maps the JSON keys of an InterstitialNUXFetchResult to its fields for the shared deserializer
 * base class. One static block registers an instance in GlobalAutoGenDeserializerCache. Another
 * builds an unmodifiable table that maps "steps" (element type NuxStep) and "extra_data" to the
 * steps and extraData fields, found by reflection. getField checks this table before falling back
 * to the base class, and getJsonFields returns the union of both sets of names.
 */
package com.facebook.interstitial.api;

import com.facebook.common.json.FbJsonDeserializer;
import com.facebook.common.json.FbJsonField;
import com.facebook.common.json.GlobalAutoGenDeserializerCache;
import com.facebook.ipc.model.NuxStep;
import com.google.common.base.Throwables;
import com.google.common.collect.Maps;
import com.google.common.collect.Sets;

import java.util.Collections;
import java.util.Map;
import java.util.Set;

public class InterstitialNUXFetchResultDeserializer extends FbJsonDeserializer {
  public static final Map<String, FbJsonField> jsonFieldsByName;

  static {
    GlobalAutoGenDeserializerCache.register(InterstitialNUXFetchResult.class,
      new InterstitialNUXFetchResultDeserializer());
  }

  static {
    Map<String, FbJsonField> jsonFields;
    try {
      jsonFields = Maps.newHashMap();
      jsonFields.put("steps", FbJsonField.jsonField(
        InterstitialNUXFetchResult.class.getDeclaredField("steps"),
        NuxStep.class));
      jsonFields.put("extra_data", FbJsonField.jsonField(
        InterstitialNUXFetchResult.class.getDeclaredField("extraData")));
    } catch (Exception e) {
      // If a field lookup fails, class initialization fails with an unchecked exception rather
      // than leaving a partial table.
      throw Throwables.propagate(e);
    }
    jsonFieldsByName = Collections.unmodifiableMap(jsonFields);
  }

  @Override
  public FbJsonField getField(String fieldName) {
    FbJsonField jsonField = jsonFieldsByName.get(fieldName);
    if (jsonField == null) {
      // Names not in the table are delegated to the base class.
      jsonField =  super.getField(fieldName);
    }
    return jsonField;
  }

  public static Set<String> getJsonFields() {
    // A new set is built on each call, so callers can change it without touching the shared table.
    Set<String> fieldNames = Sets.newHashSet();
    fieldNames.addAll(jsonFieldsByName.keySet());
    Set<String> superFieldNames =  FbJsonDeserializer.getJsonFields();
    // A null result from the base class adds no names.
    if (superFieldNames != null) {
      fieldNames.addAll(superFieldNames);
    }
    return fieldNames;
  }

  public InterstitialNUXFetchResultDeserializer() {
    init(InterstitialNUXFetchResult.class);
  }
}
