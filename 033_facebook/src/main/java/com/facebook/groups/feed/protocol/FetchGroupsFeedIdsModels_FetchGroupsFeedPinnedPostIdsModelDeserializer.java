/*
 * Reads the pinned-post-ids response into FetchGroupsFeedPinnedPostIdsModel by binding the
 * snake_case key "group_pinned_stories" to the camelCase field groupPinnedStories. Field lookups
 * try that one-entry map first and then the base class. getJsonFields merges both key sets into a
 * new set.
 */
package com.facebook.groups.feed.protocol;

import com.facebook.common.json.FbJsonDeserializer;
import com.facebook.common.json.FbJsonField;
import com.facebook.common.json.GlobalAutoGenDeserializerCache;
import com.google.common.base.Throwables;
import com.google.common.collect.Maps;
import com.google.common.collect.Sets;

import java.util.Collections;
import java.util.Map;
import java.util.Set;

public class FetchGroupsFeedIdsModels_FetchGroupsFeedPinnedPostIdsModelDeserializer extends FbJsonDeserializer {
    public static final Map<String, FbJsonField> fieldMap;

    @Override
    public FbJsonField getField(String fieldName) {
        FbJsonField fbJsonField = fieldMap.get(fieldName);
        return fbJsonField != null ? fbJsonField : super.getField(fieldName);
    }

    public static Set<String> getJsonFields() {
        Set<String> fields = Sets.newHashSet();
        fields.addAll(fieldMap.keySet());
        // A null from the base class is tolerated, and the result then holds only
        // "group_pinned_stories".
        Set jsonFields = FbJsonDeserializer.getJsonFields();
        if (jsonFields != null) {
            fields.addAll(jsonFields);
        }
        return fields;
    }

    static {
        // The instance is registered before fieldMap is assigned, so getField must not be called
        // on it until this block completes.
        GlobalAutoGenDeserializerCache.register(FetchGroupsFeedIdsModels$FetchGroupsFeedPinnedPostIdsModel.class, new FetchGroupsFeedIdsModels_FetchGroupsFeedPinnedPostIdsModelDeserializer());
        try {
            Map map = Maps.newHashMap();
            map.put("group_pinned_stories", FbJsonField.jsonField(FetchGroupsFeedIdsModels$FetchGroupsFeedPinnedPostIdsModel.class.getDeclaredField("groupPinnedStories")));
            fieldMap = Collections.unmodifiableMap(map);
        } catch (Exception e) {
            // A reflection failure is rethrown unchecked, so the class fails to initialize rather
            // than running with a null fieldMap.
            throw Throwables.propagate(e);
        }
    }

    public FetchGroupsFeedIdsModels_FetchGroupsFeedPinnedPostIdsModelDeserializer() {
        init(FetchGroupsFeedIdsModels$FetchGroupsFeedPinnedPostIdsModel.class);
    }
}
