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

public class GraphQLPduVideoAdUnitDeserializer extends FbJsonDeserializer {
  public static final Map<String, FbJsonField> jsonFieldMap;

  static {
    GlobalAutoGenDeserializerCache.register(GraphQLPduVideoAdUnit.class, new GraphQLPduVideoAdUnitDeserializer());

    try {
      Map<String, FbJsonField> fieldMap = Maps.newHashMap();
      // getDeclaredField throws if a field is renamed, and the catch below rethrows that
      // unchecked. Class initialization then fails at once rather than leaving the map unset.
      fieldMap.put("video", FbJsonField.jsonField(GraphQLPduVideoAdUnit.class.getDeclaredField("video")));
      // The extra String class names the element type of the list field.
      fieldMap.put("valid_connection_types", FbJsonField.jsonField(GraphQLPduVideoAdUnit.class.getDeclaredField("valid_connection_types"), String.class));
      fieldMap.put("time_range", FbJsonField.jsonField(GraphQLPduVideoAdUnit.class.getDeclaredField("time_range")));
      
      jsonFieldMap = Collections.unmodifiableMap(fieldMap);
    } catch (Exception e) {
      throw Throwables.propagate(e);
    }
  }

  @Override
  public FbJsonField getField(String fieldName) {
    FbJsonField field = jsonFieldMap.get(fieldName);
    // For example, "video" is found in the map, while a key absent from it, such as "foo", goes to
    // super.getField.
    return field == null ? super.getField(fieldName) : field;
  }

  public static Set<String> getJsonFields() {
    Set<String> fields = Sets.newHashSet();
    fields.addAll(jsonFieldMap.keySet());
    // This is a static call, so it always reaches the parent's own set. That set may be null,
    // which is why it is checked before adding.
    Set<String> parentFields = FbJsonDeserializer.getJsonFields();
    if (parentFields != null) {
      fields.addAll(parentFields);
    }
    return fields;
  }

  public GraphQLPduVideoAdUnitDeserializer() {
    init(GraphQLPduVideoAdUnit.class);
  }
}
