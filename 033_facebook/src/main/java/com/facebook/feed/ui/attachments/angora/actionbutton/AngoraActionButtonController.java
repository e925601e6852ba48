/*
 * Maps an attachment's story action link to the action button that renders it, with one controller
 * per context. The constructor builds an immutable table from action link types to button
 * instances, where one button serves both the add-to and remove-from timeline collection types.
 * The table's keys become the type filter passed to getActionLink. When no link matches, the
 * join-event button is used if it applies, and otherwise a shared no-op sentinel that callers
 * compare by identity.
 */
package com.facebook.feed.ui.attachments.angora.actionbutton;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.facebook.common.propertybag.PropertyBag;
import com.facebook.graphql.enums.GraphQLObjectType;
import com.facebook.graphql.model.GraphQLStoryActionLink;
import com.facebook.graphql.model.GraphQLStoryAttachment;
import com.facebook.inject.ContextScope;
import com.facebook.inject.ContextScoped;
import com.facebook.inject.InjectorLike;
import com.facebook.inject.ProvisioningException;
import com.facebook.inject.ScopeSet;
import com.google.common.collect.ImmutableMap;

import java.util.Map;

import javax.annotation.Nonnull;
import javax.inject.Inject;

@ContextScoped
public class AngoraActionButtonController {
    private static AngoraActionButtonController instance;
    private static volatile Object scopeKey;
    /**
     * Sentinel meaning "no button": unavailable, with no view, no view class and no divider.
     * AngoraActionButtonContainer compares against this exact instance to hide itself, so it must
     * stay one shared object.
     */
    public static final AngoraActionButton noOpButton = new AngoraActionButton() {
        @Override
        public boolean isAvailable(GraphQLStoryAttachment attachment) {
            return false;
        }

        @Override
        public View getView(View existingView, GraphQLStoryAttachment attachment, ViewGroup parent) {
            return null;
        }

        @Override
        public Class<? extends View> getViewClass() {
            return null;
        }

        @Override
        public boolean showsDivider(GraphQLStoryAttachment attachment) {
            return false;
        }
    };
    private final Map<GraphQLObjectType.ObjectType, AngoraActionButton> buttonsByType;
    /**
     * Keys of buttonsByType in insertion order, built once and reused as the filter for every
     * getActionLink call.
     */
    private final GraphQLObjectType.ObjectType[] actionTypes;
    /**
     * Kept outside the map because it is picked by its own isAvailable check rather than by an
     * action link type.
     */
    private final JoinEventActionButton joinEventButton;

    private static AngoraActionButtonController create(InjectorLike injector) {
        return new AngoraActionButtonController(AddFriendActionButton.getInstance(injector), LikePageActionButton.getInstance(injector), LinkOpenActionButton.getInstance(injector), CollectionSaveActionButton.getInstance(injector), MessagePageActionButton.getInstance(injector), TimelineCollectionPlusActionButton.getInstance(injector), JoinEventActionButton.getInstance(injector));
    }

    public static AngoraActionButtonController getInstance(InjectorLike injector) {
        if (scopeKey == null) {
            synchronized (AngoraActionButtonController.class) {
                if (scopeKey == null) {
                    scopeKey = new Object();
                }
            }
        }
        ScopeSet scopeSet = ScopeSet.get();
        byte previousScope = scopeSet.enterScope((byte) 8);
        AngoraActionButtonController contextScopedClassInstance;
        try {
            Context context = injector.getScopeAwareInjector().getInjectorThreadStack().getContext();
            if (context == null) {
                throw new ProvisioningException("Called context scoped provider outside of context scope");
            }
            // One instance per context; without a property bag a single shared instance is used
            PropertyBag contextScopedStore = injector.getInstance(ContextScope.class).getPropertyBag(context);
            synchronized (scopeKey) {
                if (contextScopedStore != null) {
                    contextScopedClassInstance = (AngoraActionButtonController) contextScopedStore.getProperty(scopeKey);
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
    public AngoraActionButtonController(AddFriendActionButton addFriendActionButton, LikePageActionButton likePageActionButton, LinkOpenActionButton linkOpenActionButton, CollectionSaveActionButton collectionSaveActionButton, MessagePageActionButton messagePageActionButton, TimelineCollectionPlusActionButton timelineCollectionPlusActionButton, JoinEventActionButton joinEventButton) {
        // Seven types map to six buttons; the builder rejects duplicate keys at build time, so
        // each type may appear only once.
        this.buttonsByType = new ImmutableMap.Builder().put(GraphQLObjectType.ObjectType.AddFriendActionLink, addFriendActionButton).put(GraphQLObjectType.ObjectType.LikePageActionLink, likePageActionButton).put(GraphQLObjectType.ObjectType.LinkOpenActionLink, linkOpenActionButton).put(GraphQLObjectType.ObjectType.SaveActionLink, collectionSaveActionButton).put(GraphQLObjectType.ObjectType.MessagePageActionLink, messagePageActionButton).put(GraphQLObjectType.ObjectType.AddToTimelineAppCollectionActionLink, timelineCollectionPlusActionButton).put(GraphQLObjectType.ObjectType.RemoveFromTimelineAppCollectionActionLink, timelineCollectionPlusActionButton).build();
        this.actionTypes = this.buttonsByType.keySet().toArray(new GraphQLObjectType.ObjectType[0]);
        this.joinEventButton = joinEventButton;
    }

    @Nonnull
    public AngoraActionButton getButtonFor(GraphQLStoryAttachment attachment) {
        // Only links of the mapped types are looked for, so any other link type counts as no link.
        GraphQLStoryActionLink actionLink = attachment.getActionLink(this.actionTypes);
        if (actionLink == null) {
            // Join event is the fallback only when no mapped link exists, so a mapped link takes
            // precedence over it.
            return this.joinEventButton.isAvailable(attachment) ? this.joinEventButton : noOpButton;
        } else {
            // The result is non-null as long as the returned link's type is one of actionTypes,
            // all of which are map keys.
            return this.buttonsByType.get(actionLink.getObjectType().getType());
        }
    }

    public boolean hasButton(GraphQLStoryAttachment attachment) {
        // Same condition under which getButtonFor returns something other than noOpButton, checked
        // without looking up the button.
        return attachment.getActionLink(this.actionTypes) != null || this.joinEventButton.isAvailable(attachment);
    }
}
