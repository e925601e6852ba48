/*
 * Maps the JSON keys of a paging-info object onto fields of the page info model so they can be
 * filled by reflection, and registers an instance of this deserializer in the global cache. The
 * static initializer calls getFieldMap when the class loads, so the map is built and the
 * registration happens once, before any instance is used. getField and getJsonFields read the same
 * map and fall back to the base class for keys it lacks.
 */
package com.facebook.search.protocol;

import com.facebook.common.json.FbJsonDeserializer;
import com.facebook.common.json.FbJsonField;
import com.facebook.common.json.GlobalAutoGenDeserializerCache;
import com.google.common.base.Throwables;
import com.google.common.collect.Maps;
import com.google.common.collect.Sets;

import java.util.Collections;
import java.util.Map;
import java.util.Set;

public class FetchSimpleSearchEntitiesGraphQLModels_FetchSimpleSearchEntitiesQueryModel_SearchResultsModel_PageInfoModelDeserializer extends FbJsonDeserializer {
    /**
     * Built lazily by getFieldMap and null only until the first successful build; after that it is
     * read-only.
     */
    private static Map<String, FbJsonField> fieldMap = null;

    static {
        getFieldMap();
    }

    /**
     * Synchronized, so concurrent first calls cannot build the map or register twice; later calls
     * just return the cached map.
     */
    public static synchronized Map<String, FbJsonField> getFieldMap() {
        if (fieldMap == null) {
            try {
                Map<String, FbJsonField> fieldMapBuilder = Maps.newHashMap();
                // getDeclaredField throws if the model has no field of that name, and the catch
                // below rethrows it unchecked, so a renamed model field fails here at class load
                // rather than while parsing.
                fieldMapBuilder.put("start_cursor", FbJsonField.jsonField(FetchSimpleSearchEntitiesGraphQLModels$FetchSimpleSearchEntitiesQueryModel$SearchResultsModel$PageInfoModel.class.getDeclaredField("startCursor")));
                fieldMapBuilder.put("end_cursor", FbJsonField.jsonField(FetchSimpleSearchEntitiesGraphQLModels$FetchSimpleSearchEntitiesQueryModel$SearchResultsModel$PageInfoModel.class.getDeclaredField("endCursor")));
                fieldMapBuilder.put("has_next_page", FbJsonField.jsonField(FetchSimpleSearchEntitiesGraphQLModels$FetchSimpleSearchEntitiesQueryModel$SearchResultsModel$PageInfoModel.class.getDeclaredField("hasNextPage")));
                fieldMapBuilder.put("has_previous_page", FbJsonField.jsonField(FetchSimpleSearchEntitiesGraphQLModels$FetchSimpleSearchEntitiesQueryModel$SearchResultsModel$PageInfoModel.class.getDeclaredField("hasPreviousPage")));
                fieldMap = Collections.unmodifiableMap(fieldMapBuilder);
            } catch (Exception e) {
                throw Throwables.propagate(e);
            }
            // Reached only after the map was built, since any failure above throws first.
            GlobalAutoGenDeserializerCache.register(FetchSimpleSearchEntitiesGraphQLModels$FetchSimpleSearchEntitiesQueryModel$SearchResultsModel$PageInfoModel.class,
                    new FetchSimpleSearchEntitiesGraphQLModels_FetchSimpleSearchEntitiesQueryModel_SearchResultsModel_PageInfoModelDeserializer());
        }
        return fieldMap;
    }

    @Override
    public final FbJsonField getField(String jsonFieldName) {
        // Keys listed here take priority; any other key is resolved by FbJsonDeserializer.
        FbJsonField field = getFieldMap().get(jsonFieldName);
        if (field == null) {
            field = super.getField(jsonFieldName);
        }
        return field;
    }

    public static Set<String> getJsonFields() {
        Set<String> jsonFields = Sets.newHashSet();
        jsonFields.addAll(getFieldMap().keySet());
        // A null set from the base class is skipped, so the result then holds just the four keys
        // mapped here.
        Set<String> superJsonFields = FbJsonDeserializer.getJsonFields();
        if (superJsonFields != null) {
            jsonFields.addAll(superJsonFields);
        }
        return jsonFields;
    }

    public FetchSimpleSearchEntitiesGraphQLModels_FetchSimpleSearchEntitiesQueryModel_SearchResultsModel_PageInfoModelDeserializer() {
        init(FetchSimpleSearchEntitiesGraphQLModels$FetchSimpleSearchEntitiesQueryModel$SearchResultsModel$PageInfoModel.class);
    }
}
