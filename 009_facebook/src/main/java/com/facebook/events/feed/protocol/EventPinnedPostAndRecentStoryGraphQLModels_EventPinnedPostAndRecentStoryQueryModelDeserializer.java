/*
 * Maps the JSON keys of the pinned-post and recent-story query result to the Java fields of its
 * model, given as reflected Field objects. Loading the class builds this table once and, in the
 * same step, registers an instance in GlobalAutoGenDeserializerCache for the model class. getField
 * checks the table before the base class, and getJsonFields merges the keys of both.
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

public class EventPinnedPostAndRecentStoryGraphQLModels_EventPinnedPostAndRecentStoryQueryModelDeserializer extends FbJsonDeserializer {
    /**
     * Null until the first getFieldMap call; afterwards an unmodifiable map shared by every
     * instance.
     */
    private static Map<String, FbJsonField> sFieldMap;

    static {
        // Forces the table build and the cache registration as soon as the class loads.
        getFieldMap();
    }

    // Builds the field table once and registers this deserializer in the global cache.
    public static synchronized Map<String, FbJsonField> getFieldMap() {
        // The synchronized method and this null check together make the build and the registration
        // run once.
        if (sFieldMap == null) {
            try {
                Map map = Maps.newHashMap();
                // JSON __type__ maps to the graphqlObjectType field. If a named field does not
                // exist, getDeclaredField throws NoSuchFieldException, and the catch rethrows it
                // unchecked, which fails class loading.
                map.put("__type__", FbJsonField.jsonField(EventPinnedPostAndRecentStoryGraphQLModels$EventPinnedPostAndRecentStoryQueryModel.class.getDeclaredField("graphqlObjectType")));
                map.put("event_pinned_stories", FbJsonField.jsonField(EventPinnedPostAndRecentStoryGraphQLModels$EventPinnedPostAndRecentStoryQueryModel.class.getDeclaredField("eventPinnedStories")));
                map.put("event_stories", FbJsonField.jsonField(EventPinnedPostAndRecentStoryGraphQLModels$EventPinnedPostAndRecentStoryQueryModel.class.getDeclaredField("eventStories")));
                sFieldMap = Collections.unmodifiableMap(map);
            } catch (Exception e) {
                throw Throwables.propagate(e);
            }
            // Outside the try, so it runs only after the table was built without error.
            GlobalAutoGenDeserializerCache.register(EventPinnedPostAndRecentStoryGraphQLModels$EventPinnedPostAndRecentStoryQueryModel.class, new EventPinnedPostAndRecentStoryGraphQLModels_EventPinnedPostAndRecentStoryQueryModelDeserializer());
        }
        return sFieldMap;
    }

    @Override
    public final FbJsonField getField(String name) {
        FbJsonField fbJsonField = getFieldMap().get(name);
        // Names missing from this table, such as keys this model does not declare, fall back to
        // the base class lookup.
        return fbJsonField == null ? super.getField(name) : fbJsonField;
    }

    public static Set<String> getJsonFields() {
        Set set = Sets.newHashSet();
        set.addAll(getFieldMap().keySet());
        // The base set may be null and is merged only when present; each call returns a new
        // mutable set.
        Set jsonFields = FbJsonDeserializer.getJsonFields();
        if (jsonFields != null) {
            set.addAll(jsonFields);
        }
        return set;
    }

    public EventPinnedPostAndRecentStoryGraphQLModels_EventPinnedPostAndRecentStoryQueryModelDeserializer() {
        // Binds this instance to the query model class it reads.
        init(EventPinnedPostAndRecentStoryGraphQLModels$EventPinnedPostAndRecentStoryQueryModel.class);
    }
}
