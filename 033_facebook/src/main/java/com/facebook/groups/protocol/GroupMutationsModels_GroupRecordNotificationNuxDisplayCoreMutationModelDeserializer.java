/*
 * Links the JSON keys of the record-notification-NUX mutation result to fields of its model class,
 * so FbJsonDeserializer can fill them. Loading the class registers an instance with
 * GlobalAutoGenDeserializerCache. It then builds an immutable table that maps the one key, group,
 * to the model field group, found by reflection. getField looks in that table first and falls back
 * to the superclass. getJsonFields reports the local key names together with the inherited ones.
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

public class GroupMutationsModels_GroupRecordNotificationNuxDisplayCoreMutationModelDeserializer extends FbJsonDeserializer {

    public static final Map<String, FbJsonField> jsonFieldMap;

    static {
        GlobalAutoGenDeserializerCache.register(GroupMutationsModels$GroupRecordNotificationNuxDisplayCoreMutationModel.class, new GroupMutationsModels_GroupRecordNotificationNuxDisplayCoreMutationModelDeserializer());
        Map<String, FbJsonField> map;
        try {
            map = Maps.newHashMap();
            // getDeclaredField throws if the model has no field named group. propagate rethrows
            // that as an unchecked exception, so class initialization fails instead of leaving a
            // partial map.
            map.put("group", FbJsonField.jsonField(GroupMutationsModels$GroupRecordNotificationNuxDisplayCoreMutationModel.class.getDeclaredField("group")));
        } catch (Exception e) {
            throw Throwables.propagate(e);
        }
        jsonFieldMap = Collections.unmodifiableMap(map);
    }

    @Override
    public FbJsonField getField(String fieldName) {
        FbJsonField fbJsonField = jsonFieldMap.get(fieldName);
        return fbJsonField == null ? super.getField(fieldName) : fbJsonField;
    }

    /**
     * Builds a new set on each call. If the inherited set is null, it is skipped rather than
     * treated as an error.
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

    public GroupMutationsModels_GroupRecordNotificationNuxDisplayCoreMutationModelDeserializer() {
        init(GroupMutationsModels$GroupRecordNotificationNuxDisplayCoreMutationModel.class);
    }
}
