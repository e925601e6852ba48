/*
 * Deserializes the taggable-object fields model: a static map ties seven JSON keys to the model's
 * fields by reflection. One instance is registered in a global cache when the class loads.
 * getField resolves names from that map before deferring to the base class, and getJsonFields
 * unions the map's keys with the base class's names.
 */
package com.facebook.composer.minutiae.graphql;

import com.facebook.common.json.FbJsonDeserializer;
import com.facebook.common.json.FbJsonField;
import com.facebook.common.json.GlobalAutoGenDeserializerCache;
import com.google.common.base.Throwables;
import com.google.common.collect.Maps;
import com.google.common.collect.Sets;

import java.util.Collections;
import java.util.Map;
import java.util.Set;

public class MinutiaeDefaultsGraphQLModels_MinutiaeTaggableObjectFieldsModelDeserializer extends FbJsonDeserializer {
  public static final Map<String, FbJsonField> jsonFields;

  static {
    GlobalAutoGenDeserializerCache.register(MinutiaeDefaultsGraphQLModels$MinutiaeTaggableObjectFieldsModel.class, new MinutiaeDefaultsGraphQLModels_MinutiaeTaggableObjectFieldsModelDeserializer());
    try {
      Map<String, FbJsonField> fieldsByKey = Maps.newHashMap();
      // The "__type__" key is the one whose field name, graphqlObjectType, is not a camelCase form
      // of the key.
      fieldsByKey.put("__type__", FbJsonField.jsonField(MinutiaeDefaultsGraphQLModels$MinutiaeTaggableObjectFieldsModel.class.getDeclaredField("graphqlObjectType")));
      fieldsByKey.put("id", FbJsonField.jsonField(MinutiaeDefaultsGraphQLModels$MinutiaeTaggableObjectFieldsModel.class.getDeclaredField("id")));
      fieldsByKey.put("name", FbJsonField.jsonField(MinutiaeDefaultsGraphQLModels$MinutiaeTaggableObjectFieldsModel.class.getDeclaredField("name")));
      fieldsByKey.put("open_graph_composer_preview", FbJsonField.jsonField(MinutiaeDefaultsGraphQLModels$MinutiaeTaggableObjectFieldsModel.class.getDeclaredField("openGraphComposerPreview")));
      fieldsByKey.put("is_verified", FbJsonField.jsonField(MinutiaeDefaultsGraphQLModels$MinutiaeTaggableObjectFieldsModel.class.getDeclaredField("isVerified")));
      fieldsByKey.put("page", FbJsonField.jsonField(MinutiaeDefaultsGraphQLModels$MinutiaeTaggableObjectFieldsModel.class.getDeclaredField("page")));
      fieldsByKey.put("profile_picture", FbJsonField.jsonField(MinutiaeDefaultsGraphQLModels$MinutiaeTaggableObjectFieldsModel.class.getDeclaredField("profilePicture")));
      // Wrapping as unmodifiable keeps the shared static map fixed after initialization.
      jsonFields = Collections.unmodifiableMap(fieldsByKey);
    } catch (Exception e) {
      // A missing field name makes getDeclaredField throw; the rethrown unchecked exception fails
      // class initialization.
      throw Throwables.propagate(e);
    }
  }

  public static Set<String> getJsonFields() {
    Set<String> names = Sets.newHashSet();
    names.addAll(jsonFields.keySet());
    Set<String> superNames = FbJsonDeserializer.getJsonFields();
    // With a null base set the result is only these seven keys.
    if (superNames != null) {
      names.addAll(superNames);
    }
    return names;
  }

  @Override
  public FbJsonField getField(String fieldName) {
    FbJsonField field = jsonFields.get(fieldName);
    // A null lookup result means the name is not one of the seven keys, so the base class decides.
    if (field != null) {
      return field;
    }
    return super.getField(fieldName);
  }

  public MinutiaeDefaultsGraphQLModels_MinutiaeTaggableObjectFieldsModelDeserializer() {
    init(MinutiaeDefaultsGraphQLModels$MinutiaeTaggableObjectFieldsModel.class);
  }
}
