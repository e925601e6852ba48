/*
 * Maps JSON keys to this model's fields for the shared JSON deserializer. Loading the class
 * registers an instance in the global cache and builds a fixed map from label and icon_image to
 * the model's label and iconImage fields.
 */
package com.facebook.ipc.composer.intent;

import com.facebook.common.json.FbJsonDeserializer;
import com.facebook.common.json.FbJsonField;
import com.facebook.common.json.GlobalAutoGenDeserializerCache;
import com.google.common.base.Throwables;
import com.google.common.collect.Maps;
import com.google.common.collect.Sets;

import java.util.Collections;
import java.util.Map;
import java.util.Set;

public class FetchComposerTargetDataPrivacyScopeModels_ComposerTargetDataPrivacyScopeFieldsModelDeserializer extends FbJsonDeserializer {
    public static final Map<String, FbJsonField> jsonFieldMap;

    static {
        GlobalAutoGenDeserializerCache.register(FetchComposerTargetDataPrivacyScopeModels$ComposerTargetDataPrivacyScopeFieldsModel.class, new FetchComposerTargetDataPrivacyScopeModels_ComposerTargetDataPrivacyScopeFieldsModelDeserializer());
        try {
            Map map = Maps.newHashMap();
            // Looks up fields by their Java names; if one is renamed, getDeclaredField throws,
            // Throwables.propagate rethrows it, and class initialization fails.
            map.put("label", FbJsonField.jsonField(FetchComposerTargetDataPrivacyScopeModels$ComposerTargetDataPrivacyScopeFieldsModel.class.getDeclaredField("label")));
            map.put("icon_image", FbJsonField.jsonField(FetchComposerTargetDataPrivacyScopeModels$ComposerTargetDataPrivacyScopeFieldsModel.class.getDeclaredField("iconImage")));
            jsonFieldMap = Collections.unmodifiableMap(map);
        } catch (Exception e) {
            throw Throwables.propagate(e);
        }
    }

    @Override
    public FbJsonField getField(String fieldName) {
        // Keys not in this model's map fall back to the base deserializer's lookup.
        FbJsonField field = jsonFieldMap.get(fieldName);
        return field == null ? super.getField(fieldName) : field;
    }

    /**
     * Returns a new mutable set: this model's JSON keys plus the base class's keys when it returns
     * any.
     */
    public static Set<String> getJsonFields() {
        Set<String> fields = Sets.newHashSet();
        fields.addAll(jsonFieldMap.keySet());
        Set<String> superFields = FbJsonDeserializer.getJsonFields();
        if (superFields != null) {
            fields.addAll(superFields);
        }
        return fields;
    }

    /**
     * Binds this deserializer to the privacy scope model class.
     */
    public FetchComposerTargetDataPrivacyScopeModels_ComposerTargetDataPrivacyScopeFieldsModelDeserializer() {
        init(FetchComposerTargetDataPrivacyScopeModels$ComposerTargetDataPrivacyScopeFieldsModel.class);
    }
}
