/*
 * Maps the JSON keys of a GraphQLLockedFeedConnection to its Java fields by reflection, for the
 * shared FbJsonDeserializer machinery. Loading the class first registers an instance in
 * GlobalAutoGenDeserializerCache and then builds the three-entry FIELD_MAP, which both getField
 * and the model's getJsonFields use.
 */
package com.facebook.graphql.model;

import com.facebook.common.json.FbJsonDeserializer;
import com.facebook.common.json.FbJsonField;
import com.facebook.common.json.GlobalAutoGenDeserializerCache;
import com.google.common.base.Throwables;
import com.google.common.collect.Maps;
import com.google.common.collect.Sets;

import java.util.Collections;
import java.util.Map;
import java.util.Set;

public class GraphQLLockedFeedConnectionDeserializer extends FbJsonDeserializer {
  public static final Map<String, FbJsonField> FIELD_MAP;

  static {
    GlobalAutoGenDeserializerCache.register(GraphQLLockedFeedConnection.class, new GraphQLLockedFeedConnectionDeserializer());
    try {
      Map<String, FbJsonField> builder = Maps.newHashMap();
      // Each getDeclaredField name must equal the Java field name exactly. After a rename the
      // lookup throws, and Throwables.propagate makes class initialization fail.
      builder.put("page_info", FbJsonField.jsonField(GraphQLLockedFeedConnection.class.getDeclaredField("pageInfo")));
      builder.put("source_applications", FbJsonField.jsonField(GraphQLLockedFeedConnection.class.getDeclaredField("sourceApplications")));
      builder.put("subscribed_source_applications", FbJsonField.jsonField(GraphQLLockedFeedConnection.class.getDeclaredField("subscribedSourceApplications")));
      FIELD_MAP = Collections.unmodifiableMap(builder);
    } catch (Exception ex) {
      throw Throwables.propagate(ex);
    }
  }

  @Override
  public FbJsonField getField(String fieldName) {
    // Own keys win and any other name falls back to the base class. For example, "page_info" is
    // found in the map, while an unknown name goes to super.
    FbJsonField field = FIELD_MAP.get(fieldName);
    return field == null ? super.getField(fieldName) : field;
  }

  /**
   * Returns a new mutable set on each call, holding the three own keys plus the base class's keys
   * when that set is not null.
   */
  public static Set<String> getJsonFields() {
    Set<String> fieldsSet = Sets.newHashSet();
    fieldsSet.addAll(FIELD_MAP.keySet());
    Set<String> superFields = FbJsonDeserializer.getJsonFields();
    if (superFields != null) {
      fieldsSet.addAll(superFields);
    }
    return fieldsSet;
  }

  public GraphQLLockedFeedConnectionDeserializer() {
    init(GraphQLLockedFeedConnection.class);
  }
}
