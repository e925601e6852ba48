/*
 * Resolves the JSON keys __type__, first_section, timeline_prompt and timeline_sections to
 * reflected fields of TimelineFirstUnitsUserViewingSelfActorFieldsModel for FbJsonDeserializer. A
 * static block registers an instance with GlobalAutoGenDeserializerCache at class initialization.
 * A second static block fills fieldMap; getField looks there before the parent, and getJsonFields
 * returns the local keys merged with the parent's.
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

/** Deserializer for FetchTimelineSectionGraphQLModels$TimelineFirstUnitsUserViewingSelfActorFieldsModel */
public class FetchTimelineSectionGraphQLModels_TimelineFirstUnitsUserViewingSelfActorFieldsModelDeserializer extends FbJsonDeserializer {

  static {
      GlobalAutoGenDeserializerCache.register(FetchTimelineSectionGraphQLModels$TimelineFirstUnitsUserViewingSelfActorFieldsModel.class, new FetchTimelineSectionGraphQLModels_TimelineFirstUnitsUserViewingSelfActorFieldsModelDeserializer());
  }

  public FetchTimelineSectionGraphQLModels_TimelineFirstUnitsUserViewingSelfActorFieldsModelDeserializer() {
    init(FetchTimelineSectionGraphQLModels$TimelineFirstUnitsUserViewingSelfActorFieldsModel.class);
  }


  public static final Map<String, FbJsonField> fieldMap;
  static {
    Map<String, FbJsonField> map;
    try {
      map = Maps.newHashMap();
      // The key __type__ maps to graphqlObjectType; this is the one entry whose JSON and Java
      // names differ in more than case style.
      map.put("__type__", FbJsonField.jsonField((FetchTimelineSectionGraphQLModels$TimelineFirstUnitsUserViewingSelfActorFieldsModel.class.getDeclaredField("graphqlObjectType"))));
      map.put("first_section", FbJsonField.jsonField((FetchTimelineSectionGraphQLModels$TimelineFirstUnitsUserViewingSelfActorFieldsModel.class.getDeclaredField("firstSection"))));
      // Every lookup is by exact Java field name; if any one of the four is missing,
      // NoSuchFieldException aborts the whole block.
      map.put("timeline_prompt", FbJsonField.jsonField((FetchTimelineSectionGraphQLModels$TimelineFirstUnitsUserViewingSelfActorFieldsModel.class.getDeclaredField("timelinePrompt"))));
      map.put("timeline_sections", FbJsonField.jsonField((FetchTimelineSectionGraphQLModels$TimelineFirstUnitsUserViewingSelfActorFieldsModel.class.getDeclaredField("timelineSections"))));
    }
    catch (Exception e) {
      // Because this rethrow leaves a static initializer, it appears as
      // ExceptionInInitializerError and the class stays unusable.
      throw Throwables.propagate(e);
    }
    // The unmodifiable wrapper keeps the public fieldMap fixed once this block finishes.
    fieldMap = Collections.unmodifiableMap(map);
  }

  @Override
  public FbJsonField getField(String jsonFieldName) {
    FbJsonField field = fieldMap.get(jsonFieldName);
    // Local keys shadow the parent's: only names missing from the four entries above reach
    // super.getField.
    return (field != null) ? field : super.getField(jsonFieldName);
  }



  /**
   * A new set is built on each call; for example, four local keys and a parent set of three other
   * names return seven, duplicates counting once.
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
