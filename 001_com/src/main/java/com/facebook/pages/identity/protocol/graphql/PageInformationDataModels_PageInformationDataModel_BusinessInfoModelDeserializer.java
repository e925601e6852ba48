/*
 * Tells the JSON deserializer framework how to fill a BusinessInfoModel. The static block
 * registers one instance in GlobalAutoGenDeserializerCache under the model class. It then maps the
 * JSON names label, type and value onto the model's declared fields of the same names. During
 * parsing, getField resolves each incoming name through that map before deferring to the base
 * class, and getJsonFields reports every name that either side recognises.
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

public class PageInformationDataModels_PageInformationDataModel_BusinessInfoModelDeserializer extends FbJsonDeserializer {
    public static final Map<String, FbJsonField> jsonFieldMap;

    static {
        GlobalAutoGenDeserializerCache.register(PageInformationDataModels$PageInformationDataModel$BusinessInfoModel.class, new PageInformationDataModels_PageInformationDataModel_BusinessInfoModelDeserializer());
        Map map = Maps.newHashMap();
        try {
            // Each key must match a declared field exactly, because getDeclaredField throws
            // NoSuchFieldException on any mismatch.
            map.put("label", FbJsonField.jsonField(PageInformationDataModels$PageInformationDataModel$BusinessInfoModel.class.getDeclaredField("label")));
            map.put("type", FbJsonField.jsonField(PageInformationDataModels$PageInformationDataModel$BusinessInfoModel.class.getDeclaredField("type")));
            map.put("value", FbJsonField.jsonField(PageInformationDataModels$PageInformationDataModel$BusinessInfoModel.class.getDeclaredField("value")));
            jsonFieldMap = Collections.unmodifiableMap(map);
        } catch (Exception e) {
            // Throwables.propagate rethrows the checked reflection exception unchecked, so class
            // initialization fails and jsonFieldMap is never left half built.
            throw Throwables.propagate(e);
        }
    }

    @Override // com.facebook.common.json.FbJsonDeserializer
    public FbJsonField getField(String fieldName) {
        FbJsonField fbJsonField = jsonFieldMap.get(fieldName);
        // Names local to this model win; any other name, such as an unknown key, is resolved by
        // the base class.
        return fbJsonField == null ? super.getField(fieldName) : fbJsonField;
    }

    public static Set<String> getJsonFields() {
        Set fields = Sets.newHashSet();
        fields.addAll(jsonFieldMap.keySet());
        // Example: with the three local keys and a null base result, the returned set is exactly
        // label, type and value. Each call builds a new set, so changing it leaves jsonFieldMap
        // untouched.
        Set jsonFields = FbJsonDeserializer.getJsonFields();
        if (jsonFields != null) {
            fields.addAll(jsonFields);
        }
        return fields;
    }

    public PageInformationDataModels_PageInformationDataModel_BusinessInfoModelDeserializer() {
        // init binds this instance to the model class; it also runs inside the static block,
        // because registration constructs an instance before jsonFieldMap is assigned.
        init(PageInformationDataModels$PageInformationDataModel$BusinessInfoModel.class);
    }
}
