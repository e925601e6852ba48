/*
 * Supplies the JSON reader for the group-owner-authored-post model and registers one instance in
 * the global deserializer cache under that class. Its only mapped key, the snake_case
 * group_owner_authored_stories, is tied to the camelCase field groupOwnerAuthoredStories. getField
 * tries that map first, and getJsonFields unions its keys with the superclass set.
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

public class FetchGroupInformationGraphQLModels_GroupOwnerAuthoredPostModelDeserializer extends FbJsonDeserializer {

    static {
        GlobalAutoGenDeserializerCache.register(FetchGroupInformationGraphQLModels$GroupOwnerAuthoredPostModel.class, new FetchGroupInformationGraphQLModels_GroupOwnerAuthoredPostModelDeserializer());
    }

    // JSON keys mapped to the model's declared fields
    public static final Map<String, FbJsonField> jsonFieldMap;
    static {
        Map<String, FbJsonField> __fieldMap;
        try {
            __fieldMap = Maps.newHashMap();
            // The JSON key and the Java field name differ, so renaming either side breaks the
            // link; a missing field makes getDeclaredField throw during class initialization.
            __fieldMap.put("group_owner_authored_stories", FbJsonField.jsonField(FetchGroupInformationGraphQLModels$GroupOwnerAuthoredPostModel.class.getDeclaredField("groupOwnerAuthoredStories")));
        } catch (Exception e) {
            throw Throwables.propagate(e);
        }
        jsonFieldMap = Collections.unmodifiableMap(__fieldMap);
    }

    @Override
    public FbJsonField getField(String s) {
        FbJsonField field = jsonFieldMap.get(s);
        if (field == null) {
            // Keys absent from the map, which here means every key but
            // group_owner_authored_stories, go to the superclass lookup.
            field = super.getField(s);
        }
        return field;
    }

    public static Set<String> getJsonFields() {
        Set<String> result = Sets.newHashSet();
        result.addAll(jsonFieldMap.keySet());
        Set<String> superClassFields = FbJsonDeserializer.getJsonFields();
        if (superClassFields != null) {
            result.addAll(superClassFields);
        }
        return result;
    }

    public FetchGroupInformationGraphQLModels_GroupOwnerAuthoredPostModelDeserializer() {
        init(FetchGroupInformationGraphQLModels$GroupOwnerAuthoredPostModel.class);
    }

}
