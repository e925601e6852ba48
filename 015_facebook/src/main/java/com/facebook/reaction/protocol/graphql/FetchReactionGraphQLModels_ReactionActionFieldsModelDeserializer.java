/*
 * Builds a map from a reaction action's JSON keys to the model's fields, looked up by their Java
 * names. This happens once, when the class loads, and at that point an instance is also registered
 * in the global deserializer cache for the model class. getField answers from this map and falls
 * back to the parent class for any other key. getJsonFields merges the same keys with the parent's
 * set.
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

public class FetchReactionGraphQLModels_ReactionActionFieldsModelDeserializer extends FbJsonDeserializer {
    public static final Map<String, FbJsonField> fieldMap;

    static {
        GlobalAutoGenDeserializerCache.register(FetchReactionGraphQLModels$ReactionActionFieldsModel.class, new FetchReactionGraphQLModels_ReactionActionFieldsModelDeserializer());
        Map map;
        try {
            map = Maps.newHashMap();
            // getDeclaredField throws if a Java field name here no longer exists on the model; the
            // catch rethrows it unchecked, so renaming a model field makes class loading fail
            // instead of silently dropping the key.
            map.put("__type__", FbJsonField.jsonField(FetchReactionGraphQLModels$ReactionActionFieldsModel.class.getDeclaredField("graphqlObjectType")));
            map.put("action_style_list", FbJsonField.jsonField(FetchReactionGraphQLModels$ReactionActionFieldsModel.class.getDeclaredField("actionStyleList")));
            map.put("action_default_message", FbJsonField.jsonField(FetchReactionGraphQLModels$ReactionActionFieldsModel.class.getDeclaredField("actionDefaultMessage")));
            map.put("group", FbJsonField.jsonField(FetchReactionGraphQLModels$ReactionActionFieldsModel.class.getDeclaredField("group")));
            map.put("profile", FbJsonField.jsonField(FetchReactionGraphQLModels$ReactionActionFieldsModel.class.getDeclaredField("profile")));
            map.put("story", FbJsonField.jsonField(FetchReactionGraphQLModels$ReactionActionFieldsModel.class.getDeclaredField("story")));
        } catch (Exception e) {
            throw Throwables.propagate(e);
        }
        // Made unmodifiable because the map is public and static and shared by every caller.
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
        // The parent's set may be null, and then only this class's keys are returned; a new set is
        // built on each call, so callers may change it freely.
        Set jsonFields = FbJsonDeserializer.getJsonFields();
        if (jsonFields != null) {
            set.addAll(jsonFields);
        }
        return set;
    }

    public FetchReactionGraphQLModels_ReactionActionFieldsModelDeserializer() {
        init(FetchReactionGraphQLModels$ReactionActionFieldsModel.class);
    }
}
