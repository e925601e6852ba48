/*
 * Lays out the rows of one aggregated news story in order: an optional header title, a header, the
 * message text, the first attachment, then a bling bar and a footer. Four static row types create
 * the views for these rows. One background styler is shared by every part so that each row gets a
 * TOP or MIDDLE background position. Parts that do not depend on the story are built once in the
 * constructor and reused. The header part and the attachment binder are built per story in
 * getChildren.
 */
package com.facebook.search.news.aggregatedstories;

import android.content.res.Resources;
import android.view.View;
import android.view.ViewGroup;

import com.facebook.R;
import com.facebook.feed.rows.core.binding.Binder;
import com.facebook.feed.rows.core.binding.Binders;
import com.facebook.feed.rows.core.parts.GroupPartDefinition;
import com.facebook.feed.rows.core.parts.PartDefinition;
import com.facebook.feed.rows.core.parts.SinglePartDefinition;
import com.facebook.feed.rows.core.parts.SinglePartDefinitions;
import com.facebook.feed.rows.sections.attachments.FallbackAttachmentPartDefinition;
import com.facebook.feed.rows.styling.BackgroundStyler;
import com.facebook.feed.rows.styling.PaddingStyle;
import com.facebook.feed.rows.views.ContentTextView;
import com.facebook.feed.ui.attachments.StoryAttachmentsSection;
import com.facebook.feed.ui.rowtype.FeedRowType;
import com.facebook.feedplugins.graphqlstory.footer.ui.ConstantHeightBlingBarView;
import com.facebook.graphql.enums.GraphQLStoryAttachmentStyle;
import com.facebook.graphql.model.GraphQLStory;
import com.facebook.inject.InjectorLike;
import com.facebook.search.news.slidingstories.NewsGraphQLStory;
import com.facebook.search.news.slidingstories.blingbar.SlidingStoriesBlingbarPartDefinitionProvider;
import com.facebook.search.news.slidingstories.content.SlidingStoriesBaseTextPartDefinition;
import com.facebook.search.news.slidingstories.content.SlidingStoriesBaseTextPartDefinitionProvider;
import com.facebook.search.news.slidingstories.footer.SlidingStoriesTopLevelFooterPartSelectorProvider;
import com.facebook.search.news.slidingstories.header.SlidingStoriesHeaderView;
import com.facebook.search.news.slidingstories.header.SlidingStoryHeaderPartDefinitionProvider;
import com.facebook.search.news.slidingstories.header.SlidingStoryHeaderTitlePartDefinition;
import com.facebook.search.news.slidingstories.header.SlidingStoryHeaderTitlePartDefinitionProvider;
import com.facebook.search.news.slidingstories.header.SlidingStoryHeaderTitleView;
import com.facebook.common.android.ResourcesMethodAutoProvider;
import com.google.common.base.Function;
import com.google.common.collect.ImmutableList;

import java.util.Arrays;
import java.util.List;

import javax.annotation.Nullable;
import javax.inject.Inject;
import javax.inject.Provider;

public class AggregatedStoryGroupPartDefinition implements GroupPartDefinition<GraphQLStory> {

  /**
   * The row types are static and shared by every instance; each createView builds a new view in
   * the parent's context.
   */
  public static final FeedRowType messageRowType = new FeedRowType() {
    @Override
    public View createView(ViewGroup parent) {
      ContentTextView view = new ContentTextView(parent.getContext());
      view.setId(R.id.feed_story_message);
      return view;
    }
  };

  public static final FeedRowType headerRowType = new FeedRowType() {
    @Override
    public View createView(ViewGroup parent) {
      return new SlidingStoriesHeaderView(parent.getContext());
    }
  };

  public static final FeedRowType titleRowType = new FeedRowType() {
    @Override
    public View createView(ViewGroup parent) {
      return new SlidingStoryHeaderTitleView(parent.getContext());
    }
  };

  public static final FeedRowType blingBarRowType = new FeedRowType() {
    @Override
    public View createView(ViewGroup parent) {
      return new ConstantHeightBlingBarView(parent.getContext());
    }
  };

  // Attachment styles that get their own padding style
  static final List<GraphQLStoryAttachmentStyle> supportedAttachmentStyles =
      Arrays.asList(
          GraphQLStoryAttachmentStyle.PHOTO,
          GraphQLStoryAttachmentStyle.VIDEO);

  /**
   * Package-visible; both are read by the attachment binder that is built per story.
   */
  final Resources resources;
  final AggregatedStoryBackgroundStyler backgroundStyler;
  private final SlidingStoryHeaderTitlePartDefinition headerTitlePartDefinition;
  private final SlidingStoryHeaderPartDefinitionProvider headerPartDefinitionProvider;
  private final SlidingStoriesBaseTextPartDefinition baseTextPartDefinition;
  private final FallbackAttachmentPartDefinition fallbackAttachmentPartDefinition;
  /**
   * Bling bar then footer selector, built once and appended last to every story's rows.
   */
  private final ImmutableList<PartDefinition<GraphQLStory>> trailingParts;

