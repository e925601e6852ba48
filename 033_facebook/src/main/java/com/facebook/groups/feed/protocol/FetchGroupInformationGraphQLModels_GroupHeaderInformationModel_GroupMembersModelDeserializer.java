/*
 * Maps the JSON names "count" and "nodes" to the declared fields of GroupMembersModel for a JSON
 * reader. Loading the class registers a new instance with GlobalAutoGenDeserializerCache and
 * builds the read-only name map. getField consults that map before the parent, and getJsonFields
 * returns the union of these names with the parent's.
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
 * Auto-generated deserializer for FetchGroupInformationGraphQLModels$GroupHeaderInformationModel$GroupMembersModel.
 */
public class FetchGroupInformationGraphQLModels_GroupHeaderInformationModel_GroupMembersModelDeserializer extends FbJsonDeserializer {
    public final static Map<String, FbJsonField> fieldsByJsonName;

    @Override
    public FbJsonField getField(String fieldName) {
        return fieldsByJsonName.get(fieldName) != null ? fieldsByJsonName.get(fieldName) : super.getField(fieldName);
    }

    static {
        GlobalAutoGenDeserializerCache.register(FetchGroupInformationGraphQLModels$GroupHeaderInformationModel$GroupMembersModel.class, new FetchGroupInformationGraphQLModels_GroupHeaderInformationModel_GroupMembersModelDeserializer());
        try {
            Map map = Maps.newHashMap();
            map.put("count", FbJsonField.jsonField(FetchGroupInformationGraphQLModels$GroupHeaderInformationModel$GroupMembersModel.class.getDeclaredField("count")));
            // Unlike "count", this entry also hands FbJsonField the NodesModel class, the model
            // whose own deserializer is defined alongside.
            map.put("nodes", FbJsonField.jsonField(FetchGroupInformationGraphQLModels$GroupHeaderInformationModel$GroupMembersModel.class.getDeclaredField("nodes"), FetchGroupInformationGraphQLModels$GroupHeaderInformationModel$GroupMembersModel$NodesModel.class));
            fieldsByJsonName = Collections.unmodifiableMap(map);
        } catch (Exception e) {
            throw Throwables.propagate(e);
        }
    }

    /**
     * Builds a fresh HashSet on each call, so callers may change it freely. With a null parent set
     * the result is just {"count", "nodes"}, and names that the parent also lists appear once.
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

    public FetchGroupInformationGraphQLModels_GroupHeaderInformationModel_GroupMembersModelDeserializer() {
        init(FetchGroupInformationGraphQLModels$GroupHeaderInformationModel$GroupMembersModel.class);
    }
}
