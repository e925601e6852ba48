/*
 * Links the JSON keys of the group model from the leave mutation to its Java fields for
 * FbJsonDeserializer. Loading the class registers an instance with GlobalAutoGenDeserializerCache.
 * It then builds an immutable map from id and viewer_join_state to reflected fields. getField uses
 * the map first and the superclass second. getJsonFields merges the two local names with any
 * inherited names into a new set.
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

public class GroupMutationsModels_GroupLeaveCoreMutationModel_GroupModelDeserializer extends FbJsonDeserializer {

    public static final Map<String, FbJsonField> jsonFieldMap;

    static {
        GlobalAutoGenDeserializerCache.register(GroupMutationsModels$GroupLeaveCoreMutationModel$GroupModel.class, new GroupMutationsModels_GroupLeaveCoreMutationModel_GroupModelDeserializer());
        Map<String, FbJsonField> map;
        try {
            map = Maps.newHashMap();
            map.put("id", FbJsonField.jsonField(GroupMutationsModels$GroupLeaveCoreMutationModel$GroupModel.class.getDeclaredField("id")));
            // Maps the snake-case key viewer_join_state to the camel-case field viewerJoinState.
            // If that field is missing, propagate makes class initialization fail.
            map.put("viewer_join_state", FbJsonField.jsonField(GroupMutationsModels$GroupLeaveCoreMutationModel$GroupModel.class.getDeclaredField("viewerJoinState")));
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

    /**
     * Returns a new set that callers may change. For this class it holds id and viewer_join_state,
     * plus the inherited names when those are not null.
     */
    public static Set<String> getJsonFields() {
        Set<String> fields = Sets.newHashSet();
        fields.addAll(jsonFieldMap.keySet());
        Set<String> inheritedFields = FbJsonDeserializer.getJsonFields();
        if (inheritedFields != null) {
            fields.addAll(inheritedFields);
        }
        return fields;
    }

    public GroupMutationsModels_GroupLeaveCoreMutationModel_GroupModelDeserializer() {
        init(GroupMutationsModels$GroupLeaveCoreMutationModel$GroupModel.class);
    }
}
