/*
 * Connects a fragment that hosts Ridge suggestions to the Ridge event bus, the
 * audio-fingerprinting suggestion cache, the opt-in state and the new-user prompts. The
 * constructor reads the adapter, list container, configuration and edit text from the host once.
 * Subscribers are built in onViewCreated, registered on resume and unregistered on pause, so list
 * updates only arrive while the fragment is resumed. Cached suggestions are reloaded on every
 * start. maybeShowNux uses the lazily cached experiment config to choose between inflating an
 * opt-in megaphone and opening the interstitial activity.
 */
package com.facebook.composer.minutiae.ridge;

import android.app.Activity;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;

import com.facebook.R;
import com.facebook.abtest.qe.bootstrap.framework.QuickExperimentController;
import com.facebook.audiofingerprinting.AudioFingerprintingSuggestionsCache;
import com.facebook.base.fragment.AbstractFbFragmentListener;
import com.facebook.common.errorreporting.FbErrorReporter;
import com.facebook.composer.minutiae.MinutiaeSuggestionAdapter;
import com.facebook.composer.minutiae.abtest.RidgeNewNuxQuickExperiment;
import com.facebook.composer.minutiae.abtest.RidgeNewNuxQuickExperiment$Config;
import com.facebook.composer.minutiae.analytics.RidgeAnalyticsLogger;
import com.facebook.composer.minutiae.event.MinutiaeEventBus;
import com.facebook.composer.minutiae.event.MinutiaeEventSubscriber;
import com.facebook.composer.minutiae.event.MinutiaeEvents;
import com.facebook.composer.minutiae.interstitial.RidgeInterstitialController;
import com.facebook.composer.minutiae.util.MinutiaeConfiguration;
import com.facebook.composer.minutiae.util.RidgeOptInController;
import com.facebook.composer.minutiae.view.RidgeRefreshableListViewContainer;
import com.facebook.content.SecureContextHelper;
import com.facebook.content.event.FbEventSubscriberListManager;
import com.facebook.fbui.widget.megaphone.Megaphone;
import com.facebook.inject.Assisted;
import com.facebook.interstitial.manager.InterstitialManager;
import com.facebook.widget.ViewStubHelper;
import com.facebook.widget.refreshableview.RefreshableViewContainerLike;
import com.google.common.base.Optional;
import com.google.common.base.Preconditions;
import com.google.common.collect.ImmutableList;

import javax.inject.Inject;

public class RidgeFragmentController extends AbstractFbFragmentListener {
	private static final String TAG = RidgeFragmentController.class.getSimpleName();

	  private final QuickExperimentController quickExperimentController;
	  private final RidgeNewNuxQuickExperiment ridgeNewNuxQuickExperiment;
	  /**
	   * Filled by the first getConfig call and reused afterwards, so the experiment is fetched
	   * once per controller.
	   */
	  private RidgeNewNuxQuickExperiment$Config config;
	  private final FbErrorReporter errorReporter;
	  private final AudioFingerprintingSuggestionsCache audioFingerprintingSuggestionsCache;

	  final MinutiaeConfiguration configuration;
	  final MinutiaeEventBus eventBus;
	  final MinutiaeSuggestionAdapter suggestionAdapter;
	  /**
	   * Absent when the host has no list; every access to it below goes through hasListView()
	   * first.
	   */
	  final Optional<RidgeRefreshableListViewContainer> listViewContainer;
	  private final Optional<EditText> editText;
	  final RidgeOptInController ridgeOptInController;
	  final RidgeHost host;
	  final RidgeAnalyticsLogger analyticsLogger;
	  private final SecureContextHelper secureContextHelper;
	  private final RidgeInterstitialController interstitialController;
	  private final InterstitialManager interstitialManager;

	  /**
	   * Holds the subscribers added in subscribeToEvents; they receive bus events only between
	   * register and unregister.
	   */
	  private final FbEventSubscriberListManager eventSubscriberListManager;

