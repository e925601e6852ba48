/*
 * Links JSON keys of the request-to-join mutation result to its model fields for
 * FbJsonDeserializer. Loading the class registers an instance with GlobalAutoGenDeserializerCache.
 * It then stores an immutable one-entry map from group to the reflected field group. getField
 * looks there before delegating to the superclass. getJsonFields returns the local and inherited
 * key names combined.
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

public class GroupMutationsModels_GroupRequestToJoinCoreMutationModelDeserializer extends FbJsonDeserializer {

    public static final Map<String, FbJsonField> jsonFieldMap;

    static {
        GlobalAutoGenDeserializerCache.register(GroupMutationsModels$GroupRequestToJoinCoreMutationModel.class, new GroupMutationsModels_GroupRequestToJoinCoreMutationModelDeserializer());
        Map<String, FbJsonField> map;
        try {
            map = Maps.newHashMap();
            map.put("group", FbJsonField.jsonField(GroupMutationsModels$GroupRequestToJoinCoreMutationModel.class.getDeclaredField("group")));
        } catch (Exception e) {
            // A reflection failure, such as a renamed group field, is rethrown unchecked, so the
            // class does not finish initializing.
            throw Throwables.propagate(e);
        }
        jsonFieldMap = Collections.unmodifiableMap(map);
    }

    /**
     * Any key other than group, for example id, falls through to the superclass lookup.
     */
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

    public GroupMutationsModels_GroupRequestToJoinCoreMutationModelDeserializer() {
        init(GroupMutationsModels$GroupRequestToJoinCoreMutationModel.class);
    }
}
