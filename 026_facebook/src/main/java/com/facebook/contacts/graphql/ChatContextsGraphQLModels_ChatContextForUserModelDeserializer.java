/*
 * Maps JSON keys of the chat-context-for-user model to its reflected fields, so the shared
 * FbJsonDeserializer machinery can fill a model from JSON. Static setup registers an instance in
 * the global cache and builds the key table. getField consults that table before the base class,
 * and getJsonFields reports the keys of both.
 */
package com.facebook.contacts.graphql;

import com.facebook.common.json.FbJsonDeserializer;
import com.facebook.common.json.FbJsonField;
import com.facebook.common.json.GlobalAutoGenDeserializerCache;
import com.google.common.base.Throwables;
import com.google.common.collect.Maps;
import com.google.common.collect.Sets;

import java.util.Collections;
import java.util.Map;
import java.util.Set;

/**
 * Deserializer for ChatContextsGraphQLModels$ChatContextForUserModel
 */
public class ChatContextsGraphQLModels_ChatContextForUserModelDeserializer extends FbJsonDeserializer {
    static {
        // Static blocks run in textual order, so this instance is created and registered before
        // fieldsByName is assigned below.
        GlobalAutoGenDeserializerCache.register(ChatContextsGraphQLModels$ChatContextForUserModel.class, new ChatContextsGraphQLModels_ChatContextForUserModelDeserializer());
    }

    public ChatContextsGraphQLModels_ChatContextForUserModelDeserializer() {
        init(ChatContextsGraphQLModels$ChatContextForUserModel.class);
    }

    public static final Map<String, FbJsonField> fieldsByName;

    @Override
    public FbJsonField getField(String fieldName) {
        // For example, "chat_context" resolves to the chatContext field; a name not in the table
        // goes to the base lookup.
        FbJsonField jsonField = fieldsByName.get(fieldName);
        if (jsonField != null) {
            return jsonField;
        }
        return super.getField(fieldName);
    }

    public static Set<String> getJsonFields() {
        // Returns a fresh set on each call, so callers may change it without touching
        // fieldsByName.
        Set<String> fieldNames = Sets.newHashSet();
        fieldNames.addAll(fieldsByName.keySet());
        Set<String> jsonFields = FbJsonDeserializer.getJsonFields();
        if (jsonFields != null) {
            fieldNames.addAll(jsonFields);
        }
        return fieldNames;
    }

    static {
        Map fields;
        try {
            Map map = Maps.newHashMap();
            // getDeclaredField throws if a field is renamed; propagate rethrows the exception
            // unchecked, so class initialisation fails.
            map.put("id", FbJsonField.jsonField(ChatContextsGraphQLModels$ChatContextForUserModel.class.getDeclaredField("id")));
            map.put("chat_context", FbJsonField.jsonField(ChatContextsGraphQLModels$ChatContextForUserModel.class.getDeclaredField("chatContext")));
            fields = map;
        } catch (Exception e) {
            throw Throwables.propagate(e);
        }
        fieldsByName = Collections.unmodifiableMap(fields);
    }
}
