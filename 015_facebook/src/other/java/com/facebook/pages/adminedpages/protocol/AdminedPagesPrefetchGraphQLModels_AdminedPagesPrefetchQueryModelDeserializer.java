/*
 * Supplies a JSON deserializer for the admined Pages prefetch query model. Loading the class
 * registers one instance in the global deserializer cache and builds a read-only map from JSON
 * name to model field, here admined_pages to the Java field adminedPages. getField consults that
 * map before the parent, and getJsonFields reports the union of both name sets.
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

public class AdminedPagesPrefetchGraphQLModels_AdminedPagesPrefetchQueryModelDeserializer extends FbJsonDeserializer {
    public final static Map<String, FbJsonField> fieldsByName;

    static {
        GlobalAutoGenDeserializerCache.register(AdminedPagesPrefetchGraphQLModels$AdminedPagesPrefetchQueryModel.class, new AdminedPagesPrefetchGraphQLModels_AdminedPagesPrefetchQueryModelDeserializer());
        Map<String, FbJsonField> systemFieldsByName;
        try {
            systemFieldsByName = Maps.newHashMap();
            // getDeclaredField throws if the model field is renamed, and propagate rethrows it
            // unchecked, which fails class initialization.
            systemFieldsByName.put("admined_pages", FbJsonField.jsonField(AdminedPagesPrefetchGraphQLModels$AdminedPagesPrefetchQueryModel.class.getDeclaredField("adminedPages")));
        } catch (Exception e) {
            throw Throwables.propagate(e);
        }
        fieldsByName = Collections.unmodifiableMap(systemFieldsByName);
    }

    @Override
    public FbJsonField getField(String name) {
        FbJsonField systemField = (FbJsonField) fieldsByName.get(name);
        // Any name not in the map, which here is any name other than admined_pages, falls back to
        // the parent's lookup.
        return systemField == null ? super.getField(name) : systemField;
    }

    public static Set<String> getJsonFields() {
        Set<String> fields = Sets.newHashSet();
        fields.addAll(fieldsByName.keySet());
        Set<String> parentFields = FbJsonDeserializer.getJsonFields();
        if (parentFields != null) {
            fields.addAll(parentFields);
        }
        return fields;
    }

    public AdminedPagesPrefetchGraphQLModels_AdminedPagesPrefetchQueryModelDeserializer() {
        init(AdminedPagesPrefetchGraphQLModels$AdminedPagesPrefetchQueryModel.class);
    }
}
