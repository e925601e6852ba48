/*
 * Reads the icon image model from JSON, where its single key name maps to the reflected name
 * field; an instance registers itself in GlobalAutoGenDeserializerCache while the class
 * initializes. getField and getJsonFields both combine this one-entry table with the base class.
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

public class FetchReviewInBatchGraphQLModels_FetchReviewInBatchModel_PrivacyScopeModel_IconImageModelDeserializer extends FbJsonDeserializer {
    /**
     * Public and static, so every instance shares it; only the second static block assigns it.
     */
    public static final Map<String, FbJsonField> fieldsByName;

    static {
        GlobalAutoGenDeserializerCache.register(FetchReviewInBatchGraphQLModels$FetchReviewInBatchModel$PrivacyScopeModel$IconImageModel.class, new FetchReviewInBatchGraphQLModels_FetchReviewInBatchModel_PrivacyScopeModel_IconImageModelDeserializer());
    }

    public FetchReviewInBatchGraphQLModels_FetchReviewInBatchModel_PrivacyScopeModel_IconImageModelDeserializer() {
        init(FetchReviewInBatchGraphQLModels$FetchReviewInBatchModel$PrivacyScopeModel$IconImageModel.class);
    }

    static {
        try {
            Map map = Maps.newHashMap();
            map.put("name", FbJsonField.jsonField(FetchReviewInBatchGraphQLModels$FetchReviewInBatchModel$PrivacyScopeModel$IconImageModel.class.getDeclaredField("name")));
            fieldsByName = Collections.unmodifiableMap(map);
        } catch (Exception e) {
            // Throwables.propagate wraps a checked exception such as NoSuchFieldException in an
            // unchecked one, so the static block can rethrow it.
            throw Throwables.propagate(e);
        }
    }

    @Override
    public FbJsonField getField(String fieldName) {
        FbJsonField fbJsonField = fieldsByName.get(fieldName);
        // Given "name", this returns the local handle; given any other key, it returns whatever
        // the base class returns.
        return fbJsonField == null ? super.getField(fieldName) : fbJsonField;
    }

    public static Set<String> getJsonFields() {
        Set<String> fields = Sets.newHashSet();
        fields.addAll(fieldsByName.keySet());
        Set jsonFields = FbJsonDeserializer.getJsonFields();
        if (jsonFields != null) {
            fields.addAll(jsonFields);
        }
        return fields;
    }
}
