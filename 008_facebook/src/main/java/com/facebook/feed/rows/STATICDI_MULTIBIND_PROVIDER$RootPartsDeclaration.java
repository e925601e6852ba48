/*
 * Builds the set of RootPartsDeclaration instances that the root part definition iterates to
 * register its class-keyed parts. getSet fetches five declarations through their getInstance with
 * the given injector and adds them to a MultiBinderSet. The Provider form keeps an injector and
 * rebuilds the set on each get().
 */
package com.facebook.feed.rows;

import com.facebook.feed.rows.sections.endoffeed.EndOfFeedRootPartsDeclaration;
import com.facebook.feed.rows.sections.loadingmore.LoadingMoreRootPartsDeclaration;
import com.facebook.feed.rows.sections.scissor.ScissorRootPartsDeclaration;
import com.facebook.feedplugins.findpages.FindPagesDeclaration;
import com.facebook.feedplugins.saved.declarations.SavedCollectionDeclarations;
import com.facebook.inject.InjectorLike;
import com.facebook.inject.MultiBinderSet;

import java.util.Set;

import javax.inject.Provider;

public class STATICDI_MULTIBIND_PROVIDER$RootPartsDeclaration implements Provider<Set<RootPartsDeclaration>> {
    private final InjectorLike injector;

    public STATICDI_MULTIBIND_PROVIDER$RootPartsDeclaration(InjectorLike injector) {
        this.injector = injector;
    }

    @Override
    public final Set<RootPartsDeclaration> get() {
        // Each call builds a new set; the declarations themselves come from their own getInstance,
        // so reuse depends on their scoping.
        return createSet();
    }

    private Set<RootPartsDeclaration> createSet() {
        return getSet(this.injector);
    }

    public static Set<RootPartsDeclaration> getSet(InjectorLike injectorLike) {
        // The capacity of 5 matches the five add calls below; adding a declaration here is how a
        // new root part gets registered.
        Set multiBinderSet = new MultiBinderSet(5);
        multiBinderSet.add(ScissorRootPartsDeclaration.getInstance(injectorLike));
        multiBinderSet.add(EndOfFeedRootPartsDeclaration.getInstance(injectorLike));
        multiBinderSet.add(LoadingMoreRootPartsDeclaration.getInstance(injectorLike));
        multiBinderSet.add(FindPagesDeclaration.getInstance(injectorLike));
        multiBinderSet.add(SavedCollectionDeclarations.getInstance(injectorLike));
        return multiBinderSet;
    }
}
