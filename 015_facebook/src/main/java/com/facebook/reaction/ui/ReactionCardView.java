/*
 * Renders one Reaction story as a card with an icon, summary and message, optional attachments,
 * and an optional tappable footer. The constructor injects dependencies and looks up the child
 * views. bindStory then fills the card from a story model. Text goes through TextWithEntitiesUtil,
 * and attachments go through the first style handler that manages to bind them. A story action
 * takes priority for the footer; otherwise the footer comes from the attachment handler. Clicks,
 * entity taps and footer touches are sent to the helper listener classes, which read intentFactory
 * and bottomView directly.
 */
package com.facebook.reaction.ui;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.net.Uri;
import android.text.method.LinkMovementMethod;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.facebook.R;
import com.facebook.graphql.enums.GraphQLReactionStoryAttachmentsStyle;
import com.facebook.graphql.enums.GraphQLReactionUnitType;
import com.facebook.graphql.linkutil.TextWithEntitiesUtil;
import com.facebook.graphql.linkutil.TextWithEntitiesUtil$EntityListener;
import com.facebook.graphql.querybuilder.convertible.ConvertibleGraphQLInterfaces$ConvertibleTextWithEntitiesFields;
import com.facebook.inject.FbInjector;
import com.facebook.reaction.ReactionActionHandler;
import com.facebook.reaction.ReactionIntentFactory;
import com.facebook.reaction.attachment.ReactionAttachmentIntent;
import com.facebook.reaction.attachment.ReactionAttachmentListener;
import com.facebook.reaction.attachment.handler.ReactionAttachmentHandler;
import com.facebook.reaction.attachment.style.ReactionAttachmentStyleMapper;
import com.facebook.reaction.protocol.graphql.FetchReactionGraphQLInterfaces$ReactionActionFields;
import com.facebook.reaction.protocol.graphql.FetchReactionGraphQLInterfaces$ReactionStoryFragment;
import com.facebook.reaction.protocol.graphql.FetchReactionGraphQLInterfaces$ReactionImageFields;
import com.facebook.reaction.protocol.graphql.FetchReactionGraphQLModels;
import com.facebook.reaction.protocol.graphql.FetchReactionGraphQLModels$ReactionStoryFragmentModel;
import com.facebook.reaction.protocol.graphql.FetchReactionGraphQLModels$ReactionStoryFragmentModel$ReactionAttachmentsModel;
import com.facebook.widget.CustomLinearLayout;
import com.facebook.widget.images.UrlImage;
import com.google.common.base.Strings;
import com.google.common.collect.ImmutableList;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;
import javax.inject.Inject;

/**
 * Card view of Reaction
 * - A summary based Card
 * - Renders Attachments below the card
 */
public class ReactionCardView extends CustomLinearLayout {
  private UrlImage iconImage;
  private TextView summaryText;
  private TextView messageText;
  private TextView footerText;
  private ViewGroup attachmentContainer;
  private GradientDrawable backgroundDrawable; // used to set background for the top part (header area)
  private View topView;
  private View attachmentSeparator;
  private View footerView; // footer is the action area
  private View footerSeparator;
  /**
   * Package-private so the footer touch listener can recolor its background.
   */
  View bottomView;

  private ReactionActionHandler actionHandler;
  private ReactionAttachmentStyleMapper styleMapper;
  /**
   * Package-private because the entity click listener reads it when an entity is tapped.
   */
  ReactionIntentFactory intentFactory;
  private TextWithEntitiesUtil entitiesUtil;

  /**
   * Passed to every applyEntities call as the default text color.
   */
  private int defaultTextColor; // default text color to use

  public ReactionCardView(Context context) {
    super(context);
    initViews();
  }

  @Inject
  public final void injectDependencies(
      ReactionActionHandler actionHandler,
      ReactionAttachmentStyleMapper styleMapper,
      ReactionIntentFactory intentFactory,
      TextWithEntitiesUtil entitiesUtil) {
    this.actionHandler = actionHandler;
    this.intentFactory = intentFactory;
    this.styleMapper = styleMapper;
    this.entitiesUtil = entitiesUtil;
  }

  private void initViews() {
    // Injection runs before the layout is inflated, so the handlers are set by the time bindStory
    // can be called.
    FbInjector.inject(ReactionCardView.class, this);
    setContentView(R.layout.reaction_card);
    attachmentContainer = (ViewGroup) findViewById(R.id.reaction_attachment_container);
    attachmentSeparator = findViewById(R.id.reaction_attachment_separator);
    bottomView = findViewById(R.id.reaction_card_bottom);
    footerView = findViewById(R.id.reaction_card_footer);
    footerSeparator = findViewById(R.id.reaction_footer_separator);
    footerText = (TextView) findViewById(R.id.reaction_footer_text);
    iconImage = (UrlImage) findViewById(R.id.reaction_icon);
    messageText = (TextView) findViewById(R.id.reaction_message);
    summaryText = (TextView) findViewById(R.id.reaction_summary);
    topView = findViewById(R.id.reaction_card_top);
    // mutate gives this card its own copy of the header drawable, so setBackgroundHex tints only
    // this card.
    backgroundDrawable = ((GradientDrawable) topView.getBackground());
    backgroundDrawable.mutate();
    defaultTextColor = getResources().getColor(R.color.fbui_text_dark);
  }

