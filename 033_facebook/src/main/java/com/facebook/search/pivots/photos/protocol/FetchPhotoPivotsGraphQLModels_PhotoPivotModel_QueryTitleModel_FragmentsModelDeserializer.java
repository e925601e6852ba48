/*
 * Tells the shared FbJsonDeserializer logic how to fill a FragmentsModel from JSON. A static block
 * registers an instance with GlobalAutoGenDeserializerCache. It also builds an unmodifiable table
 * that links the keys "text" and "grammar_type" to model fields found by reflection. getField and
 * getJsonFields consult that table first and then the base class.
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

public class FetchPhotoPivotsGraphQLModels_PhotoPivotModel_QueryTitleModel_FragmentsModelDeserializer extends FbJsonDeserializer {
    /**
     * Read-only after static initialization; it holds the two keys mapped here.
     */
    public static final Map<String, FbJsonField> jsonFieldMap;

    static {
        GlobalAutoGenDeserializerCache.register(FetchPhotoPivotsGraphQLModels$PhotoPivotModel$QueryTitleModel$FragmentsModel.class, new FetchPhotoPivotsGraphQLModels_PhotoPivotModel_QueryTitleModel_FragmentsModelDeserializer());
        try {
            Map map = Maps.newHashMap();
            map.put("text", FbJsonField.jsonField(FetchPhotoPivotsGraphQLModels$PhotoPivotModel$QueryTitleModel$FragmentsModel.class.getDeclaredField("text")));
            // The JSON key is snake_case while the field is grammarType. Only this entry links the
            // two, and the serializer writes the same "grammar_type" key, so both must change
            // together.
            map.put("grammar_type", FbJsonField.jsonField(FetchPhotoPivotsGraphQLModels$PhotoPivotModel$QueryTitleModel$FragmentsModel.class.getDeclaredField("grammarType")));
            jsonFieldMap = Collections.unmodifiableMap(map);
        } catch (Exception e) {
            // A missing field aborts class initialization, so any later use of this class fails
            // too.
            throw Throwables.propagate(e);
        }
    }

    @Override
    public FbJsonField getField(String fieldName) {
        FbJsonField fbJsonField = jsonFieldMap.get(fieldName);
        // A null lookup means the key is not local, so the base class decides, for example for a
        // key other than "text" or "grammar_type".
        return fbJsonField == null ? super.getField(fieldName) : fbJsonField;
    }

    /**
     * Returns a fresh HashSet: "text" and "grammar_type" plus any base keys, or just those two
     * when the base returns null.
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

    public FetchPhotoPivotsGraphQLModels_PhotoPivotModel_QueryTitleModel_FragmentsModelDeserializer() {
        // Uses the same model class the instance was registered for.
        init(FetchPhotoPivotsGraphQLModels$PhotoPivotModel$QueryTitleModel$FragmentsModel.class);
    }
}
