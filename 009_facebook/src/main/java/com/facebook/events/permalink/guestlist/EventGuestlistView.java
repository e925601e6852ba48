/*
 * Shows an event's guest list section: a summary of friends going or maybe, a row of guest tiles,
 * per-status counts and, for admins of invite-only events, a message-guests button. The view
 * starts with a loading layout. The first bind whose model allows viewing members swaps in the
 * real layout, wires the click handlers and registers three event bus subscribers. Later binds
 * only refresh the tiles, summary and counts. The subscribers read the package-private countsView,
 * guestTileRowView and eventId fields, and their registration follows attach and detach from the
 * window.
 */
package com.facebook.events.permalink.guestlist;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import com.facebook.R;
import com.facebook.auth.module.ViewerContextManagerProvider;
import com.facebook.auth.viewercontext.ViewerContextManager;
import com.facebook.events.Boolean_IsEventsSendMessageGuestsEnabledMethodAutoProvider;
import com.facebook.events.annotation.IsEventsSendMessageGuestsEnabled;
import com.facebook.events.events.EventsEventBus;
import com.facebook.events.graphql.EventsGraphQLInterfaces$UserInEventFragment;
import com.facebook.events.graphql.EventsGraphQLModels$EventCommonFragmentModel$FriendEventMaybesFirst5Model;
import com.facebook.events.graphql.EventsGraphQLModels$EventCommonFragmentModel$FriendEventMembersFirst5Model;
import com.facebook.events.graphql.EventsGraphQLModels$FetchEventPermalinkFragmentModel;
import com.facebook.events.logging.EventEventLogger;
import com.facebook.events.model.Event;
import com.facebook.events.model.EventViewerCapability;
import com.facebook.events.model.PrivacyType;
import com.facebook.events.permalink.EventPermalinkController;
import com.facebook.events.protocol.EventActionContext;
import com.facebook.fbui.widget.layout.SegmentedLinearLayout;
import com.facebook.inject.FbInjector;
import com.facebook.messaging.util.MessengerAppUtils;
import com.facebook.resources.ui.FbTextView;
import com.google.common.annotations.VisibleForTesting;
import com.google.common.base.Strings;
import com.google.common.collect.ImmutableList;

import javax.annotation.Nullable;
import javax.inject.Inject;
import javax.inject.Provider;

public class EventGuestlistView extends SegmentedLinearLayout {

    /**
     * Each subscriber is created once per view, so the same objects are registered and
     * unregistered on the bus.
     */
    private final EventGuestlistView$SendingInviteEventSubscriber sendingInviteSubscriber =
            new EventGuestlistView$SendingInviteEventSubscriber(this);

    private final EventGuestlistView$SendingInviteFailedEventSubscriber
            sendingInviteFailedSubscriber =
                    new EventGuestlistView$SendingInviteFailedEventSubscriber(this);

    private final EventGuestlistView$RsvpChangeEventSubscriber rsvpChangeSubscriber =
            new EventGuestlistView$RsvpChangeEventSubscriber(this);

    @Inject EventsEventBus eventBus;
    @Inject EventPermalinkController permalinkController;
    @Inject ViewerContextManager viewerContextManager;
    @Inject @IsEventsSendMessageGuestsEnabled Provider<Boolean> sendMessageGuestsEnabled;
    @Inject MessengerAppUtils messengerAppUtils;
    @Inject EventEventLogger eventLogger;
    /**
     * Package-private so the RSVP subscriber can update tiles directly; null until the first full
     * bind.
     */
    EventGuestTileRowView guestTileRowView;
    private PlaintextGuestSummaryView guestSummaryView;
    private View loadingView;
    private FbTextView messageGuestsButton;
    EventGuestlistCountsView countsView;
    /**
     * Id of the last event bound with viewable members; the RSVP subscriber ignores events for any
     * other id.
     */
    String eventId;

    public EventGuestlistView(Context context) {
        super(context);
        init();
    }

    public EventGuestlistView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    /**
     * Members are injected before the layout is set, and the loading placeholder stays until bind
     * has data to show.
     */
    private void init() {
        injectSelf(this);
        setContentView(R.layout.event_guestlist_holder);
        loadingView = getView(R.id.guestlist_loading);
    }

