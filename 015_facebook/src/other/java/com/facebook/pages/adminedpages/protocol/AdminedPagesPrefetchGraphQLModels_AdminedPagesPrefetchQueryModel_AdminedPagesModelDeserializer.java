/*
 * Supplies a JSON deserializer for the admined Pages sub-model that carries count and nodes.
 * Loading the class registers an instance in the global deserializer cache and fills a read-only
 * map from each JSON name to the same-named model field, found by reflection. getField checks that
 * map first and otherwise defers to the parent. getJsonFields merges both name sets.
 */
package com.facebook.pages.adminedpages.protocol;

import com.facebook.common.json.FbJsonDeserializer;
import com.facebook.common.json.FbJsonField;
import com.facebook.common.json.GlobalAutoGenDeserializerCache;
import com.google.common.base.Throwables;
import com.google.common.collect.Maps;
import com.google.common.collect.Sets;

import java.util.Collections;
import java.util.Map;
import java.util.Set;

public class AdminedPagesPrefetchGraphQLModels_AdminedPagesPrefetchQueryModel_AdminedPagesModelDeserializer extends FbJsonDeserializer {
    public final static Map<String, FbJsonField> fieldsByName;

    static {
        GlobalAutoGenDeserializerCache.register(AdminedPagesPrefetchGraphQLModels$AdminedPagesPrefetchQueryModel$AdminedPagesModel.class, new AdminedPagesPrefetchGraphQLModels_AdminedPagesPrefetchQueryModel_AdminedPagesModelDeserializer());
        Map<String, FbJsonField> systemFieldsByName;
        try {
            systemFieldsByName = Maps.newHashMap();
            // JSON names and Java field names are identical here. A missing field makes
            // getDeclaredField throw, and propagate turns that into an unchecked failure of class
            // initialization.
            systemFieldsByName.put("count", FbJsonField.jsonField(AdminedPagesPrefetchGraphQLModels$AdminedPagesPrefetchQueryModel$AdminedPagesModel.class.getDeclaredField("count")));
            systemFieldsByName.put("nodes", FbJsonField.jsonField(AdminedPagesPrefetchGraphQLModels$AdminedPagesPrefetchQueryModel$AdminedPagesModel.class.getDeclaredField("nodes")));
        } catch (Exception e) {
            throw Throwables.propagate(e);
        }
        fieldsByName = Collections.unmodifiableMap(systemFieldsByName);
    }

    @Override
    public FbJsonField getField(String name) {
        FbJsonField systemField = (FbJsonField) fieldsByName.get(name);
        return systemField == null ? super.getField(name) : systemField;
    }

    public static Set<String> getJsonFields() {
        Set<String> fields = Sets.newHashSet();
        fields.addAll(fieldsByName.keySet());
        // A null parent set adds nothing. The result is a fresh mutable set, so callers may change
        // it without touching fieldsByName.
        Set<String> parentFields = FbJsonDeserializer.getJsonFields();
        if (parentFields != null) {
            fields.addAll(parentFields);
        }
        return fields;
    }

    public AdminedPagesPrefetchGraphQLModels_AdminedPagesPrefetchQueryModel_AdminedPagesModelDeserializer() {
        init(AdminedPagesPrefetchGraphQLModels$AdminedPagesPrefetchQueryModel$AdminedPagesModel.class);
    }
}
