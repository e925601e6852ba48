/*
 * Builds the share popover menu for a feed story footer, gated by two experiment configs.
 * getInstance lazily creates one shared factory from the root injector, and the constructor reads
 * both experiment configs once. getSharePopoverMenu returns either null or a new window whose
 * second menu item sends the story as a message, and it keeps a weak reference to that window. A
 * caller then passes its own handler to setShareNowListener, which attaches it to the first item
 * of the referenced window.
 */
package com.facebook.feed.ui.footer;

import android.view.MenuItem;
import android.view.View;

import java.lang.ref.WeakReference;

import com.facebook.R;
import com.facebook.abtest.qe.bootstrap.framework.QuickExperimentController;
import com.facebook.abtest.qe.framework.QuickExperimentControllerImpl;
import com.facebook.auth.module.ViewerContextMethodAutoProvider;
import com.facebook.auth.viewercontext.ViewerContext;
import com.facebook.fbui.popover.PopoverMenuWindow;
import com.facebook.fbui.popover.PopoverWindow;
import com.facebook.feed.analytics.NewsfeedAnalyticsLogger;
import com.facebook.feed.rows.abtest.SendAsMessageUFIExperiment;
import com.facebook.feed.rows.abtest.SendAsMessageUFIExperiment$Config;
import com.facebook.feed.rows.abtest.ShareNowMenuExperiment;
import com.facebook.graphql.model.GraphQLStory;
import com.facebook.inject.InjectorLike;
import com.facebook.inject.InjectorThreadStack;
import com.facebook.inject.ScopeSet;
import com.facebook.inject.SingletonScope;
import com.facebook.messaging.sharing.sendasmessage.SendAsMessageUtil;

import javax.annotation.Nullable;
import javax.inject.Inject;
import javax.inject.Provider;
import javax.inject.Singleton;

/**
 * Process-wide singleton that keeps a weak reference to the last popover it built, so setShareNowListener always
 * targets the window from the most recent getSharePopoverMenu call.
 */
@Singleton
public class ShareMenuPopoverFactory {
    /**
     * Volatile so that a thread reading a non-null instance outside the lock sees a fully
     * constructed object, as double-checked locking requires.
     */
    private static volatile ShareMenuPopoverFactory instance;
    final ShareNowMenuExperiment.Config shareNowMenuConfig;
    final SendAsMessageUtil sendAsMessageUtil;
    private final SendAsMessageUFIExperiment$Config sendAsMessageConfig;
    /**
     * Holds the window only while getSharePopoverMenu wires it up, and is set back to null before
     * that method returns.
     */
    private PopoverMenuWindow menuWindow;
    /**
     * Weak so the factory does not keep the last window alive; it stays null until the first
     * getSharePopoverMenu call that builds a window.
     */
    private WeakReference<PopoverMenuWindow> menuWindowRef;
    final NewsfeedAnalyticsLogger newsfeedAnalyticsLogger;
    private final QuickExperimentController quickExperimentController;
    private final ShareNowMenuExperiment shareNowMenuExperiment;
    final Provider<ViewerContext> viewerContextProvider;

    private static ShareMenuPopoverFactory createFromInjector(InjectorLike injector) {
        return new ShareMenuPopoverFactory((QuickExperimentController) QuickExperimentControllerImpl.getInstance(injector), ShareNowMenuExperiment.getInstance(injector), SendAsMessageUFIExperiment.getInstance(injector), SendAsMessageUtil.getInstance(injector), NewsfeedAnalyticsLogger.getInstance(injector), ViewerContextMethodAutoProvider.getProvider(injector));
    }

    /**
     * With a null injector and no instance yet, this returns null instead of building one. The
     * second null check inside the lock stops two threads that both saw null from each creating an
     * instance.
     */
    public static ShareMenuPopoverFactory getInstance(@Nullable InjectorLike injector) {
        if (instance == null) {
            synchronized (ShareMenuPopoverFactory.class) {
                if (instance == null && injector != null) {
                    // The current scope state is saved first so the outer finally can restore it
                    // even if construction throws.
                    ScopeSet scopeSet = ScopeSet.get();
                    byte scopeState = scopeSet.getScope();
                    try {
                        // The factory is built from the root injector inside the singleton scope,
                        // so its dependencies come from the root rather than from the caller's
                        // injector. The two scopes are exited in reverse order of entry.
                        InjectorThreadStack injectorThreadStack = injector.getInstance(SingletonScope.class).enterScope();
                        try {
                            InjectorLike injectorLike = injector.getRootInjector();
                            instance = createFromInjector(injectorLike);
                        } finally {
                            SingletonScope.exitScope(injectorThreadStack);
                        }
                    } finally {
                        scopeSet.exitScope(scopeState);
                    }
                }
            }
        }
        return instance;
    }

