/*
 * Maps the JSON keys of the privacy scope model onto its fields, found by reflection: icon_image
 * goes to iconImage and privacy_options to privacyOptions. An instance is registered in
 * GlobalAutoGenDeserializerCache at class load, and getField falls back to the base class for
 * other keys.
 */
package com.facebook.composer.protocol;

import com.facebook.common.json.FbJsonDeserializer;
import com.facebook.common.json.FbJsonField;
import com.facebook.common.json.GlobalAutoGenDeserializerCache;
import com.google.common.base.Throwables;
import com.google.common.collect.Maps;
import com.google.common.collect.Sets;

import java.util.Collections;
import java.util.Map;
import java.util.Set;

public class FetchReviewInBatchGraphQLModels_FetchReviewInBatchModel_PrivacyScopeModelDeserializer extends FbJsonDeserializer {
    /**
     * JSON keys use underscores while the reflected field names are camel case, so a lookup by a
     * name such as iconImage misses this table.
     */
    public static final Map<String, FbJsonField> fieldsByName;

    static {
        GlobalAutoGenDeserializerCache.register(FetchReviewInBatchGraphQLModels$FetchReviewInBatchModel$PrivacyScopeModel.class, new FetchReviewInBatchGraphQLModels_FetchReviewInBatchModel_PrivacyScopeModelDeserializer());
    }

    public FetchReviewInBatchGraphQLModels_FetchReviewInBatchModel_PrivacyScopeModelDeserializer() {
        init(FetchReviewInBatchGraphQLModels$FetchReviewInBatchModel$PrivacyScopeModel.class);
    }

    static {
        try {
            Map map = Maps.newHashMap();
            map.put("icon_image", FbJsonField.jsonField(FetchReviewInBatchGraphQLModels$FetchReviewInBatchModel$PrivacyScopeModel.class.getDeclaredField("iconImage")));
            map.put("privacy_options", FbJsonField.jsonField(FetchReviewInBatchGraphQLModels$FetchReviewInBatchModel$PrivacyScopeModel.class.getDeclaredField("privacyOptions")));
            // Wrapped as unmodifiable, so the table cannot be changed through fieldsByName after
            // this block.
            fieldsByName = Collections.unmodifiableMap(map);
        } catch (Exception e) {
            throw Throwables.propagate(e);
        }
    }

    @Override
    public FbJsonField getField(String fieldName) {
        FbJsonField fbJsonField = fieldsByName.get(fieldName);
        return fbJsonField == null ? super.getField(fieldName) : fbJsonField;
    }

    public static Set<String> getJsonFields() {
        // Each call returns a new HashSet holding icon_image, privacy_options and any keys from
        // the base class.
        Set<String> fields = Sets.newHashSet();
        fields.addAll(fieldsByName.keySet());
        Set jsonFields = FbJsonDeserializer.getJsonFields();
        if (jsonFields != null) {
            fields.addAll(jsonFields);
        }
        return fields;
    }
}