  /**
   * Returns false when the story cannot be drawn fully: attachments missing, a style list whose
   * edges are empty, or no handler able to bind. Summary, message, icon, header color and story
   * action footer are already applied by then. A null attachments model also skips the footer
   * visibility and touch listener setup.
   */
  public boolean bindStory(
      @Nonnull FetchReactionGraphQLModels$ReactionStoryFragmentModel reactionStory,
      @Nonnull ReactionAttachmentListener attachmentListener) {
    boolean validDraw = true;

    // Bind Message
    bindText(summaryText, reactionStory, reactionStory.getSummary(), attachmentListener);
    bindText(messageText, reactionStory, reactionStory.getMessage(), attachmentListener);

    // Bind Icon
    bindIcon(iconImage, reactionStory.getIcon());

    // Bind BG
    setBackgroundHex(backgroundDrawable, reactionStory.getPrimaryColor());
    // The story's own action is bound before attachments, so it takes priority over any footer the
    // attachment handler would provide.
    boolean hasFooterAction = bindFooterAction(reactionStory, attachmentListener);

    // Bind Attachments
    FetchReactionGraphQLModels$ReactionStoryFragmentModel$ReactionAttachmentsModel reactionAttachments =
        reactionStory.getReactionAttachments();
    if (reactionAttachments == null) {
      validDraw = false;
    } else {
      // Build and bind attachment handlers
      ImmutableList<GraphQLReactionStoryAttachmentsStyle> stylesForAttachments =
          reactionAttachments.getStyleList();
      if (!stylesForAttachments.isEmpty()) {
        ReactionAttachmentHandler attachmentToShowFooter = null;
        // Styles with no edges end binding at once, so the footer hiding and touch listener below
        // are skipped.
        if (reactionAttachments.getEdges().isEmpty()) {
          return false;
        }
        // Handlers are tried in style order. A null handler or a failed bind moves on to the next
        // style, and the first success stops the loop.
        for (GraphQLReactionStoryAttachmentsStyle style : stylesForAttachments) {
          ReactionAttachmentHandler attachmentHandler =
              styleMapper.createHandler(style, attachmentContainer, attachmentListener);
          if (attachmentHandler != null) {
            boolean didBind = attachmentHandler.bindAttachments(
                reactionStory.getTrackingCode(), reactionStory.getUnitType(), reactionAttachments);
            if (didBind) {
              attachmentToShowFooter = attachmentHandler;
              break;
            }
          }
        }
        if (attachmentToShowFooter == null) {
          // No handler could bind the attachments
          validDraw = false;
        } else if (!hasFooterAction) {
          // The footer title falls back to the summary. For example, a message of null or "" with
          // summary "Nearby" yields "Nearby", and if both are missing the title is null.
          String attachmentTitle = reactionStory.getMessage() == null
              ? null
              : reactionStory.getMessage().getText();
          if (Strings.isNullOrEmpty(attachmentTitle)) {
            attachmentTitle = reactionStory.getSummary() == null
                ? null
                : reactionStory.getSummary().getText();
          }
          // The handler that bound the attachments provides the footer action
          hasFooterAction =
              bindAttachmentFooter(reactionStory, attachmentTitle, attachmentToShowFooter, attachmentListener);
        }
      } else {
        // No attachments
        attachmentSeparator.setVisibility(View.GONE);
        attachmentContainer.setVisibility(View.GONE);
      }
      // Reached with no footer from either source; the bottom view then takes the plain white
      // drawable because no footer sits above it.
      if (!hasFooterAction) {
        footerView.setVisibility(View.GONE);
        footerSeparator.setVisibility(View.GONE);
        bottomView.setBackgroundResource(R.drawable.reaction_card_bottom_white);
      }
      // The touch listener is installed even when the footer is hidden.
      footerView.setOnTouchListener(new ReactionCardView$CardFooterOnTouchListener(this));
    }
    return validDraw;
  }

