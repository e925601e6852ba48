/*
 * Maps the JSON key "story" to the same-named field of the top-level change-availability model and
 * registers a deserializer for that model in the global cache when the class loads. Lookups use
 * this one-entry table first and pass any other key to the base class.
 */
package com.facebook.groupcommerce.protocol;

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
 * Deserializer for GroupCommerceProductItemMutationsModels$ProductItemChangeAvailabilityCoreMutationFieldsModel
 */
public class GroupCommerceProductItemMutationsModels_ProductItemChangeAvailabilityCoreMutationFieldsModelDeserializer extends FbJsonDeserializer {

    static {
        GlobalAutoGenDeserializerCache.register(GroupCommerceProductItemMutationsModels$ProductItemChangeAvailabilityCoreMutationFieldsModel.class, new GroupCommerceProductItemMutationsModels_ProductItemChangeAvailabilityCoreMutationFieldsModelDeserializer());
    }

    public static final Map<String, FbJsonField> jsonFieldMap;

    static {
        Map<String, FbJsonField> fields;
        try {
            fields = Maps.newHashMap();
            // getDeclaredField throws if the model has no field named exactly "story", so renaming
            // that field breaks class initialization.
            fields.put("story", FbJsonField.jsonField(GroupCommerceProductItemMutationsModels$ProductItemChangeAvailabilityCoreMutationFieldsModel.class.getDeclaredField("story")));
        } catch (Exception e) {
            // Rethrown unchecked from a static initializer, the failure surfaces as
            // ExceptionInInitializerError.
            throw Throwables.propagate(e);
        }
        jsonFieldMap = Collections.unmodifiableMap(fields);
    }

    public GroupCommerceProductItemMutationsModels_ProductItemChangeAvailabilityCoreMutationFieldsModelDeserializer() {
        this.init(GroupCommerceProductItemMutationsModels$ProductItemChangeAvailabilityCoreMutationFieldsModel.class);
    }

    @Override
    public FbJsonField getField(String jsonFieldName) {
      FbJsonField field = jsonFieldMap.get(jsonFieldName);
      // Example: "story" returns the local entry, while any other key, such as "id", goes to
      // super.getField.
      return field != null ? field : super.getField(jsonFieldName);
    }

    public static Set<String> getJsonFields() {
        Set<String> jsonAnnotationFields = Sets.newHashSet();
        jsonAnnotationFields.addAll(jsonFieldMap.keySet());
        Set<String> superJsonFields = FbJsonDeserializer.getJsonFields();
        // If the base set is null, the result is just {"story"}; a fresh set is built on each
        // call.
        if (superJsonFields != null) {
            jsonAnnotationFields.addAll(superJsonFields);
        }
        return jsonAnnotationFields;
    }
}
