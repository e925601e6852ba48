/*
 * Tells the shared JSON reader which field of GeneratedGraphQLOpenGraphMetadata each of three JSON
 * keys fills. When the class loads, the static block registers an instance with
 * GlobalAutoGenDeserializerCache and then builds the unmodifiable key table. FBJSON_FIELD_MAP is
 * that same table under a second name. getField checks the table before FbJsonDeserializer.
 */
package com.facebook.graphql.model;

import com.facebook.common.json.FbJsonDeserializer;
import com.facebook.common.json.FbJsonField;
import com.facebook.common.json.GlobalAutoGenDeserializerCache;
import com.facebook.graphql.enums.GraphQLObjectType;
import com.google.common.base.Throwables;
import com.google.common.collect.Maps;
import com.google.common.collect.Sets;

import java.util.Collections;
import java.util.Map;
import java.util.Set;

/**
 * Maps the JSON keys of GraphQLOpenGraphMetadata to the fields GeneratedGraphQLOpenGraphMetadata declares. Loading the class registers one
 * shared instance.
 */
public class GraphQLOpenGraphMetadataDeserializer extends FbJsonDeserializer {
  public static final Map<String, FbJsonField> jsonFields;

  static {
    GlobalAutoGenDeserializerCache.register(GraphQLOpenGraphMetadata.class, new GraphQLOpenGraphMetadataDeserializer());
    Map<String, FbJsonField> fields;
    try {
      fields = Maps.newHashMap();
      // owner_user_id fills ownerUserId, following the snake-case to camel-case pattern of the
      // other keys.
      fields.put("owner_user_id", FbJsonField.jsonField(GeneratedGraphQLOpenGraphMetadata.class.getDeclaredField("ownerUserId")));
      // The only entry here that also passes a class, GraphQLCurrencyQuantity.class, to jsonField.
      fields.put("prices", FbJsonField.jsonField(GeneratedGraphQLOpenGraphMetadata.class.getDeclaredField("prices"), GraphQLCurrencyQuantity.class));
      fields.put("title", FbJsonField.jsonField(GeneratedGraphQLOpenGraphMetadata.class.getDeclaredField("title")));
    } catch (Exception e) {
      // Any failed field lookup is rethrown, so initialization of this class stops.
      throw Throwables.propagate(e);
    }
    // Static initializers run in textual order, so FBJSON_FIELD_MAP below is assigned from this
    // value only after it is set.
    jsonFields = Collections.unmodifiableMap(fields);
  }

  /** The same table under the name GeneratedGraphQLOpenGraphMetadata reads. */
  public static final Map<String, FbJsonField> FBJSON_FIELD_MAP = jsonFields;

  @Override
  public FbJsonField getField(String fieldName) {
    FbJsonField field = jsonFields.get(fieldName);
    return (field == null) ? super.getField(fieldName) : field;
  }

  public static Set<String> getJsonFields() {
    Set<String> allFields = Sets.newHashSet();
    allFields.addAll(jsonFields.keySet());
    Set<String> superFields = FbJsonDeserializer.getJsonFields();
    if (superFields != null) {
      allFields.addAll(superFields);
    }
    return allFields;
  }

  public GraphQLOpenGraphMetadataDeserializer() {
    init(GraphQLOpenGraphMetadata.class);
  }
}
