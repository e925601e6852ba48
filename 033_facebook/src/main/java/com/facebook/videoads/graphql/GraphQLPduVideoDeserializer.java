/*
 * Applies the same scheme to the video type. Loading the class registers a deserializer instance,
 * then maps "id" and "playable_url" to the fields of the same names. getField checks that
 * two-entry map first and defers to the parent otherwise. getJsonFields returns a fresh mutable
 * set combining both.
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

public class GraphQLPduVideoDeserializer extends FbJsonDeserializer {
  public static final Map<String, FbJsonField> jsonFieldMap;

  static {
    GlobalAutoGenDeserializerCache.register(GraphQLPduVideo.class, new GraphQLPduVideoDeserializer());

    try {
      Map<String, FbJsonField> fieldMap = Maps.newHashMap();
      // A missing field makes getDeclaredField throw, and Throwables.propagate rethrows it
      // unchecked, which aborts class initialization.
      fieldMap.put("id", FbJsonField.jsonField(GraphQLPduVideo.class.getDeclaredField("id")));
      fieldMap.put("playable_url", FbJsonField.jsonField(GraphQLPduVideo.class.getDeclaredField("playable_url")));
      
      // The map is wrapped as unmodifiable, so code reading the public jsonFieldMap cannot change
      // the bindings.
      jsonFieldMap = Collections.unmodifiableMap(fieldMap);
    } catch (Exception e) {
      throw Throwables.propagate(e);
    }
  }

  @Override
  public FbJsonField getField(String fieldName) {
    FbJsonField field = jsonFieldMap.get(fieldName);
    return field == null ? super.getField(fieldName) : field;
  }

  public static Set<String> getJsonFields() {
    Set<String> fields = Sets.newHashSet();
    fields.addAll(jsonFieldMap.keySet());
    // A null parent set is skipped, which leaves only the two local names.
    Set<String> parentFields = FbJsonDeserializer.getJsonFields();
    if (parentFields != null) {
      fields.addAll(parentFields);
    }
    return fields;
  }

  public GraphQLPduVideoDeserializer() {
    init(GraphQLPduVideo.class);
  }
}
