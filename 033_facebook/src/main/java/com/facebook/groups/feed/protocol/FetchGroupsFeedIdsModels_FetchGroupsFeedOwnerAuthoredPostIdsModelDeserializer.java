/*
 * Reads the top-level model for group-owner-authored post ids from JSON, binding the snake_case
 * key "group_owner_authored_stories" to the camelCase field groupOwnerAuthoredStories by
 * reflection. Class loading registers a shared instance in the global deserializer cache and
 * builds the key table. getField consults that table first and the base class second.
 * getJsonFields merges the table's keys with the base class set.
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

public class FetchGroupsFeedIdsModels_FetchGroupsFeedOwnerAuthoredPostIdsModelDeserializer extends FbJsonDeserializer {
    public static final Map<String, FbJsonField> fieldsByName;

    static {
        GlobalAutoGenDeserializerCache.register(FetchGroupsFeedIdsModels$FetchGroupsFeedOwnerAuthoredPostIdsModel.class, new FetchGroupsFeedIdsModels_FetchGroupsFeedOwnerAuthoredPostIdsModelDeserializer());
        try {
            Map map = Maps.newHashMap();
            // The JSON key and the Java field name differ, so both strings must be changed
            // together. A field name that no longer exists makes class loading throw.
            map.put("group_owner_authored_stories", FbJsonField.jsonField(FetchGroupsFeedIdsModels$FetchGroupsFeedOwnerAuthoredPostIdsModel.class.getDeclaredField("groupOwnerAuthoredStories")));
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
        // The base set may be null, hence the check. A fresh set is built on every call, so
        // callers may modify the result.
        Set<String> jsonFields = FbJsonDeserializer.getJsonFields();
        if (jsonFields != null) {
            set.addAll(jsonFields);
        }
        return set;
    }

    public FetchGroupsFeedIdsModels_FetchGroupsFeedOwnerAuthoredPostIdsModelDeserializer() {
        init(FetchGroupsFeedIdsModels$FetchGroupsFeedOwnerAuthoredPostIdsModel.class);
    }
}
