/*
 * Maps the JSON keys offset and length onto the matching declared fields of RangesModel so the
 * deserializer framework can populate it. The static block first registers an instance in
 * GlobalAutoGenDeserializerCache, then builds an unmodifiable lookup table by reflection. getField
 * answers from that table or from the base class, and getJsonFields lists every name either side
 * knows.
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

public class PageInformationDataModels_PageInformationDataModel_BusinessInfoModel_ValueModel_RangesModelDeserializer extends FbJsonDeserializer {
    /**
     * Keyed by JSON name; it holds exactly two entries once the class is initialised.
     */
    public static final Map<String, FbJsonField> jsonFieldMap;

    static {
        GlobalAutoGenDeserializerCache.register(PageInformationDataModels$PageInformationDataModel$BusinessInfoModel$ValueModel$RangesModel.class, new PageInformationDataModels_PageInformationDataModel_BusinessInfoModel_ValueModel_RangesModelDeserializer());
        Map map = Maps.newHashMap();
        try {
            map.put("offset", FbJsonField.jsonField(PageInformationDataModels$PageInformationDataModel$BusinessInfoModel$ValueModel$RangesModel.class.getDeclaredField("offset")));
            // getDeclaredField finds the field whatever its access modifier, but only on
            // RangesModel itself, never on a superclass.
            map.put("length", FbJsonField.jsonField(PageInformationDataModels$PageInformationDataModel$BusinessInfoModel$ValueModel$RangesModel.class.getDeclaredField("length")));
            jsonFieldMap = Collections.unmodifiableMap(map);
        } catch (Exception e) {
            // A missing field aborts class loading instead of leaving jsonFieldMap unset.
            throw Throwables.propagate(e);
        }
    }

    @Override // com.facebook.common.json.FbJsonDeserializer
    public FbJsonField getField(String fieldName) {
        FbJsonField fbJsonField = jsonFieldMap.get(fieldName);
        // Example: offset is found locally, while any name other than offset or length goes to
        // super.getField.
        return fbJsonField == null ? super.getField(fieldName) : fbJsonField;
    }

    public static Set<String> getJsonFields() {
        Set fields = Sets.newHashSet();
        fields.addAll(jsonFieldMap.keySet());
        Set jsonFields = FbJsonDeserializer.getJsonFields();
        if (jsonFields != null) {
            // A name present in both sources appears once, because the result is a set.
            fields.addAll(jsonFields);
        }
        return fields;
    }

    public PageInformationDataModels_PageInformationDataModel_BusinessInfoModel_ValueModel_RangesModelDeserializer() {
        init(PageInformationDataModels$PageInformationDataModel$BusinessInfoModel$ValueModel$RangesModel.class);
    }
}
