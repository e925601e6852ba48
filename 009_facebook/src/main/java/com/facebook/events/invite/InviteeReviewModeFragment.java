/*
 * Shows the invitees chosen for an event and lets the user deselect or reselect them.
 * onFragmentCreate injects dependencies and recovers the event id from arguments or saved state.
 * When that id matches the invite controller's event, it takes the controller's selected invitees.
 * onViewCreated then builds a single section from a snapshot of that selection and wires the item
 * click listener that calls toggleToken. The adapter holds the live selection list, so toggling
 * changes each row's picked state but not which rows are shown. onResume and onPause open and
 * close the review sub-session for logging.
 */
package com.facebook.events.invite;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.facebook.R;
import com.facebook.base.fragment.FbFragment;
import com.facebook.common.errorreporting.FbErrorReporter;
import com.facebook.common.errorreporting.FbErrorReporterImpl;
import com.facebook.events.logging.EventEventLogger;
import com.facebook.inject.FbInjector;
import com.facebook.inject.InjectableComponentWithContext;
import com.facebook.ui.toaster.ToastBuilder;
import com.facebook.ui.toaster.Toaster;
import com.facebook.widget.listview.BetterListView;
import com.facebook.widget.listview.ImmutableSectionedListSection;
import com.google.common.base.Objects;
import com.google.common.collect.ImmutableList;
import com.google.common.collect.Lists;

import java.util.LinkedList;
import java.util.List;

import javax.inject.Inject;

public class InviteeReviewModeFragment extends FbFragment
{

    @Inject
    InviteeReviewListViewAdapter reviewAdapter;
    @Inject
    EventInviteController inviteController;
    @Inject
    FbErrorReporter errorReporter;
    @Inject
    Toaster toaster;
    @Inject
    InviteSessionLogger sessionLogger;
    @Inject
    EventEventLogger eventLogger;
    private BetterListView listView;
    /**
     * Starts empty, so the list is empty rather than null when the event id check fails.
     */
    private LinkedList<EventInviteeToken> selectedInvitees = new LinkedList<EventInviteeToken>();
    /**
     * Saved in onSaveInstanceState, so a recreated fragment reads it from saved state rather than
     * from its arguments.
     */
    private String eventId;

    public static InviteeReviewModeFragment newInstance(Bundle intentExtras)
    {
        InviteeReviewModeFragment inviteeReviewModeFragment = new InviteeReviewModeFragment();
        inviteeReviewModeFragment.setArguments(intentExtras);
        return inviteeReviewModeFragment;
    }

    @Override
    public final void onFragmentCreate(Bundle savedInstanceState)
    {
        super.onFragmentCreate(savedInstanceState);
        // Fields must be injected before inviteController is read below.
        injectMembers(this);

        eventId = savedInstanceState == null ? this.getArguments().getString("event_id") : savedInstanceState.getString("event_id");
        // Objects.equal treats two nulls as equal. On a mismatch the error is reported, a toast is
        // shown and the activity finishes, and selectedInvitees stays empty.
        if (Objects.equal(eventId, inviteController.getEventId()))
        {
            selectedInvitees = inviteController.getSelectedInvitees();
        }
        else
        {
            errorReporter.softReport("Events", "Event id passed to InviteeReviewModeFragment differs from the id in bundle");
            toaster.show(new ToastBuilder(R.string.invite_selection_failed));
            getActivity().finish();
        }
    }

    @Override
    public final void onResume()
    {
        super.onResume();
        // Started here and ended in onPause, so each period the fragment is resumed is logged as
        // one review sub-session.
        sessionLogger.startSubSession(InviteSubSession$InviteSubSessionTypes.REVIEW);
    }

    @Override
    public final void onPause()
    {
        // Ended before super.onPause, mirroring the start after super.onResume.
        sessionLogger.endSubSession(InviteSubSession$InviteSubSessionTypes.REVIEW);
        super.onPause();
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
    {
        // Inflated with no parent, so layout params from the XML root are not applied; the
        // fragment framework attaches the returned view.
        return inflater.inflate(R.layout.invitee_review_mode_view, null);
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState)
    {
        super.onViewCreated(view, savedInstanceState);
        this.setUpListView();
    }

    private void setUpListView()
    {
        listView = (BetterListView) this.findViewById(R.id.events_invitee_review_list_view);
        listView.setAdapter(reviewAdapter);
        // The rows come from a copy, so toggling never adds or removes rows. For example, with
        // invitees A, B and C, tapping B removes it from selectedInvitees, yet B stays listed and
        // now shows as unpicked. Tapping B again re-adds it at the end of the list.
        ImmutableList items = ImmutableList.copyOf(selectedInvitees);
        ImmutableSectionedListSection selectedSection = new ImmutableSectionedListSection("Selected", items);
        List sections = Lists.newArrayList();
        sections.add(selectedSection);
        reviewAdapter.setSections(sections);
        // The adapter gets the live list, so toggleToken's changes reach the rows through it.
        reviewAdapter.setSelectedTokens(selectedInvitees);
        listView.setVisibility(View.VISIBLE);
        listView.setOnItemClickListener(new InviteeReviewModeFragment$1(this));
    }

    protected final void toggleToken(EventInviteeToken token)
    {
        // Each add or remove is logged against the review sub-session.
        if (!selectedInvitees.contains(token))
        {
            selectedInvitees.add(token);
            sessionLogger.logInviteeAdded(InviteSubSession$InviteSubSessionTypes.REVIEW);
        }
        else
        if (selectedInvitees.contains(token))
        {
            selectedInvitees.remove(token);
            sessionLogger.logInviteeRemoved(InviteSubSession$InviteSubSessionTypes.REVIEW);
        }
        // Needed because the adapter sees the change only through the shared list. Refreshing
        // rebinds the rows with their new picked state.
        reviewAdapter.notifyDataSetChanged();
    }

    @Override
    public final void onSaveInstanceState(Bundle bundle)
    {
        super.onSaveInstanceState(bundle);
        bundle.putString("event_id", eventId);
    }

    private static <T extends InjectableComponentWithContext> void injectMembers(T target)
    {
        // Fields are filled from the injector tied to the fragment's context.
        injectFields(target, target.getContext());
    }

    private static void injectFields(Object instance, Context context)
    {
        // The review adapter is created fresh for each fragment, since its getInstance builds a
        // new one. The other fields come from this context's injector.
        FbInjector injector = FbInjector.get(context);
        ((InviteeReviewModeFragment) instance).reviewAdapter = InviteeReviewListViewAdapter.getInstance();
        ((InviteeReviewModeFragment) instance).inviteController = EventInviteController.getInstance(injector);
        ((InviteeReviewModeFragment) instance).errorReporter = (FbErrorReporter)FbErrorReporterImpl.getInstance(injector);
        ((InviteeReviewModeFragment) instance).toaster = Toaster.getInstance(injector);
        ((InviteeReviewModeFragment) instance).sessionLogger = InviteSessionLogger.getInstance(injector);
        ((InviteeReviewModeFragment) instance).eventLogger = EventEventLogger.getInstance(injector);

    }

}
