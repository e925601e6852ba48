/*
 * Deserializes the mutation payload from JSON and registers itself in a global cache when the
 * class loads. Its static field map links the JSON key "group" to the model's group field by
 * reflection. getField consults that map before deferring to the base class, and getJsonFields
 * returns the union of both sets of keys.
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

public class ReportedPostsMutationsModels_GroupIgnoreReportedStoryCoreMutationModelDeserializer extends FbJsonDeserializer {
    public static final Map<String, FbJsonField> fieldMap;

    static {
        // Registers a fresh instance so that lookups by the payload class find this deserializer
        // once the class has loaded.
        GlobalAutoGenDeserializerCache.register(ReportedPostsMutationsModels$GroupIgnoreReportedStoryCoreMutationModel.class, new ReportedPostsMutationsModels_GroupIgnoreReportedStoryCoreMutationModelDeserializer());
        Map map;
        try {
            map = Maps.newHashMap();
            // getDeclaredField throws if the model's field is renamed; propagate rethrows that as
            // an unchecked exception, which aborts class initialization.
            map.put("group", FbJsonField.jsonField(ReportedPostsMutationsModels$GroupIgnoreReportedStoryCoreMutationModel.class.getDeclaredField("group")));
        } catch (Exception e) {
            throw Throwables.propagate(e);
        }
        fieldMap = Collections.unmodifiableMap(map);
    }

    @Override
    public FbJsonField getField(String fieldName) {
        // Names missing from the local map fall back to the base deserializer, so only "group" is
        // resolved here.
        FbJsonField fbJsonField = fieldMap.get(fieldName);
        return fbJsonField == null ? super.getField(fieldName) : fbJsonField;
    }

    public static Set<String> getJsonFields() {
        // Builds a new mutable set on each call from this class's keys plus the base class's keys,
        // whose set may be null.
        Set set = Sets.newHashSet();
        set.addAll(fieldMap.keySet());
        Set jsonFields = FbJsonDeserializer.getJsonFields();
        if (jsonFields != null) {
            set.addAll(jsonFields);
        }
        return set;
    }

    public ReportedPostsMutationsModels_GroupIgnoreReportedStoryCoreMutationModelDeserializer() {
        init(ReportedPostsMutationsModels$GroupIgnoreReportedStoryCoreMutationModel.class);
    }
}
