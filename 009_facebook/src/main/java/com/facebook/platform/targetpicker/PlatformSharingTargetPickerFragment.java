/*
 * Shows a share target picker made of two horizontal lists. The first holds destinations: write a
 * post, plus copy link and save when the launching intent sends plain text containing a web URL.
 * The second holds the user's groups. Dependencies are injected in onFragmentCreate and read later
 * when the view is set up. onViewCreated wires both adapters, fills destinations at once from the
 * intent, and starts a GraphQL groups query; GroupListPager delivers its result on the UI executor
 * into the group adapter. onResume reveals the main content and slides it up once, and onPause
 * hides it and rearms the slide.
 */
package com.facebook.platform.targetpicker;

import android.animation.ObjectAnimator;
import android.animation.PropertyValuesHolder;
import android.annotation.TargetApi;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.Point;
import android.os.Build;
import android.os.Bundle;
import android.util.Patterns;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.animation.AccelerateDecelerateInterpolator;

import com.facebook.R;
import com.facebook.base.fragment.FbFragment;
import com.facebook.common.executors.ForUiThread;
import com.facebook.debug.log.BLog;
import com.facebook.graphql.executor.GraphQLQueryExecutor;
import com.facebook.graphql.executor.GraphQLQueryFuture;
import com.facebook.graphql.executor.GraphQLRequest;
import com.facebook.graphql.executor.GraphQLResult;
import com.facebook.graphql.query.GraphQlQueryParamSet;
import com.facebook.groups.protocol.FetchGroupGraphQL;
import com.facebook.groups.protocol.FetchGroupGraphQLModels$GroupBasicModel;
import com.facebook.groups.protocol.FetchGroupGraphQLModels$GroupsQueryModel;
import com.facebook.groups.protocol.FetchGroupsRequest;
import com.facebook.inject.FbInjector;
import com.google.common.collect.ImmutableList;
import com.google.common.util.concurrent.FutureCallback;
import com.google.common.util.concurrent.Futures;
import com.google.common.util.concurrent.ListeningScheduledExecutorService;

import it.sephiroth.android.library.widget.HListView;

import java.util.regex.Matcher;

import javax.annotation.Nullable;
import javax.inject.Inject;
import com.facebook.groups.protocol.FetchGroupGraphQL$GroupsQueryString;

public class PlatformSharingTargetPickerFragment extends FbFragment {
    static final String TAG = PlatformSharingTargetPickerFragment.class.getSimpleName();
    @Inject
    GraphQLQueryExecutor queryExecutor;
    @Inject
    Resources resources;
    @ForUiThread
    @Inject
    ListeningScheduledExecutorService uiExecutor;
    private GroupListPager groupListPager;
    private View mainContent;
    @Inject
    SaveHelper saveHelper;
    private boolean animationStarted = false;
    /**
     * The fraction of the screen height at which the content's top settles after sliding; the
     * constructor sets it to 0.33.
     */
    private final float animationFraction;

    /**
     * Runs the groups query and receives its outcome as a FutureCallback; it holds the fragment to
     * reach the injected executors, and the adapter it fills.
     */
    static class GroupListPager implements FutureCallback<GraphQLResult<FetchGroupGraphQLModels$GroupsQueryModel>> {
        final PlatformSharingTargetPickerFragment fragment;
        /**
         * The in-flight query, cleared once its results reach the adapter.
         */
        private GraphQLQueryFuture<GraphQLResult<FetchGroupGraphQLModels$GroupsQueryModel>> pendingFuture;
        GroupItemAdapter adapter;

        public GroupListPager(PlatformSharingTargetPickerFragment fragment, GroupItemAdapter adapter) {
            this.fragment = fragment;
            this.pendingFuture = null;
            this.adapter = adapter;
        }

        public final void load() {
            // Asks for groups in APP_LANDING order; populateAdapter keeps that order.
            GraphQlQueryParamSet paramSet = new FetchGroupGraphQL$GroupsQueryString().setParam("group_order", FetchGroupsRequest.GroupOrder.APP_LANDING).getParamSet();
            GraphQLRequest<FetchGroupGraphQLModels$GroupsQueryModel> graphQLRequest = GraphQLRequest.create(FetchGroupGraphQL.groupsQuery()).setParams(paramSet);
            this.pendingFuture = this.fragment.queryExecutor.execute(graphQLRequest);
            String str = PlatformSharingTargetPickerFragment.TAG;
            // Registered on the UI-thread executor, so onSuccess and onFailure, and with them the
            // adapter update, run there.
            Futures.addCallback(this.pendingFuture, this, this.fragment.uiExecutor);
        }

        @Override
        public void onSuccess(@Nullable GraphQLResult<FetchGroupGraphQLModels$GroupsQueryModel> result) {
            populateAdapter(result);
        }

        @Override
        public void onFailure(Throwable throwable) {
            // On failure the group list is left as it was and the error is only logged.
            BLog.error(PlatformSharingTargetPickerFragment.TAG, "Failed to load group", throwable);
        }

        private void populateAdapter(@Nullable GraphQLResult<FetchGroupGraphQLModels$GroupsQueryModel> result) {
            FetchGroupGraphQLModels$GroupsQueryModel qmodel = (FetchGroupGraphQLModels$GroupsQueryModel) result.getData();
            ImmutableList.Builder<FetchGroupGraphQLModels$GroupBasicModel> builder = ImmutableList.builder();
            // Nodes are copied in query order into an ImmutableList, the form handed to the
            // adapter's setItems.
            for (FetchGroupGraphQLModels$GroupBasicModel node : qmodel.getActor().getGroups().getNodes()) {
                builder.add(node);
            }
            this.adapter.setItems(builder.build());
            this.pendingFuture = null;
        }
    }

