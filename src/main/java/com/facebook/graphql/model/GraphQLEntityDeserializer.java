/*
 * Reads GraphQLEntity from JSON by mapping each known key to a field through reflection, mostly on
 * GeneratedGraphQLEntity but for is_highlighted on GraphQLEntity itself; keys it lacks go to
 * FbJsonDeserializer. Loading the class first registers a shared instance, then builds the key map
 * that getField and getJsonFields read.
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
 * Maps the JSON keys of GraphQLEntity to the fields of GeneratedGraphQLEntity. Loading the class registers one
 * shared instance.
 */
public class GraphQLEntityDeserializer extends FbJsonDeserializer {
  /**
   * Unmodifiable once set; keys are JSON names, which often differ from the Java field names they
   * map to.
   */
  public static final Map<String, FbJsonField> FIELDS;

  static {
    GlobalAutoGenDeserializerCache.register(GraphQLEntity.class, new GraphQLEntityDeserializer());
    Map<String, FbJsonField> fields;
    try {
      fields = Maps.newHashMap();
      fields.put("actors", FbJsonField.jsonField(GeneratedGraphQLEntity.class.getDeclaredField("actors")));
      // Key and field names differ here, as for url and __type__ below: android_urls fills
      // androidUrlsString.
      fields.put("android_urls", FbJsonField.jsonField(GeneratedGraphQLEntity.class.getDeclaredField("androidUrlsString")));
      fields.put("app_section", FbJsonField.jsonField(GeneratedGraphQLEntity.class.getDeclaredField("appSection")));
      fields.put("creation_time", FbJsonField.jsonField(GeneratedGraphQLEntity.class.getDeclaredField("creationTime")));
      fields.put("custom_third_party_url", FbJsonField.jsonField(GeneratedGraphQLEntity.class.getDeclaredField("customThirdPartyUrl")));
      fields.put("friendship_status", FbJsonField.jsonField(GeneratedGraphQLEntity.class.getDeclaredField("friendshipStatus")));
      fields.put("id", FbJsonField.jsonField(GeneratedGraphQLEntity.class.getDeclaredField("id")));
      fields.put("location", FbJsonField.jsonField(GeneratedGraphQLEntity.class.getDeclaredField("location")));
      fields.put("message", FbJsonField.jsonField(GeneratedGraphQLEntity.class.getDeclaredField("message")));
      fields.put("name", FbJsonField.jsonField(GeneratedGraphQLEntity.class.getDeclaredField("name")));
      fields.put("page", FbJsonField.jsonField(GeneratedGraphQLEntity.class.getDeclaredField("page")));
      // Looked up on GraphQLEntity, not the generated class, because isHighlighted is declared
      // there; getDeclaredField sees only a class's own fields, so asking the generated class
      // would throw.
      fields.put("is_highlighted", FbJsonField.jsonField(GraphQLEntity.class.getDeclaredField("isHighlighted")));
      fields.put("profile_picture", FbJsonField.jsonField(GeneratedGraphQLEntity.class.getDeclaredField("profilePicture")));
      fields.put("redirection_info", FbJsonField.jsonField(GeneratedGraphQLEntity.class.getDeclaredField("redirectionInfo")));
      fields.put("shareable", FbJsonField.jsonField(GeneratedGraphQLEntity.class.getDeclaredField("shareable")));
      fields.put("tag", FbJsonField.jsonField(GeneratedGraphQLEntity.class.getDeclaredField("tag")));
      fields.put("title", FbJsonField.jsonField(GeneratedGraphQLEntity.class.getDeclaredField("title")));
      fields.put("url", FbJsonField.jsonField(GeneratedGraphQLEntity.class.getDeclaredField("urlString")));
      // The __type__ key fills objectType, the object's GraphQL type.
      fields.put("__type__", FbJsonField.jsonField(GeneratedGraphQLEntity.class.getDeclaredField("objectType")));
    } catch (Exception e) {
      // Any field name not found fails class initialization, since the unchecked exception escapes
      // the static block.
      throw Throwables.propagate(e);
    }
    FIELDS = Collections.unmodifiableMap(fields);
  }

  @Override
  public FbJsonField getField(String fieldName) {
    FbJsonField field = FIELDS.get(fieldName);
    // Keys in FIELDS win; any other name falls back to the superclass lookup.
    return (field == null) ? super.getField(fieldName) : field;
  }

  public static Set<String> getJsonFields() {
    Set<String> allFields = Sets.newHashSet();
    allFields.addAll(FIELDS.keySet());
    // The superclass set may be null, in which case only this class's keys are returned; each call
    // builds a new set.
    Set<String> superFields = FbJsonDeserializer.getJsonFields();
    if (superFields != null) {
      allFields.addAll(superFields);
    }
    return allFields;
  }

  public GraphQLEntityDeserializer() {
    init(GraphQLEntity.class);
  }
}
