/*
 * Reads JSON for the edges model by mapping the keys sort_key and node onto the model's sortKey
 * and node fields. The static block registers one instance with GlobalAutoGenDeserializerCache and
 * then builds a read-only lookup table. getField answers from that table first and hands any other
 * name to FbJsonDeserializer. getJsonFields reports the union of both key sets. The paired
 * serializer writes the same two keys, so renaming a key on only one side breaks the round trip.
 */
package com.facebook.reaction.protocol.graphql;

import com.facebook.common.json.FbJsonDeserializer;
import com.facebook.common.json.FbJsonField;
import com.facebook.common.json.GlobalAutoGenDeserializerCache;
import com.google.common.base.Throwables;
import com.google.common.collect.Maps;
import com.google.common.collect.Sets;

import java.util.Collections;
import java.util.Map;
import java.util.Set;

public class FetchReactionGraphQLModels_ReactionAttachmentsResultModel_ReactionAttachmentsModel_EdgesModelDeserializer extends FbJsonDeserializer {

    /**
     * Filled once during class initialization and shared by every instance; it holds exactly two
     * entries.
     */
    public final static Map<String, FbJsonField> fieldsByJsonName;

    // Registers this deserializer and maps JSON keys to the model's declared fields.
    static {
        GlobalAutoGenDeserializerCache.register(FetchReactionGraphQLModels$ReactionAttachmentsResultModel$ReactionAttachmentsModel$EdgesModel.class, new FetchReactionGraphQLModels_ReactionAttachmentsResultModel_ReactionAttachmentsModel_EdgesModelDeserializer());
        try {
            Map builder = Maps.newHashMap();
            // getDeclaredField needs the exact Java name, sortKey, not the JSON key; if the model
            // field is renamed it throws NoSuchFieldException and class initialization fails.
            builder.put("sort_key", FbJsonField.jsonField(FetchReactionGraphQLModels$ReactionAttachmentsResultModel$ReactionAttachmentsModel$EdgesModel.class.getDeclaredField("sortKey")));
            builder.put("node", FbJsonField.jsonField(FetchReactionGraphQLModels$ReactionAttachmentsResultModel$ReactionAttachmentsModel$EdgesModel.class.getDeclaredField("node")));
            fieldsByJsonName = Collections.unmodifiableMap(builder);
        } catch (Exception ex) {
            // A static block cannot throw checked exceptions, so propagate rethrows unchecked ones
            // as they are and wraps checked ones, such as NoSuchFieldException, in a
            // RuntimeException.
            throw Throwables.propagate(ex);
        }
    }

    @Override
    public FbJsonField getField(String fieldName) {
        FbJsonField field = fieldsByJsonName.get(fieldName);
        // A name missing from the table, for example page_info, goes to the base class, and the
        // base answer is returned unchanged.
        return field == null ? super.getField(fieldName) : field;
    }

    /**
     * Builds a new mutable set on each call, so a caller can change it without touching
     * fieldsByJsonName; here it holds sort_key and node plus any base keys.
     */
    public static Set<String> getJsonFields() {
        Set result = Sets.newHashSet();
        result.addAll(fieldsByJsonName.keySet());
        Set superFields = FbJsonDeserializer.getJsonFields();
        // The base set may be null, and then only the two local keys are returned.
        if (superFields != null) {
            result.addAll(superFields);
        }
        return result;
    }

    public FetchReactionGraphQLModels_ReactionAttachmentsResultModel_ReactionAttachmentsModel_EdgesModelDeserializer() {
        init(FetchReactionGraphQLModels$ReactionAttachmentsResultModel$ReactionAttachmentsModel$EdgesModel.class);
    }
}
