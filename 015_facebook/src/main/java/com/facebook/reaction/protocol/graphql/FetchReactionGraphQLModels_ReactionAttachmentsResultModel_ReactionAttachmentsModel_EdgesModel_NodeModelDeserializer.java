/*
 * Reads JSON for the node model by binding the keys __type__ and story to the model's
 * graphqlObjectType and story fields. The static block registers one instance with
 * GlobalAutoGenDeserializerCache and fills a read-only key table. getField looks in that table
 * before falling back to FbJsonDeserializer. getJsonFields returns the union of the local keys and
 * the base keys. The matching serializer emits the same keys.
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

public class FetchReactionGraphQLModels_ReactionAttachmentsResultModel_ReactionAttachmentsModel_EdgesModel_NodeModelDeserializer extends FbJsonDeserializer {

    /**
     * Built once in the static block and wrapped unmodifiable, so no instance can add or remove
     * entries afterward.
     */
    public final static Map<String, FbJsonField> fieldsByJsonName;

    // Registers this deserializer and maps JSON keys to the model's declared fields.
    static {
        // Registration comes first, and the key table is built only after it.
        GlobalAutoGenDeserializerCache.register(FetchReactionGraphQLModels$ReactionAttachmentsResultModel$ReactionAttachmentsModel$EdgesModel$NodeModel.class, new FetchReactionGraphQLModels_ReactionAttachmentsResultModel_ReactionAttachmentsModel_EdgesModel_NodeModelDeserializer());
        try {
            Map builder = Maps.newHashMap();
            // The JSON key __type__ does not follow the Java name graphqlObjectType, so both
            // strings here and the serializer's key must change together.
            builder.put("__type__", FbJsonField.jsonField(FetchReactionGraphQLModels$ReactionAttachmentsResultModel$ReactionAttachmentsModel$EdgesModel$NodeModel.class.getDeclaredField("graphqlObjectType")));
            builder.put("story", FbJsonField.jsonField(FetchReactionGraphQLModels$ReactionAttachmentsResultModel$ReactionAttachmentsModel$EdgesModel$NodeModel.class.getDeclaredField("story")));
            fieldsByJsonName = Collections.unmodifiableMap(builder);
        } catch (Exception ex) {
            // Any reflection failure above, wrapped as unchecked, makes class initialization fail
            // instead of leaving fieldsByJsonName unset.
            throw Throwables.propagate(ex);
        }
    }

    @Override
    public FbJsonField getField(String fieldName) {
        FbJsonField field = fieldsByJsonName.get(fieldName);
        // The local table wins when both the table and the base class know a name.
        return field == null ? super.getField(fieldName) : field;
    }

    /**
     * Returns a new set each time: __type__ and story, plus whatever the base reports.
     */
    public static Set<String> getJsonFields() {
        Set result = Sets.newHashSet();
        result.addAll(fieldsByJsonName.keySet());
        Set superFields = FbJsonDeserializer.getJsonFields();
        // Guards against a null base set, which would otherwise make addAll throw.
        if (superFields != null) {
            result.addAll(superFields);
        }
        return result;
    }

    public FetchReactionGraphQLModels_ReactionAttachmentsResultModel_ReactionAttachmentsModel_EdgesModel_NodeModelDeserializer() {
        init(FetchReactionGraphQLModels$ReactionAttachmentsResultModel$ReactionAttachmentsModel$EdgesModel$NodeModel.class);
    }
}
