/*
 * Binds the seven JSON keys of TimelineFirstUnitsUserViewingSelfPlutoniumActorFieldsModel to the
 * model's fields by reflection, so the shared FbJsonDeserializer machinery can fill them. Loading
 * the class registers an instance in GlobalAutoGenDeserializerCache and then builds an
 * unmodifiable key-to-field table. getField answers from that table first and falls back to the
 * base class. getJsonFields reports the table's keys joined with the base class's own set. The
 * same keys are written by the matching serializer.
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

@SuppressWarnings({ "unchecked", "deprecation" })
public class FetchTimelineSectionGraphQLModels_TimelineFirstUnitsUserViewingSelfPlutoniumActorFieldsModelDeserializer extends FbJsonDeserializer {


    // JSON key -> model field
    public static final Map<String, FbJsonField> jsonFieldMap;
    static {
        // Registration precedes map construction. The constructor's init call also runs at this
        // point, while jsonFieldMap has not yet been assigned.
        GlobalAutoGenDeserializerCache.register(FetchTimelineSectionGraphQLModels$TimelineFirstUnitsUserViewingSelfPlutoniumActorFieldsModel.class, new FetchTimelineSectionGraphQLModels_TimelineFirstUnitsUserViewingSelfPlutoniumActorFieldsModelDeserializer());
        Map map;
        try {
            map = Maps.newHashMap();
            // Here the JSON key and the Java field name differ: "__type__" is stored in
            // graphqlObjectType. Renaming either side means editing this string pair.
            map.put("__type__",
                FbJsonField.jsonField(FetchTimelineSectionGraphQLModels$TimelineFirstUnitsUserViewingSelfPlutoniumActorFieldsModel.class.getDeclaredField("graphqlObjectType")));
            // The remaining keys follow a snake_case-to-camelCase pattern, e.g.
            // "featured_about_profiles" to featuredAboutProfiles. getDeclaredField finds private
            // fields but not inherited ones.
            map.put("featured_about_profiles",
                FbJsonField.jsonField(FetchTimelineSectionGraphQLModels$TimelineFirstUnitsUserViewingSelfPlutoniumActorFieldsModel.class.getDeclaredField("featuredAboutProfiles")));
            map.put("featured_friends",
                FbJsonField.jsonField(FetchTimelineSectionGraphQLModels$TimelineFirstUnitsUserViewingSelfPlutoniumActorFieldsModel.class.getDeclaredField("featuredFriends")));
            map.put("recent_photo",
                FbJsonField.jsonField(FetchTimelineSectionGraphQLModels$TimelineFirstUnitsUserViewingSelfPlutoniumActorFieldsModel.class.getDeclaredField("recentPhoto")));
            map.put("tagged_mediaset",
                FbJsonField.jsonField(FetchTimelineSectionGraphQLModels$TimelineFirstUnitsUserViewingSelfPlutoniumActorFieldsModel.class.getDeclaredField("taggedMediaset")));
            map.put("first_section",
                FbJsonField.jsonField(FetchTimelineSectionGraphQLModels$TimelineFirstUnitsUserViewingSelfPlutoniumActorFieldsModel.class.getDeclaredField("firstSection")));
            map.put("timeline_sections",
                FbJsonField.jsonField(FetchTimelineSectionGraphQLModels$TimelineFirstUnitsUserViewingSelfPlutoniumActorFieldsModel.class.getDeclaredField("timelineSections")));
        } catch (Exception e) {
            // Throwables.propagate rethrows a NoSuchFieldException wrapped in a RuntimeException.
            // Escaping a static initializer, it surfaces as ExceptionInInitializerError and leaves
            // the class unusable.
            throw Throwables.propagate(e);
        }
        jsonFieldMap = Collections.unmodifiableMap(map);
    }

    @Override
    public FbJsonField getField(String jsonFieldName) {
        // A lookup of "recent_photo" returns the recentPhoto field here, while a key not among the
        // seven goes to super.getField.
        FbJsonField jsonField = jsonFieldMap.get(jsonFieldName);
        if (jsonField != null) {
            return jsonField;
        }
        return super.getField(jsonFieldName);
    }

    public static Set<String> getJsonFields() {
        // A fresh HashSet is built on each call, so callers may modify the result without touching
        // jsonFieldMap.
        Set jsonFields = Sets.newHashSet();
        jsonFields.addAll(jsonFieldMap.keySet());
        // A null set from the base class is skipped; otherwise any names shared with jsonFieldMap
        // collapse in the set.
        Set graphQLFields = FbJsonDeserializer.getJsonFields();
        if (graphQLFields != null) {
            jsonFields.addAll(graphQLFields);
        }
        return jsonFields;
    }

    public FetchTimelineSectionGraphQLModels_TimelineFirstUnitsUserViewingSelfPlutoniumActorFieldsModelDeserializer() {
        init(FetchTimelineSectionGraphQLModels$TimelineFirstUnitsUserViewingSelfPlutoniumActorFieldsModel.class);
    }
}
