/*
 * Supplies the field table the JSON deserializer uses to build a ValueModel, mapping the JSON keys
 * text and ranges to the model's declared fields. Class loading registers one instance in
 * GlobalAutoGenDeserializerCache and then builds the table. getField consults the table first and
 * falls back to the base class, and getJsonFields merges its keys with the base class's names.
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

public class PageInformationDataModels_PageInformationDataModel_BusinessInfoModel_ValueModelDeserializer extends FbJsonDeserializer {
    public static final Map<String, FbJsonField> jsonFieldMap;

    static {
        GlobalAutoGenDeserializerCache.register(PageInformationDataModels$PageInformationDataModel$BusinessInfoModel$ValueModel.class, new PageInformationDataModels_PageInformationDataModel_BusinessInfoModel_ValueModelDeserializer());
        Map map = Maps.newHashMap();
        try {
            map.put("text", FbJsonField.jsonField(PageInformationDataModels$PageInformationDataModel$BusinessInfoModel$ValueModel.class.getDeclaredField("text")));
            // The second argument ties the ranges field to RangesModel, whose own deserializer is
            // registered separately in this package.
            map.put("ranges", FbJsonField.jsonField(PageInformationDataModels$PageInformationDataModel$BusinessInfoModel$ValueModel.class.getDeclaredField("ranges"), PageInformationDataModels$PageInformationDataModel$BusinessInfoModel$ValueModel$RangesModel.class));
            jsonFieldMap = Collections.unmodifiableMap(map);
        } catch (Exception e) {
            // Any reflection failure, such as a renamed field, is rethrown unchecked, so class
            // initialization aborts and the map is never assigned.
            throw Throwables.propagate(e);
        }
    }

    @Override // com.facebook.common.json.FbJsonDeserializer
    public FbJsonField getField(String fieldName) {
        FbJsonField fbJsonField = jsonFieldMap.get(fieldName);
        // Only a null lookup result is handed to super.getField, for example for a key other than
        // text or ranges.
        return fbJsonField == null ? super.getField(fieldName) : fbJsonField;
    }

    public static Set<String> getJsonFields() {
        Set fields = Sets.newHashSet();
        fields.addAll(jsonFieldMap.keySet());
        Set jsonFields = FbJsonDeserializer.getJsonFields();
        if (jsonFields != null) {
            // The base set may be null, in which case the result holds just text and ranges. A
            // fresh set is returned each time, so changing it leaves jsonFieldMap untouched.
            fields.addAll(jsonFields);
        }
        return fields;
    }

    public PageInformationDataModels_PageInformationDataModel_BusinessInfoModel_ValueModelDeserializer() {
        init(PageInformationDataModels$PageInformationDataModel$BusinessInfoModel$ValueModel.class);
    }
}
