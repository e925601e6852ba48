/*
 * Maps the single JSON key "edges" of GraphQLLockedFeedSubscribedSourceAppsConnection to its Java
 * field, for FbJsonDeserializer. Loading the class registers an instance in
 * GlobalAutoGenDeserializerCache and then builds FIELD_MAP, which getField and the model's
 * getJsonFields share.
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

public class GraphQLLockedFeedSubscribedSourceAppsConnectionDeserializer extends FbJsonDeserializer {
  public static final Map<String, FbJsonField> FIELD_MAP;

  static {
    GlobalAutoGenDeserializerCache.register(GraphQLLockedFeedSubscribedSourceAppsConnection.class, new GraphQLLockedFeedSubscribedSourceAppsConnectionDeserializer());
    try {
      Map<String, FbJsonField> builder = Maps.newHashMap();
      // Unlike a plain field entry, this one also passes the list's element class. After a field
      // rename, getDeclaredField throws and class initialization fails through
      // Throwables.propagate.
      builder.put("edges", FbJsonField.jsonField(GraphQLLockedFeedSubscribedSourceAppsConnection.class.getDeclaredField("edges"), GraphQLLockedFeedSubscribedSourceAppsEdge.class));
      FIELD_MAP = Collections.unmodifiableMap(builder);
    } catch (Exception ex) {
      throw Throwables.propagate(ex);
    }
  }

  @Override
  public FbJsonField getField(String fieldName) {
    // Looks up the own key first and sends any other name to the base class.
    FbJsonField field = FIELD_MAP.get(fieldName);
    return field == null ? super.getField(fieldName) : field;
  }

  /**
   * Builds a fresh set each call: "edges" plus the base class's keys when that set is not null.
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

  public GraphQLLockedFeedSubscribedSourceAppsConnectionDeserializer() {
    init(GraphQLLockedFeedSubscribedSourceAppsConnection.class);
  }
}
