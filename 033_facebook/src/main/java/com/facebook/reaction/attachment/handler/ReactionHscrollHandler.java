/*
 * Shows a story's attachments as a horizontal ViewPager of profile cards. Each card is either a
 * plain profile header or a header with one or two action buttons. setup inflates the pager, then
 * bindAttachments builds a ReactionHscrollAdapter and a PageChangeListener that share the story id
 * and unit type. When the user swipes near the last card, the listener asks the adapter for
 * another page through reactionUtil.fetchPage, and the callback appends the new nodes and
 * refreshes the pager. createIntent turns a tapped part of a card into a profile or action intent,
 * and handleIntentClick starts it.
 */
package com.facebook.reaction.attachment.handler;

import android.net.Uri;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.TextView;

import com.facebook.R;
import com.facebook.common.futures.AbstractDisposableFutureCallback;
import com.facebook.content.DefaultSecureContextHelper;
import com.facebook.content.SecureContextHelper;
import com.facebook.graphql.calls.ReactionTriggerInputTriggerData;
import com.facebook.graphql.enums.GraphQLReactionStoryAttachmentActionStyle;
import com.facebook.graphql.enums.GraphQLReactionUnitType;
import com.facebook.graphql.executor.GraphQLResult;
import com.facebook.graphql.querybuilder.common.CommonGraphQL2Interfaces$DefaultPageInfoFields;
import com.facebook.graphql.querybuilder.convertible.ConvertibleGraphQLInterfaces$ConvertibleTextWithEntitiesFields;
import com.facebook.inject.InjectorLike;
import com.facebook.reaction.ReactionIntentFactory;
import com.facebook.reaction.ReactionUtil;
import com.facebook.reaction.analytics.ReactionAnalytics;
import com.facebook.reaction.attachment.ReactionAttachmentIntent;
import com.facebook.reaction.attachment.ReactionAttachmentListener;
import com.facebook.reaction.fragment.ReactionDialogFragment;
import com.facebook.reaction.protocol.graphql.FetchReactionGraphQLInterfaces$ReactionAttachmentActionFragment;
import com.facebook.reaction.protocol.graphql.FetchReactionGraphQLInterfaces$ReactionHscrollAttachmentsResult$ReactionAttachments;
import com.facebook.reaction.protocol.graphql.FetchReactionGraphQLInterfaces$ReactionHscrollAttachmentsResult$ReactionAttachments$Edges;
import com.facebook.reaction.protocol.graphql.FetchReactionGraphQLInterfaces$ReactionProfileFields;
import com.facebook.reaction.protocol.graphql.FetchReactionGraphQLInterfaces$ReactionStoryAttachmentFragment;
import com.facebook.reaction.protocol.graphql.FetchReactionGraphQLInterfaces$ReactionStoryFragment$ReactionAttachments;
import com.facebook.reaction.protocol.graphql.FetchReactionGraphQLInterfaces$ReactionStoryFragment$ReactionAttachments$Edges;
import com.facebook.reaction.protocol.graphql.FetchReactionGraphQLModels$ReactionHscrollAttachmentsResultModel;
import com.facebook.reaction.ui.HighlightViewOnTouchListener;
import com.facebook.widget.images.AspectRatioAwareUrlImage;
import com.facebook.widget.images.UrlImage;
import com.google.common.collect.ImmutableList;
import com.google.common.collect.Lists;

import java.util.List;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;
import javax.inject.Inject;
import javax.inject.Provider;

public class ReactionHscrollHandler extends ReactionAttachmentHandler {
  private final ReactionIntentFactory intentFactory;
  final ReactionUtil reactionUtil;
  private final SecureContextHelper secureContextHelper;
  /**
   * One HighlightViewOnTouchListener instance is shared by every no-action card and every action
   * button. The top area of an action card gets its own new instance instead.
   */
  private final HighlightViewOnTouchListener touchListener;
  private ViewPager viewPager;

