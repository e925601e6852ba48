/*
 * Maps the attachment model's JSON keys to its reflected fields, with the "__type__" key stored in
 * graphqlObjectType. When the class loads, it registers an instance in the global deserializer
 * cache. getField consults this map before the base deserializer, and getJsonFields returns a
 * fresh union of both key sets.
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

public class ThreadQueriesModels_MessageInfoModel_MessageAttachmentsModelDeserializer extends FbJsonDeserializer {
    // JSON key to model field.
    public static final Map<String, FbJsonField> jsonFieldMap;

    static {
        // Registration runs first in class initialization, before any field is reflected.
        GlobalAutoGenDeserializerCache.register(ThreadQueriesModels$MessageInfoModel$MessageAttachmentsModel.class, new ThreadQueriesModels_MessageInfoModel_MessageAttachmentsModelDeserializer());
        try {
            Map map = Maps.newHashMap();
            map.put("__type__", FbJsonField.jsonField(ThreadQueriesModels$MessageInfoModel$MessageAttachmentsModel.class.getDeclaredField("graphqlObjectType")));
            map.put("url", FbJsonField.jsonField(ThreadQueriesModels$MessageInfoModel$MessageAttachmentsModel.class.getDeclaredField("url")));
            map.put("id", FbJsonField.jsonField(ThreadQueriesModels$MessageInfoModel$MessageAttachmentsModel.class.getDeclaredField("id")));
            map.put("filename", FbJsonField.jsonField(ThreadQueriesModels$MessageInfoModel$MessageAttachmentsModel.class.getDeclaredField("filename")));
            // A missing declared field throws here. The catch turns that into an unchecked
            // exception that stops class initialization.
            map.put("filesize", FbJsonField.jsonField(ThreadQueriesModels$MessageInfoModel$MessageAttachmentsModel.class.getDeclaredField("filesize")));
            jsonFieldMap = Collections.unmodifiableMap(map);
        } catch (Exception e) {
            throw Throwables.propagate(e);
        }
    }

    @Override
    public final FbJsonField getField(String fieldName) {
        // Keys not in the local map are looked up in the base class, whose result is returned even
        // when null.
        FbJsonField field = jsonFieldMap.get(fieldName);
        if (field == null) {
            field = super.getField(fieldName);
        }
        return field;
    }

    public static Set<String> getJsonFields() {
        Set fields = Sets.newHashSet();
        fields.addAll(jsonFieldMap.keySet());
        // A null base set is skipped, so the result then holds only the five local keys.
        Set jsonFields = FbJsonDeserializer.getJsonFields();
        if (jsonFields != null) {
            fields.addAll(jsonFields);
        }
        return fields;
    }

    public ThreadQueriesModels_MessageInfoModel_MessageAttachmentsModelDeserializer() {
        init(ThreadQueriesModels$MessageInfoModel$MessageAttachmentsModel.class);
    }
}
