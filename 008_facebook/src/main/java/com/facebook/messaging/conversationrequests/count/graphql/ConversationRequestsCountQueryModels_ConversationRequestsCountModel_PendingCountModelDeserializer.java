/*
 * Maps JSON keys to fields of the PendingCountModel for the shared JSON deserializer, covering
 * count and unread_count. The static field map is built lazily, once, under the class lock, by
 * reflecting on the model's declared fields. The same step registers a new instance of this
 * deserializer in the global cache. getField consults that map first and falls back to the base
 * class, and getJsonFields reports the map's keys together with the base class's set.
 */
package com.facebook.messaging.conversationrequests.count.graphql;

import com.facebook.common.json.FbJsonDeserializer;
import com.facebook.common.json.FbJsonField;
import com.facebook.common.json.GlobalAutoGenDeserializerCache;
import com.google.common.base.Throwables;
import com.google.common.collect.Maps;
import com.google.common.collect.Sets;

import java.util.Collections;
import java.util.Map;
import java.util.Set;

public class ConversationRequestsCountQueryModels_ConversationRequestsCountModel_PendingCountModelDeserializer extends FbJsonDeserializer {
    /**
     * Null until the first successful getFieldMap call; afterwards an unmodifiable map from JSON
     * key to model field.
     */
    private static Map<String, FbJsonField> fieldMap = null;

    // Builds the field map and registers this deserializer when the class loads.
    static {
        getFieldMap();
    }

    public static synchronized Map<String, FbJsonField> getFieldMap() {
        Map<String, FbJsonField> map;
        synchronized (ConversationRequestsCountQueryModels_ConversationRequestsCountModel_PendingCountModelDeserializer.class) {
            if (fieldMap == null) {
                try {
                    Map fields = Maps.newHashMap();
                    fields.put("count", FbJsonField.jsonField(ConversationRequestsCountQueryModels$ConversationRequestsCountModel$PendingCountModel.class.getDeclaredField("count")));
                    // The JSON key unread_count differs from the Java field name unreadCount, and
                    // this entry is what links the two. If either reflective lookup throws, no
                    // partial map is kept and registration is skipped.
                    fields.put("unread_count", FbJsonField.jsonField(ConversationRequestsCountQueryModels$ConversationRequestsCountModel$PendingCountModel.class.getDeclaredField("unreadCount")));
                    fieldMap = Collections.unmodifiableMap(fields);
                } catch (Exception e) {
                    throw Throwables.propagate(e);
                }
                // Reached only on the call that filled fieldMap, so the model class is registered
                // once.
                GlobalAutoGenDeserializerCache.register(ConversationRequestsCountQueryModels$ConversationRequestsCountModel$PendingCountModel.class, new ConversationRequestsCountQueryModels_ConversationRequestsCountModel_PendingCountModelDeserializer());
            }
            map = fieldMap;
        }
        return map;
    }

    @Override
    public final FbJsonField getField(String fieldName) {
        FbJsonField fbJsonField = getFieldMap().get(fieldName);
        // Names other than count and unread_count are resolved by the base deserializer.
        return fbJsonField == null ? super.getField(fieldName) : fbJsonField;
    }

    public static Set<String> getJsonFields() {
        // A fresh mutable set on each call, so callers may change it without touching fieldMap.
        Set<String> fields = Sets.newHashSet();
        fields.addAll(getFieldMap().keySet());
        Set jsonFields = FbJsonDeserializer.getJsonFields();
        if (jsonFields != null) {
            fields.addAll(jsonFields);
        }
        return fields;
    }

    public ConversationRequestsCountQueryModels_ConversationRequestsCountModel_PendingCountModelDeserializer() {
        init(ConversationRequestsCountQueryModels$ConversationRequestsCountModel$PendingCountModel.class);
    }
}
