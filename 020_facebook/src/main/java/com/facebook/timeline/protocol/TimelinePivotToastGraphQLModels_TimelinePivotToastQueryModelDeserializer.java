/*
 * Tells FbJsonDeserializer that the JSON key results fills the results field of
 * TimelinePivotToastQueryModel. The static block registers an instance in
 * GlobalAutoGenDeserializerCache, then builds the one-entry table that getField consults and
 * getJsonFields reports.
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

public class TimelinePivotToastGraphQLModels_TimelinePivotToastQueryModelDeserializer extends FbJsonDeserializer {
    /**
     * An unmodifiable view, fixed once the static block ends.
     */
    public static final Map<String, FbJsonField> jsonFieldMap;

    public TimelinePivotToastGraphQLModels_TimelinePivotToastQueryModelDeserializer() {
        init(TimelinePivotToastGraphQLModels$TimelinePivotToastQueryModel.class);
    }

    static {
        GlobalAutoGenDeserializerCache.register(TimelinePivotToastGraphQLModels$TimelinePivotToastQueryModel.class, new TimelinePivotToastGraphQLModels_TimelinePivotToastQueryModelDeserializer());
        Map map;
        try {
            map = Maps.newHashMap();
            // If the results field is renamed, getDeclaredField throws, and the catch below turns
            // that into a failed class initialization.
            map.put("results", FbJsonField.jsonField(TimelinePivotToastGraphQLModels$TimelinePivotToastQueryModel.class.getDeclaredField("results")));
        } catch (Exception e) {
            throw Throwables.propagate(e);
        }
        jsonFieldMap = Collections.unmodifiableMap(map);
    }

    /**
     * results returns its entry; any other key is left to the base class.
     */
    @Override // com.facebook.common.json.FbJsonDeserializer
    public FbJsonField getField(String fieldName) {
        FbJsonField fbJsonField = jsonFieldMap.get(fieldName);
        return fbJsonField == null ? super.getField(fieldName) : fbJsonField;
    }

    /**
     * Builds a new set on each call: results, plus the base keys when the base returns a non-null
     * set.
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