  /**
   * Tries to bind the story's first handled action to this view's footer
   * Note: Bind only if there is a handler for the action and the action has a title
   *
   * @param reactionStory   : Response API model
   * @return : true if an action was bound to the footer
   */
  private boolean bindFooterAction(@Nonnull FetchReactionGraphQLInterfaces$ReactionStoryFragment
      reactionStory,
      final ReactionAttachmentListener listener) {
    // Actions that map to no intent, or whose intent field is null, are skipped. The first
    // remaining action with a non-empty title is bound, and untitled ones are passed over.
    if (!reactionStory.getActions().isEmpty()) {
      for  (FetchReactionGraphQLInterfaces$ReactionActionFields action : reactionStory.getActions()) {
        final ReactionAttachmentIntent reactionAction = actionHandler.handleAction(action);
        if (reactionAction == null || reactionAction.intent == null) {
          continue;
        }
        if (action.getTitle() != null && !Strings.isNullOrEmpty(action.getTitle().getText())) {
          // A null listener binds the title without clickable entities, so only the footer click
          // acts.
          bindText(footerText, reactionStory, action.getTitle(), null);
          final String trackingCode = reactionStory.getTrackingCode();
          final GraphQLReactionUnitType unitType = reactionStory.getUnitType();
          footerView.setOnClickListener(
              new ReactionCardView$1(this, listener, trackingCode, unitType, reactionAction));
          return true;
        }
      }
    }
    return false;
  }

  /**
   * Binds the story's footer text only when that text is non-empty and the handler returns a
   * footer intent for the tracking code and title. Otherwise the footer is left untouched and
   * false is returned.
   */
  private boolean bindAttachmentFooter(@Nonnull
      FetchReactionGraphQLInterfaces$ReactionStoryFragment reactionStory,
      String attachmentTitle, ReactionAttachmentHandler attachmentHandler,
      final ReactionAttachmentListener listener) {
    boolean hasFooter = false;
    final ConvertibleGraphQLInterfaces$ConvertibleTextWithEntitiesFields footer = reactionStory.getFooter();
    if (footer != null && !Strings.isNullOrEmpty(footer.getText())) {
      final String trackingCode = reactionStory.getTrackingCode();
      final ReactionAttachmentIntent
          reactionIntent  = attachmentHandler.getFooterIntent(trackingCode, attachmentTitle);
      if (reactionIntent != null) {
        bindText(footerText, reactionStory, footer, null);
        final GraphQLReactionUnitType unitType = reactionStory.getUnitType();
        footerView.setOnClickListener(
            new ReactionCardView$2(this, listener, trackingCode, unitType, reactionIntent));
        hasFooter = true;
      }
    }
    return hasFooter;
  }

  /**
   * The hex string is prefixed with "#", so "FF0000" becomes "#FF0000". A null or malformed value
   * makes parseColor throw IllegalArgumentException, which is swallowed and leaves the previous
   * color.
   */
  private void setBackgroundHex(GradientDrawable dr, String hex) {
    try {
      dr.setColor(android.graphics.Color.parseColor("#" + hex));
    } catch (IllegalArgumentException e) {}
  }

  private void bindIcon(UrlImage image, FetchReactionGraphQLInterfaces$ReactionImageFields reactionImage) {
    // A missing image yields a null Uri, which is still passed to setImageParams.
    Uri url = reactionImage == null ? null : Uri.parse(reactionImage.getUri());
    image.setImageParams(url);
  }

  /**
   * Bind Value of text view with text
   *
   * @param textView : TextView to be binded
   * @param reactionStory : Story that has text
   * @param text : Text to be binded
   * @param listener : Listener for text
   */
  private void bindText(@Nonnull TextView textView,
      @Nonnull FetchReactionGraphQLInterfaces$ReactionStoryFragment reactionStory,
      @Nullable ConvertibleGraphQLInterfaces$ConvertibleTextWithEntitiesFields text,
      @Nullable final ReactionAttachmentListener listener) {
    // Null text hides the view. Non-null text always ends visible, which undoes an earlier hide
    // when a card is bound again.
    if (text == null) {
      textView.setVisibility(View.GONE);
    } else {
      if (listener == null) {
        // Without a listener, entities are styled but no click handling or link movement is set
        // up.
        entitiesUtil.applyEntities(textView, text.getTextWithEntities(), defaultTextColor);
      } else {
        // Allow links to be clickable
        textView.setMovementMethod(LinkMovementMethod.getInstance());
        // create wrapper to notify the listener when an entity link is clicked
        final String trackingCode = reactionStory.getTrackingCode();
        // Tracking code and unit type are read now and fixed in the entity listener.
        final GraphQLReactionUnitType unitType = reactionStory.getUnitType();
        TextWithEntitiesUtil$EntityListener entityListener =
            new ReactionCardView$3(this, listener, trackingCode, unitType);
        entitiesUtil.applyEntities(textView, text.getTextWithEntities(), entityListener, defaultTextColor);
      }
      textView.setVisibility(View.VISIBLE);
    }
  }

}
