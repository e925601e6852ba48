/*
 * Links JSON keys of the group inside the request-to-join result to that group model's fields for
 * FbJsonDeserializer. The static block registers an instance with GlobalAutoGenDeserializerCache.
 * It then builds an immutable map in which id maps to id and viewer_join_state maps to
 * viewerJoinState, both found by reflection. getField consults this map before the superclass.
 * getJsonFields returns the union of these names and the inherited ones.
 */
package com.facebook.groups.protocol;

import com.facebook.common.json.FbJsonDeserializer;
import com.facebook.common.json.FbJsonField;
import com.facebook.common.json.GlobalAutoGenDeserializerCache;
import com.google.common.base.Throwables;
import com.google.common.collect.Maps;
import com.google.common.collect.Sets;

import java.util.Collections;
import java.util.Map;
import java.util.Set;

public class GroupMutationsModels_GroupRequestToJoinCoreMutationModel_GroupModelDeserializer extends FbJsonDeserializer {

    public static final Map<String, FbJsonField> jsonFieldMap;

    static {
        GlobalAutoGenDeserializerCache.register(GroupMutationsModels$GroupRequestToJoinCoreMutationModel$GroupModel.class, new GroupMutationsModels_GroupRequestToJoinCoreMutationModel_GroupModelDeserializer());
        Map<String, FbJsonField> map;
        try {
            map = Maps.newHashMap();
            map.put("id", FbJsonField.jsonField(GroupMutationsModels$GroupRequestToJoinCoreMutationModel$GroupModel.class.getDeclaredField("id")));
            // The JSON name and the Java field name differ in case style, so only this entry
            // connects them. If the field is missing, class initialization fails.
            map.put("viewer_join_state", FbJsonField.jsonField(GroupMutationsModels$GroupRequestToJoinCoreMutationModel$GroupModel.class.getDeclaredField("viewerJoinState")));
        } catch (Exception e) {
            throw Throwables.propagate(e);
        }
        jsonFieldMap = Collections.unmodifiableMap(map);
    }

    @Override
    public FbJsonField getField(String str) {
        FbJsonField fbJsonField = jsonFieldMap.get(str);
        return fbJsonField == null ? super.getField(str) : fbJsonField;
    }

    public static Set<String> getJsonFields() {
        Set<String> fields = Sets.newHashSet();
        fields.addAll(jsonFieldMap.keySet());
        Set<String> inheritedFields = FbJsonDeserializer.getJsonFields();
        if (inheritedFields != null) {
            fields.addAll(inheritedFields);
        }
        return fields;
    }

    /**
     * The constructor calls init, so every instance, including the registered one, is bound to the
     * model class.
     */
    public GroupMutationsModels_GroupRequestToJoinCoreMutationModel_GroupModelDeserializer() {
        init(GroupMutationsModels$GroupRequestToJoinCoreMutationModel$GroupModel.class);
    }
}
