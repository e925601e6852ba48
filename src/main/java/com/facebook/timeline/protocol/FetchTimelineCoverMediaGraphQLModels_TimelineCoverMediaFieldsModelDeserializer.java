/*
 * Maps each JSON key of a cover media object to the reflected field of
 * TimelineCoverMediaFieldsModel that should receive it, for use by the shared FbJsonDeserializer
 * machinery. A static block registers one instance in the global deserializer cache and builds an
 * unmodifiable key-to-field table. getField consults that table before the parent class, and the
 * static getJsonFields reports the union of both key sets.
 */
package com.facebook.timeline.protocol;

import com.facebook.common.json.FbJsonDeserializer;
import com.facebook.common.json.FbJsonField;
import com.facebook.common.json.GlobalAutoGenDeserializerCache;
import com.google.common.base.Throwables;
import com.google.common.collect.Maps;
import com.google.common.collect.Sets;

import java.util.Collections;
import java.util.Map;
import java.util.Set;

public class FetchTimelineCoverMediaGraphQLModels_TimelineCoverMediaFieldsModelDeserializer extends FbJsonDeserializer {
  public static final Map<String, FbJsonField> jsonFields;

  static {
    GlobalAutoGenDeserializerCache.register(FetchTimelineCoverMediaGraphQLModels$TimelineCoverMediaFieldsModel.class, new FetchTimelineCoverMediaGraphQLModels_TimelineCoverMediaFieldsModelDeserializer());
    try {
      Map<String, FbJsonField> fields = Maps.newHashMap();
      // JSON keys need not match Java names: image_high fills imageHigh, __type__ fills
      // graphqlObjectType and timeline_media_tags fills tags. Renaming a model field without
      // changing its string here makes getDeclaredField throw.
      fields.put("id", FbJsonField.jsonField(FetchTimelineCoverMediaGraphQLModels$TimelineCoverMediaFieldsModel.class.getDeclaredField("id")));
      fields.put("focus", FbJsonField.jsonField(FetchTimelineCoverMediaGraphQLModels$TimelineCoverMediaFieldsModel.class.getDeclaredField("focus")));
      fields.put("image_high", FbJsonField.jsonField(FetchTimelineCoverMediaGraphQLModels$TimelineCoverMediaFieldsModel.class.getDeclaredField("imageHigh")));
      fields.put("image_medium", FbJsonField.jsonField(FetchTimelineCoverMediaGraphQLModels$TimelineCoverMediaFieldsModel.class.getDeclaredField("imageMedium")));
      fields.put("image_low", FbJsonField.jsonField(FetchTimelineCoverMediaGraphQLModels$TimelineCoverMediaFieldsModel.class.getDeclaredField("imageLow")));
      fields.put("image_tiny", FbJsonField.jsonField(FetchTimelineCoverMediaGraphQLModels$TimelineCoverMediaFieldsModel.class.getDeclaredField("imageTiny")));
      fields.put("image", FbJsonField.jsonField(FetchTimelineCoverMediaGraphQLModels$TimelineCoverMediaFieldsModel.class.getDeclaredField("image")));
      fields.put("__type__", FbJsonField.jsonField(FetchTimelineCoverMediaGraphQLModels$TimelineCoverMediaFieldsModel.class.getDeclaredField("graphqlObjectType")));
      fields.put("image_high_res", FbJsonField.jsonField(FetchTimelineCoverMediaGraphQLModels$TimelineCoverMediaFieldsModel.class.getDeclaredField("imageHighRes")));
      fields.put("timeline_media_tags", FbJsonField.jsonField(FetchTimelineCoverMediaGraphQLModels$TimelineCoverMediaFieldsModel.class.getDeclaredField("tags")));
      // Wrapped read-only because the same map is exposed as a public static field, so no caller
      // can add or remove keys.
      jsonFields = Collections.unmodifiableMap(fields);
    } catch (Exception e) {
      // Any lookup failure becomes an unchecked exception, and inside a static initializer that
      // stops the class from initializing at all.
      throw Throwables.propagate(e);
    }
  }

  /**
   * Builds a new mutable set on each call: the ten keys above united with the parent's names. A
   * null parent set adds nothing.
   */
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
    // A key present here wins over the parent's entry of the same name.
    FbJsonField field = jsonFields.get(fieldName);
    if (field != null) {
      return field;
    }
    return super.getField(fieldName);
  }

  public FetchTimelineCoverMediaGraphQLModels_TimelineCoverMediaFieldsModelDeserializer() {
    init(FetchTimelineCoverMediaGraphQLModels$TimelineCoverMediaFieldsModel.class);
  }
}
