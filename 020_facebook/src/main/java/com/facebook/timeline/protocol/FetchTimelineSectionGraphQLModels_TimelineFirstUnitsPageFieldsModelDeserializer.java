/*
 * Resolves the JSON keys first_section and timeline_sections to reflected fields of
 * TimelineFirstUnitsPageFieldsModel for FbJsonDeserializer. A static block registers an instance
 * with GlobalAutoGenDeserializerCache at class initialization. A second static block fills
 * fieldMap; getField consults it before the parent, and getJsonFields merges its keys with the
 * parent's.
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

/** Deserializer for FetchTimelineSectionGraphQLModels$TimelineFirstUnitsPageFieldsModel */
public class FetchTimelineSectionGraphQLModels_TimelineFirstUnitsPageFieldsModelDeserializer extends FbJsonDeserializer {

  static {
      GlobalAutoGenDeserializerCache.register(FetchTimelineSectionGraphQLModels$TimelineFirstUnitsPageFieldsModel.class, new FetchTimelineSectionGraphQLModels_TimelineFirstUnitsPageFieldsModelDeserializer());
  }

  public FetchTimelineSectionGraphQLModels_TimelineFirstUnitsPageFieldsModelDeserializer() {
    init(FetchTimelineSectionGraphQLModels$TimelineFirstUnitsPageFieldsModel.class);
  }


  public static final Map<String, FbJsonField> fieldMap;
  static {
    Map<String, FbJsonField> map;
    try {
      map = Maps.newHashMap();
      // Each key maps to a field found by its exact Java name; if either is absent, the catch
      // below turns NoSuchFieldException into an unchecked failure of class initialization.
      map.put("first_section", FbJsonField.jsonField((FetchTimelineSectionGraphQLModels$TimelineFirstUnitsPageFieldsModel.class.getDeclaredField("firstSection"))));
      map.put("timeline_sections", FbJsonField.jsonField((FetchTimelineSectionGraphQLModels$TimelineFirstUnitsPageFieldsModel.class.getDeclaredField("timelineSections"))));
    }
    catch (Exception e) {
      throw Throwables.propagate(e);
    }
    // fieldMap is public, so the unmodifiable wrapper stops other code from adding or removing
    // keys; a put through it throws UnsupportedOperationException.
    fieldMap = Collections.unmodifiableMap(map);
  }

  @Override
  public FbJsonField getField(String jsonFieldName) {
    FbJsonField field = fieldMap.get(jsonFieldName);
    return (field != null) ? field : super.getField(jsonFieldName);
  }



  /**
   * With the two local keys and a parent set of three other names, the result holds five; a name
   * in both sets appears once, and a null parent set adds nothing.
   */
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
