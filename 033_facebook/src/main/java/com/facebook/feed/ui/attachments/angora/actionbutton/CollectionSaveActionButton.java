/*
 * Provides the save action button for feed attachments that carry a save link, and decides whether
 * to show or dismiss the save nux bubble on it. getView binds a SaveButton to the link's save
 * target, the native story surface, the parent story and the save context. bindSaveButton then
 * checks the parent story's optimistic publish state and the pending story store to choose between
 * showing and dismissing the bubble. Clicking the button dismisses any bubble anchored to it, and
 * getInstance hands out one instance per context.
 */
package com.facebook.feed.ui.attachments.angora.actionbutton;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.facebook.R;
import com.facebook.analytics.CurationSurface;
import com.facebook.common.propertybag.PropertyBag;
import com.facebook.composer.publish.PendingStoryStore;
import com.facebook.composer.publish.common.PendingStory;
import com.facebook.feed.nux.FeedNuxBubbleManager;
import com.facebook.feed.ui.attachments.SaveButton;
import com.facebook.feed.ui.attachments.SaveButtonUtils;
import com.facebook.feed.ui.attachments.SaveNuxItemInfo;
import com.facebook.graphql.enums.GraphQLObjectType;
import com.facebook.graphql.enums.GraphQLFeedOptimisticPublishState;
import com.facebook.graphql.model.GraphQLStory;
import com.facebook.graphql.model.GraphQLStoryActionLink;
import com.facebook.graphql.model.GraphQLStoryAttachment;
import com.facebook.inject.ContextScope;
import com.facebook.inject.ContextScoped;
import com.facebook.inject.InjectorLike;
import com.facebook.inject.ProvisioningException;
import com.facebook.inject.ScopeSet;
import com.facebook.nux.NuxBubbleManager;
import com.facebook.nux.interstitial.SaveNuxBubbleDelegate;
import com.google.common.base.Optional;

import javax.annotation.Nullable;
import javax.inject.Inject;
import javax.inject.Provider;

@ContextScoped
public class CollectionSaveActionButton implements AngoraActionButton {
    private static CollectionSaveActionButton instance;
    private static volatile Object scopeKey;
    private final Context context;
    private final View.OnClickListener clickListener;
    final FeedNuxBubbleManager nuxBubbleManager;
    /**
     * Asked for a delegate each time a bubble is shown, rather than once at construction.
     */
    private final Provider<SaveNuxBubbleDelegate> nuxDelegateProvider;
    private final PendingStoryStore pendingStoryStore;
    private final SaveButtonUtils saveButtonUtils;

    private static CollectionSaveActionButton create(InjectorLike injector) {
        return new CollectionSaveActionButton(injector.getInstance(Context.class), FeedNuxBubbleManager.getInstance(injector), SaveNuxBubbleDelegate.getProvider(injector), SaveButtonUtils.getInstance(injector), PendingStoryStore.getInstance(injector));
    }

    public static CollectionSaveActionButton getInstance(InjectorLike injector) {
        if (scopeKey == null) {
            synchronized (CollectionSaveActionButton.class) {
                if (scopeKey == null) {
                    scopeKey = new Object();
                }
            }
        }
        ScopeSet scopeSet = ScopeSet.get();
        byte previousScope = scopeSet.enterScope((byte) 8);
        CollectionSaveActionButton contextScopedClassInstance;
        try {
            Context context = injector.getScopeAwareInjector().getInjectorThreadStack().getContext();
            if (context == null) {
                throw new ProvisioningException("Called context scoped provider outside of context scope");
            }
            // One instance per context; without a property bag a single shared instance is used
            PropertyBag contextScopedStore = injector.getInstance(ContextScope.class).getPropertyBag(context);
            synchronized (scopeKey) {
                if (contextScopedStore != null) {
                    contextScopedClassInstance = (CollectionSaveActionButton) contextScopedStore.getProperty(scopeKey);
                } else {
                    contextScopedClassInstance = instance;
                }
                if (contextScopedClassInstance == null) {
                    contextScopedClassInstance = create(injector);
                    if (contextScopedStore != null) {
                        contextScopedStore.setProperty(scopeKey, contextScopedClassInstance);
                    } else {
                        instance = contextScopedClassInstance;
                    }
                }
            }
        } finally {
            scopeSet.exitScope(previousScope);
        }
        return contextScopedClassInstance;
    }

