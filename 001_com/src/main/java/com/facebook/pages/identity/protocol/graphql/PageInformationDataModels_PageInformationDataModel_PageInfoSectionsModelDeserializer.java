/*
 * Provides the one-entry field table the JSON deserializer framework uses to build a
 * PageInfoSectionsModel. It maps the key fields to the model's declared field of the same name,
 * typed with FieldsModel. The static block registers an instance in GlobalAutoGenDeserializerCache
 * before building the table. getField looks there first and falls back to the base class, and
 * getJsonFields merges both name sets.
 */
package com.facebook.pages.identity.protocol.graphql;

import com.facebook.common.json.FbJsonDeserializer;
import com.facebook.common.json.FbJsonField;
import com.facebook.common.json.GlobalAutoGenDeserializerCache;
import com.google.common.base.Throwables;
import com.google.common.collect.Maps;
import com.google.common.collect.Sets;

import java.util.Collections;
import java.util.Map;
import java.util.Set;

public class PageInformationDataModels_PageInformationDataModel_PageInfoSectionsModelDeserializer extends FbJsonDeserializer {
    public static final Map<String, FbJsonField> jsonFieldMap;

    static {
        GlobalAutoGenDeserializerCache.register(PageInformationDataModels$PageInformationDataModel$PageInfoSectionsModel.class, new PageInformationDataModels_PageInformationDataModel_PageInfoSectionsModelDeserializer());
        Map map = Maps.newHashMap();
        try {
            // The second argument links this field to FieldsModel as the model type for its
            // contents.
            map.put("fields", FbJsonField.jsonField(PageInformationDataModels$PageInformationDataModel$PageInfoSectionsModel.class.getDeclaredField("fields"), PageInformationDataModels$PageInformationDataModel$PageInfoSectionsModel$FieldsModel.class));
            jsonFieldMap = Collections.unmodifiableMap(map);
        } catch (Exception e) {
            // Failure to find the field is rethrown unchecked and stops the class from
            // initialising.
            throw Throwables.propagate(e);
        }
    }

    @Override // com.facebook.common.json.FbJsonDeserializer
    public FbJsonField getField(String fieldName) {
        FbJsonField fbJsonField = jsonFieldMap.get(fieldName);
        // Every name except fields is passed to super.getField.
        return fbJsonField == null ? super.getField(fieldName) : fbJsonField;
    }

    public static Set<String> getJsonFields() {
        Set fields = Sets.newHashSet();
        fields.addAll(jsonFieldMap.keySet());
        Set jsonFields = FbJsonDeserializer.getJsonFields();
        if (jsonFields != null) {
            fields.addAll(jsonFields);
        }
        // A new set is built on each call; when the base set is null, it holds only fields.
        return fields;
    }

    public PageInformationDataModels_PageInformationDataModel_PageInfoSectionsModelDeserializer() {
        init(PageInformationDataModels$PageInformationDataModel$PageInfoSectionsModel.class);
    }
}
