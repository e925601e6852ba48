/*
 * Tells FbJsonDeserializer how the JSON keys nodes and page_info fill the fields of
 * TimelinePivotToastIdsResultsModel. The static block registers an instance in
 * GlobalAutoGenDeserializerCache and builds the key table once. getField consults that table
 * first, and getJsonFields merges its keys with the base class's.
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

public class TimelinePivotToastGraphQLModels_TimelinePivotToastIdsResultsModelDeserializer extends FbJsonDeserializer {
    public static final Map<String, FbJsonField> jsonFieldMap;

    public TimelinePivotToastGraphQLModels_TimelinePivotToastIdsResultsModelDeserializer() {
        init(TimelinePivotToastGraphQLModels$TimelinePivotToastIdsResultsModel.class);
    }

    static {
        GlobalAutoGenDeserializerCache.register(TimelinePivotToastGraphQLModels$TimelinePivotToastIdsResultsModel.class, new TimelinePivotToastGraphQLModels_TimelinePivotToastIdsResultsModelDeserializer());
        Map map;
        try {
            map = Maps.newHashMap();
            // Unlike page_info, nodes is also given TimelinePivotToastUserIdsModel.class as the
            // model type for its contents.
            map.put("nodes", FbJsonField.jsonField(TimelinePivotToastGraphQLModels$TimelinePivotToastIdsResultsModel.class.getDeclaredField("nodes"), TimelinePivotToastGraphQLModels$TimelinePivotToastUserIdsModel.class));
            // The JSON key and the Java name differ here: page_info fills the field pageInfo, so
            // the key cannot be taken from the field name.
            map.put("page_info", FbJsonField.jsonField(TimelinePivotToastGraphQLModels$TimelinePivotToastIdsResultsModel.class.getDeclaredField("pageInfo")));
        } catch (Exception e) {
            // A getDeclaredField failure is rethrown unchecked here, which fails class
            // initialization.
            throw Throwables.propagate(e);
        }
        jsonFieldMap = Collections.unmodifiableMap(map);
    }

    /**
     * For example, page_info returns the pageInfo entry, while an unknown key goes to
     * super.getField.
     */
    @Override // com.facebook.common.json.FbJsonDeserializer
    public FbJsonField getField(String fieldName) {
        FbJsonField fbJsonField = jsonFieldMap.get(fieldName);
        return fbJsonField == null ? super.getField(fieldName) : fbJsonField;
    }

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
