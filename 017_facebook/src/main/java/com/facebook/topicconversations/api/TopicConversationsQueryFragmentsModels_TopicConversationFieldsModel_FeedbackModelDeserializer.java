/*
 * Maps the two JSON keys of a feedback node to the reflected fields of its FeedbackModel, for
 * lookup by key through the FbJsonDeserializer base. The map is built lazily under a lock, and
 * that step also registers an instance with GlobalAutoGenDeserializerCache; the static block
 * triggers it at class load. getField and getJsonFields read the cached map and fall back to the
 * base for other keys.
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

public class TopicConversationsQueryFragmentsModels_TopicConversationFieldsModel_FeedbackModelDeserializer extends FbJsonDeserializer {
    /**
     * Stays null until a build succeeds, then holds an unmodifiable map that is never reassigned.
     */
    private static Map<String, FbJsonField> jsonFieldMap;

    static {
        // Builds the map and registers the deserializer as soon as the class loads; an exception
        // here becomes an ExceptionInInitializerError.
        TopicConversationsQueryFragmentsModels_TopicConversationFieldsModel_FeedbackModelDeserializer.getJsonFieldMap();
    }

    public static synchronized Map<String, FbJsonField> getJsonFieldMap() {
        if (jsonFieldMap == null) {
            try {
                Map map = Maps.newHashMap();
                map.put("id", FbJsonField.jsonField(TopicConversationsQueryFragmentsModels$TopicConversationFieldsModel$FeedbackModel.class.getDeclaredField("id")));
                // The JSON key and the Java name differ, legacy_api_post_id against
                // legacyApiPostId, so renaming the field makes getDeclaredField throw.
                map.put("legacy_api_post_id", FbJsonField.jsonField(TopicConversationsQueryFragmentsModels$TopicConversationFieldsModel$FeedbackModel.class.getDeclaredField("legacyApiPostId")));
                jsonFieldMap = Collections.unmodifiableMap(map);
            } catch (Exception e) {
                // Thrown before the assignment, so jsonFieldMap stays null and the next call tries
                // again.
                throw Throwables.propagate(e);
            }
            // Runs only on the first successful build, while the lock is held, so one instance is
            // registered per class load.
            GlobalAutoGenDeserializerCache.register(TopicConversationsQueryFragmentsModels$TopicConversationFieldsModel$FeedbackModel.class, new TopicConversationsQueryFragmentsModels_TopicConversationFieldsModel_FeedbackModelDeserializer());
        }
        return jsonFieldMap;
    }

    @Override
    public final FbJsonField getField(String fieldName) {
        FbJsonField fbJsonField = TopicConversationsQueryFragmentsModels_TopicConversationFieldsModel_FeedbackModelDeserializer.getJsonFieldMap().get(fieldName);
        // For example, "legacy_api_post_id" resolves here, while any other key is delegated to
        // FbJsonDeserializer.getField.
        return fbJsonField == null ? super.getField(fieldName) : fbJsonField;
    }

    public static Set<String> getJsonFields() {
        Set<String> fields = Sets.newHashSet();
        // Each call returns a new mutable set: "id" and "legacy_api_post_id" plus the base set,
        // which is skipped when null.
        fields.addAll(TopicConversationsQueryFragmentsModels_TopicConversationFieldsModel_FeedbackModelDeserializer.getJsonFieldMap().keySet());
        Set jsonFields = FbJsonDeserializer.getJsonFields();
        if (jsonFields != null) {
            fields.addAll(jsonFields);
        }
        return fields;
    }

    public TopicConversationsQueryFragmentsModels_TopicConversationFieldsModel_FeedbackModelDeserializer() {
        init(TopicConversationsQueryFragmentsModels$TopicConversationFieldsModel$FeedbackModel.class);
    }
}
