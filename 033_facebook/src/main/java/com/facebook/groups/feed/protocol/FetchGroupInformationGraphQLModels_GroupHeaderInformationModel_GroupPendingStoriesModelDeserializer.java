/*
 * Maps the JSON name "count" to the count field of GroupPendingStoriesModel so a JSON reader can
 * set it. Loading the class runs a static block that registers a new instance with
 * GlobalAutoGenDeserializerCache and then builds a one-entry read-only map. getField answers from
 * that map before the parent, and getJsonFields merges its names with the parent's.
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

/**
 * Auto-generated deserializer for FetchGroupInformationGraphQLModels$GroupHeaderInformationModel$GroupPendingStoriesModel.
 */
public class FetchGroupInformationGraphQLModels_GroupHeaderInformationModel_GroupPendingStoriesModelDeserializer extends FbJsonDeserializer {
    public final static Map<String, FbJsonField> fieldsByJsonName;

    @Override
    public FbJsonField getField(String fieldName) {
        // For "count" this returns the mapped field; any other name, such as "nodes", is passed to
        // super.getField.
        return fieldsByJsonName.get(fieldName) != null ? fieldsByJsonName.get(fieldName) : super.getField(fieldName);
    }

    static {
        GlobalAutoGenDeserializerCache.register(FetchGroupInformationGraphQLModels$GroupHeaderInformationModel$GroupPendingStoriesModel.class, new FetchGroupInformationGraphQLModels_GroupHeaderInformationModel_GroupPendingStoriesModelDeserializer());
        try {
            Map map = Maps.newHashMap();
            map.put("count", FbJsonField.jsonField(FetchGroupInformationGraphQLModels$GroupHeaderInformationModel$GroupPendingStoriesModel.class.getDeclaredField("count")));
            fieldsByJsonName = Collections.unmodifiableMap(map);
        } catch (Exception e) {
            throw Throwables.propagate(e);
        }
    }

    /**
     * With a null parent set the result is {"count"}; a name listed in both sets appears once
     * because a HashSet collects them.
     */
    public static Set<String> getJsonFields() {
        Set fields = Sets.newHashSet();
        fields.addAll(fieldsByJsonName.keySet());
        Set jsonFields = FbJsonDeserializer.getJsonFields();
        if (jsonFields != null) {
            fields.addAll(jsonFields);
        }
        return fields;
    }

    public FetchGroupInformationGraphQLModels_GroupHeaderInformationModel_GroupPendingStoriesModelDeserializer() {
        init(FetchGroupInformationGraphQLModels$GroupHeaderInformationModel$GroupPendingStoriesModel.class);
    }
}
