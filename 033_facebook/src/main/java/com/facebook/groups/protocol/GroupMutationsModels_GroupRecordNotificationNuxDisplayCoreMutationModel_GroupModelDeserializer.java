/*
 * Links the JSON keys of the group inside the record-notification-NUX result to that group model's
 * fields for FbJsonDeserializer. The static block registers an instance with
 * GlobalAutoGenDeserializerCache. It then fills an immutable map from two JSON names, id and
 * should_show_notif_settings_transition_nux, to reflected model fields. getField checks this map
 * before asking the superclass. getJsonFields returns the two names plus any inherited ones.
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

public class GroupMutationsModels_GroupRecordNotificationNuxDisplayCoreMutationModel_GroupModelDeserializer extends FbJsonDeserializer {

    public static final Map<String, FbJsonField> jsonFieldMap;

    static {
        GlobalAutoGenDeserializerCache.register(GroupMutationsModels$GroupRecordNotificationNuxDisplayCoreMutationModel$GroupModel.class, new GroupMutationsModels_GroupRecordNotificationNuxDisplayCoreMutationModel_GroupModelDeserializer());
        Map<String, FbJsonField> map;
        try {
            map = Maps.newHashMap();
            map.put("id", FbJsonField.jsonField(GroupMutationsModels$GroupRecordNotificationNuxDisplayCoreMutationModel$GroupModel.class.getDeclaredField("id")));
            // The JSON name is in snake case and the Java field in camel case. This entry, not
            // matching by name, is what links should_show_notif_settings_transition_nux to
            // shouldShowNotifSettingsTransitionNux.
            map.put("should_show_notif_settings_transition_nux", FbJsonField.jsonField(GroupMutationsModels$GroupRecordNotificationNuxDisplayCoreMutationModel$GroupModel.class.getDeclaredField("shouldShowNotifSettingsTransitionNux")));
        } catch (Exception e) {
            throw Throwables.propagate(e);
        }
        jsonFieldMap = Collections.unmodifiableMap(map);
    }

    @Override
    public FbJsonField getField(String fieldName) {
        // A key other than the two mapped names, such as name, misses here and is resolved by the
        // superclass.
        FbJsonField fbJsonField = jsonFieldMap.get(fieldName);
        return fbJsonField == null ? super.getField(fieldName) : fbJsonField;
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

    public GroupMutationsModels_GroupRecordNotificationNuxDisplayCoreMutationModel_GroupModelDeserializer() {
        init(GroupMutationsModels$GroupRecordNotificationNuxDisplayCoreMutationModel$GroupModel.class);
    }
}
