/*
 * Turns place-question data into a PlaceQuestionView and sends a GraphQL mutation when the user
 * picks an answer or skips. bindView sets the orientation, text and answers, then inserts a skip
 * button; each click listener goes through submitAnswer or skipQuestion, and both end in
 * submitRequest. submitRequest swaps the question for a thank-you view before starting the
 * mutation, so the UI does not wait for the server. Callers are expected to check hasValidContent
 * before binding, because bindView reads the title and answer labels without null checks.
 */
package com.facebook.localinfo.questions;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.DecelerateInterpolator;
import android.widget.Checkable;
import android.widget.LinearLayout;

import com.facebook.R;
import com.facebook.graphql.calls.PlaceQuestionSkipInputData;
import com.facebook.graphql.calls.PlaceQuestionSubmitAnswerInputData;
import com.facebook.graphql.executor.GraphQLQueryExecutor;
import com.facebook.graphql.executor.GraphQLRequest;
import com.facebook.graphql.executor.request.MutationRequest;
import com.facebook.graphql.query.TypedGraphQLMutationString;
import com.facebook.inject.InjectorLike;
import com.facebook.localinfo.protocol.graphql.PlaceQuestionFragmentsInterfaces$PlaceQuestionAnswerFields;
import com.facebook.localinfo.protocol.graphql.PlaceQuestionFragmentsInterfaces$PlaceQuestionFields;
import com.facebook.localinfo.protocol.graphql.PlaceQuestionMutations;
import com.facebook.offlinemode.common.OfflineQueryBehavior;
import com.facebook.ui.futures.TasksManager;
import com.facebook.widget.CustomViewUtils;
import com.google.common.base.Strings;
import com.google.common.util.concurrent.FutureCallback;

import javax.annotation.Nullable;
import javax.inject.Inject;

/**
 * Encapsulates the logic that deals with making a GraphQL mutation when the
 * user interacts with the UI.
 */
public class PlaceQuestionViewController {

    private final GraphQLQueryExecutor queryExecutor;

    private final TasksManager<String> tasksManager;

    private static PlaceQuestionViewController createInstance(InjectorLike injector) {
        return new PlaceQuestionViewController(
                GraphQLQueryExecutor.getInstance(injector),
                TasksManager.getInstance(injector));
    }

    /**
     * Hands back a new controller on every call; nothing is cached between calls.
     */
    public static PlaceQuestionViewController getInstance(InjectorLike injector) {
        return createInstance(injector);
    }

    @Inject
    public PlaceQuestionViewController(
            GraphQLQueryExecutor queryExecutor,
            TasksManager tasksManager) {
        this.queryExecutor = queryExecutor;
        this.tasksManager = tasksManager;
    }

