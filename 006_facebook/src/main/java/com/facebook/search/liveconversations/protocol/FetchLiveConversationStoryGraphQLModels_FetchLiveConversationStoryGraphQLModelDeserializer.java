/*
 * Maps the JSON keys "id" and "results" to the matching declared fields of
 * FetchLiveConversationStoryGraphQLModel, and registers an instance of this deserializer in
 * GlobalAutoGenDeserializerCache for that model class when the class is first loaded. The static
 * initializer builds the field table once through reflection. Every instance then shares that
 * table read-only. getField and getJsonFields both consult it before falling back to the base
 * deserializer.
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

public class FetchLiveConversationStoryGraphQLModels_FetchLiveConversationStoryGraphQLModelDeserializer extends FbJsonDeserializer {

    public final static Map<String, FbJsonField> jsonFieldMap;

    static {
        // Add this class to the deserializer cache.
        GlobalAutoGenDeserializerCache.register(
                FetchLiveConversationStoryGraphQLModels$FetchLiveConversationStoryGraphQLModel.class,
                new FetchLiveConversationStoryGraphQLModels_FetchLiveConversationStoryGraphQLModelDeserializer());

        Map<String, FbJsonField> map;
        try {
            map = Maps.newHashMap();
            // getDeclaredField throws NoSuchFieldException if the model has no field of this exact
            // name. The catch below rethrows it unchecked, so class initialization fails.
            map.put("id", FbJsonField.jsonField(FetchLiveConversationStoryGraphQLModels$FetchLiveConversationStoryGraphQLModel.class.getDeclaredField("id")));
            map.put("results", FbJsonField.jsonField(FetchLiveConversationStoryGraphQLModels$FetchLiveConversationStoryGraphQLModel.class.getDeclaredField("results")));
        } catch (Exception e) {
            throw Throwables.propagate(e);
        }
        jsonFieldMap = Collections.unmodifiableMap(map);
    }

    @Override
    public final FbJsonField getField(String fieldName) {
        // Keys in this table win, and any other name goes to the base class lookup.
        FbJsonField FbJsonField = jsonFieldMap.get(fieldName);
        return (FbJsonField == null ? super.getField(fieldName) : FbJsonField);
    }

    public static Set<String> getJsonFields() {
        Set<String> fieldNames = Sets.newHashSet();
        fieldNames.addAll(jsonFieldMap.keySet());
        Set<String> superFieldNames = FbJsonDeserializer.getJsonFields();
        if (superFieldNames != null) {
            fieldNames.addAll(superFieldNames);
        }
        return fieldNames;
    }

    public FetchLiveConversationStoryGraphQLModels_FetchLiveConversationStoryGraphQLModelDeserializer() {
        init(FetchLiveConversationStoryGraphQLModels$FetchLiveConversationStoryGraphQLModel.class);
    }
}
