/*
 * Maps the JSON keys of a properties model to its Java fields, so the shared reflection-based
 * deserializer can fill the model. The static block registers one instance in the global
 * deserializer cache and builds the lookup table. getField consults that table first and falls
 * back to the base class, and getJsonFields reports the union of both key sets.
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

public class ThreadQueriesModels_AttachmentStoryFieldsModel_PropertiesModelDeserializer extends FbJsonDeserializer {
  public static final Map<String, FbJsonField> fieldMap;

  static {
    GlobalAutoGenDeserializerCache.register(ThreadQueriesModels$AttachmentStoryFieldsModel$PropertiesModel.class, new ThreadQueriesModels_AttachmentStoryFieldsModel_PropertiesModelDeserializer());
    try {
      Map<String, FbJsonField> fieldsByKey = Maps.newHashMap();
      fieldsByKey.put("key", FbJsonField.jsonField(ThreadQueriesModels$AttachmentStoryFieldsModel$PropertiesModel.class.getDeclaredField("key")));
      fieldsByKey.put("title", FbJsonField.jsonField(ThreadQueriesModels$AttachmentStoryFieldsModel$PropertiesModel.class.getDeclaredField("title")));
      // The JSON key is snake_case while the Java field is camelCase, so
      // "attachment_property_type" resolves to the attachmentPropertyType field; getDeclaredField
      // throws if the model lacks a named field.
      fieldsByKey.put("attachment_property_type", FbJsonField.jsonField(ThreadQueriesModels$AttachmentStoryFieldsModel$PropertiesModel.class.getDeclaredField("attachmentPropertyType")));
      fieldsByKey.put("value", FbJsonField.jsonField(ThreadQueriesModels$AttachmentStoryFieldsModel$PropertiesModel.class.getDeclaredField("value")));
      fieldMap = Collections.unmodifiableMap(fieldsByKey);
    } catch (Exception e) {
      // Any lookup failure is rethrown unchecked, so class initialization fails instead of leaving
      // fieldMap unset.
      throw Throwables.propagate(e);
    }
  }

  public static Set<String> getJsonFields() {
    Set<String> names = Sets.newHashSet();
    names.addAll(fieldMap.keySet());
    Set<String> superNames = FbJsonDeserializer.getJsonFields();
    // A null set from the base is skipped; a fresh set is returned on each call, so callers may
    // modify it.
    if (superNames != null) {
      names.addAll(superNames);
    }
    return names;
  }

  @Override
  public FbJsonField getField(String fieldName) {
    FbJsonField field = fieldMap.get(fieldName);
    if (field != null) {
      return field;
    }
    return super.getField(fieldName);
  }

  public ThreadQueriesModels_AttachmentStoryFieldsModel_PropertiesModelDeserializer() {
    init(ThreadQueriesModels$AttachmentStoryFieldsModel$PropertiesModel.class);
  }
}