    /**
     * Fills out the {@code PlaceQuestionView} UI with all the strings and logic
     * expected from a standard GraphQL {@code PlaceQuestionFields}.
     *
     * @param placeQuestionView The UI container passed as parameter, used to
     *                          customize and supply default behavior associated.
     * @param fields the place question data.
     */
    public final void bindView(final PlaceQuestionView placeQuestionView,
                               final PlaceQuestionFragmentsInterfaces$PlaceQuestionFields fields, int orientation) {
        // The orientation must be set first: setAnswerOrientation removes all existing answers,
        // and each added answer picks its horizontal or vertical layout from the current
        // orientation. This is also why binding the same view again replaces its answers instead
        // of appending to them.
        placeQuestionView.setAnswerOrientation(orientation);
        placeQuestionView.setTitle(fields.getTitle().getText());
        placeQuestionView.setDetails(fields.getDetails() == null ? null : fields.getDetails().getText());
        placeQuestionView.setSubtitle(fields.getSubtitle() == null ? null : fields.getSubtitle().getText());

        final String questionId = fields.getId();
        String pageId = fields.getPageId();
        for (int i = 0; i < fields.getAnswers().size(); i++) {
            final PlaceQuestionFragmentsInterfaces$PlaceQuestionAnswerFields answerFields = fields.getAnswers().get(i);
            // Only the final answer in a horizontal row is flagged, which gives it the rounded
            // trailing corner and extra end padding. With three answers, only i == 2 is true. In
            // vertical orientation every answer gets false.
            boolean isLast = i == fields.getAnswers().size() - 1 && orientation == LinearLayout.HORIZONTAL;
            placeQuestionView.addAnswer(
                answerFields.getLabel().getText(),
                new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Answer views are PlaceQuestionAnswerView, which is Checkable, so the
                        // click flips its checkbox before the mutation is sent.
                        if (view instanceof Checkable) {
                            ((Checkable)view).toggle();
                        }
                        submitAnswer(questionId, pageId, answerFields.getValue(), placeQuestionView);
                    }
                },
                isLast);
        }
        // The skip button is added after all answers, so the position computed in addSkipButton
        // indexes into the finished answer list.
        addSkipButton(placeQuestionView, fields, orientation);
    }

    /**
     * Returns whether there's enough data to be able to bind fields to view components on a
     * place question. Prior to binding, clients should use this method to only bind when
     * needed ensuring the view doesn't render with empty fields.
     *
     * @param fields The GraphQL data for the place question.
     * @return boolean Whether the fields have enough information to be
     *                 successfully bound to the views.
     */
    public static boolean hasValidContent(@Nullable PlaceQuestionFragmentsInterfaces$PlaceQuestionFields fields) {
        // Missing fields, id or title, or an empty title string, make the question unusable. An
        // empty answers list still passes, so such a question would show only the skip button.
        if (fields == null
                || fields.getId() == null
                || fields.getTitle() == null
                || Strings.isNullOrEmpty(fields.getTitle().getText())) {
            return false;
        }
        for (PlaceQuestionFragmentsInterfaces$PlaceQuestionAnswerFields answers : fields.getAnswers()) {
            if (!isValidAnswer(answers)) {
                return false;
            }
        }
        return true;
    }

    private static boolean isValidAnswer(PlaceQuestionFragmentsInterfaces$PlaceQuestionAnswerFields answer) {
        // An answer needs a non-empty label to display and a non-empty value to submit.
        return answer.getLabel() != null && !Strings.isNullOrEmpty(answer.getLabel().getText()) && !Strings.isNullOrEmpty(answer.getValue());
    }

    /**
     * With horizontal answers the skip button is inserted at the middle index, which is the count
     * divided by two using integer division: 4 answers give index 2, between the second and third,
     * and 3 answers give index 1. With vertical answers the position is -1. addAnswerAt appends in
     * that case and styles the skip button as the trailing answer, with the rounded corner.
     */
    private void addSkipButton(final PlaceQuestionView placeQuestionView,
                               final PlaceQuestionFragmentsInterfaces$PlaceQuestionFields fields,
                               int orientation) {
        // Horizontal answers get the skip button in the middle, vertical ones at the end.
        int position = orientation == LinearLayout.HORIZONTAL
                ? (fields.getAnswers().size() / 2)
                : -1;

        placeQuestionView.addAnswerAt(
            placeQuestionView.getContext().getResources().getString(R.string.generic_skip),
            new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    skipQuestion(fields.getId(), fields.getPageId(), placeQuestionView);
                }
            },
            position
        );
    }

    /**
     * The answer value comes from the clicked answer's fields and is sent with the REACTION
     * surface.
     */
    final void submitAnswer(
            String questionId,
            String pageId,
            String placeQuestionAnswerFieldsString,
            PlaceQuestionView placeQuestionView) {
        PlaceQuestionSubmitAnswerInputData placeQuestionSubmitAnswerInputData =
            new PlaceQuestionSubmitAnswerInputData()
            .setPlaceQuestionId(questionId)
            .setPageId(pageId)
            .setAnswerValue(placeQuestionAnswerFieldsString)
            .setSurface(PlaceQuestionSubmitAnswerInputData.Surface.REACTION);

        MutationRequest mutationRequest = GraphQLRequest
            .createMutationRequest((TypedGraphQLMutationString) PlaceQuestionMutations.submitAnswerMutation()
            .setInput(placeQuestionSubmitAnswerInputData));
        submitRequest(mutationRequest, questionId, placeQuestionView);
    }

    /**
     * Same mutation path as submitAnswer, but the skip input carries no answer value.
     */
    private void skipQuestion(
            String questionId,
            String pageId,
            PlaceQuestionView placeQuestionView) {
        PlaceQuestionSkipInputData placeQuestionSkipInputData =
            new PlaceQuestionSkipInputData()
            .setPlaceQuestionId(questionId)
            .setPageId(pageId)
            .setSurface(PlaceQuestionSkipInputData.Surface.REACTION);

        MutationRequest mutationRequest = GraphQLRequest
            .createMutationRequest((TypedGraphQLMutationString) PlaceQuestionMutations.skipMutation()
            .setInput(placeQuestionSkipInputData));
        submitRequest(mutationRequest, questionId, placeQuestionView);
    }

    /**
     * The thank-you swap runs before the task starts, so it happens whatever the mutation's
     * result. The task key includes the question id, which keeps tasks for different questions
     * under separate keys.
     */
    private void submitRequest(MutationRequest mutationRequest, String questionId, PlaceQuestionView placeQuestionView) {
        showThankYou(placeQuestionView, R.layout.reaction_place_thankyou_attachment);
        // The mutation is run with OfflineQueryBehavior.ENQUEUE_OFFLINE, and the callbacks leave
        // the UI unchanged on success and on failure.
        tasksManager.startTask(
            "task_key_submit_answer" + questionId,
            queryExecutor.mutate(
                    mutationRequest,
                    OfflineQueryBehavior.ENQUEUE_OFFLINE),
            new FutureCallback() {
                @Override
                public void onSuccess(Object result) {

                }
                @Override
                public void onFailure(Throwable t) {

                }
            });
    }

    private void showThankYou(final PlaceQuestionView placeQuestionView, int thankyouViewLayoutId) {
        ViewParent container = placeQuestionView.getParent();
        // Without a ViewGroup parent there is nowhere to place the thank-you view, so nothing
        // changes and the question stays visible.
        if (container == null || !(container instanceof ViewGroup)) {
            return;
        }
        final ViewGroup containerViewGroup = (ViewGroup)container;

        // If the container has no background, give it the place question's background.
        if (containerViewGroup.getBackground() == null) {
            // Copying the question's background keeps the container from looking blank while its
            // height animates.
            CustomViewUtils.setBackgroundDrawable(containerViewGroup, placeQuestionView.getBackground());
        }

        // Inflating with attachToRoot false uses the container only for layout parameters; the
        // view is added later, in onAnimationEnd.
        final View actionView = LayoutInflater.from(placeQuestionView.getContext())
            .inflate(thankyouViewLayoutId, containerViewGroup, false);

        // Shrink the container from its current height to the thank you view's height.
        actionView.measure(0,0);

        // Despite the variable names, both values are heights: the container's current measured
        // height and the thank-you view's measured height.
        int initialWidth = containerViewGroup.getMeasuredHeight();
        int finalWidth = actionView.getMeasuredHeight();

        // The container is animated on its HEIGHT dimension from its current height to the
        // thank-you height.
        Animation sizeAnimation = new SizeAnimation(
                containerViewGroup,
                SizeAnimation$Dimension.HEIGHT,
                initialWidth,
                finalWidth);
        // fillAfter is false because the children are swapped at the end, after which normal
        // layout sets the container's size.
        sizeAnimation.setDuration(300);
        sizeAnimation.setFillAfter(false);
        sizeAnimation.setInterpolator(new DecelerateInterpolator(1.5f));
        sizeAnimation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationEnd(Animation arg0) {
                // Hiding the question, replacing the container's background with a copy and
                // swapping the children all happen only once the resize has finished.
                placeQuestionView.setVisibility(View.GONE);
                CustomViewUtils.setBackground(
                    containerViewGroup,
                    CustomViewUtils.copyDrawable(
                        containerViewGroup.getBackground(),
                        containerViewGroup.getResources()));

                // Every child of the container is removed, not only the question, so the thank-you
                // view becomes its only content.
                containerViewGroup.removeAllViews();
                containerViewGroup.addView(actionView);
            }

            @Override
            public void onAnimationRepeat(Animation animation) {
                // noop
            }

            @Override
            public void onAnimationStart(Animation animation) {
                // noop
            }
        });

        // The fade lasts 200 ms, shorter than the 300 ms resize. fillAfter true keeps the question
        // transparent until onAnimationEnd sets it to GONE.
        Animation fadeOutAnimation = new AlphaAnimation(1.0f, 0.0f);
        fadeOutAnimation.setDuration(200);
        fadeOutAnimation.setFillAfter(true);
        placeQuestionView.startAnimation(fadeOutAnimation);

        // Both animations start together: the question fades while the container shrinks.
        containerViewGroup.startAnimation(sizeAnimation);

    }
}
