/*
 * Renders the photos row of a keyword-search central entity module: a cover photo, an optional
 * profile picture and a click handler for the whole row. getBinder pairs a new
 * CentralEntityPhotosBinder with a top-positioned background binder that has empty padding.
 * prepare reads the two image URIs from the object-type binder made for the module and decides
 * which image fills which slot. It also builds the click listener. bind then builds image
 * controllers from those params through the drawable hierarchy controller builder this definition
 * holds, reusing the view's previous controllers. getInstance keeps one definition per context,
 * using the same locking steps as the sibling definitions.
 */
package com.facebook.search.keyword.rows.sections.centralentity;

import android.content.Context;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;

import com.facebook.analytics.tagging.AnalyticsTag;
import com.facebook.common.callercontext.CallerContext;
import com.facebook.common.propertybag.PropertyBag;
import com.facebook.drawablehierarchy.pyrosome.DrawableHierarchyControllerBuilder;
import com.facebook.drawablehierarchy.pyrosome.FbDrawableHierarchyControllerBuilder;
import com.facebook.feed.rows.core.binding.Binder;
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
import com.facebook.search.keyword.model.KeywordSearchCentralEntityModule;
import com.facebook.search.keyword.rows.sections.centralentity.ui.CentralEntityObjectTypeBinder;
import com.facebook.search.keyword.rows.sections.centralentity.ui.CentralEntityObjectTypeBinderFactory;
import com.facebook.search.keyword.rows.sections.centralentity.ui.CentralEntityPhotoView;
import com.facebook.ui.images.fetch.FetchImageParams;

import javax.inject.Inject;

@ContextScoped
public class CentralEntityPhotosModulePartDefinition implements SinglePartDefinition<KeywordSearchCentralEntityModule, CentralEntityPhotoView> {
    private static CentralEntityPhotosModulePartDefinition instance;
    private static volatile Object instanceLock;
    /**
     * A single builder shared by every binder of this definition; each bind sets caller context,
     * image params and old controller again before calling build.
     */
    final DrawableHierarchyControllerBuilder controllerBuilder;
    private final BackgroundStyler backgroundStyler;
    final EventsStream eventsStream;
    private final CentralEntityObjectTypeBinderFactory binderFactory;
    public static final FeedRowType ROW_TYPE = new FeedRowType() {
        @Override
        public final View createView(ViewGroup viewGroup) {
            return new CentralEntityPhotoView(viewGroup.getContext());
        }
    };
    /**
     * Tags every image request from this row with the search module's analytics tag.
     */
    static final CallerContext CALLER_CONTEXT = new CallerContext(CentralEntityPhotosBinder.class, AnalyticsTag.MODULE_SEARCH);

    @Override
    public final boolean isNeeded(KeywordSearchCentralEntityModule keywordSearchCentralEntityModule) {
        return true;
    }

    @Inject
    public CentralEntityPhotosModulePartDefinition(BackgroundStyler backgroundStyler, EventsStream eventsStream, CentralEntityObjectTypeBinderFactory centralEntityObjectTypeBinderFactory, DrawableHierarchyControllerBuilder drawableHierarchyControllerBuilder) {
        this.controllerBuilder = drawableHierarchyControllerBuilder;
        this.backgroundStyler = backgroundStyler;
        this.eventsStream = eventsStream;
        this.binderFactory = centralEntityObjectTypeBinderFactory;
    }

    public final FeedRowType getRowType() {
        return ROW_TYPE;
    }

    public final Binder<CentralEntityPhotoView> getBinder(KeywordSearchCentralEntityModule keywordSearchCentralEntityModule) {
        // A new binder per call keeps the image params and single-image flag for one module only.
        return Binders.compose(new CentralEntityPhotosBinder(this.binderFactory.create(keywordSearchCentralEntityModule), keywordSearchCentralEntityModule), createBackgroundBinder());
    }

    class CentralEntityPhotosBinder implements Binder<CentralEntityPhotoView> {
        final KeywordSearchCentralEntityModule module;
        final CentralEntityPhotosModulePartDefinition definition;
        private FetchImageParams profilePictureParams;
        private FetchImageParams coverPhotoParams;
        private View.OnClickListener clickListener;
        /**
         * True when only one URI was available, in which case that image is placed in the cover
         * slot and no profile picture is shown.
         */
        private boolean hasSingleImage;
        private final CentralEntityObjectTypeBinder objectTypeBinder;

        @Override
        public void unbind(CentralEntityPhotoView centralEntityPhotoView) {
            centralEntityPhotoView.setOnClickListener(null);
        }