    @Inject
    public CollectionSaveActionButton(Context context, FeedNuxBubbleManager nuxBubbleManager, Provider<SaveNuxBubbleDelegate> nuxDelegateProvider, SaveButtonUtils saveButtonUtils, PendingStoryStore pendingStoryStore) {
        this.context = context;
        this.nuxBubbleManager = nuxBubbleManager;
        this.nuxDelegateProvider = nuxDelegateProvider;
        // Bound into each SaveButton by getView; a click dismisses the bubble anchored to that
        // view.
        this.clickListener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                CollectionSaveActionButton.this.nuxBubbleManager.dismissNux(v);
            }
        };
        this.saveButtonUtils = saveButtonUtils;
        this.pendingStoryStore = pendingStoryStore;
    }

    @Override
    public boolean isAvailable(GraphQLStoryAttachment attachment) {
        // Availability is decided by SaveButtonUtils, not by the presence of the link alone.
        return this.saveButtonUtils.isSaveable(attachment);
    }

    @Override
    public View getView(@Nullable View existingView, GraphQLStoryAttachment attachment, ViewGroup parent) {
        SaveButton buttonView;
        if (existingView != null) {
            buttonView = (SaveButton) existingView;
        } else {
            buttonView = new SaveButton(this.context);
        }
        // Expects the attachment to carry a SaveActionLink, as the controller's mapping implies
        // when it picks this button.
        GraphQLStoryActionLink saveActionLink = attachment.getActionLink(new GraphQLObjectType.ObjectType[]{GraphQLObjectType.ObjectType.SaveActionLink});
        buttonView.bind(saveActionLink.getSaveTarget(), CurationSurface.NATIVE_STORY, attachment.getParentStory(), saveActionLink.getSaveContext(), this.clickListener);
        // Runs after bind, so the nux decision applies to the freshly bound button.
        bindSaveButton(buttonView, attachment);
        return buttonView;
    }

    @Override
    public Class<? extends View> getViewClass() {
        return SaveButton.class;
    }

    @Override
    public boolean showsDivider(GraphQLStoryAttachment attachment) {
        return true;
    }

    private void bindSaveButton(SaveButton saveButton, GraphQLStoryAttachment attachment) {
        // With no parent story there is no publish state to check, so any bubble is dismissed.
        if (attachment.getParentStory() == null) {
            this.nuxBubbleManager.dismissNux(saveButton);
            return;
        }
        GraphQLStoryActionLink saveActionLink = attachment.getActionLink(new GraphQLObjectType.ObjectType[]{GraphQLObjectType.ObjectType.SaveActionLink});
        GraphQLStory originalStory = attachment.getParentStory();
        // Looked up by the story's cache id; it affects the result only when the publish state is
        // SUCCESS.
        Optional<PendingStory> pendingStory = this.pendingStoryStore.getPendingStory(originalStory.getCacheId());
        // A null or unrecognized state is treated as an ordinary story, so the bubble is shown.
        if (originalStory.getOptimisticPublishState() == null || originalStory.getOptimisticPublishState() == GraphQLFeedOptimisticPublishState.UNSET_OR_UNRECOGNIZED_ENUM_VALUE) {
            showSaveNux(saveButton, saveActionLink);
        } else if (originalStory.getOptimisticPublishState() != GraphQLFeedOptimisticPublishState.SUCCESS || (pendingStory.isPresent() && pendingStory.get().isInProgress())) {
            this.nuxBubbleManager.dismissNux(saveButton);
        } else {
            showSaveNux(saveButton, saveActionLink);
        }
    }

    private void showSaveNux(SaveButton saveButton, GraphQLStoryActionLink saveActionLink) {
        // Each bubble's delegate is given item info built from the save link before the bubble is
        // shown.
        SaveNuxBubbleDelegate nuxDelegate = this.nuxDelegateProvider.get();
        nuxDelegate.setNuxItemInfo(new SaveNuxItemInfo(saveActionLink));
        // Keyed by the saved item's id and anchored to the button, so the link must have a save
        // target with a saved item.
        this.nuxBubbleManager.showNux(new NuxBubbleManager.Nux(R.layout.feed_story_angora_share_save_nux, saveActionLink.getSaveTarget().getSavedItem().getId(), saveButton, nuxDelegate, true, 17));
    }
}
