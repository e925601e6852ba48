/*
 * Maps the JSON keys "edges" and "page_info" to declared fields of
 * SearchLiveConversationEdgeFragmentModel, and registers an instance of this deserializer in
 * GlobalAutoGenDeserializerCache for that class when the class loads. The reflective field table
 * is built once, made read-only and shared by all instances. getField checks it first and defers
 * unknown names to the base deserializer, while getJsonFields returns the union of both key sets.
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

public class FetchLiveConversationStoryGraphQLModels_SearchLiveConversationEdgeFragmentModelDeserializer extends FbJsonDeserializer {

    public final static Map<String, FbJsonField> jsonFieldMap;

    static {
        // Add this class to the deserializer cache.
        GlobalAutoGenDeserializerCache.register(
                FetchLiveConversationStoryGraphQLModels$SearchLiveConversationEdgeFragmentModel.class,
                new FetchLiveConversationStoryGraphQLModels_SearchLiveConversationEdgeFragmentModelDeserializer());

        Map<String, FbJsonField> map;
        try {
            map = Maps.newHashMap();
            // Unlike the page_info entry, this one is built with the EdgesModel class as well, the
            // type whose own deserializer is registered in this package.
            map.put("edges", FbJsonField.jsonField(FetchLiveConversationStoryGraphQLModels$SearchLiveConversationEdgeFragmentModel.class.getDeclaredField("edges"), FetchLiveConversationStoryGraphQLModels$SearchLiveConversationEdgeFragmentModel$EdgesModel.class));
            // The JSON key is snake case but the Java field is pageInfo, so renaming either side
            // means changing this line.
            map.put("page_info", FbJsonField.jsonField(FetchLiveConversationStoryGraphQLModels$SearchLiveConversationEdgeFragmentModel.class.getDeclaredField("pageInfo")));
        } catch (Exception e) {
            throw Throwables.propagate(e);
        }
        jsonFieldMap = Collections.unmodifiableMap(map);
    }

    @Override
    public final FbJsonField getField(String fieldName) {
        FbJsonField FbJsonField = jsonFieldMap.get(fieldName);
        return (FbJsonField == null ? super.getField(fieldName) : FbJsonField);
    }

    /**
     * Returns a fresh mutable set on each call, for example {edges, page_info} plus whatever names
     * the base class reports. A null base set is skipped.
     */
    public static Set<String> getJsonFields() {
        Set<String> fieldNames = Sets.newHashSet();
        fieldNames.addAll(jsonFieldMap.keySet());
        Set<String> superFieldNames = FbJsonDeserializer.getJsonFields();
        if (superFieldNames != null) {
            fieldNames.addAll(superFieldNames);
        }
        return fieldNames;
    }

    public FetchLiveConversationStoryGraphQLModels_SearchLiveConversationEdgeFragmentModelDeserializer() {
        init(FetchLiveConversationStoryGraphQLModels$SearchLiveConversationEdgeFragmentModel.class);
    }
}
