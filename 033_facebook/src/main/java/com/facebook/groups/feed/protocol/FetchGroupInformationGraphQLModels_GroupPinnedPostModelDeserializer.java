/*
 * Supplies the JSON reader for the pinned-post model. A static block registers one instance in the
 * global deserializer cache under the model class, and another maps the key group_pinned_stories
 * to the field groupPinnedStories. getField checks this map before the superclass, and
 * getJsonFields returns this key joined with the superclass keys.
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

public class FetchGroupInformationGraphQLModels_GroupPinnedPostModelDeserializer extends FbJsonDeserializer {

    static {
        GlobalAutoGenDeserializerCache.register(FetchGroupInformationGraphQLModels$GroupPinnedPostModel.class, new FetchGroupInformationGraphQLModels_GroupPinnedPostModelDeserializer());
    }

    // JSON keys mapped to the model's declared fields
    public static final Map<String, FbJsonField> jsonFieldMap;
    static {
        Map<String, FbJsonField> __fieldMap;
        try {
            __fieldMap = Maps.newHashMap();
            // If the model has no declared field groupPinnedStories, getDeclaredField throws and
            // Throwables.propagate rethrows it unchecked, so loading this class fails.
            __fieldMap.put("group_pinned_stories", FbJsonField.jsonField(FetchGroupInformationGraphQLModels$GroupPinnedPostModel.class.getDeclaredField("groupPinnedStories")));
        } catch (Exception e) {
            throw Throwables.propagate(e);
        }
        jsonFieldMap = Collections.unmodifiableMap(__fieldMap);
    }

    @Override
    public FbJsonField getField(String s) {
        FbJsonField field = jsonFieldMap.get(s);
        if (field == null) {
            field = super.getField(s);
        }
        return field;
    }

    public static Set<String> getJsonFields() {
        Set<String> result = Sets.newHashSet();
        // For example, when the superclass reports {a}, the result is {group_pinned_stories, a},
        // in HashSet order.
        result.addAll(jsonFieldMap.keySet());
        Set<String> superClassFields = FbJsonDeserializer.getJsonFields();
        if (superClassFields != null) {
            result.addAll(superClassFields);
        }
        return result;
    }

    public FetchGroupInformationGraphQLModels_GroupPinnedPostModelDeserializer() {
        init(FetchGroupInformationGraphQLModels$GroupPinnedPostModel.class);
    }

}
