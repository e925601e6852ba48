/*
 * Maps the JSON key "text" onto the text field of SourceModel so FbJsonDeserializer can fill it,
 * and registers an instance in GlobalAutoGenDeserializerCache when the class loads. The static
 * block builds fieldMap by reflection. getField looks keys up there before asking the parent
 * class, and getJsonFields reports the union of both key sets.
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

public class ThreadQueriesModels_AttachmentStoryFieldsModel_SourceModelDeserializer extends FbJsonDeserializer {
  // JSON key to model field
  public static final Map<String, FbJsonField> fieldMap;
  
  static {
    // The instance is registered and its constructor runs init before fieldMap is assigned below.
    GlobalAutoGenDeserializerCache.register(ThreadQueriesModels$AttachmentStoryFieldsModel$SourceModel.class, new ThreadQueriesModels_AttachmentStoryFieldsModel_SourceModelDeserializer());
    Map map;
    try
    {
      map = Maps.newHashMap();
      map.put("text", FbJsonField.jsonField(ThreadQueriesModels$AttachmentStoryFieldsModel$SourceModel.class.getDeclaredField("text")));
      fieldMap = Collections.unmodifiableMap(map);
    }
    catch (Exception e)
    {
      // If the declared field is missing, getDeclaredField throws NoSuchFieldException and
      // propagate wraps it in a RuntimeException. Thrown from a static block, this surfaces as
      // ExceptionInInitializerError and leaves the class unusable.
      throw Throwables.propagate(e);
    }
  }
  
  @Override
  public final FbJsonField getField(String fieldName)
  {
    FbJsonField field = fieldMap.get(fieldName);
    if (field == null) {
      field = super.getField(fieldName);
    }
    return field;
  }
  
  public static Set<String> getJsonFields()
  {
    Set<String> fields = Sets.newHashSet();
    fields.addAll(fieldMap.keySet());
    Set<String> parentsFields = FbJsonDeserializer.getJsonFields();
    if (parentsFields != null) {
      fields.addAll(parentsFields);
    }
    return fields;
  }
  
  public ThreadQueriesModels_AttachmentStoryFieldsModel_SourceModelDeserializer()
  {
    init(ThreadQueriesModels$AttachmentStoryFieldsModel$SourceModel.class);
  }
}
