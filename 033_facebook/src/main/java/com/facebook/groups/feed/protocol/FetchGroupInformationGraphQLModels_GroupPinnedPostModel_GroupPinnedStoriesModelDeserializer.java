/*
 * Supplies the JSON reader for the pinned-stories model, which carries count and a nodes field. A
 * static block registers one instance in the global deserializer cache under the model class, and
 * another maps both keys to declared fields. getField looks there first and falls back to the
 * superclass, while getJsonFields returns both keys plus the superclass set.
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

public class FetchGroupInformationGraphQLModels_GroupPinnedPostModel_GroupPinnedStoriesModelDeserializer extends FbJsonDeserializer {

    static {
        GlobalAutoGenDeserializerCache.register(FetchGroupInformationGraphQLModels$GroupPinnedPostModel$GroupPinnedStoriesModel.class, new FetchGroupInformationGraphQLModels_GroupPinnedPostModel_GroupPinnedStoriesModelDeserializer());
    }

    // JSON keys mapped to the model's declared fields
    public static final Map<String, FbJsonField> jsonFieldMap;
    static {
        Map<String, FbJsonField> __fieldMap;
        try {
            __fieldMap = Maps.newHashMap();
            __fieldMap.put("count", FbJsonField.jsonField(FetchGroupInformationGraphQLModels$GroupPinnedPostModel$GroupPinnedStoriesModel.class.getDeclaredField("count")));
            // Unlike count, nodes is registered with a second class argument, NodesModel, whose
            // own deserializer registers itself under that class.
            __fieldMap.put("nodes", FbJsonField.jsonField(FetchGroupInformationGraphQLModels$GroupPinnedPostModel$GroupPinnedStoriesModel.class.getDeclaredField("nodes"), FetchGroupInformationGraphQLModels$GroupPinnedPostModel$GroupPinnedStoriesModel$NodesModel.class));
        } catch (Exception e) {
            // If either lookup fails, for example because the nodes field was renamed, class
            // initialization aborts and neither key is mapped.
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
        // With no superclass fields, the result is exactly {count, nodes}.
        result.addAll(jsonFieldMap.keySet());
        Set<String> superClassFields = FbJsonDeserializer.getJsonFields();
        if (superClassFields != null) {
            result.addAll(superClassFields);
        }
        return result;
    }

    public FetchGroupInformationGraphQLModels_GroupPinnedPostModel_GroupPinnedStoriesModelDeserializer() {
        init(FetchGroupInformationGraphQLModels$GroupPinnedPostModel$GroupPinnedStoriesModel.class);
    }

}
