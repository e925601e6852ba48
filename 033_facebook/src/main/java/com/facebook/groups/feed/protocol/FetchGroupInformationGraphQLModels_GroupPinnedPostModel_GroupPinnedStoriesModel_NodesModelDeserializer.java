/*
 * Supplies the JSON reader for one entry of the pinned-stories nodes field. A static block
 * registers one instance in the global deserializer cache under the NodesModel class, and a second
 * maps the keys id and cache_id to the fields id and cacheId. getField looks keys up in that map
 * before asking the superclass, and getJsonFields unions the same keys with the superclass set.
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

public class FetchGroupInformationGraphQLModels_GroupPinnedPostModel_GroupPinnedStoriesModel_NodesModelDeserializer extends FbJsonDeserializer {

    static {
        GlobalAutoGenDeserializerCache.register(FetchGroupInformationGraphQLModels$GroupPinnedPostModel$GroupPinnedStoriesModel$NodesModel.class, new FetchGroupInformationGraphQLModels_GroupPinnedPostModel_GroupPinnedStoriesModel_NodesModelDeserializer());
    }

    // JSON keys mapped to the model's declared fields
    public static final Map<String, FbJsonField> jsonFieldMap;
    static {
        Map<String, FbJsonField> __fieldMap;
        try {
            __fieldMap = Maps.newHashMap();
            __fieldMap.put("id", FbJsonField.jsonField(FetchGroupInformationGraphQLModels$GroupPinnedPostModel$GroupPinnedStoriesModel$NodesModel.class.getDeclaredField("id")));
            // The JSON key cache_id differs from the Java field cacheId, while id is the same on
            // both sides.
            __fieldMap.put("cache_id", FbJsonField.jsonField(FetchGroupInformationGraphQLModels$GroupPinnedPostModel$GroupPinnedStoriesModel$NodesModel.class.getDeclaredField("cacheId")));
        } catch (Exception e) {
            throw Throwables.propagate(e);
        }
        jsonFieldMap = Collections.unmodifiableMap(__fieldMap);
    }

    @Override
    public FbJsonField getField(String s) {
        // getField("cache_id") returns the cacheId entry, while getField("cacheId") finds nothing
        // here and goes to the superclass.
        FbJsonField field = jsonFieldMap.get(s);
        if (field == null) {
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

    public FetchGroupInformationGraphQLModels_GroupPinnedPostModel_GroupPinnedStoriesModel_NodesModelDeserializer() {
        // This constructor runs for the instance built in the static block above, before
        // jsonFieldMap has been assigned.
        init(FetchGroupInformationGraphQLModels$GroupPinnedPostModel$GroupPinnedStoriesModel$NodesModel.class);
    }

}
