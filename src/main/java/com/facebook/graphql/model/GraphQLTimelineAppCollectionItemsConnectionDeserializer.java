/*
 * Maps four JSON keys to fields of GeneratedGraphQLTimelineAppCollectionItemsConnection. The
 * static block registers an instance before it assigns jsonFields. getField and getJsonFields
 * consult this table first and the superclass second.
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

/**
 * Maps the JSON keys of GraphQLTimelineAppCollectionItemsConnection to the fields of GeneratedGraphQLTimelineAppCollectionItemsConnection. Loading the class registers one
 * shared instance.
 */
public class GraphQLTimelineAppCollectionItemsConnectionDeserializer extends FbJsonDeserializer {
  public static final Map<String, FbJsonField> jsonFields;

  static {
    GlobalAutoGenDeserializerCache.register(GraphQLTimelineAppCollectionItemsConnection.class, new GraphQLTimelineAppCollectionItemsConnectionDeserializer());
    Map<String, FbJsonField> fields;
    try {
      fields = Maps.newHashMap();
      fields.put("count", FbJsonField.jsonField(GeneratedGraphQLTimelineAppCollectionItemsConnection.class.getDeclaredField("count")));
      // The only entry in this table that passes a second argument,
      // GraphQLTimelineAppCollectionItem.class, along with the reflected field.
      fields.put("nodes", FbJsonField.jsonField(GeneratedGraphQLTimelineAppCollectionItemsConnection.class.getDeclaredField("nodes"), GraphQLTimelineAppCollectionItem.class));
      fields.put("page_info", FbJsonField.jsonField(GeneratedGraphQLTimelineAppCollectionItemsConnection.class.getDeclaredField("pageInfo")));
      // The key viewer_non_rated_count fills viewerNonRatedCount; a missing declared field here
      // would abort class loading.
      fields.put("viewer_non_rated_count", FbJsonField.jsonField(GeneratedGraphQLTimelineAppCollectionItemsConnection.class.getDeclaredField("viewerNonRatedCount")));
    } catch (Exception e) {
      throw Throwables.propagate(e);
    }
    jsonFields = Collections.unmodifiableMap(fields);
  }

  @Override
  public FbJsonField getField(String fieldName) {
    // A hit such as "page_info" returns the stored field; a miss is delegated to super.getField.
    FbJsonField field = jsonFields.get(fieldName);
    return (field == null) ? super.getField(fieldName) : field;
  }

  /**
   * Returns a fresh set each call, for example count, nodes, page_info and viewer_non_rated_count
   * plus any superclass keys.
   */
  public static Set<String> getJsonFields() {
    Set<String> allFields = Sets.newHashSet();
    allFields.addAll(jsonFields.keySet());
    Set<String> superFields = FbJsonDeserializer.getJsonFields();
    if (superFields != null) {
      allFields.addAll(superFields);
    }
    return allFields;
  }

  /**
   * init binds this deserializer to GraphQLTimelineAppCollectionItemsConnection.
   */
  public GraphQLTimelineAppCollectionItemsConnectionDeserializer() {
    init(GraphQLTimelineAppCollectionItemsConnection.class);
  }
}
