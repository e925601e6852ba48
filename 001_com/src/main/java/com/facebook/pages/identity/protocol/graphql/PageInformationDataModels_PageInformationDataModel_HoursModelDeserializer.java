/*
 * Gives the JSON deserializer framework the field table for HoursModel, linking the keys start and
 * end to the declared fields of the same names. A static block registers an instance in
 * GlobalAutoGenDeserializerCache and fills the table by reflection. getField prefers that table
 * over the base class, and getJsonFields takes the union of the two name sets.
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

public class PageInformationDataModels_PageInformationDataModel_HoursModelDeserializer extends FbJsonDeserializer {
    public static final Map<String, FbJsonField> jsonFieldMap;

    static {
        GlobalAutoGenDeserializerCache.register(PageInformationDataModels$PageInformationDataModel$HoursModel.class, new PageInformationDataModels_PageInformationDataModel_HoursModelDeserializer());
        Map map = Maps.newHashMap();
        try {
            map.put("start", FbJsonField.jsonField(PageInformationDataModels$PageInformationDataModel$HoursModel.class.getDeclaredField("start")));
            // Both lookups must succeed before the unmodifiable map is assigned to jsonFieldMap.
            map.put("end", FbJsonField.jsonField(PageInformationDataModels$PageInformationDataModel$HoursModel.class.getDeclaredField("end")));
            jsonFieldMap = Collections.unmodifiableMap(map);
        } catch (Exception e) {
            // The exception is rethrown unchecked, which turns any lookup failure into a failed
            // class initialization.
            throw Throwables.propagate(e);
        }
    }

    @Override // com.facebook.common.json.FbJsonDeserializer
    public FbJsonField getField(String fieldName) {
        FbJsonField fbJsonField = jsonFieldMap.get(fieldName);
        // Only names absent from the table, such as anything other than start or end, reach the
        // base class.
        return fbJsonField == null ? super.getField(fieldName) : fbJsonField;
    }

    public static Set<String> getJsonFields() {
        Set fields = Sets.newHashSet();
        fields.addAll(jsonFieldMap.keySet());
        Set jsonFields = FbJsonDeserializer.getJsonFields();
        if (jsonFields != null) {
            fields.addAll(jsonFields);
        }
        // Returns a new set on each call; when the base set is null, the result holds just start
        // and end.
        return fields;
    }

    public PageInformationDataModels_PageInformationDataModel_HoursModelDeserializer() {
        init(PageInformationDataModels$PageInformationDataModel$HoursModel.class);
    }
}
