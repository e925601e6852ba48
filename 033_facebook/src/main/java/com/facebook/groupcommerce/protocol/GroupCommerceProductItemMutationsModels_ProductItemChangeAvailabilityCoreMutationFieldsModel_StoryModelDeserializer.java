/*
 * Deserializes the story level of the change-availability model. It binds the JSON key
 * "attachments" to the story model's field of that name and registers itself in the global cache
 * when loaded. Unknown keys fall through to the base deserializer, and getJsonFields merges both
 * sets of names.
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
 * Deserializer for GroupCommerceProductItemMutationsModels$ProductItemChangeAvailabilityCoreMutationFieldsModel$StoryModel
 */
public class GroupCommerceProductItemMutationsModels_ProductItemChangeAvailabilityCoreMutationFieldsModel_StoryModelDeserializer extends FbJsonDeserializer {

    static {
        GlobalAutoGenDeserializerCache.register(GroupCommerceProductItemMutationsModels$ProductItemChangeAvailabilityCoreMutationFieldsModel$StoryModel.class, new GroupCommerceProductItemMutationsModels_ProductItemChangeAvailabilityCoreMutationFieldsModel_StoryModelDeserializer());
    }

    public static final Map<String, FbJsonField> jsonFieldMap;

    static {
        Map<String, FbJsonField> fields;
        try {
            fields = Maps.newHashMap();
            // Unlike the "story" entry, this one passes a second class, AttachmentsModel, to
            // jsonField along with the reflected field.
            fields.put("attachments", FbJsonField.jsonField(GroupCommerceProductItemMutationsModels$ProductItemChangeAvailabilityCoreMutationFieldsModel$StoryModel.class.getDeclaredField("attachments"), GroupCommerceProductItemMutationsModels$ProductItemChangeAvailabilityCoreMutationFieldsModel$StoryModel$AttachmentsModel.class));
        } catch (Exception e) {
            // If the "attachments" field is missing, getDeclaredField throws and the rethrown
            // error aborts class initialization.
            throw Throwables.propagate(e);
        }
        // The public map is a read-only view, so writes through it throw
        // UnsupportedOperationException.
        jsonFieldMap = Collections.unmodifiableMap(fields);
    }

    public GroupCommerceProductItemMutationsModels_ProductItemChangeAvailabilityCoreMutationFieldsModel_StoryModelDeserializer() {
        this.init(GroupCommerceProductItemMutationsModels$ProductItemChangeAvailabilityCoreMutationFieldsModel$StoryModel.class);
    }

    @Override
    public FbJsonField getField(String jsonFieldName) {
      FbJsonField field = jsonFieldMap.get(jsonFieldName);
      // "attachments" resolves here; every other name is looked up by the superclass.
      return field != null ? field : super.getField(jsonFieldName);
    }

    public static Set<String> getJsonFields() {
        Set<String> jsonAnnotationFields = Sets.newHashSet();
        jsonAnnotationFields.addAll(jsonFieldMap.keySet());
        Set<String> superJsonFields = FbJsonDeserializer.getJsonFields();
        // A null result from the base method is skipped, leaving {"attachments"}.
        if (superJsonFields != null) {
            jsonAnnotationFields.addAll(superJsonFields);
        }
        return jsonAnnotationFields;
    }
}