    public final void bind(
            Event event,
            @Nullable final EventsGraphQLModels$FetchEventPermalinkFragmentModel model,
            final EventActionContext context) {
    // A null model leaves the view unchanged, still showing the loading placeholder if no full
    // bind has happened.
    if (model == null) {
            return;
        } else if (!model.getCanViewMembers()) {
            setVisibility(GONE);
        } else {
            eventId = event.getId();
            setVisibility(VISIBLE);
            // loadingView is non-null only before the first full bind, so inflation, subscriber
            // registration and click handlers run once per view.
            if (loadingView != null) {
                removeView(loadingView);
                loadingView = null;
                setContentView(R.layout.event_guestlist);
                guestSummaryView = (PlaintextGuestSummaryView) getView(R.id.plaintext_guest_summary);
                guestTileRowView = (EventGuestTileRowView) getView(R.id.guest_friends);

                // This must follow the inflation above, because registerSubscribers looks up
                // countsView in the new layout.
                registerSubscribers();

                // The button appears only when the feature flag is on, the viewer is an admin, the
                // event is invite-only and messengerAppUtils reports at least the given version.
                if (sendMessageGuestsEnabled.get()
                        && event.hasCapability(EventViewerCapability.ADMIN)
                        && event.getPrivacyType() == PrivacyType.INVITE_ONLY
                        && messengerAppUtils.isVersionAtLeast("19.0")) {
                    setupMessageButton(model, context);
                }

                // Set only here, so the listener keeps the model and context from the first full
                // bind.
                setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        permalinkController.openGuestList(getContext(), model.getId(), context);
                    }
                });
            }
            // A missing connection counts as 0 for each of the three totals.
            int inviteeCount =
                    model.getEventInvitees() != null ? model.getEventInvitees().getCount() : 0;

            int memberCount =
                    model.getEventMembers() != null ? model.getEventMembers().getCount() : 0;

            int maybeCount =
                    model.getEventMaybes() != null ? model.getEventMaybes().getCount() : 0;

            ImmutableList<EventsGraphQLInterfaces$UserInEventFragment> going;
            int totalGoing = 0;
            // Edge nodes are kept in server order, and totalGoing comes from a separate friend
            // count rather than from the list size; the maybe block below works the same way.
            EventsGraphQLModels$EventCommonFragmentModel$FriendEventMembersFirst5Model goingFragment = model.getFriendEventMembersFirst5();
            if (goingFragment != null) {
                ImmutableList.Builder<EventsGraphQLInterfaces$UserInEventFragment> builder = ImmutableList.builder();
                for (EventsGraphQLModels$EventCommonFragmentModel$FriendEventMembersFirst5Model$EdgesModel edge : goingFragment.getEdges()) {
                    builder.add(edge.getNode());
                }
                going = builder.build();
                totalGoing = goingFragment.getViewerFriendCount();
            } else {
                going = ImmutableList.of();
            }

            ImmutableList<EventsGraphQLInterfaces$UserInEventFragment> maybe;
            int totalMaybe = 0;
            EventsGraphQLModels$EventCommonFragmentModel$FriendEventMaybesFirst5Model maybeFragment = model.getFriendEventMaybesFirst5();
            if (maybeFragment != null) {
                ImmutableList.Builder<EventsGraphQLInterfaces$UserInEventFragment> builder = ImmutableList.builder();
                for (EventsGraphQLModels$EventCommonFragmentModel$FriendEventMaybesFirst5Model$EdgesModel edge : maybeFragment.getEdges()) {
                    builder.add(edge.getNode());
                }
                maybe = builder.build();
                totalMaybe = maybeFragment.getViewerFriendCount();
            } else {
                maybe = ImmutableList.of();
            }

            // Tiles and summary use only the friend lists, while the counts use the full
            // connection totals computed above.
            bindGuestTiles(model, going, maybe);

            guestSummaryView.setSummary(model.getViewerGuestStatus(), going, totalGoing, maybe, totalMaybe);

            // countsView was set by registerSubscribers during the first full bind, so it is
            // non-null here.
            countsView.setCounts(model.getId(), memberCount, maybeCount, inviteeCount, context);
        }
    }

    private void setupMessageButton(
            @Nullable final EventsGraphQLModels$FetchEventPermalinkFragmentModel model,
            final EventActionContext context) {
        messageGuestsButton = (FbTextView) getView(R.id.message_event_guests);
        messageGuestsButton.setVisibility(VISIBLE);
        messageGuestsButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Sends and logs the model captured at the first full bind.
                permalinkController.messageGuests(getContext(), model, context);
                eventLogger.logMessageGuestsClick(model.getId());
            }
        });
    }

    private void bindGuestTiles(
            EventsGraphQLModels$FetchEventPermalinkFragmentModel model,
            ImmutableList<EventsGraphQLInterfaces$UserInEventFragment> friendsGoing,
            ImmutableList<EventsGraphQLInterfaces$UserInEventFragment> friendsMaybe) {
        // hasViewerTile is read only after setGuests has updated this same row view.
        guestTileRowView.setGuests(model, friendsGoing, friendsMaybe);

        // hide the guest list section when there is nothing to show in it
        if (!shouldShowGuestlist(viewerContextManager.getViewerContext().getUserId(), friendsGoing, friendsMaybe)) {
            getView(R.id.guestlist).setVisibility(GONE);
        } else {
            getView(R.id.guestlist).setVisibility(VISIBLE);
        }
    }

    /**
     * Returns true if the viewer has a non-empty id and a tile, or if any friend is going or
     * maybe. Example: no friends and a viewer tile but an empty viewer id gives false.
     */
    @VisibleForTesting
    private boolean shouldShowGuestlist(
            String viewerId,
            ImmutableList<?> friendsGoing,
            ImmutableList<?> friendsMaybe) {
        return (((!Strings.isNullOrEmpty(viewerId)) && guestTileRowView.hasViewerTile()) ||
                !friendsGoing.isEmpty() ||
                !friendsMaybe.isEmpty());
    }

    private void registerSubscribers() {
        // countsView is assigned before any subscriber is registered because the handlers
        // dereference it. While attached, a non-null countsView therefore also means the
        // subscribers are registered.
        countsView = (EventGuestlistCountsView) getView(R.id.guestlist_counts);

        // When detached, registration is left to onAttachedToWindow.
        if (getWindowToken() == null) {
            return;
        }

        // These are the same three instances that onDetachedFromWindow later unregisters.
        eventBus.register(sendingInviteSubscriber);
        eventBus.register(sendingInviteFailedSubscriber);
        eventBus.register(rsvpChangeSubscriber);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Registers again after a detach and reattach; before the first full bind countsView is
        // null, so nothing is registered.
        if (countsView != null) {
            registerSubscribers();
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        if (countsView != null) {
            // Unregisters in the reverse order of registration, before the superclass detach runs.
            eventBus.unregister(rsvpChangeSubscriber);
            eventBus.unregister(sendingInviteFailedSubscriber);
            eventBus.unregister(sendingInviteSubscriber);
        }
        super.onDetachedFromWindow();
    }

    /**
     * Generic wrapper, but injectMembers casts to EventGuestlistView, so only that type can be
     * passed.
     */
    private static <T extends View> void injectSelf(T view) {
        injectMembers(view, view.getContext());
    }

    private static void injectMembers(Object object, Context context) {
        // Fills each @Inject field by hand from the injector for this context; the send-message
        // flag is stored as a provider and read during bind.
        FbInjector injector = FbInjector.get(context);
        EventGuestlistView view = (EventGuestlistView) object;
        view.eventBus = (EventsEventBus) EventsEventBus.getInstance(injector);
        view.permalinkController = (EventPermalinkController) EventPermalinkController.getInstance(injector);
        view.viewerContextManager = (ViewerContextManager) ViewerContextManagerProvider.getInstance(injector);
        view.sendMessageGuestsEnabled = Boolean_IsEventsSendMessageGuestsEnabledMethodAutoProvider.getProvider(injector);
        view.messengerAppUtils = (MessengerAppUtils) MessengerAppUtils.getInstance(injector);
        view.eventLogger = (EventEventLogger) EventEventLogger.getInstance(injector);
    }
}
