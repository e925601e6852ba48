/*
 * Holds one on/off tagging mode for a media gallery and keeps a single toggle view and any
 * registered listeners in step with it. The order of calls matters: setEnabled fixes the enabled
 * state, attachView then wires the view, and after that onMetadataChanged shows or hides the view
 * for each new media item. Every flip of the mode, whether from a click or from a metadata change,
 * goes through toggleTagging, which tells all listeners the new value. getInstance hands out one
 * controller per context.
 */
package com.facebook.photos.mediagallery.tagging;

import android.content.Context;
import android.view.View;

import com.facebook.common.propertybag.PropertyBag;
import com.facebook.common.util.TriState;
import com.facebook.inject.ContextScope;
import com.facebook.inject.ContextScoped;
import com.facebook.inject.InjectorLike;
import com.facebook.inject.ProvisioningException;
import com.facebook.inject.ScopeSet;
import com.facebook.photos.data.protocol.PhotosMetadataGraphQLInterfaces$MediaMetadata;
import com.google.common.annotations.VisibleForTesting;
import com.google.common.base.Preconditions;
import com.google.common.collect.Sets;

import java.util.Set;

import javax.annotation.Nullable;
import javax.inject.Inject;

@ContextScoped
public class TaggingStateController {
    /**
     * Stays UNSET until setEnabled is first called. After that it can only hold the value it was
     * first given.
     */
    @VisibleForTesting TriState enabledState = TriState.UNSET;
    private static volatile Object sScopeKey = null;

    @Nullable
    private View taggingView;
    /**
     * Held in a HashSet, so adding the same listener twice registers it once, and listeners are
     * notified in no fixed order.
     */
    private Set<TaggingStateController$TaggingStateListener> listeners = Sets.newHashSet();

    /**
     * Set from the default state in attachView. It lets tagging that was switched off because one
     * item was not taggable come back on for the next taggable item, and this happens at most once
     * because the flag is cleared when used.
     */
    private boolean restoreTagging = false;
    private boolean tagging = false;

    private static TaggingStateController sController;

    private static TaggingStateController createController(InjectorLike injector) {
        return new TaggingStateController();
    }

    @Inject
    public TaggingStateController() {
    }

    public static TaggingStateController getInstance(InjectorLike injector) {
        if (sScopeKey == null) {
            synchronized (TaggingStateController.class) {
                if (sScopeKey == null) {
                    sScopeKey = new Object();
                }
            }
        }
        ScopeSet recordedScopes = ScopeSet.get();
        // Enters the scope before provisioning, and the finally block restores the previous scope
        // even when provisioning throws.
        byte previousScope = recordedScopes.enterScope((byte) 8);
        try {
            Context providerKey = injector.getScopeAwareInjector()
                    .getInjectorThreadStack()
                    .getContext();
            if (providerKey == null)
                throw new ProvisioningException("Called context scoped provider outside of context scope");
            PropertyBag scopedObjects = (
                    injector.getInstance(ContextScope.class))
                    .getPropertyBag(providerKey);
            Object retrievedObject;
            synchronized (sScopeKey) {
                TaggingStateController result;
                // With no property bag for the context, the controller falls back to a single
                // static instance.
                if (scopedObjects != null) {
                    result =
                            (TaggingStateController) scopedObjects.getProperty(sScopeKey);
                } else {
                    result = sController;
                }
                // The check and the store both happen inside the lock on the scope key, so two
                // threads asking for the same context get the same controller.
                if (result == null) {
                    result = createController(injector);
                    if (scopedObjects != null) {
                        scopedObjects.setProperty(sScopeKey, result);
                    } else {
                        sController = result;
                    }
                }
                retrievedObject = result;
            }
            return (TaggingStateController) retrievedObject;
        } finally {
            recordedScopes.exitScope(previousScope);
        }
    }

