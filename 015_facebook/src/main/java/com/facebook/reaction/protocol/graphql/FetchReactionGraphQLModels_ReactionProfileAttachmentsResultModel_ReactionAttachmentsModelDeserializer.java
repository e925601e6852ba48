/*
 * Reads JSON for the reaction attachments model nested in the profile attachments result by
 * mapping the keys edges and page_info onto the model fields edges and pageInfo. The static block
 * registers one instance with GlobalAutoGenDeserializerCache and then fills a read-only lookup
 * table. getField resolves names from that table and otherwise defers to FbJsonDeserializer.
 * getJsonFields merges the local keys with the base keys.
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

public class FetchReactionGraphQLModels_ReactionProfileAttachmentsResultModel_ReactionAttachmentsModelDeserializer extends FbJsonDeserializer {

    /**
     * Two read-only entries, assigned once during class initialization and shared by every
     * instance.
     */
    public final static Map<String, FbJsonField> fieldsByJsonName;

    // Registers this deserializer and maps JSON keys to the model's declared fields.
    static {
        // The registration runs before the table below is built.
        GlobalAutoGenDeserializerCache.register(FetchReactionGraphQLModels$ReactionProfileAttachmentsResultModel$ReactionAttachmentsModel.class, new FetchReactionGraphQLModels_ReactionProfileAttachmentsResultModel_ReactionAttachmentsModelDeserializer());
        try {
            Map builder = Maps.newHashMap();
            builder.put("edges", FbJsonField.jsonField(FetchReactionGraphQLModels$ReactionProfileAttachmentsResultModel$ReactionAttachmentsModel.class.getDeclaredField("edges")));
            // page_info is bound to the Java name pageInfo; changing either string without
            // changing the model makes getDeclaredField throw NoSuchFieldException, and class
            // initialization fails.
            builder.put("page_info", FbJsonField.jsonField(FetchReactionGraphQLModels$ReactionProfileAttachmentsResultModel$ReactionAttachmentsModel.class.getDeclaredField("pageInfo")));
            fieldsByJsonName = Collections.unmodifiableMap(builder);
        } catch (Exception ex) {
            // The exception is rethrown unchecked, because a static block cannot declare checked
            // exceptions.
            throw Throwables.propagate(ex);
        }
    }

    @Override
    public FbJsonField getField(String fieldName) {
        FbJsonField field = fieldsByJsonName.get(fieldName);
        // Returns the local entry for edges or page_info; any other name is answered by the base
        // class.
        return field == null ? super.getField(fieldName) : field;
    }

    /**
     * Builds a new mutable set of edges, page_info and any base keys, leaving fieldsByJsonName
     * untouched.
     */
    public static Set<String> getJsonFields() {
        Set result = Sets.newHashSet();
        result.addAll(fieldsByJsonName.keySet());
        Set superFields = FbJsonDeserializer.getJsonFields();
        // Only merges when the base set is not null.
        if (superFields != null) {
            result.addAll(superFields);
        }
        return result;
    }

    public FetchReactionGraphQLModels_ReactionProfileAttachmentsResultModel_ReactionAttachmentsModelDeserializer() {
        // Ties this instance to the nested reaction attachments model, and the instance registered
        // in the static block is created the same way.
        init(FetchReactionGraphQLModels$ReactionProfileAttachmentsResultModel$ReactionAttachmentsModel.class);
    }
}
