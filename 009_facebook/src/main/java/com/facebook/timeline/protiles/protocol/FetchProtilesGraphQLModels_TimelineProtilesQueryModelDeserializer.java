/*
 * Maps the JSON keys of a TimelineProtilesQueryModel to its declared Java fields so the model can
 * be filled reflectively. The static block builds the key-to-field map at class load through
 * getFieldMap, which also registers an instance with GlobalAutoGenDeserializerCache the first time
 * it runs. getField looks a key up in that map and falls back to the base class, and getJsonFields
 * merges the map's keys with the base class set.
 */
package com.facebook.timeline.protiles.protocol;

import com.facebook.common.json.FbJsonDeserializer;
import com.facebook.common.json.FbJsonField;
import com.facebook.common.json.GlobalAutoGenDeserializerCache;
import com.google.common.base.Throwables;
import com.google.common.collect.Maps;
import com.google.common.collect.Sets;

import java.util.Collections;
import java.util.Map;
import java.util.Set;

public class FetchProtilesGraphQLModels_TimelineProtilesQueryModelDeserializer extends FbJsonDeserializer {
    private static Map<String, FbJsonField> fieldMap;

    static {
        getFieldMap();
    }

    public static synchronized Map<String, FbJsonField> getFieldMap() {
        // Synchronized lazy setup, so the map is built and the deserializer registered once; later
        // calls return the same unmodifiable map.
        if (fieldMap == null) {
            try {
                Map map = Maps.newHashMap();
                map.put("__type__", FbJsonField.jsonField(FetchProtilesGraphQLModels$TimelineProtilesQueryModel.class.getDeclaredField("graphqlObjectType")));
                map.put("profile_tile_sections", FbJsonField.jsonField(FetchProtilesGraphQLModels$TimelineProtilesQueryModel.class.getDeclaredField("profileTileSections")));
                fieldMap = Collections.unmodifiableMap(map);
            } catch (Exception e) {
                // A missing declared field, such as a renamed model field, surfaces here as an
                // unchecked exception during class initialization.
                throw Throwables.propagate(e);
            }
            // Inside the null check, so registration happens once and only after the map is set.
            GlobalAutoGenDeserializerCache.register(FetchProtilesGraphQLModels$TimelineProtilesQueryModel.class, new FetchProtilesGraphQLModels_TimelineProtilesQueryModelDeserializer());
        }
        return fieldMap;
    }

    @Override
    public final FbJsonField getField(String fieldName) {
        FbJsonField fbJsonField = getFieldMap().get(fieldName);
        // Keys not in the map, e.g. "id", go to the base class lookup.
        return fbJsonField == null ? super.getField(fieldName) : fbJsonField;
    }

    public static Set<String> getJsonFields() {
        Set set = Sets.newHashSet();
        set.addAll(getFieldMap().keySet());
        Set jsonFields = FbJsonDeserializer.getJsonFields();
        // The base set may be null, in which case only this class's keys are returned.
        if (jsonFields != null) {
            set.addAll(jsonFields);
        }
        return set;
    }

    public FetchProtilesGraphQLModels_TimelineProtilesQueryModelDeserializer() {
        init(FetchProtilesGraphQLModels$TimelineProtilesQueryModel.class);
    }
}
