/*
 * Assembles the set of StyleAssociation objects that SnippetGenerator and StyleRendererManager
 * both read to map attachment styles to snippet creators and renderers. getSet builds a new
 * MultiBinderSet on each call and adds eight associations, each obtained from the given injector.
 * get() and provideSet route the stored injector into getSet.
 */
package com.facebook.messaging.xma;

import com.facebook.inject.InjectorLike;
import com.facebook.inject.MultiBinderSet;
import com.facebook.messaging.commerceui.views.xma.CommerceBubbleCancellationStyleAssociation;
import com.facebook.messaging.commerceui.views.xma.CommerceBubbleReceiptStyleAssociation;
import com.facebook.messaging.commerceui.views.xma.CommerceBubbleShipmentStyleAssociation;
import com.facebook.messaging.commerceui.views.xma.CommerceBubbleShipmentTrackingStyleAssociation;
import com.facebook.messaging.momentsinvite.ui.MomentsInviteStyleAssociation;
import com.facebook.messaging.rtc.adminmsg.RTCAdminMsgStyleAssociation;
import com.facebook.messaging.sharerendering.AttachedStoryStyleAssociation;
import com.facebook.messaging.sharerendering.LinkShareStyleAssociation;

import java.util.Set;

import javax.inject.Provider;

public class STATICDI_MULTIBIND_PROVIDER$StyleAssociation implements Provider<Set<StyleAssociation>> {
    private final InjectorLike injector;

    public STATICDI_MULTIBIND_PROVIDER$StyleAssociation(InjectorLike injector) {
        this.injector = injector;
    }

    private Set<StyleAssociation> provideSet() {
        return getSet(this.injector);
    }

    @Override
    public Set<StyleAssociation> get() {
        return provideSet();
    }

    public static Set<StyleAssociation> getSet(InjectorLike injector) {
        // The argument 8 equals the number of add calls that follow.
        Set multiBinderSet = new MultiBinderSet(8);
        // Both consumers feed this set into ImmutableMap.builder, and build() rejects duplicate
        // keys, so two associations with the same style here would make their construction throw.
        multiBinderSet.add(CommerceBubbleReceiptStyleAssociation.getInstance(injector));
        multiBinderSet.add(CommerceBubbleCancellationStyleAssociation.getInstance(injector));
        multiBinderSet.add(CommerceBubbleShipmentStyleAssociation.getInstance(injector));
        multiBinderSet.add(CommerceBubbleShipmentTrackingStyleAssociation.getInstance(injector));
        multiBinderSet.add(MomentsInviteStyleAssociation.fromInjector(injector));
        multiBinderSet.add(LinkShareStyleAssociation.getInstance(injector));
        multiBinderSet.add(AttachedStoryStyleAssociation.getInstance(injector));
        multiBinderSet.add(RTCAdminMsgStyleAssociation.getInstance(injector));
        return multiBinderSet;
    }
}
