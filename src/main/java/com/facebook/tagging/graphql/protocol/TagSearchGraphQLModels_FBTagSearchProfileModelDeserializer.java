/*
 * Maps the JSON keys of an FBTagSearchProfileModel to its Java fields for FbJsonDeserializer. The
 * static block registers an instance with GlobalAutoGenDeserializerCache and fills FIELD_MAP with
 * five keys. getField resolves names against that map first, and getJsonFields adds the base
 * class's names.
 */
package com.facebook.tagging.graphql.protocol;

import com.facebook.common.json.FbJsonDeserializer;
import com.facebook.common.json.FbJsonField;
import com.facebook.common.json.GlobalAutoGenDeserializerCache;
import com.google.common.base.Throwables;
import com.google.common.collect.Maps;
import com.google.common.collect.Sets;

import java.util.Collections;
import java.util.Map;
import java.util.Set;

public class TagSearchGraphQLModels_FBTagSearchProfileModelDeserializer extends FbJsonDeserializer {
  public static final Map<String, FbJsonField> FIELD_MAP;

  static {
    GlobalAutoGenDeserializerCache.register(TagSearchGraphQLModels$FBTagSearchProfileModel.class, new TagSearchGraphQLModels_FBTagSearchProfileModelDeserializer());
    try {
      Map<String, FbJsonField> fieldsByKey = Maps.newHashMap();
      // The key "__type__" fills the field graphqlObjectType, so neither the JSON key nor the
      // field name can be derived from the other.
      fieldsByKey.put("__type__", FbJsonField.jsonField(TagSearchGraphQLModels$FBTagSearchProfileModel.class.getDeclaredField("graphqlObjectType")));
      fieldsByKey.put("id", FbJsonField.jsonField(TagSearchGraphQLModels$FBTagSearchProfileModel.class.getDeclaredField("id")));
      fieldsByKey.put("name", FbJsonField.jsonField(TagSearchGraphQLModels$FBTagSearchProfileModel.class.getDeclaredField("name")));
      // Snake-case keys go to camel-case fields: "profile_picture" to profilePicture here, and
      // "social_context" to socialContext on the next line.
      fieldsByKey.put("profile_picture", FbJsonField.jsonField(TagSearchGraphQLModels$FBTagSearchProfileModel.class.getDeclaredField("profilePicture")));
      fieldsByKey.put("social_context", FbJsonField.jsonField(TagSearchGraphQLModels$FBTagSearchProfileModel.class.getDeclaredField("socialContext")));
      FIELD_MAP = Collections.unmodifiableMap(fieldsByKey);
    } catch (Exception e) {
      // Any field missing from the model makes getDeclaredField throw. It is rethrown unchecked,
      // so class initialization fails.
      throw Throwables.propagate(e);
    }
  }

  public static Set<String> getJsonFields() {
    Set<String> names = Sets.newHashSet();
    names.addAll(FIELD_MAP.keySet());
    Set<String> superNames = FbJsonDeserializer.getJsonFields();
    if (superNames != null) {
      names.addAll(superNames);
    }
    return names;
  }

  @Override
  public FbJsonField getField(String fieldName) {
    // Names in FIELD_MAP shadow those of the base class; the rest go to super.getField.
    FbJsonField field = FIELD_MAP.get(fieldName);
    if (field != null) {
      return field;
    }
    return super.getField(fieldName);
  }

  public TagSearchGraphQLModels_FBTagSearchProfileModelDeserializer() {
    init(TagSearchGraphQLModels$FBTagSearchProfileModel.class);
  }
}
