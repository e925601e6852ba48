/*
 * Resolves the JSON keys first_section and timeline_sections to reflected fields of
 * TimelineFirstUnitsUserFieldsModel for FbJsonDeserializer. A static block registers an instance
 * with GlobalAutoGenDeserializerCache at class initialization. A second static block fills
 * fieldMap; getField checks it before the parent, and getJsonFields merges its keys with the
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

/** Deserializer for FetchTimelineSectionGraphQLModels$TimelineFirstUnitsUserFieldsModel */
public class FetchTimelineSectionGraphQLModels_TimelineFirstUnitsUserFieldsModelDeserializer extends FbJsonDeserializer {

  static {
      GlobalAutoGenDeserializerCache.register(FetchTimelineSectionGraphQLModels$TimelineFirstUnitsUserFieldsModel.class, new FetchTimelineSectionGraphQLModels_TimelineFirstUnitsUserFieldsModelDeserializer());
  }

  public FetchTimelineSectionGraphQLModels_TimelineFirstUnitsUserFieldsModelDeserializer() {
    init(FetchTimelineSectionGraphQLModels$TimelineFirstUnitsUserFieldsModel.class);
  }


  public static final Map<String, FbJsonField> fieldMap;
  static {
    Map<String, FbJsonField> map;
    try {
      map = Maps.newHashMap();
      // Lookup is by exact Java field name; a missing field makes getDeclaredField throw, and the
      // catch below turns that into a failed class initialization.
      map.put("first_section", FbJsonField.jsonField((FetchTimelineSectionGraphQLModels$TimelineFirstUnitsUserFieldsModel.class.getDeclaredField("firstSection"))));
      map.put("timeline_sections", FbJsonField.jsonField((FetchTimelineSectionGraphQLModels$TimelineFirstUnitsUserFieldsModel.class.getDeclaredField("timelineSections"))));
    }
    catch (Exception e) {
      throw Throwables.propagate(e);
    }
    // The wrapper keeps the public fieldMap read-only after this block, so no caller can change
    // which keys resolve locally.
    fieldMap = Collections.unmodifiableMap(map);
  }

  @Override
  public FbJsonField getField(String jsonFieldName) {
    FbJsonField field = fieldMap.get(jsonFieldName);
    // Local keys take precedence: a name in both tables resolves to this class's field, and any
    // other name goes to the parent.
    return (field != null) ? field : super.getField(jsonFieldName);
  }



  /**
   * The set is rebuilt on each call, so callers may change it freely; for example, two local keys
   * plus four other parent names give six entries.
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
