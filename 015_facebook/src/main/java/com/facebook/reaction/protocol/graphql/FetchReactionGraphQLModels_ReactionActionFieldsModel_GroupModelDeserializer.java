/*
 * Maps the single JSON key id of a reaction action's group to the group model's id field and
 * registers an instance in the global deserializer cache when the class loads. getField and
 * getJsonFields answer from that map before deferring to the parent class.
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

public class FetchReactionGraphQLModels_ReactionActionFieldsModel_GroupModelDeserializer extends FbJsonDeserializer {
    public static final Map<String, FbJsonField> fieldMap;

    static {
        GlobalAutoGenDeserializerCache.register(FetchReactionGraphQLModels$ReactionActionFieldsModel$GroupModel.class, new FetchReactionGraphQLModels_ReactionActionFieldsModel_GroupModelDeserializer());
        Map map;
        try {
            map = Maps.newHashMap();
            // If the model has no declared field named id, getDeclaredField throws and the catch
            // rethrows it unchecked, so loading this class fails.
            map.put("id", FbJsonField.jsonField(FetchReactionGraphQLModels$ReactionActionFieldsModel$GroupModel.class.getDeclaredField("id")));
        } catch (Exception e) {
            throw Throwables.propagate(e);
        }
        fieldMap = Collections.unmodifiableMap(map);
    }

    @Override
    public FbJsonField getField(String fieldName) {
        FbJsonField fbJsonField = fieldMap.get(fieldName);
        return fbJsonField == null ? super.getField(fieldName) : fbJsonField;
    }

    public static Set<String> getJsonFields() {
        Set set = Sets.newHashSet();
        set.addAll(fieldMap.keySet());
        // If the parent's set is null, the result holds only id.
        Set jsonFields = FbJsonDeserializer.getJsonFields();
        if (jsonFields != null) {
            set.addAll(jsonFields);
        }
        return set;
    }

    public FetchReactionGraphQLModels_ReactionActionFieldsModel_GroupModelDeserializer() {
        init(FetchReactionGraphQLModels$ReactionActionFieldsModel$GroupModel.class);
    }
}
