/*
 * Describes to its FbJsonDeserializer base how JSON keys map onto fields of
 * SuggestEditsModels$SuggestEditsFieldModel. The static block registers one instance in
 * GlobalAutoGenDeserializerCache, then builds by reflection a fixed table from JSON keys to model
 * fields. getField checks that table before the base class, and getJsonFields joins the table's
 * keys with the base class's names.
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
 * Deserializer for SuggestEditsFieldModel
 */
public class SuggestEditsModels_SuggestEditsFieldModelDeserializer extends FbJsonDeserializer {
    /**
     * Read-only after class setup; keys are JSON names and values wrap the matching Java fields,
     * for example "add_zip_text" to addZipText.
     */
    public static final Map<String, FbJsonField> fieldsByJsonName;

    static {
        GlobalAutoGenDeserializerCache.register(SuggestEditsModels$SuggestEditsFieldModel.class, new SuggestEditsModels_SuggestEditsFieldModelDeserializer());
        Map map;
        try {
            map = Maps.newHashMap();
            // getDeclaredField fails if the model has no field of exactly this name, so renaming a
            // model field breaks class loading here.
            map.put("field_type", FbJsonField.jsonField(SuggestEditsModels$SuggestEditsFieldModel.class.getDeclaredField("fieldType")));
            map.put("add_text", FbJsonField.jsonField(SuggestEditsModels$SuggestEditsFieldModel.class.getDeclaredField("addText")));
            map.put("placeholder_text", FbJsonField.jsonField(SuggestEditsModels$SuggestEditsFieldModel.class.getDeclaredField("placeholderText")));
            map.put("add_street_text", FbJsonField.jsonField(SuggestEditsModels$SuggestEditsFieldModel.class.getDeclaredField("addStreetText")));
            map.put("add_city_text", FbJsonField.jsonField(SuggestEditsModels$SuggestEditsFieldModel.class.getDeclaredField("addCityText")));
            map.put("add_zip_text", FbJsonField.jsonField(SuggestEditsModels$SuggestEditsFieldModel.class.getDeclaredField("addZipText")));
            map.put("street_placeholder_text", FbJsonField.jsonField(SuggestEditsModels$SuggestEditsFieldModel.class.getDeclaredField("streetPlaceholderText")));
            map.put("city_placeholder_text", FbJsonField.jsonField(SuggestEditsModels$SuggestEditsFieldModel.class.getDeclaredField("cityPlaceholderText")));
            map.put("zip_placeholder_text", FbJsonField.jsonField(SuggestEditsModels$SuggestEditsFieldModel.class.getDeclaredField("zipPlaceholderText")));
            map.put("crowdsourced_field", FbJsonField.jsonField(SuggestEditsModels$SuggestEditsFieldModel.class.getDeclaredField("crowdsourcedField")));
            map.put("options", FbJsonField.jsonField(SuggestEditsModels$SuggestEditsFieldModel.class.getDeclaredField("options")));
        } catch (Exception e) {
            // Guava rethrows the failure unchecked; from a static initializer this becomes an
            // ExceptionInInitializerError.
            throw Throwables.propagate(e);
        }
        fieldsByJsonName = Collections.unmodifiableMap(map);
    }

    @Override
    public FbJsonField getField(String fieldName) {
        // Local entries take precedence over the base class for the same name.
        FbJsonField fbJsonField = fieldsByJsonName.get(fieldName);
        if (fbJsonField != null) {
            return fbJsonField;
        }
        return super.getField(fieldName);
    }

    public static Set<String> getJsonFields() {
        // A new set on each call, so callers may change it; a name found in both sources appears
        // once.
        Set<String> fields = Sets.newHashSet();
        fields.addAll(fieldsByJsonName.keySet());
        // Called on the base class by name, so this is not recursion into this method; a null
        // result is skipped.
        Set jsonFields = FbJsonDeserializer.getJsonFields();
        if (jsonFields != null) {
            fields.addAll(jsonFields);
        }
        return fields;
    }

    public SuggestEditsModels_SuggestEditsFieldModelDeserializer() {
        init(SuggestEditsModels$SuggestEditsFieldModel.class);
    }
}
