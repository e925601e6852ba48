/*
 * Binds the JSON keys "x" and "y" to the matching fields of OriginalDimensionsModel for
 * FbJsonDeserializer and registers an instance in GlobalAutoGenDeserializerCache when the class
 * loads. The static block resolves both fields by reflection into an unmodifiable fieldMap.
 * getField consults that map before the parent, and getJsonFields merges both key sets into a
 * fresh set.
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

public class ThreadQueriesModels_MessageImageAttachmentModel_OriginalDimensionsModelDeserializer extends FbJsonDeserializer {
  // JSON key to model field
  public static final Map<String, FbJsonField> fieldMap;
  
  static {
    GlobalAutoGenDeserializerCache.register(ThreadQueriesModels$MessageImageAttachmentModel$OriginalDimensionsModel.class, new ThreadQueriesModels_MessageImageAttachmentModel_OriginalDimensionsModelDeserializer());
    Map map;
    try
    {
      map = Maps.newHashMap();
      // Both keys share their Java field names, so getDeclaredField uses the same strings as the
      // map keys.
      map.put("x", FbJsonField.jsonField(ThreadQueriesModels$MessageImageAttachmentModel$OriginalDimensionsModel.class.getDeclaredField("x")));
      map.put("y", FbJsonField.jsonField(ThreadQueriesModels$MessageImageAttachmentModel$OriginalDimensionsModel.class.getDeclaredField("y")));
      fieldMap = Collections.unmodifiableMap(map);
    }
    catch (Exception e)
    {
      throw Throwables.propagate(e);
    }
  }
  
  @Override
  public final FbJsonField getField(String fieldName)
  {
    // getField("x") returns the local entry. Any other name, such as "z", is passed to the
    // parent's getField.
    FbJsonField field = fieldMap.get(fieldName);
    if (field == null) {
      field = super.getField(fieldName);
    }
    return field;
  }
  
  public static Set<String> getJsonFields()
  {
    // The result is a fresh mutable set of "x", "y" and the parent's keys, skipping the parent's
    // set when it is null.
    Set<String> fields = Sets.newHashSet();
    fields.addAll(fieldMap.keySet());
    Set<String> parentsFields = FbJsonDeserializer.getJsonFields();
    if (parentsFields != null) {
      fields.addAll(parentsFields);
    }
    return fields;
  }
  
  public ThreadQueriesModels_MessageImageAttachmentModel_OriginalDimensionsModelDeserializer()
  {
    // The constructor binds this deserializer to OriginalDimensionsModel through init.
    init(ThreadQueriesModels$MessageImageAttachmentModel$OriginalDimensionsModel.class);
  }
}