  private static ReactionHscrollHandler createFromInjector(InjectorLike injector) {
    return new ReactionHscrollHandler(
        ReactionIntentFactory.getInstance(injector),
        ReactionUtil.getInstance(injector),
        DefaultSecureContextHelper.getInstance(injector));
  }

  /**
   * Builds a new handler on every call instead of returning a shared instance.
   */
  public static ReactionHscrollHandler getInstance(InjectorLike injector) {
    return createFromInjector(injector);
  }

  public static Provider<ReactionHscrollHandler> getProvider(InjectorLike injector) {
    return new Provider_ReactionHscrollHandler__com_facebook_reaction_attachment_handler_ReactionHscrollHandler__INJECTED_BY_TemplateInjector(injector, false);
  }

  @Inject
  public ReactionHscrollHandler(
      ReactionIntentFactory intentFactory,
      ReactionUtil ReactionUtil,
      SecureContextHelper secureContextHelper) {
    // The same helper goes to the base class and is also kept here, so handleIntentClick can start
    // FACEWEB_URL_TAP intents itself.
    super(secureContextHelper);
    this.intentFactory = intentFactory;
    this.reactionUtil = ReactionUtil;
    this.secureContextHelper = secureContextHelper;
    this.touchListener = new HighlightViewOnTouchListener();
  }

  @Override
  public void setup(
      @Nonnull ReactionAttachmentListener listener,
      @Nonnull ViewGroup viewGroup,
      @Nonnull ReactionDialogFragment reactionDialogFragment,
      @Nonnull String reactionSessionId,
      @Nonnull ReactionTriggerInputTriggerData.Surface surface) {
    super.setup(listener, viewGroup, reactionDialogFragment, reactionSessionId, surface);
    // setup is the only place viewPager is assigned, so bindAttachments must not run before
    // it.
    final View view = inflate(R.layout.reaction_attachment_hscroll_pager);
    // The pager layout is added to the container the base class set up in super.setup, so
    // super.setup has to run first.
    getContainer().addView(view);

    viewPager = (ViewPager) view.findViewById(R.id.hscroll_pager);
  }

  @Override
  public boolean bindAttachments(
      @Nonnull String storyId,
      @Nonnull GraphQLReactionUnitType unitType,
      @Nonnull FetchReactionGraphQLInterfaces$ReactionStoryFragment$ReactionAttachments attachments) {
    // Each call makes a new adapter and listener, which replace the old ones. The cards, the
    // paging cursor and the once-only scroll report therefore all start over for every bind.
    ReactionHscrollAdapter adapter = new ReactionHscrollAdapter(attachments, storyId, unitType);
    viewPager.setAdapter(adapter);
    viewPager.setOnPageChangeListener(new PageChangeListener(storyId, unitType, adapter));
    // Returns true even when no edge has a profile and the pager ends up with no pages.
    return true;
  }

  @Override
  protected View createView(
      @Nonnull FetchReactionGraphQLInterfaces$ReactionStoryAttachmentFragment attachment) {
    // An attachment without a profile gets no card. instantiateItem then adds nothing to the
    // container.
    FetchReactionGraphQLInterfaces$ReactionProfileFields profileData = attachment.getProfile();
    if (profileData == null) {
      return null;
    }
    ImmutableList.Builder<FetchReactionGraphQLInterfaces$ReactionAttachmentActionFragment>
        actionBuilder = ImmutableList.builder();
    // Keeps only actions whose style list has at least one style that intentFactory supports.
    // Actions with a null style list are dropped. For example, actions [A with no supported style,
    // B with one] give [B], and createWithActionsView draws B as a single wide button.
    for (FetchReactionGraphQLInterfaces$ReactionAttachmentActionFragment action
        : attachment.getActions()) {
      List<? extends GraphQLReactionStoryAttachmentActionStyle> styles = action.getStyles();
      if (styles != null && findSupportedStyle(styles) != null) {
        actionBuilder.add(action);
      }
    }
    ImmutableList<FetchReactionGraphQLInterfaces$ReactionAttachmentActionFragment> actionList
        = actionBuilder.build();
    if (actionList.isEmpty()) {
      return createNoActionView(attachment, profileData);
    } else {
      return createWithActionsView(attachment, profileData, actionList);
    }
  }

