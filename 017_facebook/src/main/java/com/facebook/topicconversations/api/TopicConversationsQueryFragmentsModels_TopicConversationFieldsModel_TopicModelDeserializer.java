/*
 * Maps the five JSON keys of a topic to the reflected fields of TopicModel, including the special
 * "__type__" key for its GraphQL object type. The map is built once, lazily and under a lock, and
 * that step registers an instance with GlobalAutoGenDeserializerCache; the static block runs it at
 * class load. getField and getJsonFields read the cached map and defer to the FbJsonDeserializer
 * base for unlisted keys.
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

public class TopicConversationsQueryFragmentsModels_TopicConversationFieldsModel_TopicModelDeserializer extends FbJsonDeserializer {
    /**
     * Null until the first successful getJsonFieldMap call, then an unmodifiable map that is never
     * reassigned.
     */
    private static Map<String, FbJsonField> jsonFieldMap;

    static {
        // Forces the map build and the cache registration at class load; a failure surfaces as an
        // ExceptionInInitializerError.
        TopicConversationsQueryFragmentsModels_TopicConversationFieldsModel_TopicModelDeserializer.getJsonFieldMap();
    }

    public static synchronized Map<String, FbJsonField> getJsonFieldMap() {
        if (jsonFieldMap == null) {
            try {
                Map map = Maps.newHashMap();
                // The "__type__" key fills graphqlObjectType, the same field the serializer reads
                // directly, so both sides must agree on this key.
                map.put("__type__", FbJsonField.jsonField(TopicConversationsQueryFragmentsModels$TopicConversationFieldsModel$TopicModel.class.getDeclaredField("graphqlObjectType")));
                map.put("id", FbJsonField.jsonField(TopicConversationsQueryFragmentsModels$TopicConversationFieldsModel$TopicModel.class.getDeclaredField("id")));
                map.put("name", FbJsonField.jsonField(TopicConversationsQueryFragmentsModels$TopicConversationFieldsModel$TopicModel.class.getDeclaredField("name")));
                map.put("url", FbJsonField.jsonField(TopicConversationsQueryFragmentsModels$TopicConversationFieldsModel$TopicModel.class.getDeclaredField("url")));
                // The JSON key is snake_case and the field is camelCase, cover_photo against
                // coverPhoto; renaming the field makes getDeclaredField throw.
                map.put("cover_photo", FbJsonField.jsonField(TopicConversationsQueryFragmentsModels$TopicConversationFieldsModel$TopicModel.class.getDeclaredField("coverPhoto")));
                jsonFieldMap = Collections.unmodifiableMap(map);
            } catch (Exception e) {
                // Thrown before jsonFieldMap is assigned, so it stays null, registration is
                // skipped and the next call rebuilds from scratch.
                throw Throwables.propagate(e);
            }
            // Reached only on the first successful build, with the lock held, so one instance is
            // registered per class load.
            GlobalAutoGenDeserializerCache.register(TopicConversationsQueryFragmentsModels$TopicConversationFieldsModel$TopicModel.class, new TopicConversationsQueryFragmentsModels_TopicConversationFieldsModel_TopicModelDeserializer());
        }
        return jsonFieldMap;
    }

    @Override
    public final FbJsonField getField(String fieldName) {
        FbJsonField fbJsonField = TopicConversationsQueryFragmentsModels_TopicConversationFieldsModel_TopicModelDeserializer.getJsonFieldMap().get(fieldName);
        // For example, "__type__" returns the graphqlObjectType field and "url" returns url, while
        // any other key goes to FbJsonDeserializer.getField.
        return fbJsonField == null ? super.getField(fieldName) : fbJsonField;
    }

    public static Set<String> getJsonFields() {
        Set<String> fields = Sets.newHashSet();
        // Returns a fresh mutable set: the five keys here plus the base class's static set, which
        // adds nothing when it is null.
        fields.addAll(TopicConversationsQueryFragmentsModels_TopicConversationFieldsModel_TopicModelDeserializer.getJsonFieldMap().keySet());
        Set jsonFields = FbJsonDeserializer.getJsonFields();
        if (jsonFields != null) {
            fields.addAll(jsonFields);
        }
        return fields;
    }

    public TopicConversationsQueryFragmentsModels_TopicConversationFieldsModel_TopicModelDeserializer() {
        init(TopicConversationsQueryFragmentsModels$TopicConversationFieldsModel$TopicModel.class);
    }
}
