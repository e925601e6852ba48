/*
 * Renders the info row of a keyword-search central entity module: title, subtitle, meta text, an
 * optional action button and a click handler for the whole row. getBinder pairs a new
 * CentralEntityInfoBinder with a bottom-positioned background binder. The info binder takes every
 * displayed value from an object-type binder that the factory builds for the module. prepare must
 * run before bind, because it creates the click listener that bind attaches and subscribes to
 * updated-module events keyed by the module's id. getInstance keeps one definition per context and
 * creates it lazily under a lock.
 */
package com.facebook.search.keyword.rows.sections.centralentity;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.facebook.common.propertybag.PropertyBag;
import com.facebook.feed.rows.core.binding.Binder;
import com.facebook.feed.rows.core.binding.BinderAction;
import com.facebook.feed.rows.core.binding.BinderContext;
import com.facebook.feed.rows.core.binding.Binders;
import com.facebook.feed.rows.core.events.EventsStream;
import com.facebook.feed.rows.core.parts.SinglePartDefinition;
import com.facebook.feed.rows.styling.BackgroundStyler;
import com.facebook.feed.rows.styling.DefaultBackgroundStyler;
import com.facebook.feed.rows.styling.PaddingStyle;
import com.facebook.feed.ui.rowtype.FeedRowType;
import com.facebook.inject.ContextScope;
import com.facebook.inject.ContextScoped;
import com.facebook.inject.InjectorLike;
import com.facebook.inject.InjectorThreadStack;
import com.facebook.inject.ProvisioningException;
import com.facebook.inject.ScopeSet;
import com.facebook.search.keyword.events.KeywordSearchClickSearchResultModuleEvent;
import com.facebook.search.keyword.events.KeywordSearchKeyedEvent;
import com.facebook.search.keyword.events.KeywordSearchUpdatedModuleEvent;
import com.facebook.search.keyword.model.KeywordSearchCentralEntityModule;
import com.facebook.search.keyword.rows.sections.centralentity.ui.CentralEntityInfoView;
import com.facebook.search.keyword.rows.sections.centralentity.ui.CentralEntityObjectTypeBinder;
import com.facebook.search.keyword.rows.sections.centralentity.ui.CentralEntityObjectTypeBinderFactory;
import com.google.common.base.Optional;

import javax.inject.Inject;

@ContextScoped
public class CentralEntityInfoModulePartDefinition implements SinglePartDefinition<KeywordSearchCentralEntityModule, CentralEntityInfoView> {
    /**
     * Used as the cached definition only when the context has no property bag; otherwise the bag
     * holds the instance.
     */
    private static CentralEntityInfoModulePartDefinition instance;
    /**
     * Created lazily in getInstance, then used both as the monitor and as the property-bag key, so
     * it must stay the same object once set.
     */
    private static volatile Object instanceLock;
    private final BackgroundStyler backgroundStyler;
    final EventsStream eventsStream;
    private final CentralEntityObjectTypeBinderFactory binderFactory;
    /**
     * Shared by every instance; each view is built with the parent ViewGroup's context.
     */
    public static final FeedRowType ROW_TYPE = new FeedRowType() {
        @Override
        public final View createView(ViewGroup viewGroup) {
            return new CentralEntityInfoView(viewGroup.getContext());
        }
    };

    @Override
    public final boolean isNeeded(KeywordSearchCentralEntityModule keywordSearchCentralEntityModule) {
        // Always true, because the enclosing group definition already decides whether the module
        // is shown through isValid.
        return true;
    }

    @Inject
    public CentralEntityInfoModulePartDefinition(BackgroundStyler backgroundStyler, EventsStream eventsStream, CentralEntityObjectTypeBinderFactory centralEntityObjectTypeBinderFactory) {
        this.backgroundStyler = backgroundStyler;
        this.eventsStream = eventsStream;
        this.binderFactory = centralEntityObjectTypeBinderFactory;
    }

    public final FeedRowType getRowType() {
        return ROW_TYPE;
    }

    public final Binder<CentralEntityInfoView> getBinder(KeywordSearchCentralEntityModule keywordSearchCentralEntityModule) {
        // A new binder is built on each call, so the listener, module and object-type binder
        // belong to one module and are never shared between rows.
        return Binders.compose(new CentralEntityInfoBinder(this.binderFactory.create(keywordSearchCentralEntityModule), keywordSearchCentralEntityModule), createBackgroundBinder());
    }

    class CentralEntityInfoBinder implements Binder<CentralEntityInfoView> {
        KeywordSearchCentralEntityModule module;
        final CentralEntityInfoModulePartDefinition definition;
        /**
         * Null until prepare runs, so bind called before prepare attaches no click handler.
         */
        private View.OnClickListener clickListener;
        final CentralEntityObjectTypeBinder objectTypeBinder;

        @Override
        public void unbind(CentralEntityInfoView centralEntityInfoView) {
            // Only the click listener is removed; the texts and the action button stay on the view
            // until the next bind overwrites them.
            centralEntityInfoView.setOnClickListener(null);
        }

        @Override
        public final void bind(CentralEntityInfoView centralEntityInfoView) {
            centralEntityInfoView.setTitleText(this.objectTypeBinder.getTitleText());
            centralEntityInfoView.setSubtitleText(this.objectTypeBinder.getSubtitleText());
            centralEntityInfoView.setMetaText(this.objectTypeBinder.getMetaText());
            // A zero from any of the three getters means the button is not configured, so the
            // button setters run only when all three are nonzero.
            if (this.objectTypeBinder.getActionButtonText() != 0 && this.objectTypeBinder.getActionButtonTextColor() != 0 && this.objectTypeBinder.getActionButtonResource() != 0) {
                centralEntityInfoView.setActionButtonText(this.objectTypeBinder.getActionButtonText());
                centralEntityInfoView.setActionButtonTextColor(this.objectTypeBinder.getActionButtonTextColor());
                centralEntityInfoView.setActionButtonResource(this.objectTypeBinder.getActionButtonResource());
                centralEntityInfoView.setActionButtonOnClickListener(this.objectTypeBinder.getActionButtonOnClickListener());
            }
            centralEntityInfoView.setOnClickListener(this.clickListener);
        }