  @Override
  protected ReactionAttachmentIntent createIntent(
      @Nonnull FetchReactionGraphQLInterfaces$ReactionStoryAttachmentFragment attachmentData,
      View view) {
    int viewId = view.getId();
    // The action card's top area and the whole no-action card both open the profile. An id is
    // required; without one no intent is made.
    if (viewId == R.id.reaction_hscroll_with_actions_top
        || viewId == R.id.reaction_hscroll_no_action_layout) {
      FetchReactionGraphQLInterfaces$ReactionProfileFields profile = attachmentData.getProfile();
      if (profile == null || profile.getId() == null) {
        return null;
      } else {
        return intentFactory.createProfileIntent(
            profile, ReactionAnalytics.UnitInteractionType.PROFILE_TAP);
      }
    }
    // Only bindActionButton sets this tag, and only on actions that createView kept. So the style
    // list is non-null and contains a style that findSupportedStyle can return.
    if (view.getTag() instanceof FetchReactionGraphQLInterfaces$ReactionAttachmentActionFragment) {
      FetchReactionGraphQLInterfaces$ReactionAttachmentActionFragment actionData =
          (FetchReactionGraphQLInterfaces$ReactionAttachmentActionFragment) view.getTag();
      GraphQLReactionStoryAttachmentActionStyle style =
          findSupportedStyle(actionData.getStyles());
      return intentFactory.createActionIntent(attachmentData, style, actionData);
    }
    return null;
  }

  @Override
  protected void handleIntentClick(
      @Nonnull ReactionAttachmentIntent intent,
      View view) {
    // FACEWEB_URL_TAP intents are started directly with this handler's context. Every other
    // interaction type is left to the base class.
    if (ReactionAnalytics.UnitInteractionType.FACEWEB_URL_TAP.equals(intent.interactionType)) {
      secureContextHelper.startFacebookActivity(intent.intent, this.getContext());
    } else {
      super.handleIntentClick(intent, view);
    }
  }

  private View createNoActionView(
      @Nonnull FetchReactionGraphQLInterfaces$ReactionStoryAttachmentFragment attachment,
      @Nonnull FetchReactionGraphQLInterfaces$ReactionProfileFields profileData) {
    final View view =
        inflate(R.layout.reaction_attachment_hscroll_no_action);
    AspectRatioAwareUrlImage coverPhoto =
        (AspectRatioAwareUrlImage) view.findViewById(R.id.reaction_hscroll_cover_photo);
    // The no-action cover gets a wider fixed aspect ratio than the cover in the action layout.
    coverPhoto.setAspectRatio(4.318584F);
    // bindProfileHeader fails when the profile has no image. The card is then dropped and null is
    // returned.
    if (bindProfileHeader(attachment, profileData, view, coverPhoto)) {
      // The touch listener only gives highlight feedback. The click listener is attached later in
      // instantiateItem.
      view.setOnTouchListener(this.touchListener);
      return view;
    }
    return null;
  }

