/*
 * Registers the life event attachment style with feed rendering. When the injected flag is true,
 * it adds a controller that maps LIFE_EVENT attachments to a view type building
 * LifeEventAttachmentView, and declares a recyclable pool for that view class. The flag is read
 * once at construction, so both registration calls see the same value for the life of the
 * singleton. getInstance builds that singleton lazily under the injector's singleton scope.
 */
package com.facebook.feedplugins.lifeevent;

import android.content.Context;

import com.facebook.feed.renderer.recycle.LegacyFeedRecyclableViewsDeclaration;
import com.facebook.feed.ui.attachments.AttachmentViewType;
import com.facebook.feed.ui.attachments.FeedAttachmentController$SimpleFeedAttachmentController;
import com.facebook.feed.ui.attachments.FeedAttachmentControllersManager;
import com.facebook.feed.ui.attachments.FeedAttachmentRenderingDeclaration;
import com.facebook.feed.ui.attachments.StoryAttachmentView;
import com.facebook.graphql.enums.GraphQLStoryAttachmentStyle;
import com.facebook.inject.InjectorLike;
import com.facebook.inject.InjectorThreadStack;
import com.facebook.inject.ScopeSet;
import com.facebook.inject.SingletonScope;
import com.facebook.ui.recyclableviewpool.RecyclableViewPoolManager;
import com.facebook.ui.recyclableviewpool.RecyclableViewsDeclaration;
import com.facebook.ui.recyclableviewpool.IRecyclableViewFactory;

import javax.annotation.Nullable;
import javax.inject.Inject;
import javax.inject.Singleton;

@Singleton
public class LifeEventAttachmentSupportDeclaration implements FeedAttachmentRenderingDeclaration, RecyclableViewsDeclaration {
    private static volatile LifeEventAttachmentSupportDeclaration instance;
    /**
     * Built at field initialization, before the constructor body runs. It is the view type handed
     * to the controller, and its createView returns the same view class that the pool in
     * declareViews is keyed on.
     */
    private AttachmentViewType attachmentViewType = new LifeEventAttachmentViewType(this);
    private boolean enabled;

    class LifeEventAttachmentViewType extends AttachmentViewType {
        final LifeEventAttachmentSupportDeclaration declaration;

        LifeEventAttachmentViewType(LifeEventAttachmentSupportDeclaration lifeEventAttachmentSupportDeclaration) {
            this.declaration = lifeEventAttachmentSupportDeclaration;
        }

        /**
         * Matches the class built by createView below and registered in declareViews.
         */
        public final Class getViewClass() {
            return LifeEventAttachmentView.class;
        }

        @Override
        protected StoryAttachmentView createView(Context context) {
            return new LifeEventAttachmentView(context);
        }
    }

    @Inject
    public LifeEventAttachmentSupportDeclaration(@IsLifeEventAttachmentsEnabled Boolean isEnabled) {
        // Unboxing throws NullPointerException if the flag is null; after this line the value
        // never changes.
        this.enabled = isEnabled.booleanValue();
    }

    @Override
    public final void registerAttachmentControllers(FeedAttachmentControllersManager feedAttachmentControllersManager) {
        // Disabled means no controller is registered for LIFE_EVENT. This check mirrors the one in
        // declareViews, so the controller and the view pool are registered together or
        // not at all.
        if (this.enabled) {
            feedAttachmentControllersManager.registerController(GraphQLStoryAttachmentStyle.LIFE_EVENT, new FeedAttachmentController$SimpleFeedAttachmentController(this.attachmentViewType));
        }
    }

    @Override
    public final void declareViews(RecyclableViewPoolManager recyclableViewPoolManager) {
        if (this.enabled) {
            // Pool limit and prefill count are the shared values from
            // LegacyFeedRecyclableViewsDeclaration, and the factory builds the same view class as
            // LifeEventAttachmentViewType.createView.
            recyclableViewPoolManager.register(LifeEventAttachmentView.class, LegacyFeedRecyclableViewsDeclaration.attachmentViewLimit, LegacyFeedRecyclableViewsDeclaration.attachmentViewPrefill, new IRecyclableViewFactory<LifeEventAttachmentView>() {
                public final LifeEventAttachmentView createView(Context context) {
                    return new LifeEventAttachmentView(context);
                }
            });
        }
    }

    /**
     * Double-checked locking on the volatile instance. Only the first call with a non-null
     * injector builds it, and a call with a null injector before that returns null. Creation runs
     * inside the singleton scope and the SingletonScope thread stack, and the finally blocks leave
     * them in reverse order even if construction throws.
     */
    public static LifeEventAttachmentSupportDeclaration getInstance(@Nullable InjectorLike injectorLike) {
        if (instance == null) {
            synchronized (LifeEventAttachmentSupportDeclaration.class) {
                if (instance == null && injectorLike != null) {
                    ScopeSet scopeSet = ScopeSet.get();
                    byte previousScope = scopeSet.enterSingletonScope();
                    try {
                        InjectorThreadStack threadStack = injectorLike.getInstance(SingletonScope.class).enterScope();
                        try {
                            instance = createInstance(injectorLike.getApplicationInjector());
                        } finally {
                            SingletonScope.exitScope(threadStack);
                        }
                    } finally {
                        scopeSet.exitScope(previousScope);
                    }
                }
            }
        }
        return instance;
    }

    private static LifeEventAttachmentSupportDeclaration createInstance(InjectorLike injectorLike) {
        // The flag comes from the auto provider's static method rather than from injectorLike, so
        // it equals what LifeEventAttachmentModule reports at creation time.
        return new LifeEventAttachmentSupportDeclaration(Boolean_IsLifeEventAttachmentsEnabledMethodAutoProvider.provideIsLifeEventAttachmentsEnabled());
    }
}
