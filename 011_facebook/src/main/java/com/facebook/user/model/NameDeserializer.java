/*
 * Maps the JSON keys lastName, displayName and firstName onto Name's same-named fields, using a
 * table built once by reflection when the class loads. getField checks that table first and defers
 * to FbJsonDeserializer for any other key. getJsonFields reports the union of this class's keys
 * and the parent's set.
 */
package com.facebook.user.model;

import com.facebook.common.json.FbJsonDeserializer;
import com.facebook.common.json.FbJsonField;
import com.google.common.base.Throwables;
import com.google.common.collect.Maps;
import com.google.common.collect.Sets;

import java.util.Collections;
import java.util.Map;
import java.util.Set;

public class NameDeserializer extends FbJsonDeserializer {
    private static final Map<String, FbJsonField> jsonFieldMap;

    public NameDeserializer() {
        init(Name.class);
    }

    static {
        // getDeclaredField throws if a field is renamed; the failure is rethrown unchecked, so
        // class loading fails rather than leaving the map unset.
        try {
            Map<String, FbJsonField> builder = Maps.newHashMap();
            builder.put("lastName", FbJsonField.jsonField(Name.class.getDeclaredField("lastName")));
            builder.put("displayName", FbJsonField.jsonField(Name.class.getDeclaredField("displayName")));
            builder.put("firstName", FbJsonField.jsonField(Name.class.getDeclaredField("firstName")));
            jsonFieldMap = Collections.unmodifiableMap(builder);
        } catch (Exception e) {
            throw Throwables.propagate(e);
        }
    }

    @Override
    public FbJsonField getField(String fieldName) {
        FbJsonField jsonField = jsonFieldMap.get(fieldName);
        return jsonField == null ? super.getField(fieldName) : jsonField;
    }

    public static Set<String> getJsonFields() {
        Set<String> fieldsSet = Sets.newHashSet();
        fieldsSet.addAll(jsonFieldMap.keySet());
        Set<String> parentFields = FbJsonDeserializer.getJsonFields();
        // The parent set may be null, in which case only the three keys here are returned.
        if (parentFields != null) {
            fieldsSet.addAll(parentFields);
        }
        return fieldsSet;
    }
}
