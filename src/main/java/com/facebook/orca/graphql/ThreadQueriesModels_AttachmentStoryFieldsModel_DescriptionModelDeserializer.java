/*
 * Lets FbJsonDeserializer bind the single JSON key text to the description model's text field. The
 * static block registers an instance in GlobalAutoGenDeserializerCache, then fills an unmodifiable
 * map from key to FbJsonField, with the field found by reflection. getField consults that map and
 * defers unknown keys to the superclass. getJsonFields merges both key sets into a new set on each
 * call.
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

public class ThreadQueriesModels_AttachmentStoryFieldsModel_DescriptionModelDeserializer extends FbJsonDeserializer {
  public static final Map<String, FbJsonField> fieldNameToJsonFieldMap;

  static {
    GlobalAutoGenDeserializerCache.register(ThreadQueriesModels$AttachmentStoryFieldsModel$DescriptionModel.class, new ThreadQueriesModels_AttachmentStoryFieldsModel_DescriptionModelDeserializer());
    try {
      Map<String, FbJsonField> fieldsByKey = Maps.newHashMap();
      fieldsByKey.put("text", FbJsonField.jsonField(ThreadQueriesModels$AttachmentStoryFieldsModel$DescriptionModel.class.getDeclaredField("text")));
      fieldNameToJsonFieldMap = Collections.unmodifiableMap(fieldsByKey);
    } catch (Exception e) {
      // A renamed or removed text field fails here at class load, wrapped as an unchecked
      // exception.
      throw Throwables.propagate(e);
    }
  }

  public static Set<String> getJsonFields() {
    Set<String> names = Sets.newHashSet();
    names.addAll(fieldNameToJsonFieldMap.keySet());
    Set<String> superNames = FbJsonDeserializer.getJsonFields();
    // A null superclass set is skipped, so the result then holds only text.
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

  public ThreadQueriesModels_AttachmentStoryFieldsModel_DescriptionModelDeserializer() {
    init(ThreadQueriesModels$AttachmentStoryFieldsModel$DescriptionModel.class);
  }
}
