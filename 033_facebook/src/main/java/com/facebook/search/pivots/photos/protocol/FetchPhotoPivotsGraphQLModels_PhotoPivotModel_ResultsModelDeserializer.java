/*
 * Lets FbJsonDeserializer read a ResultsModel, whose one mapped key is "edges". A static block
 * registers an instance with GlobalAutoGenDeserializerCache. It also builds a read-only table from
 * "edges" to the reflected field, tagged with EdgesModel.class. getField resolves keys through
 * that table before the base class, and getJsonFields merges both key sets.
 */
package com.facebook.search.pivots.photos.protocol;

import com.facebook.common.json.FbJsonDeserializer;
import com.facebook.common.json.FbJsonField;
import com.facebook.common.json.GlobalAutoGenDeserializerCache;
import com.google.common.base.Throwables;
import com.google.common.collect.Maps;
import com.google.common.collect.Sets;

import java.util.Collections;
import java.util.Map;
import java.util.Set;

public class FetchPhotoPivotsGraphQLModels_PhotoPivotModel_ResultsModelDeserializer extends FbJsonDeserializer {
    /**
     * Holds one entry after initialization and cannot be changed through this reference.
     */
    public static final Map<String, FbJsonField> jsonFieldMap;

    static {
        GlobalAutoGenDeserializerCache.register(FetchPhotoPivotsGraphQLModels$PhotoPivotModel$ResultsModel.class, new FetchPhotoPivotsGraphQLModels_PhotoPivotModel_ResultsModelDeserializer());
        try {
            Map map = Maps.newHashMap();
            // Carries EdgesModel.class, the nested model whose deserializer is defined below;
            // renaming the edges field makes getDeclaredField throw.
            map.put("edges", FbJsonField.jsonField(FetchPhotoPivotsGraphQLModels$PhotoPivotModel$ResultsModel.class.getDeclaredField("edges"), FetchPhotoPivotsGraphQLModels$PhotoPivotModel$ResultsModel$EdgesModel.class));
            jsonFieldMap = Collections.unmodifiableMap(map);
        } catch (Exception e) {
            // Wraps a checked reflection failure in a RuntimeException, which fails the class's
            // static initialization.
            throw Throwables.propagate(e);
        }
    }

    @Override
    public FbJsonField getField(String fieldName) {
        FbJsonField fbJsonField = jsonFieldMap.get(fieldName);
        // Only "edges" is answered locally; every other key goes to super.getField.
        return fbJsonField == null ? super.getField(fieldName) : fbJsonField;
    }

    /**
     * For example it yields {"edges"} when the base returns null, or "edges" plus the base names
     * otherwise, always as a new set.
     */
    public static Set<String> getJsonFields() {
        Set set = Sets.newHashSet();
        set.addAll(jsonFieldMap.keySet());
        Set jsonFields = FbJsonDeserializer.getJsonFields();
        if (jsonFields != null) {
            set.addAll(jsonFields);
        }
        return set;
    }

    public FetchPhotoPivotsGraphQLModels_PhotoPivotModel_ResultsModelDeserializer() {
        // Initializes the base with the registered model class.
        init(FetchPhotoPivotsGraphQLModels$PhotoPivotModel$ResultsModel.class);
    }
}