    public PlatformSharingTargetPickerFragment() {
        this.animationFraction = 0.33f;
    }

    @Override
    public final void onFragmentCreate(Bundle savedInstanceState) {
        super.onFragmentCreate(savedInstanceState);
        // Fills the @Inject fields; onViewCreated and GroupListPager.load read them, so this must
        // run first.
        FbInjector.inject(PlatformSharingTargetPickerFragment.class, this);
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View content = inflater.inflate(R.layout.platform_sharing_destination_picker_fragment, container, false);
        this.mainContent = content.findViewById(R.id.main_content);
        // The content keeps its layout but stays hidden until onResume() shows it
        // and starts the slide.
        this.mainContent.setVisibility(View.INVISIBLE);
        return content;
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        // Both adapters are built each time the view is created, so a recreated view rebuilds both
        // lists and runs the groups query again.
        DestinationItemAdapter destinationAdapter = new DestinationItemAdapter(getActivity(), this.saveHelper);
        GroupItemAdapter groupAdapter = new GroupItemAdapter(getActivity());
        ((HListView) findViewById(R.id.destination_list)).setAdapter(destinationAdapter);
        ((HListView) findViewById(R.id.groups_list)).setAdapter(groupAdapter);
        // Destinations come from the launching intent and are ready at once; groups arrive later
        // through the pager.
        populateDestinations(destinationAdapter);
        this.groupListPager = new GroupListPager(this, groupAdapter);
        this.groupListPager.load();
    }

    @Override
    @TargetApi(13)
    public final void onResume() {
        super.onResume();
        this.mainContent.setVisibility(View.VISIBLE);
        // Display.getSize needs API 13; below that the content just appears without sliding.
        // animationStarted stops the slide from replaying until onPause() resets it.
        if (Build.VERSION.SDK_INT >= 13 && !this.animationStarted) {
            // Slide the content up from the bottom of the screen.
            Point screenSize = new Point();
            ((WindowManager) getActivity().getSystemService("window")).getDefaultDisplay().getSize(screenSize);
            int maxHeight = screenSize.y;
            // Animates the view's top from the screen height to that height times
            // animationFraction; on a 1920-pixel-tall screen the top moves from 1920 to (int)
            // 633.6 = 633 over 300 ms.
            ObjectAnimator animator = ObjectAnimator.ofPropertyValuesHolder(this.mainContent, new PropertyValuesHolder[]{PropertyValuesHolder.ofInt("top", new int[]{maxHeight, (int) (((float) maxHeight) * this.animationFraction)})});
            animator.setDuration(300);
            animator.setInterpolator(new AccelerateDecelerateInterpolator());
            // Set before start so a repeated onResume without an onPause does not start a second
            // slide.
            this.animationStarted = true;
            animator.start();
        }
    }

    @Override
    public final void onPause() {
        super.onPause();
        this.mainContent.setVisibility(View.INVISIBLE);
        // Hiding the content again and clearing the flag lets the next onResume() replay the slide from
        // the bottom.
        this.animationStarted = false;
    }

    private void populateDestinations(DestinationItemAdapter adapter) {
        ImmutableList.Builder<DestinationModel> builder = ImmutableList.builder();
        // Null unless the intent is a SEND of text/plain whose text contains a web URL.
        String sharedUrl = getSharedUrl();
        // The write-post item has no link, so choosing it sets RESULT_OK in
        // DestinationItemAdapter.
        builder.add(new DestinationModel(this.resources.getString(R.string.action_write_post), DestinationModel.Action.POST, R.drawable.de_writepost));
        // Copy and save both need a URL, so they are added only when one was found, and both carry
        // that same URL as their link.
        if (sharedUrl != null) {
            builder.add(new DestinationModel(this.resources.getString(R.string.action_copy_link), DestinationModel.Action.COPY, R.drawable.de_copylink, sharedUrl));
            builder.add(new DestinationModel(this.resources.getString(R.string.action_save), DestinationModel.Action.SAVE, R.drawable.de_save, sharedUrl));
        }
        adapter.setItems(builder.build());
        adapter.notifyDataSetChanged();
    }

    private String getSharedUrl() {
        Intent intent = getActivity().getIntent();
        return isPlainTextSend(intent) ? extractUrl(intent.getStringExtra("android.intent.extra.TEXT")) : null;
    }

    private static boolean isPlainTextSend(Intent intent) {
        // The MIME type and the action must both match exactly; a text/plain intent with any other
        // action yields no URL.
        return "text/plain".equals(intent.getType()) && isSendAction(intent);
    }

    private static boolean isSendAction(Intent intent) {
        String action = intent.getAction();
        return "android.intent.action.SEND".equals(action);
    }

    private static String extractUrl(String content) {
        String url = null;
        if (content != null) {
            // find() takes the first WEB_URL match anywhere in the text, so surrounding words are
            // dropped and only the first of several URLs is used; null text or no match gives
            // null.
            Matcher matcher = Patterns.WEB_URL.matcher(content);
            if (matcher.find()) {
                url = matcher.group();
            }
        }
        return url;
    }
}
