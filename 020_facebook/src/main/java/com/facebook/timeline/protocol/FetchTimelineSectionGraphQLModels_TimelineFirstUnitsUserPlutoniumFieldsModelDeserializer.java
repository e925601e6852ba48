/*
 * Resolves eight JSON keys, including the __type__ marker, to reflected fields of
 * TimelineFirstUnitsUserPlutoniumFieldsModel for FbJsonDeserializer. A static block registers an
 * instance with GlobalAutoGenDeserializerCache at class initialization. A second static block
 * fills fieldMap; getField looks names up there before asking the parent, and getJsonFields
 * returns the union of local and parent key names.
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

/** Deserializer for FetchTimelineSectionGraphQLModels$TimelineFirstUnitsUserPlutoniumFieldsModel */
public class FetchTimelineSectionGraphQLModels_TimelineFirstUnitsUserPlutoniumFieldsModelDeserializer extends FbJsonDeserializer {

  static {
      GlobalAutoGenDeserializerCache.register(FetchTimelineSectionGraphQLModels$TimelineFirstUnitsUserPlutoniumFieldsModel.class, new FetchTimelineSectionGraphQLModels_TimelineFirstUnitsUserPlutoniumFieldsModelDeserializer());
  }

  public FetchTimelineSectionGraphQLModels_TimelineFirstUnitsUserPlutoniumFieldsModelDeserializer() {
    init(FetchTimelineSectionGraphQLModels$TimelineFirstUnitsUserPlutoniumFieldsModel.class);
  }


  public static final Map<String, FbJsonField> fieldMap;
  static {
    Map<String, FbJsonField> map;
    try {
      map = Maps.newHashMap();
      // The JSON key __type__ differs in shape from its Java name graphqlObjectType, so that
      // pairing exists only here and must be kept in step with the serializer.
      map.put("__type__", FbJsonField.jsonField((FetchTimelineSectionGraphQLModels$TimelineFirstUnitsUserPlutoniumFieldsModel.class.getDeclaredField("graphqlObjectType"))));
      // Every entry looks up a field by its exact Java name; if any of the eight is missing,
      // NoSuchFieldException aborts the whole block, not just that entry.
      map.put("first_section", FbJsonField.jsonField((FetchTimelineSectionGraphQLModels$TimelineFirstUnitsUserPlutoniumFieldsModel.class.getDeclaredField("firstSection"))));
      map.put("timeline_sections", FbJsonField.jsonField((FetchTimelineSectionGraphQLModels$TimelineFirstUnitsUserPlutoniumFieldsModel.class.getDeclaredField("timelineSections"))));
      map.put("featured_about_profiles", FbJsonField.jsonField((FetchTimelineSectionGraphQLModels$TimelineFirstUnitsUserPlutoniumFieldsModel.class.getDeclaredField("featuredAboutProfiles"))));
      map.put("featured_friends", FbJsonField.jsonField((FetchTimelineSectionGraphQLModels$TimelineFirstUnitsUserPlutoniumFieldsModel.class.getDeclaredField("featuredFriends"))));
      map.put("recent_photo", FbJsonField.jsonField((FetchTimelineSectionGraphQLModels$TimelineFirstUnitsUserPlutoniumFieldsModel.class.getDeclaredField("recentPhoto"))));
      map.put("tagged_mediaset", FbJsonField.jsonField((FetchTimelineSectionGraphQLModels$TimelineFirstUnitsUserPlutoniumFieldsModel.class.getDeclaredField("taggedMediaset"))));
      map.put("requestable_fields", FbJsonField.jsonField((FetchTimelineSectionGraphQLModels$TimelineFirstUnitsUserPlutoniumFieldsModel.class.getDeclaredField("requestableFields"))));
    }
    catch (Exception e) {
      // An unchecked rethrow from a static initializer becomes ExceptionInInitializerError, and
      // later uses of the class fail as well.
      throw Throwables.propagate(e);
    }
    // fieldMap is public, so wrapping it stops outside code from adding keys or removing them.
    fieldMap = Collections.unmodifiableMap(map);
  }

  @Override
  public FbJsonField getField(String jsonFieldName) {
    FbJsonField field = fieldMap.get(jsonFieldName);
    // A name found locally wins, even if the parent knows the same name; only misses, such as an
    // unlisted key, reach the parent.
    return (field != null) ? field : super.getField(jsonFieldName);
  }



  /**
   * The eight local keys plus a parent set of two other names give ten entries; overlapping names
   * count once, and a null parent set leaves just the eight.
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
