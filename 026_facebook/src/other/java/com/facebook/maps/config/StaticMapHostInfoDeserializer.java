/*
 * Maps JSON property names to StaticMapHostInfo fields for the shared deserializer framework. The
 * static block registers an instance in the global cache and builds a name-to-field table by
 * reflection. getField checks that table first and falls back to the base class for any other
 * name.
 */
package com.facebook.maps.config;

import com.facebook.common.json.FbJsonDeserializer;
import com.facebook.common.json.FbJsonField;
import com.facebook.common.json.GlobalAutoGenDeserializerCache;
import com.google.common.base.Throwables;
import com.google.common.collect.Maps;
import com.google.common.collect.Sets;

import java.util.Collections;
import java.util.Map;
import java.util.Set;

public class StaticMapHostInfoDeserializer extends FbJsonDeserializer {
    public static final Map<String, FbJsonField> fieldsByName;

    static {
        GlobalAutoGenDeserializerCache.register(StaticMapHostInfo.class, new StaticMapHostInfoDeserializer());
        Map map;
        try {
            map = Maps.newHashMap();
            // getDeclaredField throws if a field is renamed, and the catch rethrows the error
            // unchecked, so class loading fails rather than leaving the table unset.
            map.put("host_name", FbJsonField.jsonField(StaticMapHostInfo.class.getDeclaredField("hostName")));
            map.put("expiration_time", FbJsonField.jsonField(StaticMapHostInfo.class.getDeclaredField("expirationTime")));
            fieldsByName = Collections.unmodifiableMap(map);
        } catch (Exception e) {
            throw Throwables.propagate(e);
        }
    }

    @Override
    public FbJsonField getField(String fieldName) {
        FbJsonField field = fieldsByName.get(fieldName);
        return field == null ? super.getField(fieldName) : field;
    }

    /**
     * Returns a new mutable set on each call, holding this class's names plus any the base class
     * reports; a null base result is skipped.
     */
    public static Set<String> getJsonFields() {
        Set fields = Sets.newHashSet();
        fields.addAll(fieldsByName.keySet());
        Set jsonFields = FbJsonDeserializer.getJsonFields();
        if (jsonFields != null) {
            fields.addAll(jsonFields);
        }
        return fields;
    }

    public StaticMapHostInfoDeserializer() {
        init(StaticMapHostInfo.class);
    }
}
