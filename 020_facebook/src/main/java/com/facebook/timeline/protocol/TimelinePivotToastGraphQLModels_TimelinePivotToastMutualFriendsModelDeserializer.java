/*
 * Tells FbJsonDeserializer how count, page_info and nodes fill
 * TimelinePivotToastMutualFriendsModel. The static block registers an instance in
 * GlobalAutoGenDeserializerCache and builds a fixed three-entry table keyed by JSON name. getField
 * reads that table before deferring to the base class, and getJsonFields merges its keys with the
 * base class's.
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

public class TimelinePivotToastGraphQLModels_TimelinePivotToastMutualFriendsModelDeserializer extends FbJsonDeserializer {
    public static final Map<String, FbJsonField> jsonFieldMap;

    public TimelinePivotToastGraphQLModels_TimelinePivotToastMutualFriendsModelDeserializer() {
        init(TimelinePivotToastGraphQLModels$TimelinePivotToastMutualFriendsModel.class);
    }

    static {
        GlobalAutoGenDeserializerCache.register(TimelinePivotToastGraphQLModels$TimelinePivotToastMutualFriendsModel.class, new TimelinePivotToastGraphQLModels_TimelinePivotToastMutualFriendsModelDeserializer());
        Map map;
        try {
            map = Maps.newHashMap();
            // count maps to a field of the same name; the matching serializer writes it as a boxed
            // int.
            map.put("count", FbJsonField.jsonField(TimelinePivotToastGraphQLModels$TimelinePivotToastMutualFriendsModel.class.getDeclaredField("count")));
            map.put("page_info", FbJsonField.jsonField(TimelinePivotToastGraphQLModels$TimelinePivotToastMutualFriendsModel.class.getDeclaredField("pageInfo")));
            // The contents of nodes are read as TimelinePivotToastUserFieldsModel, unlike the ids
            // models, which use TimelinePivotToastUserIdsModel.
            map.put("nodes", FbJsonField.jsonField(TimelinePivotToastGraphQLModels$TimelinePivotToastMutualFriendsModel.class.getDeclaredField("nodes"), TimelinePivotToastGraphQLModels$TimelinePivotToastUserFieldsModel.class));
        } catch (Exception e) {
            // Any missing field is rethrown unchecked, which fails class initialization.
            throw Throwables.propagate(e);
        }
        jsonFieldMap = Collections.unmodifiableMap(map);
    }

    /**
     * Looking up count returns its entry; a key outside the three goes to super.getField.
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
