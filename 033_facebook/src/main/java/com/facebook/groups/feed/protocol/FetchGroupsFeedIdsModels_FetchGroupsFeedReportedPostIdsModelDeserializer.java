/*
 * Reads the reported-post-ids response into FetchGroupsFeedReportedPostIdsModel by binding the key
 * "group_reported_stories" to the field groupReportedStories. getField checks that one-entry map
 * before the base class, and getJsonFields returns both key sets merged into a new HashSet.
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

public class FetchGroupsFeedIdsModels_FetchGroupsFeedReportedPostIdsModelDeserializer extends FbJsonDeserializer {
    public static final Map<String, FbJsonField> fieldMap;

    @Override
    public FbJsonField getField(String fieldName) {
        FbJsonField fbJsonField = fieldMap.get(fieldName);
        // A key absent from the map, anything other than "group_reported_stories", falls through
        // to the base class lookup.
        return fbJsonField != null ? fbJsonField : super.getField(fieldName);
    }

    public static Set<String> getJsonFields() {
        Set<String> fields = Sets.newHashSet();
        fields.addAll(fieldMap.keySet());
        Set jsonFields = FbJsonDeserializer.getJsonFields();
        if (jsonFields != null) {
            fields.addAll(jsonFields);
        }
        return fields;
    }

    static {
        // The registration runs before fieldMap is assigned, so the cached instance's getField
        // must not run before this block finishes.
        GlobalAutoGenDeserializerCache.register(FetchGroupsFeedIdsModels$FetchGroupsFeedReportedPostIdsModel.class, new FetchGroupsFeedIdsModels_FetchGroupsFeedReportedPostIdsModelDeserializer());
        try {
            Map map = Maps.newHashMap();
            // Only the snake_case key is mapped, so a JSON key spelled "groupReportedStories" is
            // not found in this map.
            map.put("group_reported_stories", FbJsonField.jsonField(FetchGroupsFeedIdsModels$FetchGroupsFeedReportedPostIdsModel.class.getDeclaredField("groupReportedStories")));
            fieldMap = Collections.unmodifiableMap(map);
        } catch (Exception e) {
            throw Throwables.propagate(e);
        }
    }

    public FetchGroupsFeedIdsModels_FetchGroupsFeedReportedPostIdsModelDeserializer() {
        init(FetchGroupsFeedIdsModels$FetchGroupsFeedReportedPostIdsModel.class);
    }
}