  /**
   * One action gives a wide button. Two or more give the two-button layout, filled with the first
   * two actions. For example, actions [X, Y, Z] give X on the left, Y on the right, and Z is not
   * shown.
   */
  private View createWithActionsView(
      @Nonnull FetchReactionGraphQLInterfaces$ReactionStoryAttachmentFragment attachment,
      @Nonnull FetchReactionGraphQLInterfaces$ReactionProfileFields profileData,
      @Nonnull List<FetchReactionGraphQLInterfaces$ReactionAttachmentActionFragment> actions) {
    // An empty list returns null. createView never calls this with an empty list, because it uses
    // createNoActionView for that case.
    if (actions.size() < 1) {
      return null;
    }
    final View view =
        inflate(R.layout.reaction_attachment_hscroll_with_actions);

    AspectRatioAwareUrlImage coverPhoto =
        (AspectRatioAwareUrlImage) view.findViewById(R.id.reaction_hscroll_cover_photo);
    coverPhoto.setAspectRatio(2.5957446F);
    if (bindProfileHeader(attachment, profileData, view, coverPhoto)) {
      // This top-area id is what createIntent treats as a profile tap. instantiateItem also uses
      // it to spot this layout and attach click listeners part by part.
      view.findViewById(R.id.reaction_hscroll_with_actions_top)
          .setOnTouchListener(new HighlightViewOnTouchListener());
      ViewStub buttonStub = (ViewStub) view.findViewById(R.id.reaction_hscroll_button_stub);

      // The ViewStub is inflated once with the layout chosen here. Inflating it replaces the stub,
      // so the returned view is the button or button group.
      if (actions.size() == 1) {
        final FetchReactionGraphQLInterfaces$ReactionAttachmentActionFragment action = actions.get(0);
        buttonStub.setLayoutResource(R.layout.reaction_hscroll_wide_button);
        bindActionButton(action, (TextView) buttonStub.inflate());
      } else {
        final FetchReactionGraphQLInterfaces$ReactionAttachmentActionFragment leftButton = actions.get(0);
        buttonStub.setLayoutResource(R.layout.reaction_hscroll_two_buttons);
        ViewGroup twoButtons = (ViewGroup) buttonStub.inflate();

        bindActionButton(leftButton, (TextView) twoButtons.findViewById(R.id.reaction_hscroll_left_button));
        bindActionButton(
            actions.get(1), (TextView) twoButtons.findViewById(R.id.reaction_hscroll_right_button));
      }
    } else {
      return null;
    }
    return view;
  }

  private boolean bindProfileHeader(
      FetchReactionGraphQLInterfaces$ReactionStoryAttachmentFragment attachment,
      FetchReactionGraphQLInterfaces$ReactionProfileFields profileData,
      View view,
      AspectRatioAwareUrlImage coverPhoto) {
    // Every link in the nested cover-photo chain can be null, so each one is checked. With no
    // cover URI the cover image is left unset, but the card is still valid.
    if (profileData.getCoverPhoto() != null
        && profileData.getCoverPhoto().getPhoto() != null
        && profileData.getCoverPhoto().getPhoto().getImage() != null
        && profileData.getCoverPhoto().getPhoto().getImage().getUri() != null) {
      coverPhoto.setImageParams(
          Uri.parse(profileData.getCoverPhoto().getPhoto().getImage().getUri()));
    }
    // The profile image is the one required field. The title and subtitle are filled only when it
    // exists, and the subtitle is also skipped when the attachment has no description.
    if (profileData.getImage() != null
        && profileData.getImage().getUri() != null) {
      Uri profileThumbnailUri =
          Uri.parse(profileData.getImage().getUri());
      ((UrlImage) view.findViewById(R.id.reaction_hscroll_profile_picture))
          .setImageParams(profileThumbnailUri);
      ((TextView) view.findViewById(R.id.reaction_hscroll_profile_title))
          .setText(profileData.getName());
      ConvertibleGraphQLInterfaces$ConvertibleTextWithEntitiesFields storyDescription =
          attachment.getDescription();
      if (storyDescription != null) {
        ((TextView) view.findViewById(R.id.reaction_hscroll_profile_subtitle))
            .setText(storyDescription.getText());
      }
      return true;
    } else {
      return false;
    }
  }

  private void bindActionButton(
      FetchReactionGraphQLInterfaces$ReactionAttachmentActionFragment actionData, TextView button) {
    button.setText(actionData.getText().getText());
    button.setOnTouchListener(this.touchListener);
    // The tag carries the action to createIntent, which reads it back to build the action intent.
    button.setTag(actionData);
  }

  /**
   * Returns the first style in list order that intentFactory supports. An empty list, or a list
   * with no supported style, gives null.
   */
  private GraphQLReactionStoryAttachmentActionStyle findSupportedStyle(
      @Nonnull List<? extends GraphQLReactionStoryAttachmentActionStyle> styles) {
    for (GraphQLReactionStoryAttachmentActionStyle style : styles) {
      if (intentFactory.isSupportedStyle(style)) {
        return style;
      }
    }
    return null;
  }

