/*
 * Binds the JSON keys __type__ and url to the fields of the EntityModel class, so the shared
 * FbJsonDeserializer machinery can fill it. Loading the class registers an instance in
 * GlobalAutoGenDeserializerCache and builds an immutable table of the two keys. getField checks
 * the table before the superclass, and getJsonFields returns both key sets merged.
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

public class PageInformationDataModels_PageInformationDataModel_PageInfoSectionsModel_FieldsModel_ValueModel_RangesModel_EntityModelDeserializer extends FbJsonDeserializer {
    /**
     * Filled once during class loading and shared read-only by all instances.
     */
    public static final Map<String, FbJsonField> jsonFieldMap;

    static {
        // Registration happens before the key table is built.
        GlobalAutoGenDeserializerCache.register(PageInformationDataModels$PageInformationDataModel$PageInfoSectionsModel$FieldsModel$ValueModel$RangesModel$EntityModel.class, new PageInformationDataModels_PageInformationDataModel_PageInfoSectionsModel_FieldsModel_ValueModel_RangesModel_EntityModelDeserializer());
        try {
            Map map = Maps.newHashMap();
            // The JSON key "__type__" does not match the model's field name, so it is bound
            // explicitly to graphqlObjectType.
            map.put("__type__", FbJsonField.jsonField(PageInformationDataModels$PageInformationDataModel$PageInfoSectionsModel$FieldsModel$ValueModel$RangesModel$EntityModel.class.getDeclaredField("graphqlObjectType")));
            map.put("url", FbJsonField.jsonField(PageInformationDataModels$PageInformationDataModel$PageInfoSectionsModel$FieldsModel$ValueModel$RangesModel$EntityModel.class.getDeclaredField("url")));
            jsonFieldMap = Collections.unmodifiableMap(map);
        } catch (Exception e) {
            // If either declared field is missing, class initialization fails here rather than
            // leaving jsonFieldMap unset.
            throw Throwables.propagate(e);
        }
    }

    @Override // com.facebook.common.json.FbJsonDeserializer
    public FbJsonField getField(String fieldName) {
        FbJsonField fbJsonField = jsonFieldMap.get(fieldName);
        // "url" resolves from the table; any other key goes to the superclass.
        return fbJsonField == null ? super.getField(fieldName) : fbJsonField;
    }

    /**
     * A new set is built on every call, so changes to it never reach jsonFieldMap.
     */
    public static Set<String> getJsonFields() {
        Set set = Sets.newHashSet();
        set.addAll(jsonFieldMap.keySet());
        Set<String> jsonFields = FbJsonDeserializer.getJsonFields();
        // A null key set from the base class adds nothing and causes no failure.
        if (jsonFields != null) {
            set.addAll(jsonFields);
        }
        return set;
    }

    public PageInformationDataModels_PageInformationDataModel_PageInfoSectionsModel_FieldsModel_ValueModel_RangesModel_EntityModelDeserializer() {
        init(PageInformationDataModels$PageInformationDataModel$PageInfoSectionsModel$FieldsModel$ValueModel$RangesModel$EntityModel.class);
    }
}
