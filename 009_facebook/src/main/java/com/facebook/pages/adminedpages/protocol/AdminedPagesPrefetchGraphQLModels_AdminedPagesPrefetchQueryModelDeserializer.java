/*
 * Maps the JSON key admined_pages of the prefetch query response onto the adminedPages field of
 * the query model, for use by the FbJsonDeserializer machinery. The static block builds the field
 * map once, when the class loads. That first build also registers an instance of this deserializer
 * in GlobalAutoGenDeserializerCache. Afterwards getField and getJsonFields read the shared,
 * unmodifiable map.
 */
package com.facebook.pages.adminedpages.protocol;

import com.facebook.common.json.FbJsonDeserializer;
import com.facebook.common.json.FbJsonField;
import com.facebook.common.json.GlobalAutoGenDeserializerCache;
import com.facebook.pages.adminedpages.protocol.AdminedPagesPrefetchGraphQLModels$AdminedPagesPrefetchQueryModel;
import com.google.common.base.Throwables;
import com.google.common.collect.Maps;
import com.google.common.collect.Sets;

import java.util.Collections;
import java.util.Map;
import java.util.Set;

public class AdminedPagesPrefetchGraphQLModels_AdminedPagesPrefetchQueryModelDeserializer extends FbJsonDeserializer {
    /**
     * Built once, under the class lock, by getFieldMap and never replaced; it is null only until
     * that first build finishes.
     */
    private static Map<String, FbJsonField> jsonFieldMap;

    static {
        getFieldMap();
    }

    public static synchronized Map<String, FbJsonField> getFieldMap() {
        if (jsonFieldMap == null) {
            try {
                Map map = Maps.newHashMap();
                // getDeclaredField throws if the model's field is renamed, so the JSON key's
                // target and the model field name must change together.
                map.put("admined_pages", FbJsonField.jsonField(AdminedPagesPrefetchGraphQLModels$AdminedPagesPrefetchQueryModel.class.getDeclaredField("adminedPages")));
                jsonFieldMap = Collections.unmodifiableMap(map);
            } catch (Exception e) {
                // Throwables.propagate always rethrows the failure, wrapping a checked exception,
                // so a bad mapping aborts class loading instead of leaving the map null.
                Throwables.propagate(e);
            }
            GlobalAutoGenDeserializerCache.register(AdminedPagesPrefetchGraphQLModels$AdminedPagesPrefetchQueryModel.class, new AdminedPagesPrefetchGraphQLModels_AdminedPagesPrefetchQueryModelDeserializer());
        }
        return jsonFieldMap;
    }

    @Override
    public final FbJsonField getField(String propertyName) {
        FbJsonField fbJsonField = getFieldMap().get(propertyName);
        if (fbJsonField == null) {
            return super.getField(propertyName);
        }
        return fbJsonField;
    }

    public static Set<String> getJsonFields() {
        Set set = Sets.newHashSet();
        set.addAll(getFieldMap().keySet());
        Set jsonFields = FbJsonDeserializer.getJsonFields();
        if (jsonFields != null) {
            set.addAll(jsonFields);
        }
        return set;
    }

    public AdminedPagesPrefetchGraphQLModels_AdminedPagesPrefetchQueryModelDeserializer() {
        init(AdminedPagesPrefetchGraphQLModels$AdminedPagesPrefetchQueryModel.class);
    }
}
