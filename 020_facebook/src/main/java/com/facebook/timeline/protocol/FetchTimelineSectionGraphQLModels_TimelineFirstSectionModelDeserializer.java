/*
 * Resolves JSON key names to reflected fields of TimelineFirstSectionModel for the
 * FbJsonDeserializer machinery. One static block registers an instance with
 * GlobalAutoGenDeserializerCache when the class initializes. Another builds the read-only table
 * that getField checks before falling back to the parent, and getJsonFields unions that table's
 * keys with the parent's.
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

/** Deserializer for FetchTimelineSectionGraphQLModels.TimelineFirstSectionModel */
public class FetchTimelineSectionGraphQLModels_TimelineFirstSectionModelDeserializer extends FbJsonDeserializer {

  static {
      GlobalAutoGenDeserializerCache.register(FetchTimelineSectionGraphQLModels$TimelineFirstSectionModel.class, new FetchTimelineSectionGraphQLModels_TimelineFirstSectionModelDeserializer());
  }

  public FetchTimelineSectionGraphQLModels_TimelineFirstSectionModelDeserializer() {
    init(FetchTimelineSectionGraphQLModels$TimelineFirstSectionModel.class);
  }


  public static final Map<String, FbJsonField> fieldMap;
  static {
    Map<String, FbJsonField> map;
    try {
      map = Maps.newHashMap();
      // getDeclaredField throws NoSuchFieldException when the model has no field named exactly
      // firstSection, so renaming that field without this string breaks class initialization.
      map.put("first_section", FbJsonField.jsonField((FetchTimelineSectionGraphQLModels$TimelineFirstSectionModel.class.getDeclaredField("firstSection"))));
    }
    catch (Exception e) {
      // Thrown from a static initializer, this unchecked rethrow surfaces as
      // ExceptionInInitializerError.
      throw Throwables.propagate(e);
    }
    fieldMap = Collections.unmodifiableMap(map);
  }

  @Override
  public FbJsonField getField(String jsonFieldName) {
    FbJsonField field = fieldMap.get(jsonFieldName);
    // A key not in the local table is passed to the parent lookup instead of being treated as
    // missing here.
    return (field != null) ? field : super.getField(jsonFieldName);
  }



  public static Set<String> getJsonFields() {
    Set<String> fields = Sets.newHashSet();
    fields.addAll(fieldMap.keySet());

    Set<String> parentFields = FbJsonDeserializer.getJsonFields();
    if (parentFields != null) {
      fields.addAll(parentFields);
    }

    return fields;
  }
}
