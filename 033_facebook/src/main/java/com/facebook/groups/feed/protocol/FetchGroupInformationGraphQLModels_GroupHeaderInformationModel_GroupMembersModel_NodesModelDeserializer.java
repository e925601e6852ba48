/*
 * Lets a JSON reader match the JSON name "profile_picture" to the NodesModel field profilePicture.
 * A static block registers a new instance with GlobalAutoGenDeserializerCache as the class loads
 * and then fills fieldsByJsonName. getField answers from that map before asking the parent, and
 * getJsonFields lists this map's names plus the parent's.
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
 * Auto-generated deserializer for FetchGroupInformationGraphQLModels$GroupHeaderInformationModel$GroupMembersModel$NodesModel.
 */
public class FetchGroupInformationGraphQLModels_GroupHeaderInformationModel_GroupMembersModel_NodesModelDeserializer extends FbJsonDeserializer {
    public final static Map<String, FbJsonField> fieldsByJsonName;

    @Override
    public FbJsonField getField(String fieldName) {
        return fieldsByJsonName.get(fieldName) != null ? fieldsByJsonName.get(fieldName) : super.getField(fieldName);
    }

    static {
        GlobalAutoGenDeserializerCache.register(FetchGroupInformationGraphQLModels$GroupHeaderInformationModel$GroupMembersModel$NodesModel.class, new FetchGroupInformationGraphQLModels_GroupHeaderInformationModel_GroupMembersModel_NodesModelDeserializer());
        try {
            Map map = Maps.newHashMap();
            // The JSON key is in snake case while the Java field is profilePicture, and this map
            // is the only place the two names meet. Changing either string breaks the lookup, and
            // a wrong field name makes class loading fail through getDeclaredField.
            map.put("profile_picture", FbJsonField.jsonField(FetchGroupInformationGraphQLModels$GroupHeaderInformationModel$GroupMembersModel$NodesModel.class.getDeclaredField("profilePicture")));
            fieldsByJsonName = Collections.unmodifiableMap(map);
        } catch (Exception e) {
            throw Throwables.propagate(e);
        }
    }

    public static Set<String> getJsonFields() {
        Set fields = Sets.newHashSet();
        fields.addAll(fieldsByJsonName.keySet());
        Set jsonFields = FbJsonDeserializer.getJsonFields();
        if (jsonFields != null) {
            fields.addAll(jsonFields);
        }
        return fields;
    }

    public FetchGroupInformationGraphQLModels_GroupHeaderInformationModel_GroupMembersModel_NodesModelDeserializer() {
        // init receives NodesModel.class, the same class whose fields the static map reflects.
        init(FetchGroupInformationGraphQLModels$GroupHeaderInformationModel$GroupMembersModel$NodesModel.class);
    }
}
