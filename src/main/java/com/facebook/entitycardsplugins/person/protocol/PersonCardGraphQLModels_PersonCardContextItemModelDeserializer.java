/*
 * Maps the ten JSON keys of a timeline context item to the model's declared fields, so the shared
 * deserializer can fill them by name. The static block registers an instance in
 * GlobalAutoGenDeserializerCache, then builds the map from reflected fields, and getField consults
 * that map before the base class. Unlike most sibling deserializers, this map is named jsonFields,
 * so code copied from them must use that name.
 */
package com.facebook.entitycardsplugins.person.protocol;

import com.facebook.common.json.FbJsonDeserializer;
import com.facebook.common.json.FbJsonField;
import com.facebook.common.json.GlobalAutoGenDeserializerCache;
import com.google.common.base.Throwables;
import com.google.common.collect.Maps;
import com.google.common.collect.Sets;

import java.util.Collections;
import java.util.Map;
import java.util.Set;

public class PersonCardGraphQLModels_PersonCardContextItemModelDeserializer extends FbJsonDeserializer {
  public static final Map<String, FbJsonField> jsonFields;

  static {
    // Registration happens before the map is assigned, so the map is still null while the
    // constructor's init runs.
    GlobalAutoGenDeserializerCache.register(PersonCardGraphQLModels$PersonCardContextItemModel.class, new PersonCardGraphQLModels_PersonCardContextItemModelDeserializer());
    try {
      Map<String, FbJsonField> fieldsByKey = Maps.newHashMap();
      fieldsByKey.put("application", FbJsonField.jsonField(PersonCardGraphQLModels$PersonCardContextItemModel.class.getDeclaredField("application")));
      // Snake_case keys map to camelCase fields, for example "badge_count" to badgeCount and
      // "target_type" to targetType. Every other key equals its field name.
      fieldsByKey.put("badge_count", FbJsonField.jsonField(PersonCardGraphQLModels$PersonCardContextItemModel.class.getDeclaredField("badgeCount")));
      fieldsByKey.put("icon", FbJsonField.jsonField(PersonCardGraphQLModels$PersonCardContextItemModel.class.getDeclaredField("icon")));
      fieldsByKey.put("image", FbJsonField.jsonField(PersonCardGraphQLModels$PersonCardContextItemModel.class.getDeclaredField("image")));
      fieldsByKey.put("node", FbJsonField.jsonField(PersonCardGraphQLModels$PersonCardContextItemModel.class.getDeclaredField("node")));
      fieldsByKey.put("target_type", FbJsonField.jsonField(PersonCardGraphQLModels$PersonCardContextItemModel.class.getDeclaredField("targetType")));
      fieldsByKey.put("title", FbJsonField.jsonField(PersonCardGraphQLModels$PersonCardContextItemModel.class.getDeclaredField("title")));
      fieldsByKey.put("time", FbJsonField.jsonField(PersonCardGraphQLModels$PersonCardContextItemModel.class.getDeclaredField("time")));
      fieldsByKey.put("type", FbJsonField.jsonField(PersonCardGraphQLModels$PersonCardContextItemModel.class.getDeclaredField("type")));
      fieldsByKey.put("url", FbJsonField.jsonField(PersonCardGraphQLModels$PersonCardContextItemModel.class.getDeclaredField("url")));
      jsonFields = Collections.unmodifiableMap(fieldsByKey);
    } catch (Exception e) {
      // A missing declared field makes reflection throw. propagate rethrows it unchecked, which
      // fails class initialization.
      throw Throwables.propagate(e);
    }
  }

  public static Set<String> getJsonFields() {
    Set<String> names = Sets.newHashSet();
    names.addAll(jsonFields.keySet());
    Set<String> superNames = FbJsonDeserializer.getJsonFields();
    if (superNames != null) {
      names.addAll(superNames);
    }
    return names;
  }

  @Override
  public FbJsonField getField(String fieldName) {
    // "url" is found here, while a name outside the ten keys falls through to super.getField.
    FbJsonField field = jsonFields.get(fieldName);
    if (field != null) {
      return field;
    }
    return super.getField(fieldName);
  }

  public PersonCardGraphQLModels_PersonCardContextItemModelDeserializer() {
    init(PersonCardGraphQLModels$PersonCardContextItemModel.class);
  }
}
