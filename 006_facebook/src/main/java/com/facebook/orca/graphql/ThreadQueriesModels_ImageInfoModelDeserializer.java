/*
 * Tells FbJsonDeserializer which ImageInfoModel fields receive the JSON keys "uri", "height" and
 * "width", and registers an instance globally when the class loads. The keys are resolved to
 * reflected fields once, in the static block, and frozen into an unmodifiable map that getField
 * and getJsonFields consult together with the parent's keys.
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

public class ThreadQueriesModels_ImageInfoModelDeserializer extends FbJsonDeserializer {
  // JSON key to model field
  public static final Map<String, FbJsonField> fieldMap;
  
  static {
    GlobalAutoGenDeserializerCache.register(ThreadQueriesModels$ImageInfoModel.class, new ThreadQueriesModels_ImageInfoModelDeserializer());
    Map map;
    try {
      map = Maps.newHashMap();
      // Here each JSON key is spelled exactly like its Java field, so renaming a field also
      // requires changing the string passed to getDeclaredField.
      map.put("uri", FbJsonField.jsonField(ThreadQueriesModels$ImageInfoModel.class.getDeclaredField("uri")));
      map.put("height", FbJsonField.jsonField(ThreadQueriesModels$ImageInfoModel.class.getDeclaredField("height")));
      map.put("width", FbJsonField.jsonField(ThreadQueriesModels$ImageInfoModel.class.getDeclaredField("width")));
      fieldMap = Collections.unmodifiableMap(map);
    }
    catch (Exception e) {
      throw Throwables.propagate(e);
    }
  }
  
  @Override
  public final FbJsonField getField(String fieldName)
  {
    // For example, getField("height") returns the entry for the height field, while an unlisted
    // key such as "depth" falls through to the parent's lookup.
    FbJsonField field = fieldMap.get(fieldName);
    if (field == null) {
      field = super.getField(fieldName);
    }
    return field;
  }
  
  public static Set<String> getJsonFields()
  {
    // A new HashSet is built on every call, so callers may modify the result without touching
    // fieldMap. A key present in both sets appears once.
    Set<String> fields = Sets.newHashSet();
    fields.addAll(fieldMap.keySet());
    Set<String> parentsFields = FbJsonDeserializer.getJsonFields();
    if (parentsFields != null) {
      fields.addAll(parentsFields);
    }
    return fields;
  }
  
  public ThreadQueriesModels_ImageInfoModelDeserializer()
  {
    init(ThreadQueriesModels$ImageInfoModel.class);
  }
}
