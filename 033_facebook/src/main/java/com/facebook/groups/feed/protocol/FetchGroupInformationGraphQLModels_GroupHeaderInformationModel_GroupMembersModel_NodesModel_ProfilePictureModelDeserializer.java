/*
 * Maps the JSON name "uri" to the uri field of the profile picture model nested under group member
 * nodes. As the class loads, a static block registers a new instance with
 * GlobalAutoGenDeserializerCache and then reflects the field into a read-only map. getField checks
 * that map before the parent, and getJsonFields returns the map's names joined with the parent's.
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
 * Auto-generated deserializer for FetchGroupInformationGraphQLModels$GroupHeaderInformationModel$GroupMembersModel$NodesModel$ProfilePictureModel.
 */
public class FetchGroupInformationGraphQLModels_GroupHeaderInformationModel_GroupMembersModel_NodesModel_ProfilePictureModelDeserializer extends FbJsonDeserializer {
    public final static Map<String, FbJsonField> fieldsByJsonName;

    @Override
    public FbJsonField getField(String fieldName) {
        // The name is looked up twice; for "uri" the mapped field comes back, and for any other
        // name the parent decides.
        return fieldsByJsonName.get(fieldName) != null ? fieldsByJsonName.get(fieldName) : super.getField(fieldName);
    }

    static {
        GlobalAutoGenDeserializerCache.register(FetchGroupInformationGraphQLModels$GroupHeaderInformationModel$GroupMembersModel$NodesModel$ProfilePictureModel.class, new FetchGroupInformationGraphQLModels_GroupHeaderInformationModel_GroupMembersModel_NodesModel_ProfilePictureModelDeserializer());
        try {
            Map map = Maps.newHashMap();
            map.put("uri", FbJsonField.jsonField(FetchGroupInformationGraphQLModels$GroupHeaderInformationModel$GroupMembersModel$NodesModel$ProfilePictureModel.class.getDeclaredField("uri")));
            fieldsByJsonName = Collections.unmodifiableMap(map);
        } catch (Exception e) {
            // If the reflection fails, the exception is rethrown unchecked, so the class never
            // finishes loading and fieldsByJsonName stays unset.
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

    public FetchGroupInformationGraphQLModels_GroupHeaderInformationModel_GroupMembersModel_NodesModel_ProfilePictureModelDeserializer() {
        // Ties the deserializer to ProfilePictureModel, the class the static map reflects.
        init(FetchGroupInformationGraphQLModels$GroupHeaderInformationModel$GroupMembersModel$NodesModel$ProfilePictureModel.class);
    }
}