  /**
   * Holds its own copies of the story id, unit type and adapter from bindAttachments, so the page
   * events always refer to the binding that created this listener.
   */
  class PageChangeListener extends ViewPager.SimpleOnPageChangeListener {
    private ReactionHscrollAdapter adapter;
    private String storyId;
    private GraphQLReactionUnitType unitType;
    private boolean hasTriggeredLoad = false;

    PageChangeListener(
        @Nonnull String storyId,
        @Nonnull GraphQLReactionUnitType unitType,
        @Nonnull ReactionHscrollAdapter adapter) {
      this.adapter = adapter;
      this.storyId = storyId;
      this.unitType = unitType;
    }

    @Override
    public void onPageSelected(int position) {
      // Fires on the third card from the end. For example, with 10 cards, selecting position 7
      // calls loadMore. After an append the count grows, so the trigger moves to the new
      // third-from-last card. With fewer than three cards the target position is negative and is
      // never reached.
      if (position == adapter.getCount() - 2 - 1) {
        // Nearing the end of the pager, start loading more items
        adapter.loadMore();
      }
      // Report the first scroll past the first card, only once.
      if (position > 0 && !hasTriggeredLoad) {
        // The flag lives in this listener, so each bindAttachments can report once.
        hasTriggeredLoad = true;
        // onUnitScrolled is the base class's report, sent once per listener the first time a card
        // past the first one is selected.
        onUnitScrolled(storyId, unitType);
      }
    }
  }

  class ReactionHscrollAdapter extends PagerAdapter {

    /**
     * Holds only nodes that have a profile, in server order. The initial edges come first and
     * later pages are appended after them.
     */
    private final List<FetchReactionGraphQLInterfaces$ReactionStoryAttachmentFragment>
        fragments = Lists.newArrayList();
    private String storyId;
    private GraphQLReactionUnitType unitType;
    /**
     * endCursor and hasNextPage are set only through updatePageInfo. loadMore reads them to decide
     * whether to fetch and where to start.
     */
    private String endCursor;
    private boolean hasNextPage;

    public ReactionHscrollAdapter(
        @Nonnull FetchReactionGraphQLInterfaces$ReactionStoryFragment$ReactionAttachments attachments,
            @Nonnull String storyId,
            @Nonnull GraphQLReactionUnitType unitType) {
      // Null edges, null nodes and nodes without a profile are skipped, so position i always
      // refers to a profiled attachment.
      for (FetchReactionGraphQLInterfaces$ReactionStoryFragment$ReactionAttachments$Edges edge :
          attachments.getEdges()) {
        if (edge != null
            && edge.getNode() != null
            && edge.getNode().getProfile() != null) {
          fragments.add(edge.getNode());
        }
      }
      this.storyId = storyId;
      this.unitType = unitType;
      updatePageInfo(attachments.getPageInfo());
      notifyDataSetChanged();
    }

    @Override
    public int getCount() {
      return fragments != null ? fragments.size() : 0;
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
      // Each page's key object is its own view, because instantiateItem returns the view it built.
      return view == object;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
      // The result may be null when createView rejects the attachment. It is then not
      // added to the container.
      FetchReactionGraphQLInterfaces$ReactionStoryAttachmentFragment attachment = fragments.get(position);
      // createView decides which layout to build, or returns null. That choice then decides which
      // click targets exist below.
      View view = createView(attachment);

      if (view != null) {
        ReactionAttachmentHandler$AttachmentClickListener listener =
            new ReactionAttachmentHandler$AttachmentClickListener(ReactionHscrollHandler.this, storyId, unitType, attachment);
        // Layouts with actions get the listener on each clickable part
        if (bindClickListener(view, R.id.reaction_hscroll_with_actions_top, listener)) {
          bindClickListener(view, R.id.reaction_hscroll_wide_button, listener);
          bindClickListener(view, R.id.reaction_hscroll_left_button, listener);
          bindClickListener(view, R.id.reaction_hscroll_right_button, listener);
        } else {
          // A no-action card has none of the action-layout ids, so the whole card becomes the
          // click target.
          view.setOnClickListener(listener);
        }
        // Only non-null views are attached. destroyItem later removes whatever object was returned
        // here.
        container.addView(view);
      }
      return view;
    }

