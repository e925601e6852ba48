/*
 * Maps JSON keys onto fields of the edges model for deserialization; the single key "node"
 * resolves by reflection to the model's declared field node. The map is built lazily, once, under
 * a class-level lock. Its first build also passes a new instance of this deserializer to
 * GlobalAutoGenDeserializerCache.register, and the static block forces that build at class load.
 * getField and getJsonFields both read this map and add what the FbJsonDeserializer base supplies.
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

public class GroupCreateChatActionLinkFragmentModels_FBGroupCreateChatActionLinkFragmentModel_GroupStoryChattableMembersModel_EdgesModelDeserializer extends FbJsonDeserializer {

    /**
     * Null until the first successful build; after that it is one unmodifiable map shared by every
     * instance.
     */
    private static Map<String, FbJsonField> jsonFieldMap = null;

    // Builds the field map and registers this deserializer on class load.
    static {
        getJsonFieldMap();
    }

    public GroupCreateChatActionLinkFragmentModels_FBGroupCreateChatActionLinkFragmentModel_GroupStoryChattableMembersModel_EdgesModelDeserializer() {
        init(GroupCreateChatActionLinkFragmentModels$FBGroupCreateChatActionLinkFragmentModel$GroupStoryChattableMembersModel$EdgesModel.class);
    }

    @Override
    public final FbJsonField getField(String fieldName) {
        // Keys in this map take precedence; an unknown key falls through to the base class lookup.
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
                // getDeclaredField throws NoSuchFieldException if the model field is renamed. The
                // exception is rethrown unchecked, jsonFieldMap stays null and registration is
                // skipped, so the next call tries again.
                modifiableMap.put("node", FbJsonField.jsonField(GroupCreateChatActionLinkFragmentModels$FBGroupCreateChatActionLinkFragmentModel$GroupStoryChattableMembersModel$EdgesModel.class.getDeclaredField("node")));
                jsonFieldMap = Collections.unmodifiableMap(modifiableMap);
            } catch (Exception e) {
                throw Throwables.propagate(e);
            }
            GlobalAutoGenDeserializerCache.register(GroupCreateChatActionLinkFragmentModels$FBGroupCreateChatActionLinkFragmentModel$GroupStoryChattableMembersModel$EdgesModel.class, new GroupCreateChatActionLinkFragmentModels_FBGroupCreateChatActionLinkFragmentModel_GroupStoryChattableMembersModel_EdgesModelDeserializer());
        }
        return jsonFieldMap;
    }

    public static Set<String> getJsonFields() {
        // A new set is built on each call, so callers may change it; a key found in both sources
        // appears once.
        Set<String> jsonFields = Sets.newHashSet();
        jsonFields.addAll(getJsonFieldMap().keySet());
        Set<String> tempJsonFields = FbJsonDeserializer.getJsonFields();
        if (tempJsonFields != null) {
            jsonFields.addAll(tempJsonFields);
        }
        return jsonFields;
    }
}
