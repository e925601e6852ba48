/*
 * Maps the single JSON key "node" to the declared node field of EdgesModel. When the class loads,
 * it registers an instance of this deserializer in GlobalAutoGenDeserializerCache for EdgesModel.
 * This is the type that the edge fragment deserializer pairs with its "edges" entry. The read-only
 * table is built once by reflection. getField consults it before the base class, and getJsonFields
 * merges its keys with the base set.
 */
package com.facebook.search.liveconversations.protocol;

import com.facebook.common.json.FbJsonDeserializer;
import com.facebook.common.json.FbJsonField;
import com.facebook.common.json.GlobalAutoGenDeserializerCache;
import com.google.common.base.Throwables;
import com.google.common.collect.Maps;
import com.google.common.collect.Sets;

import java.util.Collections;
import java.util.Map;
import java.util.Set;

public class FetchLiveConversationStoryGraphQLModels_SearchLiveConversationEdgeFragmentModel_EdgesModelDeserializer extends FbJsonDeserializer {
    public static final Map<String, FbJsonField> jsonFieldMap;

    static {
        GlobalAutoGenDeserializerCache.register(FetchLiveConversationStoryGraphQLModels$SearchLiveConversationEdgeFragmentModel$EdgesModel.class, new FetchLiveConversationStoryGraphQLModels_SearchLiveConversationEdgeFragmentModel_EdgesModelDeserializer());
        Map<String, FbJsonField> map;
        try {
            map = Maps.newHashMap();
            // If EdgesModel has no field named node, getDeclaredField throws. The catch below
            // rethrows that unchecked, failing class initialization.
            map.put("node", FbJsonField.jsonField(FetchLiveConversationStoryGraphQLModels$SearchLiveConversationEdgeFragmentModel$EdgesModel.class.getDeclaredField("node")));
        } catch (Exception e) {
            throw Throwables.propagate(e);
        }
        jsonFieldMap = Collections.unmodifiableMap(map);
    }

    @Override
    public final FbJsonField getField(String fieldName) {
        FbJsonField fbJsonField = jsonFieldMap.get(fieldName);
        return fbJsonField == null ? super.getField(fieldName) : fbJsonField;
    }

    public static Set<String> getJsonFields() {
        // The set is declared raw, but only strings go in: "node" plus any names the base class
        // returns.
        Set fieldNames = Sets.newHashSet();
        fieldNames.addAll(jsonFieldMap.keySet());
        Set<String> jsonFields = FbJsonDeserializer.getJsonFields();
        if (jsonFields != null) {
            fieldNames.addAll(jsonFields);
        }
        return fieldNames;
    }

    public FetchLiveConversationStoryGraphQLModels_SearchLiveConversationEdgeFragmentModel_EdgesModelDeserializer() {
        init(FetchLiveConversationStoryGraphQLModels$SearchLiveConversationEdgeFragmentModel$EdgesModel.class);
    }
}
