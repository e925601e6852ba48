/*
 * Constructs a new AutomaticLowDataModePrefKeys on every provide or createInstance call, reaching
 * its protected constructor from the same package.
 */
package com.facebook.lowdatamode.automatic.prefs;

import com.facebook.inject.AbstractProvider;

public final class AutomaticLowDataModePrefKeysAutoProvider extends AbstractProvider<AutomaticLowDataModePrefKeys> {
    @Override
    public Object provide() {
        return createInstance();
    }

    public AutomaticLowDataModePrefKeys createInstance() {
        return new AutomaticLowDataModePrefKeys();
    }
}
