/*
 * Binds the JSON key "properties" to the attachments model's field, supplying the PropertiesModel
 * class with it, and registers this deserializer in the global cache on class load. getField
 * checks the one-entry table before asking the base class. getJsonFields reports the union of
 * local and base key names.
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
 * Deserializer for GroupCommerceProductItemMutationsModels$ProductItemChangeAvailabilityCoreMutationFieldsModel$StoryModel$AttachmentsModel
 */
public class GroupCommerceProductItemMutationsModels_ProductItemChangeAvailabilityCoreMutationFieldsModel_StoryModel_AttachmentsModelDeserializer extends FbJsonDeserializer {

    static {
        // Registration happens once per class load, and the cache is keyed by the AttachmentsModel
        // class.
        GlobalAutoGenDeserializerCache.register(GroupCommerceProductItemMutationsModels$ProductItemChangeAvailabilityCoreMutationFieldsModel$StoryModel$AttachmentsModel.class, new GroupCommerceProductItemMutationsModels_ProductItemChangeAvailabilityCoreMutationFieldsModel_StoryModel_AttachmentsModelDeserializer());
    }

    public static final Map<String, FbJsonField> jsonFieldMap;

    static {
        Map<String, FbJsonField> fields;
        try {
            fields = Maps.newHashMap();
            // The extra PropertiesModel argument ties this field to the next model level down; the
            // reflected field name must match "properties" exactly.
            fields.put("properties", FbJsonField.jsonField(GroupCommerceProductItemMutationsModels$ProductItemChangeAvailabilityCoreMutationFieldsModel$StoryModel$AttachmentsModel.class.getDeclaredField("properties"), GroupCommerceProductItemMutationsModels$ProductItemChangeAvailabilityCoreMutationFieldsModel$StoryModel$AttachmentsModel$PropertiesModel.class));
        } catch (Exception e) {
            // Any reflection failure becomes unchecked and stops this class from initializing.
            throw Throwables.propagate(e);
        }
        jsonFieldMap = Collections.unmodifiableMap(fields);
    }

    public GroupCommerceProductItemMutationsModels_ProductItemChangeAvailabilityCoreMutationFieldsModel_StoryModel_AttachmentsModelDeserializer() {
        this.init(GroupCommerceProductItemMutationsModels$ProductItemChangeAvailabilityCoreMutationFieldsModel$StoryModel$AttachmentsModel.class);
    }

    @Override
    public FbJsonField getField(String jsonFieldName) {
      FbJsonField field = jsonFieldMap.get(jsonFieldName);
      // Local entries win, so "properties" never reaches super.getField.
      return field != null ? field : super.getField(jsonFieldName);
    }

    public static Set<String> getJsonFields() {
        // A new HashSet on each call keeps callers from changing the key set of jsonFieldMap.
        Set<String> jsonAnnotationFields = Sets.newHashSet();
        jsonAnnotationFields.addAll(jsonFieldMap.keySet());
        Set<String> superJsonFields = FbJsonDeserializer.getJsonFields();
        // Example: if the base returns {"a"}, the result is {"properties", "a"}.
        if (superJsonFields != null) {
            jsonAnnotationFields.addAll(superJsonFields);
        }
        return jsonAnnotationFields;
    }
}