	  @Inject
	  public RidgeFragmentController(
	      @Assisted RidgeHost host,
	      QuickExperimentController quickExperimentController,
	      RidgeNewNuxQuickExperiment ridgeNewNuxQuickExperiment,
	      FbErrorReporter errorReporter,
	      AudioFingerprintingSuggestionsCache audioFingerprintingSuggestionsCache,
	      RidgeOptInController ridgeOptInController,
	      MinutiaeEventBus eventBus,
	      RidgeAnalyticsLogger analyticsLogger,
	      SecureContextHelper secureContextHelper,
	      RidgeInterstitialController interstitialController,
	      InterstitialManager interstitialManager) {
	    this.quickExperimentController = quickExperimentController;
	    this.ridgeNewNuxQuickExperiment = ridgeNewNuxQuickExperiment;
	    this.errorReporter = errorReporter;
	    this.audioFingerprintingSuggestionsCache = audioFingerprintingSuggestionsCache;
	    this.ridgeOptInController = ridgeOptInController;
	    this.eventBus = eventBus;
	    this.host = host;
	    this.analyticsLogger = analyticsLogger;
	    this.secureContextHelper = secureContextHelper;
	    this.interstitialController = interstitialController;
	    this.interstitialManager = interstitialManager;

	    eventSubscriberListManager = new FbEventSubscriberListManager();

	    // The host must already be able to supply these values when the controller is built. A
	    // null return throws NullPointerException here, so an Optional value must be non-null even
	    // when it is absent.
	    this.suggestionAdapter = Preconditions.checkNotNull(this.host.getSuggestionAdapter());
	    this.listViewContainer = Preconditions.checkNotNull(this.host.getListViewContainer());
	    this.configuration = Preconditions.checkNotNull(this.host.getConfiguration());
	    this.editText = Preconditions.checkNotNull(this.host.getEditText());
	  }

	  @Override
	  public void onViewCreated(Fragment fragment, View view, Bundle savedInstanceState) {
	    subscribeToEvents();
	    setupListView();
	  }

	  private void subscribeToEvents() {
	    // The results subscriber is added even without a list, so the adapter still receives new
	    // suggestions.
	    eventSubscriberListManager.addSubscribers(
	        new MinutiaeEventSubscriber<MinutiaeEvents.RidgeResultsFoundEvent>() {
	          @Override
	          public void onEvent(MinutiaeEvents.RidgeResultsFoundEvent event) {
	            suggestionAdapter.setSuggestions(event.results);
	            if (hasListView()) {
	              listViewContainer.get().onResultsFound();
	            }
	          }

	          @Override
	          public Class<MinutiaeEvents.RidgeResultsFoundEvent> getEventClass() {
	            return MinutiaeEvents.RidgeResultsFoundEvent.class;
	          }
	        });

	    // Failure, disabled and enabled events only change the list's state, so these subscribers
	    // are skipped when there is no list.
	    if (hasListView()) {
	      eventSubscriberListManager.addSubscribers(
	          new MinutiaeEventSubscriber<MinutiaeEvents.RidgeFailedEvent>() {
	            @Override
	            public void onEvent(MinutiaeEvents.RidgeFailedEvent event) {
	              listViewContainer.get().onFailed(event.error);
	            }

	            @Override
	            public Class<MinutiaeEvents.RidgeFailedEvent> getEventClass() {
	              return MinutiaeEvents.RidgeFailedEvent.class;
	            }
	          },
	          new MinutiaeEventSubscriber<MinutiaeEvents.RidgeDisabledEvent>() {
	            @Override
	            public void onEvent(MinutiaeEvents.RidgeDisabledEvent event) {
	              listViewContainer.get().onDisabled();
	            }

	            @Override
	            public Class<MinutiaeEvents.RidgeDisabledEvent> getEventClass() {
	              return MinutiaeEvents.RidgeDisabledEvent.class;
	            }
	          },
	          new MinutiaeEventSubscriber<MinutiaeEvents.RidgeEnabledEvent>() {
	            @Override
	            public void onEvent(MinutiaeEvents.RidgeEnabledEvent event) {
	              listViewContainer.get().onEnabled();
	            }

	            @Override
	            public Class<MinutiaeEvents.RidgeEnabledEvent> getEventClass() {
	              return MinutiaeEvents.RidgeEnabledEvent.class;
	            }
	          });
	    }
	  }