    @Inject
    public ShareMenuPopoverFactory(QuickExperimentController quickExperimentController, ShareNowMenuExperiment shareNowMenuExperiment, SendAsMessageUFIExperiment sendAsMessageUFIExperiment, SendAsMessageUtil sendAsMessageUtil, NewsfeedAnalyticsLogger newsfeedAnalyticsLogger, Provider<ViewerContext> viewerContextProvider) {
        this.quickExperimentController = quickExperimentController;
        this.shareNowMenuExperiment = shareNowMenuExperiment;
        // Both configs are fetched once here and reused by every popover this instance builds.
        this.shareNowMenuConfig = this.quickExperimentController.getConfig(this.shareNowMenuExperiment);
        this.sendAsMessageConfig = this.quickExperimentController.getConfig(sendAsMessageUFIExperiment);
        this.sendAsMessageUtil = sendAsMessageUtil;
        this.newsfeedAnalyticsLogger = newsfeedAnalyticsLogger;
        this.viewerContextProvider = viewerContextProvider;
    }

    /**
     * Returns null when the story is not shareable, when the send-as-message experiment is
     * enabled, or when the share-now experiment is off. Exposure is logged only for stories that
     * pass the first two checks, and it is logged before the share-now check. The value str is
     * passed as the first argument to both analytics calls.
     */
    public final PopoverMenuWindow getSharePopoverMenu(final GraphQLStory story, final View view, final String str) {
        if (!story.isShareable() || this.sendAsMessageConfig.isEnabled()) {
            return null;
        }
        this.quickExperimentController.logExposure(this.shareNowMenuExperiment);
        if (!this.shareNowMenuConfig.isEnabled()) {
            return null;
        }
        // Each call creates a new window and leaves earlier windows untouched.
        this.menuWindow = new PopoverMenuWindow(view.getContext());
        this.menuWindow.inflateMenu(R.menu.share_popover_menu);
        this.menuWindow.setAnchorView(view);
        this.menuWindow.setPosition(PopoverWindow.Position.ABOVE);
        this.menuWindow.setOnCancelListener(new PopoverWindow.OnCancelListener() {
            public final boolean onCancel() {
                // The viewer's user id is read when the cancel happens, not when the menu is
                // built, because the provider is called inside the listener.
                newsfeedAnalyticsLogger.logShareMenuCancel(str, story.getId(), viewerContextProvider.get().getUserId(), story.getShareable().getId());
                return false;
            }
        });
        // Item 1 of share_popover_menu is wired here to send as message, and item 0 is left for
        // setShareNowListener.
        this.menuWindow.getMenu().getItem(1).setOnMenuItemClickListener(new MenuItem.OnMenuItemClickListener() {
            @Override
            public boolean onMenuItemClick(MenuItem menuItem) {
                newsfeedAnalyticsLogger.logSendAsMessageClicked(str, story.getId(), viewerContextProvider.get().getUserId(), story.getShareable().getId());
                sendAsMessageUtil.sendAsMessage(story, view.getContext(), shareNowMenuConfig.getMessageOption(), "footer_share_popover_menu");
                // Returning true marks the click as consumed.
                return true;
            }
        });
        // After this hand-off the factory holds the window only through the weak reference.
        PopoverMenuWindow window = this.menuWindow;
        this.menuWindowRef = new WeakReference<PopoverMenuWindow>(window);
        this.menuWindow = null;
        return window;
    }

    /**
     * Attaches the listener to item 0 of the window from the latest call that built one, and does
     * nothing if that window has been garbage collected. A call to getSharePopoverMenu that
     * returns null does not replace the reference, so an older window still in memory keeps
     * receiving listeners.
     */
    public final void setShareNowListener(MenuItem.OnMenuItemClickListener onMenuItemClickListener) {
        PopoverMenuWindow window = this.menuWindowRef.get();
        if (window != null) {
            window.getMenu().getItem(0).setOnMenuItemClickListener(onMenuItemClickListener);
        }
    }
}
