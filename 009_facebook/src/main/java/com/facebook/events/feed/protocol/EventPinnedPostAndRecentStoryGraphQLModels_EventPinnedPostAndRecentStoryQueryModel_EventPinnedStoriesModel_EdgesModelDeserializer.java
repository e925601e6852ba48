/*
 * Maps the JSON keys sort_key, cursor and node of one pinned-story edge to the edge model's Java
 * fields. Loading the class builds this table once and registers an instance in
 * GlobalAutoGenDeserializerCache for the edge model. getField looks names up here first and
 * otherwise defers to FbJsonDeserializer; getJsonFields combines both key sets.
 */
package com.facebook.events.feed.protocol;

import com.facebook.common.json.FbJsonDeserializer;
import com.facebook.common.json.FbJsonField;
import com.facebook.common.json.GlobalAutoGenDeserializerCache;
import com.google.common.base.Throwables;
import com.google.common.collect.Maps;
import com.google.common.collect.Sets;

import java.util.Collections;
import java.util.Map;
import java.util.Set;

public class EventPinnedPostAndRecentStoryGraphQLModels_EventPinnedPostAndRecentStoryQueryModel_EventPinnedStoriesModel_EdgesModelDeserializer extends FbJsonDeserializer {
    /**
     * Null until first built; afterwards an unmodifiable map that every instance reads.
     */
    private static Map<String, FbJsonField> sFieldMap;

    static {
        // Runs the one-time build and the registration as the class loads.
        getFieldMap();
    }

    // Builds the field table once and registers this deserializer in the global cache.
    public static synchronized Map<String, FbJsonField> getFieldMap() {
        // Guarded by the method's lock, so concurrent first calls cannot build or register twice.
        if (sFieldMap == null) {
            try {
                Map map = Maps.newHashMap();
                // JSON sort_key goes to the Java field sortKey. A missing field makes
                // getDeclaredField throw, and the catch turns that into an unchecked failure of
                // class loading.
                map.put("sort_key", FbJsonField.jsonField(EventPinnedPostAndRecentStoryGraphQLModels$EventPinnedPostAndRecentStoryQueryModel$EventPinnedStoriesModel$EdgesModel.class.getDeclaredField("sortKey")));
                map.put("cursor", FbJsonField.jsonField(EventPinnedPostAndRecentStoryGraphQLModels$EventPinnedPostAndRecentStoryQueryModel$EventPinnedStoriesModel$EdgesModel.class.getDeclaredField("cursor")));
                // Unlike edges in the pinned-stories table, node passes no extra model class.
                map.put("node", FbJsonField.jsonField(EventPinnedPostAndRecentStoryGraphQLModels$EventPinnedPostAndRecentStoryQueryModel$EventPinnedStoriesModel$EdgesModel.class.getDeclaredField("node")));
                sFieldMap = Collections.unmodifiableMap(map);
            } catch (Exception e) {
                throw Throwables.propagate(e);
            }
            // Registered only after sFieldMap is assigned, because a build failure leaves the
            // method by the throw above.
            GlobalAutoGenDeserializerCache.register(EventPinnedPostAndRecentStoryGraphQLModels$EventPinnedPostAndRecentStoryQueryModel$EventPinnedStoriesModel$EdgesModel.class, new EventPinnedPostAndRecentStoryGraphQLModels_EventPinnedPostAndRecentStoryQueryModel_EventPinnedStoriesModel_EdgesModelDeserializer());
        }
        return sFieldMap;
    }

    @Override
    public final FbJsonField getField(String name) {
        FbJsonField fbJsonField = getFieldMap().get(name);
        // Falls back to the base class lookup for any name outside the three mapped keys.
        return fbJsonField == null ? super.getField(name) : fbJsonField;
    }

    public static Set<String> getJsonFields() {
        Set set = Sets.newHashSet();
        set.addAll(getFieldMap().keySet());
        // Null from the base class is skipped; the returned set is newly allocated on each call.
        Set jsonFields = FbJsonDeserializer.getJsonFields();
        if (jsonFields != null) {
            set.addAll(jsonFields);
        }
        return set;
    }

    public EventPinnedPostAndRecentStoryGraphQLModels_EventPinnedPostAndRecentStoryQueryModel_EventPinnedStoriesModel_EdgesModelDeserializer() {
        // Binds this instance to the edge model class.
        init(EventPinnedPostAndRecentStoryGraphQLModels$EventPinnedPostAndRecentStoryQueryModel$EventPinnedStoriesModel$EdgesModel.class);
    }
}
