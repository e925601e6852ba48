/*
 * Maps the JSON keys of a topic conversation to the reflected fields of
 * TopicConversationFieldsModel, for lookup by key through the FbJsonDeserializer base. The map is
 * built once, lazily and under a lock, and that same step registers an instance of this class with
 * GlobalAutoGenDeserializerCache. The static block runs the step when the class loads. getField
 * and getJsonFields both read the cached map and defer to the base for keys it does not list.
 */
package com.facebook.topicconversations.api;

import com.facebook.common.json.FbJsonDeserializer;
import com.facebook.common.json.FbJsonField;
import com.facebook.common.json.GlobalAutoGenDeserializerCache;
import com.google.common.base.Throwables;
import com.google.common.collect.Maps;
import com.google.common.collect.Sets;

import java.util.Collections;
import java.util.Map;
import java.util.Set;

public class TopicConversationsQueryFragmentsModels_TopicConversationFieldsModelDeserializer extends FbJsonDeserializer {
    /**
     * Null until the first successful getJsonFieldMap call; after that it holds an unmodifiable
     * key-to-field map that is never replaced.
     */
    private static Map<String, FbJsonField> jsonFieldMap;

    static {
        // Forces the map build and the cache registration at class load, so both exist before any
        // lookup; a failure here surfaces as an ExceptionInInitializerError.
        TopicConversationsQueryFragmentsModels_TopicConversationFieldsModelDeserializer.getJsonFieldMap();
    }

    public static synchronized Map<String, FbJsonField> getJsonFieldMap() {
        if (jsonFieldMap == null) {
            try {
                Map map = Maps.newHashMap();
                // getDeclaredField throws if a model field is renamed; JSON keys stay snake_case,
                // so topic_conversation_participants maps to topicConversationParticipants.
                map.put("id", FbJsonField.jsonField(TopicConversationsQueryFragmentsModels$TopicConversationFieldsModel.class.getDeclaredField("id")));
                map.put("topic", FbJsonField.jsonField(TopicConversationsQueryFragmentsModels$TopicConversationFieldsModel.class.getDeclaredField("topic")));
                map.put("topic_conversation_participants", FbJsonField.jsonField(TopicConversationsQueryFragmentsModels$TopicConversationFieldsModel.class.getDeclaredField("topicConversationParticipants")));
                map.put("feedback", FbJsonField.jsonField(TopicConversationsQueryFragmentsModels$TopicConversationFieldsModel.class.getDeclaredField("feedback")));
                jsonFieldMap = Collections.unmodifiableMap(map);
            } catch (Exception e) {
                // The reflection failure is rethrown unchecked before jsonFieldMap is assigned, so
                // the map stays null, registration is skipped and a later call retries.
                throw Throwables.propagate(e);
            }
            // Reached only on the first successful build, so the cache gets a single instance per
            // class load; that instance's constructor runs while this lock is held.
            GlobalAutoGenDeserializerCache.register(TopicConversationsQueryFragmentsModels$TopicConversationFieldsModel.class, new TopicConversationsQueryFragmentsModels_TopicConversationFieldsModelDeserializer());
        }
        return jsonFieldMap;
    }

    @Override
    public final FbJsonField getField(String fieldName) {
        FbJsonField fbJsonField = TopicConversationsQueryFragmentsModels_TopicConversationFieldsModelDeserializer.getJsonFieldMap().get(fieldName);
        // For example, "feedback" returns the feedback field, while an unlisted key such as
        // "unknown" falls through to FbJsonDeserializer.getField.
        return fbJsonField == null ? super.getField(fieldName) : fbJsonField;
    }

    public static Set<String> getJsonFields() {
        Set<String> fields = Sets.newHashSet();
        // Returns a fresh mutable set on each call, holding the four keys here plus the base
        // class's static set, which may be null and then adds nothing.
        fields.addAll(TopicConversationsQueryFragmentsModels_TopicConversationFieldsModelDeserializer.getJsonFieldMap().keySet());
        Set jsonFields = FbJsonDeserializer.getJsonFields();
        if (jsonFields != null) {
            fields.addAll(jsonFields);
        }
        return fields;
    }

    public TopicConversationsQueryFragmentsModels_TopicConversationFieldsModelDeserializer() {
        init(TopicConversationsQueryFragmentsModels$TopicConversationFieldsModel.class);
    }
}
