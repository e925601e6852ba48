/*
 * Stores arbitrary key-value pairs for an object, with neither keys nor values allowed to be null.
 * The backing map is created only on the first setProperty call. Both methods synchronize on the
 * instance, which is the lock the field is guarded by.
 */
package com.facebook.common.propertybag;

import com.google.common.base.Preconditions;
import com.google.common.collect.Maps;

import java.util.Map;

import javax.annotation.concurrent.GuardedBy;
import javax.annotation.concurrent.ThreadSafe;

@ThreadSafe
public class PropertyBagHelper {
    @GuardedBy(value="this")
    private Map<Object, Object> mProperties;

    public synchronized void setProperty(Object key, Object value) {
        Preconditions.checkNotNull(key);
        Preconditions.checkNotNull(value);
        if (this.mProperties == null) {
            this.mProperties = Maps.newHashMap();
        }
        this.mProperties.put(key, value);
    }

    public synchronized Object getProperty(Object key) {
        Preconditions.checkNotNull(key);
        // Looking up a key before any property has been set returns null rather than failing on
        // the absent map.
        Object value = this.mProperties != null ? this.mProperties.get(key) : null;
        return value;
    }
}
