/*
 * Deserializer for TimelineBasicNavtileUserFieldsModel that maps JSON names to the model's fields
 * by reflection. Loading the class registers one instance with the global deserializer cache and
 * builds an unmodifiable name-to-field map. getField checks that map first and falls back to the
 * base class, and getJsonFields merges both name sets.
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

public class FetchTimelineHeaderGraphQLModels_TimelineBasicNavtileUserFieldsModelDeserializer extends FbJsonDeserializer {
    public static final Map<String, FbJsonField> fieldMap;

    static {
        GlobalAutoGenDeserializerCache.register(FetchTimelineHeaderGraphQLModels$TimelineBasicNavtileUserFieldsModel.class, new FetchTimelineHeaderGraphQLModels_TimelineBasicNavtileUserFieldsModelDeserializer());
        try {
            Map map = Maps.newHashMap();
            // getDeclaredField throws if a model field is renamed; Throwables.propagate rethrows
            // it unchecked, so class initialization fails and this deserializer cannot load.
            map.put("featured_about_profiles", FbJsonField.jsonField(FetchTimelineHeaderGraphQLModels$TimelineBasicNavtileUserFieldsModel.class.getDeclaredField("featuredAboutProfiles")));
            map.put("featured_friends", FbJsonField.jsonField(FetchTimelineHeaderGraphQLModels$TimelineBasicNavtileUserFieldsModel.class.getDeclaredField("featuredFriends")));
            map.put("recent_photo", FbJsonField.jsonField(FetchTimelineHeaderGraphQLModels$TimelineBasicNavtileUserFieldsModel.class.getDeclaredField("recentPhoto")));
            map.put("tagged_mediaset", FbJsonField.jsonField(FetchTimelineHeaderGraphQLModels$TimelineBasicNavtileUserFieldsModel.class.getDeclaredField("taggedMediaset")));
            fieldMap = Collections.unmodifiableMap(map);
        } catch (Exception e) {
            throw Throwables.propagate(e);
        }
    }

    @Override
    public FbJsonField getField(String fieldName) {
        FbJsonField fbJsonField = fieldMap.get(fieldName);
        // A JSON name missing from this model's map is resolved by the base deserializer instead.
        return fbJsonField == null ? super.getField(fieldName) : fbJsonField;
    }

    public FetchTimelineHeaderGraphQLModels_TimelineBasicNavtileUserFieldsModelDeserializer() {
        init(FetchTimelineHeaderGraphQLModels$TimelineBasicNavtileUserFieldsModel.class);
    }

    public static Set<String> getJsonFields() {
        // Builds a fresh mutable set on each call, copying this class's JSON keys and adding the
        // base deserializer's names only when that set is non-null.
        Set set = Sets.newHashSet();
        set.addAll(fieldMap.keySet());
        Set jsonFields = FbJsonDeserializer.getJsonFields();
        if (jsonFields != null) {
            set.addAll(jsonFields);
        }
        return set;
    }
}
