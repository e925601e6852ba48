/*
 * Declares for FbJsonDeserializer how the keys page_info and nodes fill
 * TimelinePivotToastMutualFriendIdsModel. The static block registers an instance in
 * GlobalAutoGenDeserializerCache, then builds an unmodifiable key-to-field table. Instance lookups
 * go through getField, and the static getJsonFields lists the known keys.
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

public class TimelinePivotToastGraphQLModels_TimelinePivotToastMutualFriendIdsModelDeserializer extends FbJsonDeserializer {
    /**
     * Keyed by JSON name, not Java field name: page_info maps to pageInfo.
     */
    public static final Map<String, FbJsonField> jsonFieldMap;

    public TimelinePivotToastGraphQLModels_TimelinePivotToastMutualFriendIdsModelDeserializer() {
        init(TimelinePivotToastGraphQLModels$TimelinePivotToastMutualFriendIdsModel.class);
    }

    static {
        GlobalAutoGenDeserializerCache.register(TimelinePivotToastGraphQLModels$TimelinePivotToastMutualFriendIdsModel.class, new TimelinePivotToastGraphQLModels_TimelinePivotToastMutualFriendIdsModelDeserializer());
        Map map;
        try {
            map = Maps.newHashMap();
            map.put("page_info", FbJsonField.jsonField(TimelinePivotToastGraphQLModels$TimelinePivotToastMutualFriendIdsModel.class.getDeclaredField("pageInfo")));
            // Reads the contents of nodes as TimelinePivotToastUserIdsModel, the same type the ids
            // results model uses for its nodes.
            map.put("nodes", FbJsonField.jsonField(TimelinePivotToastGraphQLModels$TimelinePivotToastMutualFriendIdsModel.class.getDeclaredField("nodes"), TimelinePivotToastGraphQLModels$TimelinePivotToastUserIdsModel.class));
        } catch (Exception e) {
            // Any reflection failure in this block is rethrown unchecked, so loading the class
            // fails.
            throw Throwables.propagate(e);
        }
        jsonFieldMap = Collections.unmodifiableMap(map);
    }

    @Override // com.facebook.common.json.FbJsonDeserializer
    public FbJsonField getField(String fieldName) {
        FbJsonField fbJsonField = jsonFieldMap.get(fieldName);
        return fbJsonField == null ? super.getField(fieldName) : fbJsonField;
    }

    /**
     * Returns the union of page_info, nodes and any keys from FbJsonDeserializer.getJsonFields. A
     * null from the base adds nothing, and each call builds a new HashSet.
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
