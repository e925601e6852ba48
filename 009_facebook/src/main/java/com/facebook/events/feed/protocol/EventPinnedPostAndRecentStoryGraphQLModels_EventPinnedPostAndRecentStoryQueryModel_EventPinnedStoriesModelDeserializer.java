/*
 * Maps the JSON keys edges and page_info of the pinned-stories model to its Java fields. Loading
 * the class builds the table once and registers an instance in GlobalAutoGenDeserializerCache for
 * that model class. getField consults the table before the base class; getJsonFields returns the
 * union of both key sets.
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

public class EventPinnedPostAndRecentStoryGraphQLModels_EventPinnedPostAndRecentStoryQueryModel_EventPinnedStoriesModelDeserializer extends FbJsonDeserializer {
    /**
     * Stays null until the first getFieldMap call, then holds an unmodifiable map shared across
     * instances.
     */
    private static Map<String, FbJsonField> sFieldMap;

    static {
        // Builds the table and registers the deserializer when the class is first loaded.
        getFieldMap();
    }

    // Builds the field table once and registers this deserializer in the global cache.
    public static synchronized Map<String, FbJsonField> getFieldMap() {
        // Because the method is synchronized, only the first caller sees null and performs the
        // build and the registration.
        if (sFieldMap == null) {
            try {
                Map map = Maps.newHashMap();
                // The extra argument names EdgesModel as the model type for edges; page_info below
                // passes only its field.
                map.put("edges", FbJsonField.jsonField(EventPinnedPostAndRecentStoryGraphQLModels$EventPinnedPostAndRecentStoryQueryModel$EventPinnedStoriesModel.class.getDeclaredField("edges"), EventPinnedPostAndRecentStoryGraphQLModels$EventPinnedPostAndRecentStoryQueryModel$EventPinnedStoriesModel$EdgesModel.class));
                // JSON page_info goes to the Java field pageInfo. A missing field raises
                // NoSuchFieldException, rethrown unchecked by the catch.
                map.put("page_info", FbJsonField.jsonField(EventPinnedPostAndRecentStoryGraphQLModels$EventPinnedPostAndRecentStoryQueryModel$EventPinnedStoriesModel.class.getDeclaredField("pageInfo")));
                sFieldMap = Collections.unmodifiableMap(map);
            } catch (Exception e) {
                throw Throwables.propagate(e);
            }
            // Reached only if the table was built, since a failure above has already thrown.
            GlobalAutoGenDeserializerCache.register(EventPinnedPostAndRecentStoryGraphQLModels$EventPinnedPostAndRecentStoryQueryModel$EventPinnedStoriesModel.class, new EventPinnedPostAndRecentStoryGraphQLModels_EventPinnedPostAndRecentStoryQueryModel_EventPinnedStoriesModelDeserializer());
        }
        return sFieldMap;
    }

    @Override
    public final FbJsonField getField(String name) {
        FbJsonField fbJsonField = getFieldMap().get(name);
        // Unmapped names go to the base class lookup instead of returning null here.
        return fbJsonField == null ? super.getField(name) : fbJsonField;
    }

    public static Set<String> getJsonFields() {
        Set set = Sets.newHashSet();
        set.addAll(getFieldMap().keySet());
        // Merged only when non-null; the caller gets a fresh set each time.
        Set jsonFields = FbJsonDeserializer.getJsonFields();
        if (jsonFields != null) {
            set.addAll(jsonFields);
        }
        return set;
    }

    public EventPinnedPostAndRecentStoryGraphQLModels_EventPinnedPostAndRecentStoryQueryModel_EventPinnedStoriesModelDeserializer() {
        // Ties this instance to the pinned-stories model class.
        init(EventPinnedPostAndRecentStoryGraphQLModels$EventPinnedPostAndRecentStoryQueryModel$EventPinnedStoriesModel.class);
    }
}