        @Override
        public void bind(CentralEntityPhotoView centralEntityPhotoView) {
            // Null params mean there is no profile picture, so the view's profile controller is
            // cleared rather than left showing an earlier image.
            if (this.profilePictureParams == null) {
                centralEntityPhotoView.setProfilePictureController(null);
            } else {
                // Passing the view's current controller as the old one lets the builder reuse it
                // for the recycled view.
                centralEntityPhotoView.setProfilePictureController(this.definition.controllerBuilder.setCallerContext(CentralEntityPhotosModulePartDefinition.CALLER_CONTEXT).setImageParams(this.profilePictureParams).setOldController(centralEntityPhotoView.getProfilePictureController()).build());
            }
            if (this.coverPhotoParams == null) {
                // With no cover params the single-image flag is passed as false.
                centralEntityPhotoView.setCoverPhotoController(null, false);
            } else {
                // The single-image flag goes along with the cover controller, so the view can tell
                // a lone image apart from a cover shown next to a profile picture.
                centralEntityPhotoView.setCoverPhotoController(this.definition.controllerBuilder.setCallerContext(CentralEntityPhotosModulePartDefinition.CALLER_CONTEXT).setImageParams(this.coverPhotoParams).setOldController(centralEntityPhotoView.getCoverPhotoController()).build(), this.hasSingleImage);
            }
            // The listener comes from prepare; until prepare has run it is null and the row does
            // not respond to clicks.
            centralEntityPhotoView.setOnClickListener(this.clickListener);
        }

        public CentralEntityPhotosBinder(CentralEntityObjectTypeBinder centralEntityObjectTypeBinder, KeywordSearchCentralEntityModule keywordSearchCentralEntityModule) {
            this.definition = CentralEntityPhotosModulePartDefinition.this;
            this.objectTypeBinder = centralEntityObjectTypeBinder;
            this.module = keywordSearchCentralEntityModule;
        }

        @Override
        public final void prepare(BinderContext binderContext) {
            // Example: with both URIs, profile and cover each get their own params and
            // hasSingleImage is false. With only a profile URI, that URI becomes the cover params,
            // profile params stay null and hasSingleImage is true.
            Uri profilePictureUri = this.objectTypeBinder.getProfilePictureUri();
            Uri coverPhotoUri = this.objectTypeBinder.getCoverPhotoUri();
            // Without both images, the one available is shown as the cover photo alone
            if (coverPhotoUri == null || profilePictureUri == null) {
                if (coverPhotoUri != null) {
                    this.profilePictureParams = null;
                    this.coverPhotoParams = FetchImageParams.fromUri(coverPhotoUri);
                    this.hasSingleImage = true;
                } else {
                    // This branch runs when the cover URI is null, so the profile URI is used for
                    // the cover slot.
                    this.profilePictureParams = null;
                    this.coverPhotoParams = FetchImageParams.fromUri(profilePictureUri);
                    this.hasSingleImage = true;
                }
            } else {
                this.profilePictureParams = FetchImageParams.fromUri(profilePictureUri);
                this.coverPhotoParams = FetchImageParams.fromUri(coverPhotoUri);
                this.hasSingleImage = false;
            }
            this.clickListener = new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The module field is final here, so the posted id is always the id of the
                    // module this binder was built with.
                    definition.eventsStream.post(new KeywordSearchClickSearchResultModuleEvent(KeywordSearchKeyedEvent.extractId(module)));
                }
            };
        }
    }

    /**
     * Lazily creates the lock, then returns the definition cached in the context's property bag,
     * or in the static field when there is no bag. It creates the definition inside the context
     * scope on first use and throws ProvisioningException without a context.
     */
    public static CentralEntityPhotosModulePartDefinition getInstance(InjectorLike injectorLike) {
        if (instanceLock == null) {
            synchronized (CentralEntityPhotosModulePartDefinition.class) {
                if (instanceLock == null) {
                    instanceLock = new Object();
                }
            }
        }
        ScopeSet scopeSet = ScopeSet.get();
        byte previousScope = scopeSet.enterScope((byte) 8);
        CentralEntityPhotosModulePartDefinition definition;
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
                    definition = (CentralEntityPhotosModulePartDefinition) propertyBag.getProperty(instanceLock);
                } else {
                    definition = instance;
                }
                if (definition == null) {
                    InjectorThreadStack threadStack = injectorLike.getInjector().getInjectorThreadStack();
                    // The context scope is exited in the finally, so a failure while creating a
                    // dependency does not leave the thread stack inside this context.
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

    private static CentralEntityPhotosModulePartDefinition createInstance(InjectorLike injectorLike) {
        // Each dependency, including the Fb controller builder used as the
        // DrawableHierarchyControllerBuilder, is resolved from the current injector of the entered
        // context.
        return new CentralEntityPhotosModulePartDefinition(DefaultBackgroundStyler.getInstance(injectorLike), EventsStream.getInstance(injectorLike), CentralEntityObjectTypeBinderFactory.getInstance(injectorLike), FbDrawableHierarchyControllerBuilder.getInstance(injectorLike));
    }

    private Binder<View> createBackgroundBinder() {
        // TOP with empty padding, so this row sits directly above the info row, which uses BOTTOM.
        return this.backgroundStyler.getPositionBinder(BackgroundStyler.Position.TOP, PaddingStyle.Builder.createEmpty().build());
    }
}
