/*
 * Describes to its FbJsonDeserializer base how to read SuggestEditsModels$SuggestEditsOptionModel
 * from JSON. Its static block registers an instance in GlobalAutoGenDeserializerCache, then maps
 * three JSON keys onto model fields by reflection. getField tries that table first and falls back
 * to the base class, and getJsonFields joins both name sets.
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
 * Deserializer for SuggestEditsOptionModel
 */
public class SuggestEditsModels_SuggestEditsOptionModelDeserializer extends FbJsonDeserializer {
    /**
     * Three entries, unmodifiable after setup, such as "option_type" to optionType.
     */
    public static final Map<String, FbJsonField> fieldsByJsonName;

    static {
        GlobalAutoGenDeserializerCache.register(SuggestEditsModels$SuggestEditsOptionModel.class, new SuggestEditsModels_SuggestEditsOptionModelDeserializer());
        Map map;
        try {
            map = Maps.newHashMap();
            map.put("option_type", FbJsonField.jsonField(SuggestEditsModels$SuggestEditsOptionModel.class.getDeclaredField("optionType")));
            map.put("rendered_text", FbJsonField.jsonField(SuggestEditsModels$SuggestEditsOptionModel.class.getDeclaredField("renderedText")));
            // This entry passes no extra class, unlike the "edges" entry in the options
            // deserializer.
            map.put("option_value", FbJsonField.jsonField(SuggestEditsModels$SuggestEditsOptionModel.class.getDeclaredField("optionValue")));
        } catch (Exception e) {
            // Any missing field aborts class initialization with an unchecked error.
            throw Throwables.propagate(e);
        }
        fieldsByJsonName = Collections.unmodifiableMap(map);
    }

    @Override
    public FbJsonField getField(String fieldName) {
        FbJsonField fbJsonField = fieldsByJsonName.get(fieldName);
        if (fbJsonField != null) {
            return fbJsonField;
        }
        return super.getField(fieldName);
    }

    public static Set<String> getJsonFields() {
        Set<String> fields = Sets.newHashSet();
        fields.addAll(fieldsByJsonName.keySet());
        // A null base set is skipped, leaving just the three local names.
        Set jsonFields = FbJsonDeserializer.getJsonFields();
        if (jsonFields != null) {
            fields.addAll(jsonFields);
        }
        return fields;
    }

    public SuggestEditsModels_SuggestEditsOptionModelDeserializer() {
        init(SuggestEditsModels$SuggestEditsOptionModel.class);
    }
}