	  private void loadSuggestions() {
	    // The selected activity is set before the read so the cache can answer for it; orNull
	    // passes null when the host has no activity picked.
	    audioFingerprintingSuggestionsCache.setSelectedActivity(host.getTaggableActivity().orNull());
	    ImmutableList suggestions =
	        audioFingerprintingSuggestionsCache.getSuggestions();
	    // A null result leaves the adapter's current suggestions untouched. Editing sessions fill
	    // the pending list, applied when editing ends.
	    if (suggestions != null) {
	      // While the host is editing, suggestions are held as pending instead of replacing the
	      // list the user sees.
	      if (host.isEditing()) {
	        suggestionAdapter.setPendingSuggestions(suggestions);
	      } else {
	        suggestionAdapter.setSuggestions(suggestions);
	      }
	    }
	  }

	  private void setupListView() {
	    if (hasListView()) {
	      // The list starts in its disabled state until the user has opted in.
	      listViewContainer.get().setDisabled(!isOptInEnabled());
	      listViewContainer.get().setOnRefreshListener(new RefreshableViewContainerLike.OnRefreshListener() {
	        @Override
	        public void onRefresh(boolean swipeDownDetected) {
	          // Only a refresh the user starts by swiping down is acted on. A refresh event is
	          // posted only when the user has opted in and the music receiver is enabled;
	          // otherwise the list is switched to its disabled state.
	          if (swipeDownDetected) {
	            if (ridgeOptInController.isOptedIn() && ridgeOptInController.isMusicReceiverEnabled()) {
	              eventBus.post(new MinutiaeEvents.RidgeRefreshEvent());
	            } else {
	              listViewContainer.get().onDisabled();
	            }
	          }
	        }
	      });
	    }
	  }

	  @Override
	  public void onFragmentStarted(Fragment fragment) {
	    super.onFragmentStarted(fragment);
	    // Runs on every start, not only the first, so returning to the fragment picks up newly
	    // cached suggestions.
	    loadSuggestions();
	  }

	  @Override
	  public void onFragmentPaused(Fragment fragment) {
	    // Stops bus delivery while paused; onFragmentResumed registers the same subscribers again.
	    eventSubscriberListManager.unregister(eventBus);
	  }

	  @Override
	  public void onFragmentResumed(Fragment fragment) {
	    if (hasListView()) {
	      // The opt-in state is read again on each resume rather than only at setup, so the list's
	      // disabled state follows any change made while the fragment was away.
	      listViewContainer.get().setDisabled(!isOptInEnabled());
	    }
	    eventSubscriberListManager.register(eventBus);
	  }

	  public RidgeNewNuxQuickExperiment$Config getConfig() {
	    if (config == null) {
	      config = quickExperimentController.getConfig(ridgeNewNuxQuickExperiment);
	      // Exposure is logged only on the call that fills the cache, and only if the config is
	      // valid for the current action name; later calls return the cached config and log
	      // nothing.
	      if (config.isValidForCategory(getActionName())) {
	        quickExperimentController.logExposure(ridgeNewNuxQuickExperiment);
	      }
	    }
	    return config;
	  }

	  public void maybeShowNux() {
	    // The prompt is considered only when the host has a megaphone stub, is eligible, and the
	    // user has neither opted out nor seen the intro.
	    if (host.getMegaphoneStub().isPresent() && host.isNuxEligible() &&
	        !ridgeOptInController.isOptedOut() && !ridgeOptInController.hasSeenIntro()) {
	      RidgeNewNuxQuickExperiment$Config config = getConfig();
	      boolean showNuxMegaphone = config != null &&
	          config.shouldShow &&
	          config.isValidForCategory(getActionName());

	      // When the megaphone is not to be shown, for example because config.shouldShow is false,
	      // the interstitial opens directly instead.
	      if (!showNuxMegaphone && !ridgeOptInController.hasSeenIntro()) {
	        openInterstitial();
	      } else {
	        // Presence of the stub was checked in the outer condition.
	        ViewStubHelper<Megaphone> megaphoneStub = host.getMegaphoneStub().get();

	        // The megaphone is shown only until hasReachedOptInShownLimit() holds. Each showing bumps the
	        // count, and the log carries the incremented value.
	        if (showNuxMegaphone && !ridgeOptInController.hasReachedOptInShownLimit()) {
	          megaphoneStub.inflate();
	          configureMegaphone(megaphoneStub.getView());

	          ridgeOptInController.incrementOptInShownCount();
	          analyticsLogger.logNuxShown(configuration.sessionId, ridgeOptInController.getOptInShownCount());
	        }
	      }
	    }
	  }

