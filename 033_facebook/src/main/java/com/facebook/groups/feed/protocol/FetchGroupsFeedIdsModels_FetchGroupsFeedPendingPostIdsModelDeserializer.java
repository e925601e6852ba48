/*
 * Reads the top-level pending post ids model from JSON, binding the key "group_pending_stories" to
 * the field groupPendingStories by reflection. Loading the class registers a shared instance in
 * the global deserializer cache and builds the key table. getField answers from that table and
 * falls back to the base class. getJsonFields gives a fresh set of the table's keys, merged with
 * the base class keys when that set is non-null.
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

public class FetchGroupsFeedIdsModels_FetchGroupsFeedPendingPostIdsModelDeserializer extends FbJsonDeserializer {
    public static final Map<String, FbJsonField> fieldsByName;

    static {
        GlobalAutoGenDeserializerCache.register(FetchGroupsFeedIdsModels$FetchGroupsFeedPendingPostIdsModel.class, new FetchGroupsFeedIdsModels_FetchGroupsFeedPendingPostIdsModelDeserializer());
        try {
            Map map = Maps.newHashMap();
            // The JSON key and Java field name are spelled differently and must be kept in step. A
            // renamed field makes the reflective lookup throw at class load.
            map.put("group_pending_stories", FbJsonField.jsonField(FetchGroupsFeedIdsModels$FetchGroupsFeedPendingPostIdsModel.class.getDeclaredField("groupPendingStories")));
            fieldsByName = Collections.unmodifiableMap(map);
        } catch (Exception e) {
            throw Throwables.propagate(e);
        }
    }

    @Override // com.facebook.common.json.FbJsonDeserializer
    public FbJsonField getField(String fieldName) {
        FbJsonField fbJsonField = fieldsByName.get(fieldName);
        return fbJsonField == null ? super.getField(fieldName) : fbJsonField;
    }

    public static Set<String> getJsonFields() {
        Set set = Sets.newHashSet();
        set.addAll(fieldsByName.keySet());
        Set<String> jsonFields = FbJsonDeserializer.getJsonFields();
        if (jsonFields != null) {
            set.addAll(jsonFields);
        }
        return set;
    }

    public FetchGroupsFeedIdsModels_FetchGroupsFeedPendingPostIdsModelDeserializer() {
        // init receives the same model class the static block registers this reader under.
        init(FetchGroupsFeedIdsModels$FetchGroupsFeedPendingPostIdsModel.class);
    }
}