  @Inject
  public AggregatedStoryGroupPartDefinition(Resources resources,
      AggregatedStoryBackgroundStyler backgroundStyler,
      SlidingStoryHeaderTitlePartDefinitionProvider headerTitlePartDefinitionProvider,
      SlidingStoryHeaderPartDefinitionProvider headerPartDefinitionProvider,
      SlidingStoriesBaseTextPartDefinitionProvider baseTextPartDefinitionProvider,
      FallbackAttachmentPartDefinition fallbackAttachmentPartDefinition,
      SlidingStoriesBlingbarPartDefinitionProvider blingbarPartDefinitionProvider,
      SlidingStoriesTopLevelFooterPartSelectorProvider footerPartSelectorProvider) {
    this.resources = resources;
    this.backgroundStyler = backgroundStyler;
    // The header title is fixed at TOP because, when present, it is always the first row. The
    // header part is not built here since its position depends on the story.
    this.headerTitlePartDefinition = headerTitlePartDefinitionProvider.create(
        backgroundStyler,
        BackgroundStyler.Position.TOP,
        titleRowType);
    this.headerPartDefinitionProvider = headerPartDefinitionProvider;
    this.baseTextPartDefinition = baseTextPartDefinitionProvider.createPartDefinition(
        backgroundStyler,
        messageRowType);
    this.fallbackAttachmentPartDefinition = fallbackAttachmentPartDefinition;
    this.trailingParts = ImmutableList.of(
        blingbarPartDefinitionProvider.createPartDefinition(backgroundStyler, blingBarRowType),
        footerPartSelectorProvider.createSelector(backgroundStyler));
  }

  /**
   * The cast requires a NewsGraphQLStory. The raw cast of the fallback attachment part is what the
   * unchecked suppression covers.
   */
  @SuppressWarnings("unchecked")
  @Override
  public ImmutableList<PartDefinition<GraphQLStory>> getChildren(GraphQLStory nonTypedStory) {

    NewsGraphQLStory story = (NewsGraphQLStory) nonTypedStory;
    ImmutableList.Builder<PartDefinition<GraphQLStory>> builder = ImmutableList.builder();
    // Starts at TOP and drops to MIDDLE once a title row sits above the header. Example: a story
    // with a title yields title (TOP), header (MIDDLE), text, attachment, bling bar and footer.
    // Without a title it yields header (TOP) and the same rows after it.
    BackgroundStyler.Position bodyBackgroundPosition = BackgroundStyler.Position.TOP;

    if (story.hasTitle()) {
      builder.add(headerTitlePartDefinition);
      bodyBackgroundPosition = BackgroundStyler.Position.MIDDLE;
    }

    builder.add(headerPartDefinitionProvider.create(backgroundStyler,
        bodyBackgroundPosition,
        headerRowType));
    builder.add(baseTextPartDefinition);

    // Wraps the shared fallback attachment part with a binder chosen per story, so its padding can
    // differ from story to story.
    builder.add(SinglePartDefinitions.builder((SinglePartDefinition) fallbackAttachmentPartDefinition)
        .with(attachmentBinderFunction())
        .build());

    builder.addAll(trailingParts);

    return builder.build();
  }

  /**
   * Returns a function that is applied to each story when its attachment row is bound.
   */
  private Function<GraphQLStory, Binder<? super StoryAttachmentsSection>> attachmentBinderFunction() {
    return new Function<GraphQLStory, Binder<? super StoryAttachmentsSection>>() {

      @Nullable
      @Override
      public Binder<? super StoryAttachmentsSection> apply(@Nullable GraphQLStory story) {
        // photo and video attachments use a different padding style
        if (story != null && story.getFirstAttachment() != null) {
          // Media padding is used when the first attachment has any listed style, and
          // other-attachment padding otherwise. Both are shifted by the story horizontal offset
          // dimension and bound at MIDDLE.
          PaddingStyle.Builder paddingStyleBuilder = story.getFirstAttachment()
              .hasAnyStyle(supportedAttachmentStyles)
              ? PaddingStyle.Builder.forMediaAttachment()
              : PaddingStyle.Builder.forOtherAttachment();
          return backgroundStyler.getPositionBinder(
              BackgroundStyler.Position.MIDDLE,
              paddingStyleBuilder.setHorizontalOffset(
                  resources.getDimensionPixelSize(R.dimen.vscroll_story_horizontal_offset)).build());

        } else {
          // A null story or a story with no first attachment gets a binder that does nothing.
          return Binders.noOp();
        }
      }
    };
  }

  @Override
  public boolean isNeeded(GraphQLStory model) {
    // Always true, so the decorator keeps every news story that is not an article module.
    return true;
  }

  /**
   * Builds a new instance on every call; getInstance does not cache it.
   */
  private static AggregatedStoryGroupPartDefinition create(InjectorLike injector) {
    return new AggregatedStoryGroupPartDefinition(
        ResourcesMethodAutoProvider.getInstance(injector),
        AggregatedStoryBackgroundStyler.getInstance(injector),
        injector.getInstance(SlidingStoryHeaderTitlePartDefinitionProvider.class),
        injector.getInstance(SlidingStoryHeaderPartDefinitionProvider.class),
        injector.getInstance(SlidingStoriesBaseTextPartDefinitionProvider.class),
        FallbackAttachmentPartDefinition.getInstance(injector),
        injector.getInstance(SlidingStoriesBlingbarPartDefinitionProvider.class),
        injector.getInstance(SlidingStoriesTopLevelFooterPartSelectorProvider.class));
  }

  public static AggregatedStoryGroupPartDefinition getInstance(InjectorLike injector) {
    return create(injector);
  }

  /**
   * The returned provider also builds a new instance on each get.
   */
  public static Provider<AggregatedStoryGroupPartDefinition> getProvider(InjectorLike injector) {
    return new Provider_AggregatedStoryGroupPartDefinition__com_facebook_search_news_aggregatedstories_AggregatedStoryGroupPartDefinition__INJECTED_BY_TemplateInjector(injector);
  }
}
