/*
 * Sets up JSON reading for the message-info model by mapping each JSON key to a reflected field of
 * that model. When the class loads, it also registers an instance of itself in the global
 * deserializer cache. getField tries this map first and falls back to the base deserializer, and
 * getJsonFields reports the union of both key sets. List-valued keys also carry their element
 * class, so items can be built as the right type.
 */
package com.facebook.orca.sync.connection.graphql;

import com.facebook.common.json.FbJsonDeserializer;
import com.facebook.common.json.FbJsonField;
import com.facebook.common.json.GlobalAutoGenDeserializerCache;
import com.google.common.base.Throwables;
import com.google.common.collect.Maps;
import com.google.common.collect.Sets;

import java.util.Collections;
import java.util.Map;
import java.util.Set;

public class ThreadQueriesModels_MessageInfoModelDeserializer extends FbJsonDeserializer {
    // JSON key to model field.
    public static final Map<String, FbJsonField> jsonFieldMap;

    static {
        // Registration runs first in class initialization, so the cache holds this deserializer
        // before the field map below is assigned.
        GlobalAutoGenDeserializerCache.register(ThreadQueriesModels$MessageInfoModel.class, new ThreadQueriesModels_MessageInfoModelDeserializer());
        try {
            // getDeclaredField throws if a model field is renamed or removed. The catch rethrows
            // that as an unchecked exception, so the class fails to initialize instead of running
            // with a partial map.
            Map map = Maps.newHashMap();
            map.put("__type__", FbJsonField.jsonField(ThreadQueriesModels$MessageInfoModel.class.getDeclaredField("graphqlObjectType")));
            map.put("id", FbJsonField.jsonField(ThreadQueriesModels$MessageInfoModel.class.getDeclaredField("id")));
            map.put("thread_name", FbJsonField.jsonField(ThreadQueriesModels$MessageInfoModel.class.getDeclaredField("threadName")));
            map.put("thread_pic_url", FbJsonField.jsonField(ThreadQueriesModels$MessageInfoModel.class.getDeclaredField("threadPicUrl")));
            map.put("timestamp_precise", FbJsonField.jsonField(ThreadQueriesModels$MessageInfoModel.class.getDeclaredField("timestampPrecise")));
            map.put("offline_threading_id", FbJsonField.jsonField(ThreadQueriesModels$MessageInfoModel.class.getDeclaredField("offlineThreadingId")));
            // For list fields the second argument names the element class. For example, each
            // tags_list entry is read as a String and each participants_added entry as a
            // participant-info model.
            map.put("tags_list", FbJsonField.jsonField(ThreadQueriesModels$MessageInfoModel.class.getDeclaredField("tagsList"), String.class));
            map.put("unread", FbJsonField.jsonField(ThreadQueriesModels$MessageInfoModel.class.getDeclaredField("unread")));
            map.put("participants_removed", FbJsonField.jsonField(ThreadQueriesModels$MessageInfoModel.class.getDeclaredField("participantsRemoved"), ThreadQueriesModels$ParticipantInfoModel.class));
            map.put("participants_added", FbJsonField.jsonField(ThreadQueriesModels$MessageInfoModel.class.getDeclaredField("participantsAdded"), ThreadQueriesModels$ParticipantInfoModel.class));
            map.put("message", FbJsonField.jsonField(ThreadQueriesModels$MessageInfoModel.class.getDeclaredField("message")));
            map.put("location", FbJsonField.jsonField(ThreadQueriesModels$MessageInfoModel.class.getDeclaredField("location")));
            map.put("message_attachments", FbJsonField.jsonField(ThreadQueriesModels$MessageInfoModel.class.getDeclaredField("messageAttachments"), ThreadQueriesModels$MessageInfoModel$MessageAttachmentsModel.class));
            map.put("message_sender", FbJsonField.jsonField(ThreadQueriesModels$MessageInfoModel.class.getDeclaredField("messageSender")));
            // The unmodifiable view stops any holder of this public map from changing it.
            jsonFieldMap = Collections.unmodifiableMap(map);
        } catch (Exception e) {
            throw Throwables.propagate(e);
        }
    }

    @Override
    public final FbJsonField getField(String fieldName) {
        // A key absent here falls through to the base class, whose result is returned as is,
        // possibly null.
        FbJsonField field = jsonFieldMap.get(fieldName);
        if (field == null) {
            field = super.getField(fieldName);
        }
        return field;
    }

    public static Set<String> getJsonFields() {
        // Builds a fresh mutable set on each call, so callers can change it without touching the
        // shared map. The base set may be null and is then skipped.
        Set fields = Sets.newHashSet();
        fields.addAll(jsonFieldMap.keySet());
        Set superFields = FbJsonDeserializer.getJsonFields();
        if (superFields != null) {
            fields.addAll(superFields);
        }
        return fields;
    }

    public ThreadQueriesModels_MessageInfoModelDeserializer() {
        // Binds this instance to the message-info model class through the base class's init.
        init(ThreadQueriesModels$MessageInfoModel.class);
    }
}
