/*
 * The innermost deserializer of the chain binds the JSON key "text" to the value model's
 * same-named field and registers itself in the global cache for the ValueModel class once the
 * class loads. getField prefers this table and otherwise defers to the base deserializer.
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
 * Deserializer for GroupCommerceProductItemMutationsModels$ProductItemChangeAvailabilityCoreMutationFieldsModel$StoryModel$AttachmentsModel$PropertiesModel$ValueModel
 */
public class GroupCommerceProductItemMutationsModels_ProductItemChangeAvailabilityCoreMutationFieldsModel_StoryModel_AttachmentsModel_PropertiesModel_ValueModelDeserializer extends FbJsonDeserializer {

    static {
        GlobalAutoGenDeserializerCache.register(GroupCommerceProductItemMutationsModels$ProductItemChangeAvailabilityCoreMutationFieldsModel$StoryModel$AttachmentsModel$PropertiesModel$ValueModel.class, new GroupCommerceProductItemMutationsModels_ProductItemChangeAvailabilityCoreMutationFieldsModel_StoryModel_AttachmentsModel_PropertiesModel_ValueModelDeserializer());
    }

    /**
     * Public and static, this map is filled once below and holds the single entry for "text".
     */
    public static final Map<String, FbJsonField> jsonFieldMap;

    static {
        Map<String, FbJsonField> fields;
        try {
            fields = Maps.newHashMap();
            // getDeclaredField looks only at fields declared on ValueModel itself, not inherited
            // ones, and throws NoSuchFieldException when "text" is absent.
            fields.put("text", FbJsonField.jsonField(GroupCommerceProductItemMutationsModels$ProductItemChangeAvailabilityCoreMutationFieldsModel$StoryModel$AttachmentsModel$PropertiesModel$ValueModel.class.getDeclaredField("text")));
        } catch (Exception e) {
            // Throwables.propagate rethrows the checked exception as an unchecked one, which
            // aborts static initialization.
            throw Throwables.propagate(e);
        }
        jsonFieldMap = Collections.unmodifiableMap(fields);
    }

    public GroupCommerceProductItemMutationsModels_ProductItemChangeAvailabilityCoreMutationFieldsModel_StoryModel_AttachmentsModel_PropertiesModel_ValueModelDeserializer() {
        // init receives the ValueModel class; the constructor takes no arguments, so the static
        // block can create the registered instance.
        this.init(GroupCommerceProductItemMutationsModels$ProductItemChangeAvailabilityCoreMutationFieldsModel$StoryModel$AttachmentsModel$PropertiesModel$ValueModel.class);
    }

    @Override
    public FbJsonField getField(String jsonFieldName) {
      FbJsonField field = jsonFieldMap.get(jsonFieldName);
      return field != null ? field : super.getField(jsonFieldName);
    }

    public static Set<String> getJsonFields() {
        Set<String> jsonAnnotationFields = Sets.newHashSet();
        jsonAnnotationFields.addAll(jsonFieldMap.keySet());
        Set<String> superJsonFields = FbJsonDeserializer.getJsonFields();
        if (superJsonFields != null) {
            // Base names are added only if the static base method returns non-null, and a
            // duplicate "text" collapses in the set.
            jsonAnnotationFields.addAll(superJsonFields);
        }
        return jsonAnnotationFields;
    }
}
