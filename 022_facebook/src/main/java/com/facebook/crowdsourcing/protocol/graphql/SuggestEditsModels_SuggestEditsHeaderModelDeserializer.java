/*
 * Describes to its FbJsonDeserializer base how to read SuggestEditsModels$SuggestEditsHeaderModel
 * from JSON with the keys "name" and "photo". An instance is registered in
 * GlobalAutoGenDeserializerCache as the class is initialized, then the two keys are mapped to
 * model fields by reflection; other names go to the base class.
 */
package com.facebook.crowdsourcing.protocol.graphql;

import com.facebook.common.json.FbJsonDeserializer;
import com.facebook.common.json.FbJsonField;
import com.facebook.common.json.GlobalAutoGenDeserializerCache;
import com.google.common.base.Throwables;
import com.google.common.collect.Maps;
import com.google.common.collect.Sets;

import java.util.Collections;
import java.util.Map;
import java.util.Set;

/**
 * Deserializer for SuggestEditsHeaderModel
 */
public class SuggestEditsModels_SuggestEditsHeaderModelDeserializer extends FbJsonDeserializer {
    /**
     * Two entries, fixed after the static block; the JSON key and Java field name are the same for
     * both.
     */
    public static final Map<String, FbJsonField> fieldsByJsonName;

    static {
        GlobalAutoGenDeserializerCache.register(SuggestEditsModels$SuggestEditsHeaderModel.class, new SuggestEditsModels_SuggestEditsHeaderModelDeserializer());
        Map map;
        try {
            map = Maps.newHashMap();
            map.put("name", FbJsonField.jsonField(SuggestEditsModels$SuggestEditsHeaderModel.class.getDeclaredField("name")));
            map.put("photo", FbJsonField.jsonField(SuggestEditsModels$SuggestEditsHeaderModel.class.getDeclaredField("photo")));
        } catch (Exception e) {
            // A missing name or photo field on the model makes class initialization fail.
            throw Throwables.propagate(e);
        }
        fieldsByJsonName = Collections.unmodifiableMap(map);
    }

    @Override
    public FbJsonField getField(String fieldName) {
        // The local mapping is tried first; the base class is asked only on a miss.
        FbJsonField fbJsonField = fieldsByJsonName.get(fieldName);
        if (fbJsonField != null) {
            return fbJsonField;
        }
        return super.getField(fieldName);
    }

    public static Set<String> getJsonFields() {
        // A new set on each call, so callers may alter it.
        Set<String> fields = Sets.newHashSet();
        fields.addAll(fieldsByJsonName.keySet());
        Set jsonFields = FbJsonDeserializer.getJsonFields();
        if (jsonFields != null) {
            fields.addAll(jsonFields);
        }
        return fields;
    }

    public SuggestEditsModels_SuggestEditsHeaderModelDeserializer() {
        init(SuggestEditsModels$SuggestEditsHeaderModel.class);
    }
}
