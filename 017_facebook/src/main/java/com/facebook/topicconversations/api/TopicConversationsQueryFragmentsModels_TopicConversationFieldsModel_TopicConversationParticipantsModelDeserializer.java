/*
 * Maps the single JSON key "nodes" of the participants connection to its model field, naming the
 * participant model for the entries read there. The map is built lazily under a lock, and that
 * step also registers an instance with GlobalAutoGenDeserializerCache; the static block runs it at
 * class load. getField and getJsonFields read the cached map and defer to the FbJsonDeserializer
 * base for anything else.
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

public class TopicConversationsQueryFragmentsModels_TopicConversationFieldsModel_TopicConversationParticipantsModelDeserializer extends FbJsonDeserializer {
    /**
     * Null until the first successful build, then an unmodifiable one-entry map that is never
     * replaced.
     */
    private static Map<String, FbJsonField> jsonFieldMap;

    static {
        // Builds the map and registers the deserializer when the class loads; a failure surfaces
        // as an ExceptionInInitializerError.
        TopicConversationsQueryFragmentsModels_TopicConversationFieldsModel_TopicConversationParticipantsModelDeserializer.getJsonFieldMap();
    }

    public static synchronized Map<String, FbJsonField> getJsonFieldMap() {
        if (jsonFieldMap == null) {
            try {
                Map map = Maps.newHashMap();
                // Unlike the other fields in these models, this one uses the two-argument
                // jsonField, which names TopicConversationParticipantModel as the model for the
                // entries under nodes.
                map.put("nodes", FbJsonField.jsonField(TopicConversationsQueryFragmentsModels$TopicConversationFieldsModel$TopicConversationParticipantsModel.class.getDeclaredField("nodes"), TopicConversationsQueryFragmentsModels$TopicConversationParticipantModel.class));
                jsonFieldMap = Collections.unmodifiableMap(map);
            } catch (Exception e) {
                // Rethrown unchecked before the assignment, so jsonFieldMap stays null,
                // registration is skipped and a later call retries.
                throw Throwables.propagate(e);
            }
            // Reached only on the first successful build, under the lock, so one instance is
            // registered per class load.
            GlobalAutoGenDeserializerCache.register(TopicConversationsQueryFragmentsModels$TopicConversationFieldsModel$TopicConversationParticipantsModel.class, new TopicConversationsQueryFragmentsModels_TopicConversationFieldsModel_TopicConversationParticipantsModelDeserializer());
        }
        return jsonFieldMap;
    }

    @Override
    public final FbJsonField getField(String fieldName) {
        FbJsonField fbJsonField = TopicConversationsQueryFragmentsModels_TopicConversationFieldsModel_TopicConversationParticipantsModelDeserializer.getJsonFieldMap().get(fieldName);
        // For example, "nodes" returns the nodes field; any other key, such as "count", goes to
        // FbJsonDeserializer.getField.
        return fbJsonField == null ? super.getField(fieldName) : fbJsonField;
    }

    public static Set<String> getJsonFields() {
        Set<String> fields = Sets.newHashSet();
        // Returns a new mutable set on each call, holding "nodes" plus the base's static set when
        // that set is not null.
        fields.addAll(TopicConversationsQueryFragmentsModels_TopicConversationFieldsModel_TopicConversationParticipantsModelDeserializer.getJsonFieldMap().keySet());
        Set jsonFields = FbJsonDeserializer.getJsonFields();
        if (jsonFields != null) {
            fields.addAll(jsonFields);
        }
        return fields;
    }

    public TopicConversationsQueryFragmentsModels_TopicConversationFieldsModel_TopicConversationParticipantsModelDeserializer() {
        init(TopicConversationsQueryFragmentsModels$TopicConversationFieldsModel$TopicConversationParticipantsModel.class);
    }
}
