/*
 * Describes how to read an EdgesModel, whose one mapped key is "node", for FbJsonDeserializer. The
 * static block registers an instance with GlobalAutoGenDeserializerCache and builds an
 * unmodifiable table linking "node" to the reflected field. getField checks that table before
 * deferring to the base class, and getJsonFields merges the local and base key sets into a new
 * set.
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

public class FetchPhotoPivotsGraphQLModels_PhotoPivotModel_ResultsModel_EdgesModelDeserializer extends FbJsonDeserializer {
    /**
     * Set once in the static block; the read-only wrapper stops later edits.
     */
    public static final Map<String, FbJsonField> jsonFieldMap;

    static {
        GlobalAutoGenDeserializerCache.register(FetchPhotoPivotsGraphQLModels$PhotoPivotModel$ResultsModel$EdgesModel.class, new FetchPhotoPivotsGraphQLModels_PhotoPivotModel_ResultsModel_EdgesModelDeserializer());
        try {
            Map map = Maps.newHashMap();
            // Unlike the "edges" entry in the ResultsModel table, no model class is passed here.
            map.put("node", FbJsonField.jsonField(FetchPhotoPivotsGraphQLModels$PhotoPivotModel$ResultsModel$EdgesModel.class.getDeclaredField("node")));
            jsonFieldMap = Collections.unmodifiableMap(map);
        } catch (Exception e) {
            // Any reflection failure surfaces as an unchecked exception, which fails the class's
            // static initialization.
            throw Throwables.propagate(e);
        }
    }

    @Override
    public FbJsonField getField(String fieldName) {
        FbJsonField fbJsonField = jsonFieldMap.get(fieldName);
        // "node" returns the local entry; any other name falls through to the base lookup.
        return fbJsonField == null ? super.getField(fieldName) : fbJsonField;
    }

    /**
     * Static, so it hides the base method. It returns a new set containing "node" plus the base
     * keys, if any.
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

    public FetchPhotoPivotsGraphQLModels_PhotoPivotModel_ResultsModel_EdgesModelDeserializer() {
        // Hands the base the class registered in the static block.
        init(FetchPhotoPivotsGraphQLModels$PhotoPivotModel$ResultsModel$EdgesModel.class);
    }
}
