/*
 * Binds the JSON keys url and size to PicSquareUrlWithSize's fields of the same names through a
 * reflection-built table made once at class load. getField answers from that table and otherwise
 * asks FbJsonDeserializer, and getJsonFields merges this class's two keys with the parent's set
 * when there is one.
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

public class PicSquareUrlWithSizeDeserializer extends FbJsonDeserializer {
    private static final Map<String, FbJsonField> jsonFieldMap;

    public PicSquareUrlWithSizeDeserializer() {
        init(PicSquareUrlWithSize.class);
    }

    static {
        try {
            Map<String, FbJsonField> builder = Maps.newHashMap();
            builder.put("url", FbJsonField.jsonField(PicSquareUrlWithSize.class.getDeclaredField("url")));
            builder.put("size", FbJsonField.jsonField(PicSquareUrlWithSize.class.getDeclaredField("size")));
            // The unmodifiable wrapper keeps the shared static table from being changed after
            // initialization.
            jsonFieldMap = Collections.unmodifiableMap(builder);
        } catch (Exception e) {
            throw Throwables.propagate(e);
        }
    }

    @Override
    public FbJsonField getField(String fieldName) {
        FbJsonField jsonField = jsonFieldMap.get(fieldName);
        // A null lookup means the key is not one of this class's, so the parent decides.
        return jsonField == null ? super.getField(fieldName) : jsonField;
    }

    public static Set<String> getJsonFields() {
        Set<String> fieldsSet = Sets.newHashSet();
        fieldsSet.addAll(jsonFieldMap.keySet());
        Set<String> parentFields = FbJsonDeserializer.getJsonFields();
        if (parentFields != null) {
            fieldsSet.addAll(parentFields);
        }
        return fieldsSet;
    }
}
