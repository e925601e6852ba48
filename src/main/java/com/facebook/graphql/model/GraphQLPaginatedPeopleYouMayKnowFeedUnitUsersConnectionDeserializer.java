/*
 * Deserializer for the paginated people-you-may-know users connection. Loading the class registers
 * a shared instance and builds an unmodifiable table from the "edges" and "page_info" keys to
 * fields declared on the generated connection. getField tries that table before the base
 * deserializer, and getJsonFields returns both key sets merged. The table here is named
 * jsonFieldMap, not jsonFields.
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
 * Maps the JSON keys of GraphQLPaginatedPeopleYouMayKnowFeedUnitUsersConnection to the fields of GeneratedGraphQLPaginatedPeopleYouMayKnowFeedUnitUsersConnection. Loading the class registers one
 * shared instance.
 */
public class GraphQLPaginatedPeopleYouMayKnowFeedUnitUsersConnectionDeserializer extends FbJsonDeserializer {
  public static final Map<String, FbJsonField> jsonFieldMap;

  static {
    GlobalAutoGenDeserializerCache.register(GraphQLPaginatedPeopleYouMayKnowFeedUnitUsersConnection.class, new GraphQLPaginatedPeopleYouMayKnowFeedUnitUsersConnectionDeserializer());
    Map<String, FbJsonField> fields;
    try {
      fields = Maps.newHashMap();
      fields.put("edges", FbJsonField.jsonField(GeneratedGraphQLPaginatedPeopleYouMayKnowFeedUnitUsersConnection.class.getDeclaredField("edges")));
      // The JSON key "page_info" maps to the Java field pageInfo. The declared-field lookup fails
      // at class load if that field is renamed.
      fields.put("page_info", FbJsonField.jsonField(GeneratedGraphQLPaginatedPeopleYouMayKnowFeedUnitUsersConnection.class.getDeclaredField("pageInfo")));
    } catch (Exception e) {
      // Any reflection failure becomes unchecked and, because it is thrown from the static block,
      // leaves the class unusable.
      throw Throwables.propagate(e);
    }
    jsonFieldMap = Collections.unmodifiableMap(fields);
  }

  @Override
  public FbJsonField getField(String fieldName) {
    FbJsonField field = jsonFieldMap.get(fieldName);
    return (field == null) ? super.getField(fieldName) : field;
  }

  public static Set<String> getJsonFields() {
    Set<String> allFields = Sets.newHashSet();
    allFields.addAll(jsonFieldMap.keySet());
    Set<String> superFields = FbJsonDeserializer.getJsonFields();
    if (superFields != null) {
      allFields.addAll(superFields);
    }
    return allFields;
  }

  public GraphQLPaginatedPeopleYouMayKnowFeedUnitUsersConnectionDeserializer() {
    init(GraphQLPaginatedPeopleYouMayKnowFeedUnitUsersConnection.class);
  }
}
