/*
 * Reads the properties level: the JSON key "value" is bound to the properties model's field of
 * that name, and the deserializer registers itself for the PropertiesModel class in the global
 * cache at load time. Field lookups try the local table first, then the base class.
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
 * Deserializer for GroupCommerceProductItemMutationsModels$ProductItemChangeAvailabilityCoreMutationFieldsModel$StoryModel$AttachmentsModel$PropertiesModel
 */
public class GroupCommerceProductItemMutationsModels_ProductItemChangeAvailabilityCoreMutationFieldsModel_StoryModel_AttachmentsModel_PropertiesModelDeserializer extends FbJsonDeserializer {

    static {
        // The registered instance is built by the no-argument constructor, which calls init with
        // the PropertiesModel class.
        GlobalAutoGenDeserializerCache.register(GroupCommerceProductItemMutationsModels$ProductItemChangeAvailabilityCoreMutationFieldsModel$StoryModel$AttachmentsModel$PropertiesModel.class, new GroupCommerceProductItemMutationsModels_ProductItemChangeAvailabilityCoreMutationFieldsModel_StoryModel_AttachmentsModel_PropertiesModelDeserializer());
    }

    public static final Map<String, FbJsonField> jsonFieldMap;

    static {
        Map<String, FbJsonField> fields;
        try {
            fields = Maps.newHashMap();
            // This entry passes only the reflected field, unlike the "attachments" and
            // "properties" entries, which also name a nested class.
            fields.put("value", FbJsonField.jsonField(GroupCommerceProductItemMutationsModels$ProductItemChangeAvailabilityCoreMutationFieldsModel$StoryModel$AttachmentsModel$PropertiesModel.class.getDeclaredField("value")));
        } catch (Exception e) {
            // If "value" is not a declared field, initialization fails with the propagated
            // unchecked exception.
            throw Throwables.propagate(e);
        }
        // Wrapping the map as unmodifiable keeps the public static map fixed after this block.
        jsonFieldMap = Collections.unmodifiableMap(fields);
    }

    public GroupCommerceProductItemMutationsModels_ProductItemChangeAvailabilityCoreMutationFieldsModel_StoryModel_AttachmentsModel_PropertiesModelDeserializer() {
        this.init(GroupCommerceProductItemMutationsModels$ProductItemChangeAvailabilityCoreMutationFieldsModel$StoryModel$AttachmentsModel$PropertiesModel.class);
    }

    @Override
    public FbJsonField getField(String jsonFieldName) {
      FbJsonField field = jsonFieldMap.get(jsonFieldName);
      // Example: getField("value") returns the table entry, while getField("text") is not found
      // here and is answered by super.getField.
      return field != null ? field : super.getField(jsonFieldName);
    }

    public static Set<String> getJsonFields() {
        Set<String> jsonAnnotationFields = Sets.newHashSet();
        jsonAnnotationFields.addAll(jsonFieldMap.keySet());
        Set<String> superJsonFields = FbJsonDeserializer.getJsonFields();
        if (superJsonFields != null) {
            jsonAnnotationFields.addAll(superJsonFields);
        }
        return jsonAnnotationFields;
    }
}
