/*
 * Fullscreen seek bar with play and pause buttons, an optional HD toggle and an overflow menu that
 * offers to hide the story. The constructor injects the URI mapper and context helper, registers
 * the state subscriber, looks up the controls and hides them all. The initial bind adds the HD
 * toggle when it is allowed and some source has an HD URI, and it always sets up the overflow
 * menu. Every bind and every state event call updatePlayPauseButtons, which swaps which of play or
 * pause is shown and kept in controlViews. isHd, videoId, the toggle and its colors are
 * package-visible, and the listener classes read or write them.
 */
package com.facebook.feed.ui.fullscreenvideoplayer.plugins;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import com.facebook.R;
import com.facebook.common.uri.DefaultUriIntentMapper;
import com.facebook.common.uri.UriIntentMapper;
import com.facebook.content.DefaultSecureContextHelper;
import com.facebook.content.SecureContextHelper;
import com.facebook.fbui.popover.PopoverMenuWindow;
import com.facebook.inject.FbInjector;
import com.facebook.resources.ui.FbTextView;
import com.facebook.video.analytics.VideoAnalytics;
import com.facebook.video.engine.VideoDataSource;
import com.facebook.video.engine.VideoResolution;
import com.facebook.video.player.RichVideoPlayerParams;
import com.facebook.video.player.Utils;
import com.facebook.video.player.events.RVPRequestPausingEvent;
import com.facebook.video.player.plugins.PlaybackController;
import com.facebook.video.player.plugins.SeekBarBasePlugin;
import com.facebook.widget.touch.TouchDelegateUtils;

import java.util.List;

import javax.inject.Inject;

public class WhiteSeekBarPlugin extends SeekBarBasePlugin {
    @Inject
    UriIntentMapper uriIntentMapper;
    @Inject
    SecureContextHelper secureContextHelper;
    /**
     * The last resolution seen. It is seeded when the toggle is set up, updated by the state
     * subscriber, and read by the toggle click to request the opposite.
     */
    boolean isHd = false;
    /**
     * Refreshed on every bind and read by the overflow menu click listener when it builds the
     * feedback link.
     */
    String videoId;
    FbTextView resolutionToggle;
    int hdEnabledTextColor;
    int hdDisabledTextColor;
    private View playButton;
    private View pauseButton;
    private View overflowMenuButton;
    private PopoverMenuWindow overflowMenuWindow;
    /**
     * Read once in the constructor from resources; when it is false, the HD toggle is never set
     * up.
     */
    private boolean hdToggleAllowed;

    // Accessors for the listener classes of this plugin.
    static void callShowOverflowMenu(WhiteSeekBarPlugin plugin, View view) {
        plugin.showOverflowMenu(view);
    }

    static void callUpdatePlayPauseButtons(WhiteSeekBarPlugin plugin, PlaybackController.State state) {
        plugin.updatePlayPauseButtons(state);
    }

    public WhiteSeekBarPlugin(Context context) {
        this(context, (byte) 0);
    }

    private WhiteSeekBarPlugin(Context context, byte b) {
        this(context, null);
    }

    @Override
    protected final void onBind(RichVideoPlayerParams richVideoPlayerParams, boolean isInitialLoad) {
        super.onBind(richVideoPlayerParams, isInitialLoad);
        // Toggle and menu setup run only on the initial load, because each call adds views to
        // controlViews and creates new listeners and a new menu window. The button state and
        // videoId are refreshed on every bind.
        if (isInitialLoad) {
            if (this.hdToggleAllowed && hasHdSource(richVideoPlayerParams.videoPlayerParams.videoDataSources)) {
                setupResolutionToggle();
            }
            setupOverflowMenu();
        }
        // Reads the controller's state directly, so the buttons match playback before any state
        // event arrives.
        updatePlayPauseButtons(this.playbackController.getState());
        this.videoId = richVideoPlayerParams.videoPlayerParams.videoId;
    }

    @Override
    protected final void onUnbind() {
        super.onUnbind();
        // Unbinding hides every control and clears the toggle's listener and the touch delegate.
        this.playButton.setVisibility(View.GONE);
        this.pauseButton.setVisibility(View.GONE);
        this.resolutionToggle.setVisibility(View.GONE);
        this.resolutionToggle.setOnClickListener(null);
        setTouchDelegate(null);
        this.overflowMenuButton.setVisibility(View.GONE);
    }

    @Override
    protected int getActiveThumbResource() {
        return 0;
    }

    @Override
    protected int getContentView() {
        return R.layout.white_seek_bar_plugin;
    }

    /**
     * Returns true at the first source with a non-null hdUri; an empty list gives false.
     */
    private static boolean hasHdSource(List<VideoDataSource> list) {
        for (VideoDataSource videoDataSource : list) {
            if (videoDataSource.hdUri != null) {
                return true;
            }
        }
        return false;
    }

