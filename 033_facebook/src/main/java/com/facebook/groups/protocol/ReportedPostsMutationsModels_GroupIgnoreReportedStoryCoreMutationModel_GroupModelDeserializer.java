/*
 * Deserializes the nested group model from JSON and registers itself in a global cache when the
 * class loads. A static, unmodifiable map ties the JSON key "id" to the model's id field through
 * reflection. getField checks that map before deferring to the base class, and getJsonFields
 * merges its keys with the base set.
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

public class ReportedPostsMutationsModels_GroupIgnoreReportedStoryCoreMutationModel_GroupModelDeserializer extends FbJsonDeserializer {
    public static final Map<String, FbJsonField> fieldMap;

    static {
        // Registers a fresh instance so that lookups by the group model class find this
        // deserializer once the class has loaded.
        GlobalAutoGenDeserializerCache.register(ReportedPostsMutationsModels$GroupIgnoreReportedStoryCoreMutationModel$GroupModel.class, new ReportedPostsMutationsModels_GroupIgnoreReportedStoryCoreMutationModel_GroupModelDeserializer());
        Map map;
        try {
            map = Maps.newHashMap();
            // Fails at class initialization if the model has no declared field named id, because
            // propagate turns the reflection exception into an unchecked one.
            map.put("id", FbJsonField.jsonField(ReportedPostsMutationsModels$GroupIgnoreReportedStoryCoreMutationModel$GroupModel.class.getDeclaredField("id")));
        } catch (Exception e) {
            throw Throwables.propagate(e);
        }
        fieldMap = Collections.unmodifiableMap(map);
    }

    @Override
    public FbJsonField getField(String fieldName) {
        // Any name other than "id" is resolved by the base deserializer.
        FbJsonField fbJsonField = fieldMap.get(fieldName);
        return fbJsonField == null ? super.getField(fieldName) : fbJsonField;
    }

    public static Set<String> getJsonFields() {
        // Returns a new set on each call from the local key plus any base keys; a null base set is
        // skipped.
        Set set = Sets.newHashSet();
        set.addAll(fieldMap.keySet());
        Set jsonFields = FbJsonDeserializer.getJsonFields();
        if (jsonFields != null) {
            set.addAll(jsonFields);
        }
        return set;
    }

    public ReportedPostsMutationsModels_GroupIgnoreReportedStoryCoreMutationModel_GroupModelDeserializer() {
        init(ReportedPostsMutationsModels$GroupIgnoreReportedStoryCoreMutationModel$GroupModel.class);
    }
}
