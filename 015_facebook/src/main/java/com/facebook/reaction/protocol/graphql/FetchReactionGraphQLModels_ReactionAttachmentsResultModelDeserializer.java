/*
 * Maps the one JSON key of an attachments result to the model's reactionAttachments field and
 * registers an instance in the global deserializer cache when the class loads. getField and
 * getJsonFields answer from that map first and defer to the parent class for anything else.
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

public class FetchReactionGraphQLModels_ReactionAttachmentsResultModelDeserializer extends FbJsonDeserializer {
    public static final Map<String, FbJsonField> fieldMap;

    static {
        GlobalAutoGenDeserializerCache.register(FetchReactionGraphQLModels$ReactionAttachmentsResultModel.class, new FetchReactionGraphQLModels_ReactionAttachmentsResultModelDeserializer());
        Map map;
        try {
            map = Maps.newHashMap();
            // reaction_attachments is the only key, and reflection finds the matching Java field
            // by name; if that field is missing, class loading fails through the unchecked rethrow
            // below.
            map.put("reaction_attachments", FbJsonField.jsonField(FetchReactionGraphQLModels$ReactionAttachmentsResultModel.class.getDeclaredField("reactionAttachments")));
        } catch (Exception e) {
            throw Throwables.propagate(e);
        }
        fieldMap = Collections.unmodifiableMap(map);
    }

    @Override
    public FbJsonField getField(String fieldName) {
        FbJsonField fbJsonField = fieldMap.get(fieldName);
        // Keys not in the map, including any the parent class knows, are resolved by the parent.
        return fbJsonField == null ? super.getField(fieldName) : fbJsonField;
    }

    public static Set<String> getJsonFields() {
        Set set = Sets.newHashSet();
        set.addAll(fieldMap.keySet());
        Set jsonFields = FbJsonDeserializer.getJsonFields();
        if (jsonFields != null) {
            set.addAll(jsonFields);
        }
        return set;
    }

    public FetchReactionGraphQLModels_ReactionAttachmentsResultModelDeserializer() {
        init(FetchReactionGraphQLModels$ReactionAttachmentsResultModel.class);
    }
}
