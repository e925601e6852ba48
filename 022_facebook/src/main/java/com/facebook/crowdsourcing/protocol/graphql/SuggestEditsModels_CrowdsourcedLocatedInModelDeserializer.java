/*
 * Lets the JSON layer read SuggestEditsModels$CrowdsourcedLocatedInModel, whose one mapped key,
 * "parent_place", points at the declared field parentPlace. Loading the class registers an
 * instance with GlobalAutoGenDeserializerCache and builds that one-entry read-only table. getField
 * consults the table before FbJsonDeserializer, and getJsonFields merges its key with the base
 * class's keys.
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

public class SuggestEditsModels_CrowdsourcedLocatedInModelDeserializer extends FbJsonDeserializer {

    public static final Map<String, FbJsonField> jsonFieldMap;
    static {
        GlobalAutoGenDeserializerCache.register(SuggestEditsModels$CrowdsourcedLocatedInModel.class,
                new SuggestEditsModels_CrowdsourcedLocatedInModelDeserializer());
        try {
            Map<String, FbJsonField> tmpMap = Maps.newHashMap();
            // The JSON key and the Java field name differ. A lookup of "parentPlace" misses this
            // table and falls to the base class, and only "parent_place" resolves here.
            tmpMap.put("parent_place", FbJsonField.jsonField(SuggestEditsModels$CrowdsourcedLocatedInModel.class.getDeclaredField("parentPlace")));

            jsonFieldMap = Collections.unmodifiableMap(tmpMap);
        } catch (Exception e) {
            throw Throwables.propagate(e);
        }
    }

    @Override
    public FbJsonField getField(String jsonFieldName) {
        FbJsonField jsonField = jsonFieldMap.get(jsonFieldName);
        return jsonField == null ? super.getField(jsonFieldName) : jsonField;
    }

    public static Set<String> getJsonFields() {
        Set<String> jsonFields = Sets.newHashSet();

        jsonFields.addAll(jsonFieldMap.keySet());

        // A null base set is skipped, and the merged set is rebuilt on each call.
        Set<String> baseJsonFields = FbJsonDeserializer.getJsonFields();
        if (baseJsonFields != null) {
            jsonFields.addAll(baseJsonFields);
        }
        return jsonFields;
    }

    public SuggestEditsModels_CrowdsourcedLocatedInModelDeserializer() {
        init(SuggestEditsModels$CrowdsourcedLocatedInModel.class);
    }
}
