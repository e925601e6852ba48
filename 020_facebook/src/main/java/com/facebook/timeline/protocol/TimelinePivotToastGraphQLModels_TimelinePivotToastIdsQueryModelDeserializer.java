/*
 * Tells FbJsonDeserializer which field of TimelinePivotToastIdsQueryModel the JSON key results
 * fills. The static block registers an instance in GlobalAutoGenDeserializerCache and builds the
 * field table once. getField and getJsonFields both read that table.
 */
package com.facebook.timeline.protocol;

import com.facebook.common.json.FbJsonDeserializer;
import com.facebook.common.json.FbJsonField;
import com.facebook.common.json.GlobalAutoGenDeserializerCache;
import com.google.common.base.Throwables;
import com.google.common.collect.Maps;
import com.google.common.collect.Sets;

import java.util.Collections;
import java.util.Map;
import java.util.Set;

public class TimelinePivotToastGraphQLModels_TimelinePivotToastIdsQueryModelDeserializer extends FbJsonDeserializer {
    /**
     * A read-only view of the local map built in the static block.
     */
    public static final Map<String, FbJsonField> jsonFieldMap;

    public TimelinePivotToastGraphQLModels_TimelinePivotToastIdsQueryModelDeserializer() {
        init(TimelinePivotToastGraphQLModels$TimelinePivotToastIdsQueryModel.class);
    }

    static {
        GlobalAutoGenDeserializerCache.register(TimelinePivotToastGraphQLModels$TimelinePivotToastIdsQueryModel.class, new TimelinePivotToastGraphQLModels_TimelinePivotToastIdsQueryModelDeserializer());
        Map map;
        try {
            map = Maps.newHashMap();
            // If the results field is renamed, getDeclaredField throws and propagate rethrows the
            // error unchecked, so class initialization fails.
            map.put("results", FbJsonField.jsonField(TimelinePivotToastGraphQLModels$TimelinePivotToastIdsQueryModel.class.getDeclaredField("results")));
        } catch (Exception e) {
            throw Throwables.propagate(e);
        }
        jsonFieldMap = Collections.unmodifiableMap(map);
    }

    /**
     * results returns its table entry; any other key falls through to the base class.
     */
    @Override // com.facebook.common.json.FbJsonDeserializer
    public FbJsonField getField(String fieldName) {
        FbJsonField fbJsonField = jsonFieldMap.get(fieldName);
        return fbJsonField == null ? super.getField(fieldName) : fbJsonField;
    }

    /**
     * Returns a new set holding results plus the base class's keys. The base keys are skipped when
     * the base returns null.
     */
    public static Set<String> getJsonFields() {
        Set set = Sets.newHashSet();
        set.addAll(jsonFieldMap.keySet());
        Set<String> jsonFields = FbJsonDeserializer.getJsonFields();
        if (jsonFields != null) {
            set.addAll(jsonFields);
        }
        return set;
    }
}
