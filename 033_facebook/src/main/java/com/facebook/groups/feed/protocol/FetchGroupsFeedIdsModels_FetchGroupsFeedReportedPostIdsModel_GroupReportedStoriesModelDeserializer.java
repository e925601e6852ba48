/*
 * Binds the "nodes" key of a reported-stories object to the nodes field of
 * GroupReportedStoriesModel and ties that field to the nested NodesModel type. The static block
 * registers an instance in GlobalAutoGenDeserializerCache and then builds fieldMap by reflection.
 * getField answers "nodes" from the map and hands any other key to the base class, and
 * getJsonFields merges both key sets.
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

public class FetchGroupsFeedIdsModels_FetchGroupsFeedReportedPostIdsModel_GroupReportedStoriesModelDeserializer extends FbJsonDeserializer {
    public static final Map<String, FbJsonField> fieldMap;

    @Override
    public FbJsonField getField(String fieldName) {
        FbJsonField fbJsonField = fieldMap.get(fieldName);
        return fbJsonField != null ? fbJsonField : super.getField(fieldName);
    }

    public static Set<String> getJsonFields() {
        Set<String> fields = Sets.newHashSet();
        fields.addAll(fieldMap.keySet());
        // A null from the base class is tolerated, and the result then holds only "nodes".
        Set jsonFields = FbJsonDeserializer.getJsonFields();
        if (jsonFields != null) {
            fields.addAll(jsonFields);
        }
        return fields;
    }

    static {
        // Registered before fieldMap exists, so this instance must not have getField called on it
        // until the block completes.
        GlobalAutoGenDeserializerCache.register(FetchGroupsFeedIdsModels$FetchGroupsFeedReportedPostIdsModel$GroupReportedStoriesModel.class, new FetchGroupsFeedIdsModels_FetchGroupsFeedReportedPostIdsModel_GroupReportedStoriesModelDeserializer());
        try {
            Map map = Maps.newHashMap();
            // Also passes the NodesModel class, unlike a scalar mapping, which names the nested
            // model type for the nodes field; a missing nodes field throws here.
            map.put("nodes", FbJsonField.jsonField(FetchGroupsFeedIdsModels$FetchGroupsFeedReportedPostIdsModel$GroupReportedStoriesModel.class.getDeclaredField("nodes"), FetchGroupsFeedIdsModels$FetchGroupsFeedReportedPostIdsModel$GroupReportedStoriesModel$NodesModel.class));
            fieldMap = Collections.unmodifiableMap(map);
        } catch (Exception e) {
            // Rethrows unchecked, so a reflection failure stops class initialization instead of
            // leaving fieldMap null.
            throw Throwables.propagate(e);
        }
    }

    public FetchGroupsFeedIdsModels_FetchGroupsFeedReportedPostIdsModel_GroupReportedStoriesModelDeserializer() {
        // Binds each instance to GroupReportedStoriesModel through the base class init; the static
        // block builds the instance handed to the cache.
        init(FetchGroupsFeedIdsModels$FetchGroupsFeedReportedPostIdsModel$GroupReportedStoriesModel.class);
    }
}
