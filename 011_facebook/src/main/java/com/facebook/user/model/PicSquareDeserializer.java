/*
 * Lets JSON data fill PicSquare: the key picSquareUrls is bound by reflection to the differently
 * named field mPicSquareUrlsWithSizes, and any other key goes to FbJsonDeserializer's own lookup.
 * The table is built once when the class loads and then wrapped as unmodifiable.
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

public class PicSquareDeserializer extends FbJsonDeserializer {
    private static final Map<String, FbJsonField> jsonFieldMap;

    public PicSquareDeserializer() {
        init(PicSquare.class);
    }

    static {
        try {
            Map<String, FbJsonField> builder = Maps.newHashMap();
            // The JSON key and the Java field name differ, so renaming either side means updating
            // this line.
            builder.put("picSquareUrls", FbJsonField.jsonField(PicSquare.class.getDeclaredField("mPicSquareUrlsWithSizes")));
            jsonFieldMap = Collections.unmodifiableMap(builder);
        } catch (Exception e) {
            throw Throwables.propagate(e);
        }
    }

    @Override
    public FbJsonField getField(String fieldName) {
        FbJsonField jsonField = jsonFieldMap.get(fieldName);
        // A null lookup means the key is not this class's, so the parent decides.
        return jsonField == null ? super.getField(fieldName) : jsonField;
    }

    public static Set<String> getJsonFields() {
        Set<String> fieldsSet = Sets.newHashSet();
        fieldsSet.addAll(jsonFieldMap.keySet());
        Set<String> parentFields = FbJsonDeserializer.getJsonFields();
        // The parent set may be null, in which case only this class's key is returned.
        if (parentFields != null) {
            fieldsSet.addAll(parentFields);
        }
        return fieldsSet;
    }
}