	  private void configureMegaphone(final Megaphone megaphone) {
	    RidgeNewNuxQuickExperiment$Config config = getConfig();
	    String actionI18nName = getActionName();
	    // An invalid config hides the megaphone and reports the config, but the title, subtitle
	    // and listeners below are still applied.
	    if (!config.isValidForCategory(actionI18nName)) {
	      megaphone.setVisibility(View.GONE);
	      errorReporter.reportError(
	          TAG, "Invalid Ridge Megaphone QE Config for action " + actionI18nName + ": " + config.toString()
	      );
	    }
	    megaphone.setTitle(config.getTitle(actionI18nName));
	    megaphone.setSubtitle(config.content);
	    // Dismissing logs with the current shown count, opts the user out, turns off the music
	    // receiver and asks the host to refresh.
	    megaphone.setOnDismissListener(new Megaphone.OnDismissListener() {
	      @Override
	      public void onDismiss(Megaphone dialog) {
	        analyticsLogger.logNuxDismissed(configuration.sessionId, ridgeOptInController.getOptInShownCount());
	        ridgeOptInController.optOut();
	        ridgeOptInController.disableMusicReceiver();
	        host.refresh();
	      }
	    });
	    megaphone.setOnSecondaryButtonClickListener(new View.OnClickListener() {
	      @Override
	      public void onClick(View v) {
	        // The secondary button and any touch on the edit text both go through dismiss().
	        megaphone.dismiss();
	      }
	    });
	    megaphone.setOnPrimaryButtonClickListener(new View.OnClickListener() {
	      @Override
	      public void onClick(View v) {
	        // Accepting logs first and then opens the interstitial; it does not dismiss the
	        // megaphone.
	        analyticsLogger.logNuxAccepted(configuration.sessionId, ridgeOptInController.getOptInShownCount());
	        openInterstitial();
	      }
	    });
	    if (editText.isPresent()) {
	      editText.get().setOnTouchListener(new View.OnTouchListener() {
	        @Override
	        public boolean onTouch(View v, MotionEvent event) {
	          megaphone.dismiss();
	          // Returning false leaves the touch unconsumed, so the edit text still gets focus and
	          // typing as usual.
	          return false;
	        }
	      });
	    }
	  }

	  /**
	   * Launches the interstitial for a result using the interstitial controller's request code,
	   * passes it this session's id, and marks it as shown in the impression tracker.
	   */
	  final void openInterstitial() {
	    Activity activity = host.getActivity();
	    secureContextHelper.startActivityForResult(
	        interstitialController.createIntent(host.getActivity()),
	        interstitialController.getRequestCode(),
	        activity);
	    interstitialController.setSessionId(configuration.sessionId);
	    interstitialManager.getImpressionTracker().markShown(interstitialController.getInterstitialId());
	    // Android applies overridePendingTransition to the activity start that just happened, so
	    // this call has to come after startActivityForResult.
	    activity.overridePendingTransition(R.anim.abc_slide_in_bottom, 0);
	  }

	  /**
	   * The experiment's category for the picked verb ("watching", ...): its present participle;
	   * empty before a verb is picked.
	   */
	  private String getActionName() {
	    // An activity whose present participle is "watching" yields "watching"; a missing activity
	    // or participle yields "", which is then passed to isValidForCategory.
	    return configuration.taggableActivity == null || configuration.taggableActivity.getPresentParticiple() == null
	        ? "" : configuration.taggableActivity.getPresentParticiple();
	  }

	  private boolean isOptInEnabled() {
	    // Checks only the opt-in flag; the swipe-to-refresh path also requires the music receiver
	    // to be enabled.
	    return ridgeOptInController.isOptedIn();
	  }

	  final boolean hasListView() {
	    return this.listViewContainer.isPresent();
	  }
}
