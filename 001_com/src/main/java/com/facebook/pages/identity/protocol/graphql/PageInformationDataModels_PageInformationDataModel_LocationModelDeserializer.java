/*
 * Describes how the JSON deserializer framework fills a LocationModel, mapping latitude, longitude
 * and timezone onto the model's declared fields. Class loading registers one instance in
 * GlobalAutoGenDeserializerCache and then builds the name table by reflection. getField looks
 * names up there before asking the base class, and getJsonFields reports the union of both name
 * sets.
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

public class PageInformationDataModels_PageInformationDataModel_LocationModelDeserializer extends FbJsonDeserializer {
    /**
     * Set once in the static block and wrapped as unmodifiable, so later code can only read it.
     */
    public static final Map<String, FbJsonField> jsonFieldMap;

    static {
        GlobalAutoGenDeserializerCache.register(PageInformationDataModels$PageInformationDataModel$LocationModel.class, new PageInformationDataModels_PageInformationDataModel_LocationModelDeserializer());
        Map map = Maps.newHashMap();
        try {
            map.put("latitude", FbJsonField.jsonField(PageInformationDataModels$PageInformationDataModel$LocationModel.class.getDeclaredField("latitude")));
            map.put("longitude", FbJsonField.jsonField(PageInformationDataModels$PageInformationDataModel$LocationModel.class.getDeclaredField("longitude")));
            // Each key has to equal a field declared directly on LocationModel; a typo raises
            // NoSuchFieldException.
            map.put("timezone", FbJsonField.jsonField(PageInformationDataModels$PageInformationDataModel$LocationModel.class.getDeclaredField("timezone")));
            jsonFieldMap = Collections.unmodifiableMap(map);
        } catch (Exception e) {
            // The exception is rethrown unchecked, so the class fails to initialise and no partial
            // table is ever seen.
            throw Throwables.propagate(e);
        }
    }

    @Override // com.facebook.common.json.FbJsonDeserializer
    public FbJsonField getField(String fieldName) {
        FbJsonField fbJsonField = jsonFieldMap.get(fieldName);
        return fbJsonField == null ? super.getField(fieldName) : fbJsonField;
    }

    public static Set<String> getJsonFields() {
        Set fields = Sets.newHashSet();
        fields.addAll(jsonFieldMap.keySet());
        Set jsonFields = FbJsonDeserializer.getJsonFields();
        if (jsonFields != null) {
            // Example: with a null base set, the result is exactly three names: latitude,
            // longitude and timezone.
            fields.addAll(jsonFields);
        }
        return fields;
    }

    public PageInformationDataModels_PageInformationDataModel_LocationModelDeserializer() {
        init(PageInformationDataModels$PageInformationDataModel$LocationModel.class);
    }
}
