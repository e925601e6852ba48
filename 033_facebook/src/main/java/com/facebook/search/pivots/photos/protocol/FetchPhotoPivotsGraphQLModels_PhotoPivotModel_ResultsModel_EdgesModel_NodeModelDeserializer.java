/*
 * Maps JSON keys onto NodeModel fields for FbJsonDeserializer. The key "__type__" fills
 * graphqlObjectType and "image" fills image. The static block registers an instance with
 * GlobalAutoGenDeserializerCache and builds an unmodifiable table of these two entries by
 * reflection. getField looks keys up there before the base class, and getJsonFields returns the
 * union of both key sets.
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

public class FetchPhotoPivotsGraphQLModels_PhotoPivotModel_ResultsModel_EdgesModel_NodeModelDeserializer extends FbJsonDeserializer {
    /**
     * Holds two entries after initialization; writes through this reference throw
     * UnsupportedOperationException.
     */
    public static final Map<String, FbJsonField> jsonFieldMap;

    static {
        GlobalAutoGenDeserializerCache.register(FetchPhotoPivotsGraphQLModels$PhotoPivotModel$ResultsModel$EdgesModel$NodeModel.class, new FetchPhotoPivotsGraphQLModels_PhotoPivotModel_ResultsModel_EdgesModel_NodeModelDeserializer());
        try {
            Map map = Maps.newHashMap();
            // The JSON key "__type__" differs from the field name graphqlObjectType. The
            // serializer writes the same key, so a rename must touch both classes.
            map.put("__type__", FbJsonField.jsonField(FetchPhotoPivotsGraphQLModels$PhotoPivotModel$ResultsModel$EdgesModel$NodeModel.class.getDeclaredField("graphqlObjectType")));
            // If either field name is missing, getDeclaredField throws and the static block fails.
            map.put("image", FbJsonField.jsonField(FetchPhotoPivotsGraphQLModels$PhotoPivotModel$ResultsModel$EdgesModel$NodeModel.class.getDeclaredField("image")));
            jsonFieldMap = Collections.unmodifiableMap(map);
        } catch (Exception e) {
            // Throwables.propagate turns a checked reflection exception into a RuntimeException,
            // so the class cannot initialize.
            throw Throwables.propagate(e);
        }
    }

    @Override
    public FbJsonField getField(String fieldName) {
        FbJsonField fbJsonField = jsonFieldMap.get(fieldName);
        // For example "__type__" resolves locally, while "id" goes to the base class.
        return fbJsonField == null ? super.getField(fieldName) : fbJsonField;
    }

    /**
     * Returns a new set: "__type__" and "image", plus any base keys when the base set is not null.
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

    public FetchPhotoPivotsGraphQLModels_PhotoPivotModel_ResultsModel_EdgesModel_NodeModelDeserializer() {
        // Passes the base the same class used for registration.
        init(FetchPhotoPivotsGraphQLModels$PhotoPivotModel$ResultsModel$EdgesModel$NodeModel.class);
    }
}
