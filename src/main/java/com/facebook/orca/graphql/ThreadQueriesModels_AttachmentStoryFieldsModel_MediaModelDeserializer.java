/*
 * Binds the JSON keys of a media model to its fields for FbJsonDeserializer: __type__ to
 * graphqlObjectType, and image to image. The static block registers an instance in
 * GlobalAutoGenDeserializerCache before it builds the unmodifiable key map by reflection. getField
 * answers from that map and otherwise asks the superclass. getJsonFields returns a new set of
 * these keys plus any superclass keys.
 */
package com.facebook.orca.graphql;

import com.facebook.common.json.FbJsonDeserializer;
import com.facebook.common.json.FbJsonField;
import com.facebook.common.json.GlobalAutoGenDeserializerCache;
import com.google.common.base.Throwables;
import com.google.common.collect.Maps;
import com.google.common.collect.Sets;

import java.util.Collections;
import java.util.Map;
import java.util.Set;

public class ThreadQueriesModels_AttachmentStoryFieldsModel_MediaModelDeserializer extends FbJsonDeserializer {
  public static final Map<String, FbJsonField> fieldNameToJsonFieldMap;

  static {
    GlobalAutoGenDeserializerCache.register(ThreadQueriesModels$AttachmentStoryFieldsModel$MediaModel.class, new ThreadQueriesModels_AttachmentStoryFieldsModel_MediaModelDeserializer());
    try {
      Map<String, FbJsonField> fieldsByKey = Maps.newHashMap();
      // __type__ is the one key here whose field name differs, so a rename of graphqlObjectType
      // must also change this string lookup.
      fieldsByKey.put("__type__", FbJsonField.jsonField(ThreadQueriesModels$AttachmentStoryFieldsModel$MediaModel.class.getDeclaredField("graphqlObjectType")));
      fieldsByKey.put("image", FbJsonField.jsonField(ThreadQueriesModels$AttachmentStoryFieldsModel$MediaModel.class.getDeclaredField("image")));
      fieldNameToJsonFieldMap = Collections.unmodifiableMap(fieldsByKey);
    } catch (Exception e) {
      throw Throwables.propagate(e);
    }
  }

  public static Set<String> getJsonFields() {
    Set<String> names = Sets.newHashSet();
    names.addAll(fieldNameToJsonFieldMap.keySet());
    Set<String> superNames = FbJsonDeserializer.getJsonFields();
    if (superNames != null) {
      names.addAll(superNames);
    }
    return names;
  }

  @Override
  public FbJsonField getField(String fieldName) {
    FbJsonField field = fieldNameToJsonFieldMap.get(fieldName);
    if (field != null) {
      return field;
    }
    // Keys missing from the map go to the superclass, whose answer is returned unchanged.
    return super.getField(fieldName);
  }

  public ThreadQueriesModels_AttachmentStoryFieldsModel_MediaModelDeserializer() {
    init(ThreadQueriesModels$AttachmentStoryFieldsModel$MediaModel.class);
  }
}
