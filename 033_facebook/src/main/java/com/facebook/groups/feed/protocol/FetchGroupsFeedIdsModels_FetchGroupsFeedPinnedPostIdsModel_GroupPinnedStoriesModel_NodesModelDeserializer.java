/*
 * Maps the JSON keys of a pinned-story node onto NodesModel, where only "id" is bound, to the
 * field of the same name. The static block first registers an instance in
 * GlobalAutoGenDeserializerCache and then fills fieldMap. getField consults that map before the
 * base class, and getJsonFields returns a fresh union of both key sets.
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

public class FetchGroupsFeedIdsModels_FetchGroupsFeedPinnedPostIdsModel_GroupPinnedStoriesModel_NodesModelDeserializer extends FbJsonDeserializer {
    /**
     * Assigned only once, in the static block, and read-only afterward because it is wrapped in an
     * unmodifiable view.
     */
    public static final Map<String, FbJsonField> fieldMap;

    @Override
    public FbJsonField getField(String fieldName) {
        FbJsonField fbJsonField = fieldMap.get(fieldName);
        // A key not in the map, such as "title", is resolved by the base class, so this override
        // only adds the "id" binding.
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
        GlobalAutoGenDeserializerCache.register(FetchGroupsFeedIdsModels$FetchGroupsFeedPinnedPostIdsModel$GroupPinnedStoriesModel$NodesModel.class, new FetchGroupsFeedIdsModels_FetchGroupsFeedPinnedPostIdsModel_GroupPinnedStoriesModel_NodesModelDeserializer());
        try {
            Map map = Maps.newHashMap();
            // Here the JSON key and the Java field name are both id, so no renaming happens,
            // unlike "group_pinned_stories".
            map.put("id", FbJsonField.jsonField(FetchGroupsFeedIdsModels$FetchGroupsFeedPinnedPostIdsModel$GroupPinnedStoriesModel$NodesModel.class.getDeclaredField("id")));
            fieldMap = Collections.unmodifiableMap(map);
        } catch (Exception e) {
            throw Throwables.propagate(e);
        }
    }

    public FetchGroupsFeedIdsModels_FetchGroupsFeedPinnedPostIdsModel_GroupPinnedStoriesModel_NodesModelDeserializer() {
        // Binds each instance to NodesModel through the base class init; the static block creates
        // the instance that is handed to the cache.
        init(FetchGroupsFeedIdsModels$FetchGroupsFeedPinnedPostIdsModel$GroupPinnedStoriesModel$NodesModel.class);
    }
}
