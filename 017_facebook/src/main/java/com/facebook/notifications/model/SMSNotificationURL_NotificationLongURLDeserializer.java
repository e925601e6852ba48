/*
 * Binds the JSON key "long_url" to the longUrl field of the long-URL entry class, so each element
 * of the "data" list in SMSNotificationURL can be filled in. The static block builds the map under
 * the class lock and registers one instance with the global cache in the same step. The null check
 * keeps both from happening twice.
 */
package com.facebook.notifications.model;

import com.facebook.common.json.FbJsonDeserializer;
import com.facebook.common.json.FbJsonField;
import com.facebook.common.json.GlobalAutoGenDeserializerCache;
import com.google.common.base.Throwables;
import com.google.common.collect.Maps;
import com.google.common.collect.Sets;

import java.util.Collections;
import java.util.Map;
import java.util.Set;

public class SMSNotificationURL_NotificationLongURLDeserializer extends FbJsonDeserializer {
    private static Map<String, FbJsonField> fieldMap = null;

    static {
        buildFieldMap();
    }

    private static synchronized Map<String, FbJsonField> buildFieldMap() {
        Map<String, FbJsonField> map;
        synchronized (SMSNotificationURL_NotificationLongURLDeserializer.class) {
            if (fieldMap == null) {
                try {
                    Map fields = Maps.newHashMap();
                    // getDeclaredField looks the field up by its exact name, so renaming longUrl
                    // without updating this string throws during class loading.
                    fields.put("long_url", FbJsonField.jsonField(SMSNotificationURL$NotificationLongURL.class.getDeclaredField("longUrl")));
                    fieldMap = Collections.unmodifiableMap(fields);
                } catch (Exception e) {
                    throw Throwables.propagate(e);
                }
                GlobalAutoGenDeserializerCache.register(SMSNotificationURL$NotificationLongURL.class, new SMSNotificationURL_NotificationLongURLDeserializer());
            }
            map = fieldMap;
        }
        return map;
    }

    @Override
    public final FbJsonField getField(String fieldName) {
        FbJsonField fbJsonField = buildFieldMap().get(fieldName);
        // Unknown keys go to the base class instead of returning null here.
        return fbJsonField == null ? super.getField(fieldName) : fbJsonField;
    }

    public static Set<String> getJsonFields() {
        Set<String> names = Sets.newHashSet();
        names.addAll(buildFieldMap().keySet());
        // The base set may be null, so it is checked before merging.
        Set jsonFields = FbJsonDeserializer.getJsonFields();
        if (jsonFields != null) {
            names.addAll(jsonFields);
        }
        return names;
    }

    public SMSNotificationURL_NotificationLongURLDeserializer() {
        init(SMSNotificationURL$NotificationLongURL.class);
    }
}
