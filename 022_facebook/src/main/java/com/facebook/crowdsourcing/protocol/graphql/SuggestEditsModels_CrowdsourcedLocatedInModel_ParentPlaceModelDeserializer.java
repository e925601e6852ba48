/*
 * Lets FbJsonDeserializer match JSON keys of a
 * SuggestEditsModels$CrowdsourcedLocatedInModel$ParentPlaceModel to its declared fields. On class
 * initialization an instance is registered with GlobalAutoGenDeserializerCache, and a read-only
 * table is built mapping id, url and name to reflected fields. getField checks this table before
 * the superclass, and getJsonFields reports the union of both key sets.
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

public class SuggestEditsModels_CrowdsourcedLocatedInModel_ParentPlaceModelDeserializer extends FbJsonDeserializer {

    /**
     * Each key must equal a Java field name on the model, or getDeclaredField throws during the
     * static block.
     */
    public static final Map<String, FbJsonField> jsonFieldMap;
    static {
        GlobalAutoGenDeserializerCache.register(SuggestEditsModels$CrowdsourcedLocatedInModel$ParentPlaceModel.class, new SuggestEditsModels_CrowdsourcedLocatedInModel_ParentPlaceModelDeserializer());
        try {
            Map<String, FbJsonField> createFieldCache = Maps.newHashMap();
            createFieldCache.put("id", FbJsonField.jsonField(SuggestEditsModels$CrowdsourcedLocatedInModel$ParentPlaceModel.class.getDeclaredField("id")));
            createFieldCache.put("url", FbJsonField.jsonField(SuggestEditsModels$CrowdsourcedLocatedInModel$ParentPlaceModel.class.getDeclaredField("url")));
            createFieldCache.put("name", FbJsonField.jsonField(SuggestEditsModels$CrowdsourcedLocatedInModel$ParentPlaceModel.class.getDeclaredField("name")));
            jsonFieldMap = Collections.unmodifiableMap(createFieldCache);
        } catch (Exception e) {
            // Throwables.propagate rethrows the failure unchecked, so class initialization fails
            // and the deserializer cannot be loaded.
            throw Throwables.propagate(e);
        }
    }

    @Override
    public FbJsonField getField(String key) {
        // For example, "url" resolves from the local table, while any key not in it goes to
        // super.getField.
        FbJsonField result = jsonFieldMap.get(key);
        return result == null ? super.getField(key) : result;
    }

    public static Set<String> getJsonFields() {
        // A new mutable set is built on every call, so callers can change it without affecting
        // jsonFieldMap.
        Set<String> fieldsFromFieldCache = Sets.newHashSet();
        fieldsFromFieldCache.addAll(jsonFieldMap.keySet());
        Set<String> fieldsFromSuperClass = FbJsonDeserializer.getJsonFields();
        if (fieldsFromSuperClass != null) {
            fieldsFromFieldCache.addAll(fieldsFromSuperClass);
        }
        return fieldsFromFieldCache;
    }

    public SuggestEditsModels_CrowdsourcedLocatedInModel_ParentPlaceModelDeserializer() {
        init(SuggestEditsModels$CrowdsourcedLocatedInModel$ParentPlaceModel.class);
    }
}