    public void attachView(View taggingView, boolean defaultTaggingState) {
        Preconditions.checkNotNull(taggingView);
        // setEnabled must have run first. The click listener is only installed when tagging is
        // enabled, and otherwise the view is hidden for good.
        Preconditions.checkState(enabledState != TriState.UNSET);
        this.taggingView = taggingView;
        if (enabledState == TriState.YES) {
            this.taggingView.setOnClickListener(createClickListener());
            tagging = defaultTaggingState;
            this.restoreTagging = defaultTaggingState;
        } else {
            this.taggingView.setVisibility(View.GONE);
        }
    }

    public boolean isTagging() {
        return tagging;
    }

    public void setEnabled(boolean enable) {
        // Calling this again is allowed only with the same value. Switching from enabled to
        // disabled, or back, fails the state check.
        Preconditions.checkState(enabledState == TriState.UNSET ||
                enabledState == TriState.valueOf(enable));
        enabledState = TriState.valueOf(enable);
    }

    /**
     * Needs attachView first. Trace with a default of true: tagging starts on. A non-taggable item
     * hides the view and toggles tagging off. The next taggable item shows the view, and because
     * restoreTagging is still set, tagging toggles back on and the flag is cleared.
     */
    public void onMetadataChanged(
            @Nullable PhotosMetadataGraphQLInterfaces$MediaMetadata oldMetadata,
            PhotosMetadataGraphQLInterfaces$MediaMetadata newMetadata) {
        Preconditions.checkNotNull(taggingView);
        // If the id is the same and the tag permission has not changed, nothing happens, so
        // repeated updates for one item do not toggle anything.
        if (!hasMetadataChanged(oldMetadata, newMetadata)) {
            return;
        }
        boolean taggable = isTaggable(newMetadata);

        taggingView.setVisibility(
                taggable ?
                        View.VISIBLE :
                        View.GONE);
        // Turns tagging off for a non-taggable item, so listeners never stay in tagging mode while
        // the view is hidden.
        if (!taggable && tagging) {
            toggleTagging();
        }
        if (restoreTagging && !tagging && taggable) {
            restoreTagging = false;
            toggleTagging();
        }
    }

    public boolean isEnabled() {
        return enabledState.asBoolean(false);
    }

    public void addListener(TaggingStateController$TaggingStateListener listener) {
        listeners.add(listener);
    }

    public void removeListener(TaggingStateController$TaggingStateListener listener) {
        listeners.remove(listener);
    }

    private boolean hasMetadataChanged(
            @Nullable PhotosMetadataGraphQLInterfaces$MediaMetadata oldMetadata,
            PhotosMetadataGraphQLInterfaces$MediaMetadata newMetadata) {
        Preconditions.checkNotNull(newMetadata);
        // Counts as a change when there is no previous metadata, when the new id is non-null and
        // differs from the old one, or when the add-tags permission flipped. A null new id alone
        // is never treated as a change.
        return oldMetadata == null
                || (newMetadata.getId() != null && !newMetadata.getId().equals(oldMetadata.getId()))
                || oldMetadata.getCanViewerAddTags() != newMetadata.getCanViewerAddTags();
    }

    private View.OnClickListener createClickListener() {
        return new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                toggleTagging();
            }
        };
    }

    /**
     * Called both by the view's click listener and by onMetadataChanged. Listeners receive the
     * value after the flip.
     */
    final void toggleTagging() {
        tagging = !tagging;
        for (TaggingStateController$TaggingStateListener listener : listeners) {
            listener.onTaggingStateChanged(tagging);
        }
    }

    /**
     * Null metadata or a disabled controller is never taggable. The media metadata carries only
     * the permission to add tags, and that is enough.
     */
    private boolean isTaggable(PhotosMetadataGraphQLInterfaces$MediaMetadata metadata) {
        return enabledState == TriState.YES &&
                metadata != null &&
                metadata.getCanViewerAddTags();
    }
}
