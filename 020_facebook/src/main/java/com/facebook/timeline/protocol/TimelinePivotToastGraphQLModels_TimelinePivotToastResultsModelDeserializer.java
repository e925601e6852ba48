/*
 * Tells FbJsonDeserializer how count, nodes and page_info fill TimelinePivotToastResultsModel. The
 * static block registers an instance in GlobalAutoGenDeserializerCache and builds a three-entry
 * table keyed by JSON name. getField checks the table before the base class, and getJsonFields
 * returns its keys together with the base class's.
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

public class TimelinePivotToastGraphQLModels_TimelinePivotToastResultsModelDeserializer extends FbJsonDeserializer {
    /**
     * Keys are JSON names; the entry for page_info points at the Java field pageInfo.
     */
    public static final Map<String, FbJsonField> jsonFieldMap;

    public TimelinePivotToastGraphQLModels_TimelinePivotToastResultsModelDeserializer() {
        init(TimelinePivotToastGraphQLModels$TimelinePivotToastResultsModel.class);
    }

    static {
        GlobalAutoGenDeserializerCache.register(TimelinePivotToastGraphQLModels$TimelinePivotToastResultsModel.class, new TimelinePivotToastGraphQLModels_TimelinePivotToastResultsModelDeserializer());
        Map map;
        try {
            map = Maps.newHashMap();
            map.put("count", FbJsonField.jsonField(TimelinePivotToastGraphQLModels$TimelinePivotToastResultsModel.class.getDeclaredField("count")));
            // The contents of nodes are read as TimelinePivotToastUserFieldsModel, the same type
            // the mutual friends model uses.
            map.put("nodes", FbJsonField.jsonField(TimelinePivotToastGraphQLModels$TimelinePivotToastResultsModel.class.getDeclaredField("nodes"), TimelinePivotToastGraphQLModels$TimelinePivotToastUserFieldsModel.class));
            map.put("page_info", FbJsonField.jsonField(TimelinePivotToastGraphQLModels$TimelinePivotToastResultsModel.class.getDeclaredField("pageInfo")));
        } catch (Exception e) {
            // Reflection failures are rethrown unchecked here, which fails class initialization.
            throw Throwables.propagate(e);
        }
        jsonFieldMap = Collections.unmodifiableMap(map);
    }

    /**
     * count, nodes and page_info resolve here. For example, a lookup of page_info returns the
     * pageInfo entry, while other keys go to super.getField.
     */
    @Override // com.facebook.common.json.FbJsonDeserializer
    public FbJsonField getField(String fieldName) {
        FbJsonField fbJsonField = jsonFieldMap.get(fieldName);
        return fbJsonField == null ? super.getField(fieldName) : fbJsonField;
    }

    /**
     * Returns a new set each time; a null base list adds nothing.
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
