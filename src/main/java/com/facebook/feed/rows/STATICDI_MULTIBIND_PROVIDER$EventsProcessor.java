package com.facebook.feed.rows;

import com.facebook.inject.InjectorLike;
import com.facebook.inject.MultiBinderSet;

import java.util.Set;

import javax.inject.Provider;

public class STATICDI_MULTIBIND_PROVIDER$EventsProcessor implements Provider<Set<EventsProcessor>> {
    private InjectorLike injector;

    @Override
    public final Set<EventsProcessor> get() {
        return getSet(this.injector);
    }

    /**
     * A new set on each call. No module of the app binds an events processor, so it is empty.
     */
    public static Set<EventsProcessor> getSet(InjectorLike injectorLike) {
        Set multiBinderSet = new MultiBinderSet(0);
        return multiBinderSet;
    }
}