        public CentralEntityInfoBinder(CentralEntityObjectTypeBinder centralEntityObjectTypeBinder, KeywordSearchCentralEntityModule keywordSearchCentralEntityModule) {
            this.definition = CentralEntityInfoModulePartDefinition.this;
            this.objectTypeBinder = centralEntityObjectTypeBinder;
            this.module = keywordSearchCentralEntityModule;
        }

        @Override
        public final void prepare(BinderContext binderContext) {
            this.clickListener = new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // This reads the binder's module field when the click happens, not when the
                    // listener is built, so after an update event it posts the id of the new
                    // module.
                    definition.eventsStream.post(new KeywordSearchClickSearchResultModuleEvent(KeywordSearchKeyedEvent.extractId(module)));
                }
            };
            // Rebind when an updated version of this module is published
            binderContext.subscribe(KeywordSearchUpdatedModuleEvent.class, KeywordSearchKeyedEvent.extractId(this.module), new BinderAction<KeywordSearchUpdatedModuleEvent, CentralEntityInfoView>() {
                // Replaces the module and, only if a view is currently bound, refreshes the action
                // button before rebinding. The subscription key stays the id taken at prepare
                // time, and the object-type binder is not rebuilt, so the texts come from the same
                // binder as before.
                private void updateModule(KeywordSearchUpdatedModuleEvent keywordSearchUpdatedModuleEvent, Optional<CentralEntityInfoView> optional) {
                    CentralEntityInfoBinder.this.module = (KeywordSearchCentralEntityModule) keywordSearchUpdatedModuleEvent.getModel();
                    if (optional.isPresent()) {
                        CentralEntityInfoBinder.this.objectTypeBinder.updateActionButton(optional.get().getActionButtonView(), CentralEntityInfoBinder.this.module);
                        CentralEntityInfoBinder.this.bind(optional.get());
                    }
                }

                @Override
                public void dispatch(KeywordSearchUpdatedModuleEvent keywordSearchUpdatedModuleEvent, Optional<CentralEntityInfoView> optional) {
                    updateModule(keywordSearchUpdatedModuleEvent, optional);
                }
            });
        }
    }

    /**
     * Resolves the context-scoped definition. It looks in the injector context's property bag, or
     * in the static field when there is no bag, and creates and stores the definition on the first
     * call. It throws ProvisioningException when the injector has no context.
     */
    public static CentralEntityInfoModulePartDefinition getInstance(InjectorLike injectorLike) {
        // Double-checked creation of the lock; the volatile field makes the new object visible to
        // other threads before they synchronize on it.
        if (instanceLock == null) {
            synchronized (CentralEntityInfoModulePartDefinition.class) {
                if (instanceLock == null) {
                    instanceLock = new Object();
                }
            }
        }
        ScopeSet scopeSet = ScopeSet.get();
        // The previous scope is saved here and restored in the outer finally, so it is restored
        // even when provisioning throws.
        byte previousScope = scopeSet.enterScope((byte) 8);
        CentralEntityInfoModulePartDefinition definition;
        try {
            Context context = injectorLike.getInjector().getContext();
            if (context == null) {
                throw new ProvisioningException("Called context scoped provider outside of context scope");
            }
            ContextScope contextScope = injectorLike.getInstance(ContextScope.class);
            PropertyBag propertyBag = ContextScope.getPropertyBag(context);
            // The lock object also serves as the key in the context's property bag
            synchronized (instanceLock) {
                if (propertyBag != null) {
                    definition = (CentralEntityInfoModulePartDefinition) propertyBag.getProperty(instanceLock);
                } else {
                    definition = instance;
                }
                // Lookup and creation both run inside the lock, so two threads asking for the same
                // context cannot both create an instance.
                if (definition == null) {
                    InjectorThreadStack threadStack = injectorLike.getInjector().getInjectorThreadStack();
                    // Dependencies are resolved while the context scope is entered, and the scope
                    // is always exited in the finally even if the constructor's dependencies fail.
                    contextScope.enterScope(context, threadStack);
                    try {
                        definition = createInstance(threadStack.getCurrentInjector());
                    } finally {
                        ContextScope.exitScope(threadStack);
                    }
                    if (propertyBag != null) {
                        propertyBag.setProperty(instanceLock, definition);
                    } else {
                        instance = definition;
                    }
                }
            }
        } finally {
            scopeSet.exitScope(previousScope);
        }
        return definition;
    }

    private static CentralEntityInfoModulePartDefinition createInstance(InjectorLike injectorLike) {
        // Each dependency comes from its own getInstance on the current injector, so
        // context-scoped dependencies bind to the same context.
        return new CentralEntityInfoModulePartDefinition(DefaultBackgroundStyler.getInstance(injectorLike), EventsStream.getInstance(injectorLike), CentralEntityObjectTypeBinderFactory.getInstance(injectorLike));
    }

    private Binder<View> createBackgroundBinder() {
        // The info row takes the BOTTOM position, matching the photos row's TOP position within
        // the same group.
        return this.backgroundStyler.getPositionBinder(BackgroundStyler.Position.BOTTOM, createPaddingStyle());
    }

    private static PaddingStyle createPaddingStyle() {
        return PaddingStyle.Builder.create().setPadding(22.0f).build();
    }
}
