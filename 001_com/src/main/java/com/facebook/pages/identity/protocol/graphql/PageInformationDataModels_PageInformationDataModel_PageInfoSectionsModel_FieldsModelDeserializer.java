/*
 * Binds the JSON keys of a page-info field object to the reflected fields of the FieldsModel
 * class, so the shared FbJsonDeserializer machinery can fill that model. Loading the class
 * registers an instance in GlobalAutoGenDeserializerCache and then builds a fixed key-to-field
 * table. getField checks that table first and falls back to the superclass for any other key.
 * getJsonFields reports the union of both key sets.
 */
package com.facebook.pages.identity.protocol.graphql;

import com.facebook.common.json.FbJsonDeserializer;
import com.facebook.common.json.FbJsonField;
import com.facebook.common.json.GlobalAutoGenDeserializerCache;
import com.facebook.graphql.enums.GraphQLPageInfoFieldStyle;
import com.google.common.base.Throwables;
import com.google.common.collect.Maps;
import com.google.common.collect.Sets;

import java.util.Collections;
import java.util.Map;
import java.util.Set;

public class PageInformationDataModels_PageInformationDataModel_PageInfoSectionsModel_FieldsModelDeserializer extends FbJsonDeserializer {
    /**
     * Built once in the static block and read-only afterwards; shared by every instance of this
     * deserializer.
     */
    public static final Map<String, FbJsonField> jsonFieldMap;

    static {
        // Registration runs first, as the class loads, before jsonFieldMap has been assigned.
        GlobalAutoGenDeserializerCache.register(PageInformationDataModels$PageInformationDataModel$PageInfoSectionsModel$FieldsModel.class, new PageInformationDataModels_PageInformationDataModel_PageInfoSectionsModel_FieldsModelDeserializer());
        try {
            Map map = Maps.newHashMap();
            map.put("label", FbJsonField.jsonField(PageInformationDataModels$PageInformationDataModel$PageInfoSectionsModel$FieldsModel.class.getDeclaredField("label")));
            // JSON keys use snake case while the model fields use camel case, so "info_type" is
            // bound to infoType rather than to a field of the same name.
            map.put("info_type", FbJsonField.jsonField(PageInformationDataModels$PageInformationDataModel$PageInfoSectionsModel$FieldsModel.class.getDeclaredField("infoType")));
            // This entry is the only one here given a second argument, which names the type used
            // for the entries of style_list.
            map.put("style_list", FbJsonField.jsonField(PageInformationDataModels$PageInformationDataModel$PageInfoSectionsModel$FieldsModel.class.getDeclaredField("styleList"), GraphQLPageInfoFieldStyle.class));
            map.put("value", FbJsonField.jsonField(PageInformationDataModels$PageInformationDataModel$PageInfoSectionsModel$FieldsModel.class.getDeclaredField("value")));
            // Wrapping the table keeps callers of the public static field from adding or removing
            // keys.
            jsonFieldMap = Collections.unmodifiableMap(map);
        } catch (Exception e) {
            // getDeclaredField throws if a model field is renamed or removed; propagate rethrows
            // it unchecked, so class initialization fails with ExceptionInInitializerError instead
            // of leaving jsonFieldMap unset.
            throw Throwables.propagate(e);
        }
    }

    @Override // com.facebook.common.json.FbJsonDeserializer
    public FbJsonField getField(String fieldName) {
        FbJsonField fbJsonField = jsonFieldMap.get(fieldName);
        // For example, "label" returns its mapped entry, while a key absent from the table, such
        // as "id", is resolved by the superclass.
        return fbJsonField == null ? super.getField(fieldName) : fbJsonField;
    }

    /**
     * Returns a new mutable set on each call: the four keys above plus any keys the base class
     * reports.
     */
    public static Set<String> getJsonFields() {
        Set set = Sets.newHashSet();
        set.addAll(jsonFieldMap.keySet());
        // The base class may report no keys at all, so a null result is skipped rather than passed
        // to addAll.
        Set<String> jsonFields = FbJsonDeserializer.getJsonFields();
        if (jsonFields != null) {
            set.addAll(jsonFields);
        }
        return set;
    }

    public PageInformationDataModels_PageInformationDataModel_PageInfoSectionsModel_FieldsModelDeserializer() {
        init(PageInformationDataModels$PageInformationDataModel$PageInfoSectionsModel$FieldsModel.class);
    }
}
