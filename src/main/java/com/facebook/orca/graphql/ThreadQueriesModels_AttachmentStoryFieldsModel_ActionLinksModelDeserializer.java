/*
 * Maps the JSON keys of an action-link model onto that model's declared fields for
 * FbJsonDeserializer. The static block registers an instance in GlobalAutoGenDeserializerCache and
 * then builds the read-only key map; the key __type__ binds to the graphqlObjectType field, while
 * title and url bind to fields of the same names. getField checks this map first and falls back to
 * the superclass. getJsonFields returns a fresh set that merges these keys with the superclass
 * keys.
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

public class ThreadQueriesModels_AttachmentStoryFieldsModel_ActionLinksModelDeserializer extends FbJsonDeserializer {
  public static final Map<String, FbJsonField> fieldNameToJsonFieldMap;

  static {
    GlobalAutoGenDeserializerCache.register(ThreadQueriesModels$AttachmentStoryFieldsModel$ActionLinksModel.class, new ThreadQueriesModels_AttachmentStoryFieldsModel_ActionLinksModelDeserializer());
    try {
      Map<String, FbJsonField> fieldsByKey = Maps.newHashMap();
      fieldsByKey.put("__type__", FbJsonField.jsonField(ThreadQueriesModels$AttachmentStoryFieldsModel$ActionLinksModel.class.getDeclaredField("graphqlObjectType")));
      fieldsByKey.put("title", FbJsonField.jsonField(ThreadQueriesModels$AttachmentStoryFieldsModel$ActionLinksModel.class.getDeclaredField("title")));
      fieldsByKey.put("url", FbJsonField.jsonField(ThreadQueriesModels$AttachmentStoryFieldsModel$ActionLinksModel.class.getDeclaredField("url")));
      fieldNameToJsonFieldMap = Collections.unmodifiableMap(fieldsByKey);
    } catch (Exception e) {
      // If a field lookup fails, getDeclaredField throws and propagate rethrows the error
      // unchecked, so class initialisation fails rather than leaving the map unset.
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
    return super.getField(fieldName);
  }

  public ThreadQueriesModels_AttachmentStoryFieldsModel_ActionLinksModelDeserializer() {
    init(ThreadQueriesModels$AttachmentStoryFieldsModel$ActionLinksModel.class);
  }
}
