/*
 * Maps the JSON keys of a person card context item node to the model fields they fill, so the
 * shared deserializer base can bind each incoming key by reflection. The static block registers an
 * instance in the global cache for the node model class, then builds the key table. getField
 * consults that table first and falls back to the base class for any other key, and getJsonFields
 * reports the union of both key sets.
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

public class PersonCardGraphQLModels_PersonCardContextItemNodeModelDeserializer extends FbJsonDeserializer {
  /**
   * Read-only after the static block. Keys are wire names and values wrap the model's declared
   * fields, e.g. "created_time" binds createdTime.
   */
  public static final Map<String, FbJsonField> FIELD_MAP;

  static {
    GlobalAutoGenDeserializerCache.register(PersonCardGraphQLModels$PersonCardContextItemNodeModel.class, new PersonCardGraphQLModels_PersonCardContextItemNodeModelDeserializer());
    try {
      Map<String, FbJsonField> fieldsByKey = Maps.newHashMap();
      // getDeclaredField throws NoSuchFieldException if a model field is renamed, and the catch
      // below turns that into a failure of this class's initialization.
      fieldsByKey.put("__type__", FbJsonField.jsonField(PersonCardGraphQLModels$PersonCardContextItemNodeModel.class.getDeclaredField("graphqlObjectType")));
      fieldsByKey.put("can_viewer_add_tags", FbJsonField.jsonField(PersonCardGraphQLModels$PersonCardContextItemNodeModel.class.getDeclaredField("canViewerAddTags")));
      fieldsByKey.put("created_time", FbJsonField.jsonField(PersonCardGraphQLModels$PersonCardContextItemNodeModel.class.getDeclaredField("createdTime")));
      fieldsByKey.put("is_disturbing", FbJsonField.jsonField(PersonCardGraphQLModels$PersonCardContextItemNodeModel.class.getDeclaredField("isDisturbing")));
      fieldsByKey.put("modified_time", FbJsonField.jsonField(PersonCardGraphQLModels$PersonCardContextItemNodeModel.class.getDeclaredField("modifiedTime")));
      fieldsByKey.put("cache_id", FbJsonField.jsonField(PersonCardGraphQLModels$PersonCardContextItemNodeModel.class.getDeclaredField("cacheId")));
      fieldsByKey.put("id", FbJsonField.jsonField(PersonCardGraphQLModels$PersonCardContextItemNodeModel.class.getDeclaredField("id")));
      fieldsByKey.put("legacy_api_story_id", FbJsonField.jsonField(PersonCardGraphQLModels$PersonCardContextItemNodeModel.class.getDeclaredField("legacyApiStoryId")));
      fieldsByKey.put("name", FbJsonField.jsonField(PersonCardGraphQLModels$PersonCardContextItemNodeModel.class.getDeclaredField("name")));
      fieldsByKey.put("album", FbJsonField.jsonField(PersonCardGraphQLModels$PersonCardContextItemNodeModel.class.getDeclaredField("album")));
      fieldsByKey.put("image", FbJsonField.jsonField(PersonCardGraphQLModels$PersonCardContextItemNodeModel.class.getDeclaredField("image")));
      FIELD_MAP = Collections.unmodifiableMap(fieldsByKey);
    } catch (Exception e) {
      // Rethrows as an unchecked exception, since a static initializer may not throw checked ones.
      throw Throwables.propagate(e);
    }
  }

  /**
   * Returns a new mutable set on each call, so callers may change it without touching FIELD_MAP.
   * The base set is added only when it is non-null.
   */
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
    FbJsonField field = FIELD_MAP.get(fieldName);
    if (field != null) {
      return field;
    }
    return super.getField(fieldName);
  }

  public PersonCardGraphQLModels_PersonCardContextItemNodeModelDeserializer() {
    init(PersonCardGraphQLModels$PersonCardContextItemNodeModel.class);
  }
}
