/*
 * Maps JSON keys onto the fields of QueryTitleModel for the shared FbJsonDeserializer logic. The
 * static block registers an instance with GlobalAutoGenDeserializerCache. It also builds a
 * read-only table from key to FbJsonField, with fields found by reflection. getField looks in that
 * table first and falls back to the base class. getJsonFields reports the union of the local and
 * base key sets.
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

public class FetchPhotoPivotsGraphQLModels_PhotoPivotModel_QueryTitleModelDeserializer extends FbJsonDeserializer {
    /**
     * Filled once in the static block and then wrapped read-only; the backing HashMap is local, so
     * no code keeps a writable reference to it.
     */
    public static final Map<String, FbJsonField> jsonFieldMap;

    static {
        GlobalAutoGenDeserializerCache.register(FetchPhotoPivotsGraphQLModels$PhotoPivotModel$QueryTitleModel.class, new FetchPhotoPivotsGraphQLModels_PhotoPivotModel_QueryTitleModelDeserializer());
        try {
            Map map = Maps.newHashMap();
            // getDeclaredField throws NoSuchFieldException if the model field is renamed; the
            // error escapes the static block and the class fails to initialize.
            map.put("text", FbJsonField.jsonField(FetchPhotoPivotsGraphQLModels$PhotoPivotModel$QueryTitleModel.class.getDeclaredField("text")));
            // Unlike "text", this entry also carries FragmentsModel.class, the nested model that
            // has its own deserializer below.
            map.put("fragments", FbJsonField.jsonField(FetchPhotoPivotsGraphQLModels$PhotoPivotModel$QueryTitleModel.class.getDeclaredField("fragments"), FetchPhotoPivotsGraphQLModels$PhotoPivotModel$QueryTitleModel$FragmentsModel.class));
            jsonFieldMap = Collections.unmodifiableMap(map);
        } catch (Exception e) {
            // Throwables.propagate rethrows unchecked exceptions unchanged and wraps checked ones,
            // such as NoSuchFieldException, in a RuntimeException.
            throw Throwables.propagate(e);
        }
    }

    @Override
    public FbJsonField getField(String fieldName) {
        FbJsonField fbJsonField = jsonFieldMap.get(fieldName);
        // "text" returns the local entry, while a key such as "id" that is not in the table is
        // resolved by the base class.
        return fbJsonField == null ? super.getField(fieldName) : fbJsonField;
    }

    /**
     * Static, so it hides the base method instead of overriding it. It builds a new set on each
     * call, so callers may modify the result. A null base set is skipped.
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

    public FetchPhotoPivotsGraphQLModels_PhotoPivotModel_QueryTitleModelDeserializer() {
        // Passes the same model class that the static block registers under.
        init(FetchPhotoPivotsGraphQLModels$PhotoPivotModel$QueryTitleModel.class);
    }
}