    @Override
    public int getItemPosition(Object object) {
      // POSITION_NONE makes ViewPager treat every current page as gone after notifyDataSetChanged.
      // All visible pages are therefore destroyed and rebuilt after each append.
      return POSITION_NONE;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
      container.removeView((View) object);
    }

    /**
     * Returns whether the id exists in the card. instantiateItem uses the result for the top area
     * to tell the action layout from the no-action layout.
     */
    private boolean bindClickListener(
        View view, int resourceId, ReactionAttachmentHandler$AttachmentClickListener listener) {
      View button = view.findViewById(resourceId);
      if (button != null) {
        button.setOnClickListener(listener);
        return true;
      }
      return false;
    }

    /**
     * Asks for the next 5 attachments after endCursor. Once a page reports no next page, or page
     * info is missing, this does nothing.
     */
    final void loadMore() {
      if (hasNextPage) {
        reactionUtil.fetchPage(
            storyId,
            endCursor,
            5,
            new ReactionHScrollCallback(this));
      }
    }

    /**
     * Page info is updated first, so the next loadMore uses the new cursor. Nodes without a
     * profile are filtered here just as in the constructor.
     */
    private void appendAttachments(
        @Nonnull
            FetchReactionGraphQLInterfaces$ReactionHscrollAttachmentsResult$ReactionAttachments attachments) {
      updatePageInfo(attachments.getPageInfo());
      ImmutableList<FetchReactionGraphQLInterfaces$ReactionHscrollAttachmentsResult$ReactionAttachments$Edges>
          edges = attachments.getEdges();
      for (FetchReactionGraphQLInterfaces$ReactionHscrollAttachmentsResult$ReactionAttachments$Edges edge :
          edges) {
        if (edge != null && edge.getNode() != null && edge.getNode().getProfile() != null) {
          fragments.add(edge.getNode());
        }
      }
      // Logs the raw edge count and the total kept count. For example, 5 edges with 4 profiles
      // added to 10 existing cards log 5 and 14.
      logAttachmentsLoaded(storyId, unitType, ReactionAnalytics.AttachmentLoadAction.INNER_SCROLL,
          edges.size(), fragments.size());
      notifyDataSetChanged();
    }

    /**
     * Missing page info stops further paging but leaves endCursor as it was.
     */
    private void updatePageInfo(
        @Nullable CommonGraphQL2Interfaces$DefaultPageInfoFields pageInfo) {
      if (pageInfo != null) {
        endCursor = pageInfo.getEndCursor();
        hasNextPage = pageInfo.getHasNextPage();
      } else {
        hasNextPage = false;
      }
    }

    /**
     * Bound to the adapter that started the fetch. A result that arrives after a rebind therefore
     * goes to the old adapter, not to the pager's current one.
     */
    class ReactionHScrollCallback
        extends AbstractDisposableFutureCallback
            <GraphQLResult<FetchReactionGraphQLModels$ReactionHscrollAttachmentsResultModel>> {
      final ReactionHscrollAdapter adapter;

      ReactionHScrollCallback(ReactionHscrollAdapter adapter) {
        this.adapter = adapter;
      }

      @Override
      protected void onNonCancellationFailure(Throwable t) {
        // Failures other than cancellation go to the base class's handleError. Nothing is
        // appended, and hasNextPage stays as it was.
        handleError(t);
      }

      @Override
      protected void onSuccessfulResult(
          GraphQLResult<FetchReactionGraphQLModels$ReactionHscrollAttachmentsResultModel>
              result) {
        // A null result, null data or null attachment list is ignored silently, and the pager
        // keeps its current cards.
        if (result != null
            && result.getData() != null
            && result.getData().getReactionAttachments() != null) {
          adapter
              .appendAttachments(result.getData().getReactionAttachments());
        }
      }
    }
  }
}
