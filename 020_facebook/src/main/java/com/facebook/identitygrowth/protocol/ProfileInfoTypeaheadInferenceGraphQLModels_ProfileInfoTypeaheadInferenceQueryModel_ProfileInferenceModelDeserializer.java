/*
 * Maps the JSON key "edges" onto the edges field of the profile inference model, so the shared
 * deserializer base can populate it by reflection. Loading the class registers an instance in the
 * global deserializer cache and fills the field table. getField and getJsonFields read that table
 * first and defer to the base class for any other name.
 */
package com.facebook.identitygrowth.protocol;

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
 * Deserializer for {@link
 * ProfileInfoTypeaheadInferenceGraphQLModels$ProfileInfoTypeaheadInferenceQueryModel$ProfileInferenceModel}
 */
public class ProfileInfoTypeaheadInferenceGraphQLModels_ProfileInfoTypeaheadInferenceQueryModel_ProfileInferenceModelDeserializer extends FbJsonDeserializer {

    /**
     * Built once in the static block and unmodifiable afterwards, so lookups from any instance see
     * the same table.
     */
    public static final Map<String, FbJsonField> jsonFieldMap;
    static {
        GlobalAutoGenDeserializerCache.register(
                ProfileInfoTypeaheadInferenceGraphQLModels$ProfileInfoTypeaheadInferenceQueryModel$ProfileInferenceModel.class,
                new ProfileInfoTypeaheadInferenceGraphQLModels_ProfileInfoTypeaheadInferenceQueryModel_ProfileInferenceModelDeserializer());
        try {
            Map tmpFieldMap = Maps.newHashMap();
            // This entry passes EdgesModel as an extra type argument alongside the field, the only
            // mapping among these deserializers that does so; the nested values under "edges" are
            // handled with that class.
            tmpFieldMap.put("edges", FbJsonField.jsonField(ProfileInfoTypeaheadInferenceGraphQLModels$ProfileInfoTypeaheadInferenceQueryModel$ProfileInferenceModel.class.getDeclaredField("edges"), ProfileInfoTypeaheadInferenceGraphQLModels$ProfileInfoTypeaheadInferenceQueryModel$ProfileInferenceModel$EdgesModel.class));
            jsonFieldMap = Collections.unmodifiableMap(tmpFieldMap);
        } catch (Exception e) {
            throw Throwables.propagate(e);
        }
    }

    @Override
    public FbJsonField getField(String jsonFieldName) {
        FbJsonField field = jsonFieldMap.get(jsonFieldName);
        // A local entry takes precedence over the base class, so a key defined in both resolves to
        // this table's field.
        return (field != null) ? field : super.getField(jsonFieldName);
    }

    public static Set<String> getJsonFields() {
        Set ret = Sets.newHashSet();
        ret.addAll(jsonFieldMap.keySet());
        // The base class set may be null; in that case the result holds only this class's own key,
        // "edges".
        Set superSet = FbJsonDeserializer.getJsonFields();
        if (null != superSet) {
            ret.addAll(superSet);
        }
        return ret;
    }

    public ProfileInfoTypeaheadInferenceGraphQLModels_ProfileInfoTypeaheadInferenceQueryModel_ProfileInferenceModelDeserializer() {
        init(ProfileInfoTypeaheadInferenceGraphQLModels$ProfileInfoTypeaheadInferenceQueryModel$ProfileInferenceModel.class);
    }
}
