/*
 * Lets the JSON layer read SuggestEditsModels$CrowdsourcedHoursModel$TueModel by mapping the keys
 * "start" and "end" to its declared fields. Loading the class registers an instance with
 * GlobalAutoGenDeserializerCache and creates that read-only table once. getField prefers the table
 * and falls back to FbJsonDeserializer.
 */
package com.facebook.crowdsourcing.protocol.graphql;

import com.facebook.common.json.FbJsonDeserializer;
import com.facebook.common.json.FbJsonField;
import com.facebook.common.json.GlobalAutoGenDeserializerCache;
import com.google.common.base.Throwables;
import com.google.common.collect.Maps;
import com.google.common.collect.Sets;

import java.util.Collections;
import java.util.Map;
import java.util.Set;

public class SuggestEditsModels_CrowdsourcedHoursModel_TueModelDeserializer extends FbJsonDeserializer {

    public static final Map<String, FbJsonField> jsonFieldMap;
    static {
        GlobalAutoGenDeserializerCache.register(SuggestEditsModels$CrowdsourcedHoursModel$TueModel.class,
                new SuggestEditsModels_CrowdsourcedHoursModel_TueModelDeserializer());
        try {
            Map<String, FbJsonField> tmpMap = Maps.newHashMap();
            tmpMap.put("start", FbJsonField.jsonField(SuggestEditsModels$CrowdsourcedHoursModel$TueModel.class.getDeclaredField("start")));

            tmpMap.put("end", FbJsonField.jsonField(SuggestEditsModels$CrowdsourcedHoursModel$TueModel.class.getDeclaredField("end")));

            jsonFieldMap = Collections.unmodifiableMap(tmpMap);
        } catch (Exception e) {
            // When start or end is not a declared field, getDeclaredField throws, and the rethrown
            // unchecked exception aborts class loading instead of keeping a partial table.
            throw Throwables.propagate(e);
        }
    }

    @Override
    public FbJsonField getField(String jsonFieldName) {
        FbJsonField jsonField = jsonFieldMap.get(jsonFieldName);
        // Only the exact keys match: "start" resolves here, while "START" goes to the base class.
        return jsonField == null ? super.getField(jsonFieldName) : jsonField;
    }

    public static Set<String> getJsonFields() {
        Set<String> jsonFields = Sets.newHashSet();

        jsonFields.addAll(jsonFieldMap.keySet());

        // A fresh set is returned every time, and a null base set is ignored.
        Set<String> baseJsonFields = FbJsonDeserializer.getJsonFields();
        if (baseJsonFields != null) {
            jsonFields.addAll(baseJsonFields);
        }
        return jsonFields;
    }

    public SuggestEditsModels_CrowdsourcedHoursModel_TueModelDeserializer() {
        init(SuggestEditsModels$CrowdsourcedHoursModel$TueModel.class);
    }
}
