/*
 * Resolves JSON keys to fields of the node model. "__type__", "id" and "name" map by reflection to
 * the declared fields graphqlObjectType, id and name. The map is built once, lazily, under the
 * class lock, and the static block forces that build when the class loads. The first build also
 * passes a new instance of this deserializer to GlobalAutoGenDeserializerCache.register. getField
 * checks this map before the FbJsonDeserializer base, and getJsonFields returns the union of both
 * key sets.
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

public class GroupCreateChatActionLinkFragmentModels_FBGroupCreateChatActionLinkFragmentModel_GroupStoryChattableMembersModel_EdgesModel_NodeModelDeserializer extends FbJsonDeserializer {

    /**
     * Shared by all instances; null until the first successful build.
     */
    private static Map<String, FbJsonField> jsonFieldMap = null;

    // Builds the field map and registers this deserializer on class load.
    static {
        getJsonFieldMap();
    }

    public GroupCreateChatActionLinkFragmentModels_FBGroupCreateChatActionLinkFragmentModel_GroupStoryChattableMembersModel_EdgesModel_NodeModelDeserializer() {
        init(GroupCreateChatActionLinkFragmentModels$FBGroupCreateChatActionLinkFragmentModel$GroupStoryChattableMembersModel$EdgesModel$NodeModel.class);
    }

    @Override
    public final FbJsonField getField(String fieldName) {
        // For example, "name" finds the name field here, while a key absent from the map goes to
        // super.getField.
        FbJsonField field = getJsonFieldMap().get(fieldName);
        if (field == null) {
            return super.getField(fieldName);
        }
        return field;
    }

    public static synchronized Map<String, FbJsonField> getJsonFieldMap() {
        if (jsonFieldMap == null) {
            try {
                Map<String, FbJsonField> modifiableMap = Maps.newHashMap();
                // The JSON key and the Java field differ here: "__type__" in the payload fills
                // graphqlObjectType. Renaming either side means updating this entry, and the node
                // serializer writes the same key.
                modifiableMap.put("__type__", FbJsonField.jsonField(GroupCreateChatActionLinkFragmentModels$FBGroupCreateChatActionLinkFragmentModel$GroupStoryChattableMembersModel$EdgesModel$NodeModel.class
                    .getDeclaredField("graphqlObjectType")));
                modifiableMap.put("id", FbJsonField.jsonField(GroupCreateChatActionLinkFragmentModels$FBGroupCreateChatActionLinkFragmentModel$GroupStoryChattableMembersModel$EdgesModel$NodeModel.class.getDeclaredField("id")));
                modifiableMap.put("name", FbJsonField.jsonField(GroupCreateChatActionLinkFragmentModels$FBGroupCreateChatActionLinkFragmentModel$GroupStoryChattableMembersModel$EdgesModel$NodeModel.class.getDeclaredField("name")));
                // The map is wrapped as unmodifiable because the public getJsonFieldMap returns
                // this shared map itself to any caller.
                jsonFieldMap = Collections.unmodifiableMap(modifiableMap);
            } catch (Exception e) {
                // Any reflection failure becomes unchecked. The map stays null, registration is
                // skipped, and the next call tries again.
                throw Throwables.propagate(e);
            }
            // This runs only on the first successful build, because it sits inside the null check.
            GlobalAutoGenDeserializerCache.register(GroupCreateChatActionLinkFragmentModels$FBGroupCreateChatActionLinkFragmentModel$GroupStoryChattableMembersModel$EdgesModel$NodeModel.class, new GroupCreateChatActionLinkFragmentModels_FBGroupCreateChatActionLinkFragmentModel_GroupStoryChattableMembersModel_EdgesModel_NodeModelDeserializer());
        }
        return jsonFieldMap;
    }

    public static Set<String> getJsonFields() {
        Set<String> jsonFields = Sets.newHashSet();
        jsonFields.addAll(getJsonFieldMap().keySet());
        Set<String> tempJsonFields = FbJsonDeserializer.getJsonFields();
        if (tempJsonFields != null) {
            jsonFields.addAll(tempJsonFields);
        }
        return jsonFields;
    }
}