    private WhiteSeekBarPlugin(Context context, AttributeSet attributeSet) {
        super(context, null, 0);
        inject((View) this);
        this.subscribers.add(new WhiteSeekBarPlugin$PlayerStateChangedEventSubscriber(this, (byte) 0));
        this.playButton = findPluginViewById(R.id.play_button);
        this.pauseButton = findPluginViewById(R.id.pause_button);
        this.resolutionToggle = (FbTextView) findPluginViewById(R.id.resolution_toggle);
        this.overflowMenuButton = findPluginViewById(R.id.overflow_menu_button);
        this.hdToggleAllowed = Utils.isHdToggleAllowed(getResources());
        this.hdEnabledTextColor = getResources().getColor(R.color.solid_white);
        this.hdDisabledTextColor = getResources().getColor(R.color.dark_gray);
        // All controls start gone; onBind and state events decide what appears.
        this.playButton.setVisibility(View.GONE);
        this.pauseButton.setVisibility(View.GONE);
        this.resolutionToggle.setVisibility(View.GONE);
        this.overflowMenuButton.setVisibility(View.GONE);
    }

    private void setupResolutionToggle() {
        this.controlViews.add(this.resolutionToggle);
        // isHd is seeded from the controller here, so the toggle color and the first click match
        // the current resolution before any state event.
        this.isHd = this.playbackController.getResolution() == VideoResolution.HIGH_DEFINITION;
        this.resolutionToggle.setOnClickListener(new WhiteSeekBarPlugin$ResolutionToggleClickListener(this, (byte) 0));
        this.resolutionToggle.setTextColor(this.isHd ? this.hdEnabledTextColor : this.hdDisabledTextColor);
        setTouchDelegate(TouchDelegateUtils.createTouchDelegate(this.resolutionToggle, getResources().getDimensionPixelSize(R.dimen.hd_button_margin)));
    }

    private void setupOverflowMenu() {
        this.controlViews.add(this.overflowMenuButton);
        this.overflowMenuButton.setOnClickListener(new WhiteSeekBarPlugin$1(this));
        this.overflowMenuWindow = new PopoverMenuWindow(getContext());
        // Item id 1 matches the id the OverflowMenuClickListener handles.
        this.overflowMenuWindow.getMenu().add(0, 1, 0, R.string.feed_hide_story).setIcon(R.drawable.fbui_cross_l);
        this.overflowMenuWindow.setOnMenuItemClickListener(new WhiteSeekBarPlugin$OverflowMenuClickListener(this, (byte) 0));
    }

    // Pauses playback while the menu is open and resumes it on dismiss if it was playing.
    private void showOverflowMenu(View view) {
        // wasPlaying is captured before the pause request is posted, so the dismiss listener can
        // tell whether to resume. Each show replaces the previous dismiss listener with a fresh
        // one.
        boolean wasPlaying = this.playbackController.isPlaying();
        this.overflowMenuWindow.setOnDismissListener(new WhiteSeekBarPlugin$2(this, wasPlaying));
        if (this.playbackController.isPlaying()) {
            this.eventBus.post(new RVPRequestPausingEvent(VideoAnalytics.EventTriggerType.BY_DIALOG));
        }
        this.overflowMenuWindow.show(view);
    }

    private void updatePlayPauseButtons(PlaybackController.State state) {
        Object playing;
        // ATTEMPT_TO_PLAY counts as playing, so pause appears as soon as play is requested. Every
        // other state, including ERROR, counts as not playing.
        if (state == PlaybackController.State.ATTEMPT_TO_PLAY || state == PlaybackController.State.PLAYING) {
            playing = 1;
        } else {
            playing = null;
        }
        // Visibility changes only while controlsVisible is true. The controlViews swap below runs
        // either way.
        if (this.controlsVisible) {
            if (playing != null) {
                this.playButton.setVisibility(View.GONE);
                this.pauseButton.setVisibility(View.VISIBLE);
            } else {
                this.playButton.setVisibility(View.VISIBLE);
                this.pauseButton.setVisibility(View.GONE);
            }
        }
        // Exactly one of play and pause is moved into controlViews. For PLAYING, pause is added
        // and play removed; for any other non-attempt state, play is added and pause removed.
        if (playing != null) {
            this.controlViews.remove(this.playButton);
            this.controlViews.add(this.pauseButton);
            return;
        }
        this.controlViews.add(this.playButton);
        this.controlViews.remove(this.pauseButton);
    }

    /**
     * Sets both injected fields from the injector for the given context. The cast requires a
     * WhiteSeekBarPlugin instance.
     */
    private static void inject(Object instance, Context context) {
        FbInjector injector = FbInjector.get(context);
        WhiteSeekBarPlugin plugin = (WhiteSeekBarPlugin) instance;
        plugin.uriIntentMapper = DefaultUriIntentMapper.getInstance(injector);
        plugin.secureContextHelper = DefaultSecureContextHelper.getInstance(injector);
    }

    private static <T extends View> void inject(T view) {
        inject(view, view.getContext());
    }
}
