/*
 * Defines the feed row for one sub-story page as a single GenericSubStoryItemView, created by a
 * shared view type. The constructor keeps the injected footer, bling bar and text link
 * collaborators in package-visible fields, then registers four child parts. The sponsored part
 * covers the whole view. The bling bar and footer parts are bound to child views by id and read
 * the stored collaborators through the reference passed to them. The attachment part receives the
 * story's first attachment instead of the story. The parent itself prepares no state, which is why
 * its state type is Void.
 */
package com.facebook.feed.rows.sections;

import android.content.Context;
import android.view.View;

import com.facebook.R;
import com.facebook.feed.rows.sections.attachments.ui.GenericSubStoryItemView;
import com.facebook.feed.rows.sections.attachments.ui.SubStoryItemView;
import com.facebook.feedplugins.base.footer.DefaultFooterBackgroundStyler;
import com.facebook.feedplugins.base.footer.ui.BasicFooterBinderProvider;
import com.facebook.feedplugins.base.footer.ui.CommentFlyoutBinderProvider;
import com.facebook.feedplugins.graphqlstory.TextLinkHelper;
import com.facebook.feedplugins.graphqlstory.footer.BlingBarBinderFactory;
import com.facebook.feedplugins.graphqlstory.footer.ui.ConstantHeightBlingBarView;
import com.facebook.graphql.model.GraphQLStory;
import com.facebook.graphql.model.GraphQLStoryAttachment;
import com.facebook.inject.InjectorLike;
import com.facebook.multirow.api.AnyEnvironment;
import com.facebook.multirow.api.FlatPartDefinitionWithViewType;
import com.facebook.multirow.api.ViewType;
import com.google.common.base.Function;

import javax.inject.Inject;

public class SubStoriesPagePartDefinition<E extends AnyEnvironment> extends FlatPartDefinitionWithViewType<GraphQLStory, Void, E, GenericSubStoryItemView> {
    /**
     * Shared by all instances, and its createView builds a SubStoryItemView.
     */
    public static final ViewType<GenericSubStoryItemView> VIEW_TYPE = new SubStoryItemViewType(R.id.substories_page_viewtype);
    /**
     * Stateless mapping that can be shared, used to give the attachment part only the first
     * attachment.
     */
    private static final Function<GraphQLStory, GraphQLStoryAttachment> FIRST_ATTACHMENT = new FirstAttachmentFunction();
    /**
     * This field and the four below are read by the nested bling bar and footer parts.
     */
    final BlingBarBinderFactory<ConstantHeightBlingBarView> blingBarBinderFactory;
    final TextLinkHelper textLinkHelper;
    final CommentFlyoutBinderProvider commentFlyoutBinderProvider;
    final BasicFooterBinderProvider basicFooterBinderProvider;
    final DefaultFooterBackgroundStyler footerBackgroundStyler;

    static final class SubStoryItemViewType extends ViewType<GenericSubStoryItemView> {
        SubStoryItemViewType(int viewTypeId) {
            super(viewTypeId);
        }

        @Override
        public final View createView(Context context) {
            return new SubStoryItemView(context);
        }
    }

    static final class FirstAttachmentFunction implements Function<GraphQLStory, GraphQLStoryAttachment> {
        FirstAttachmentFunction() {
        }

        @Override
        public GraphQLStoryAttachment apply(GraphQLStory story) {
            return story.getFirstAttachment();
        }
    }

    private static SubStoriesPagePartDefinition createInstance(InjectorLike injectorLike) {
        // Arguments follow the constructor's parameter order. The two providers come from the
        // injector's on-demand assisted provider lookup.
        return new SubStoriesPagePartDefinition(DefaultFooterBackgroundStyler.getInstance(injectorLike), (BlingBarBinderFactory) BlingBarBinderFactory.getInstance(injectorLike), TextLinkHelper.getInstance(injectorLike), (CommentFlyoutBinderProvider) injectorLike.getOnDemandAssistedProviderForStaticDi(CommentFlyoutBinderProvider.class), (BasicFooterBinderProvider) injectorLike.getOnDemandAssistedProviderForStaticDi(BasicFooterBinderProvider.class), SubStoriesAttachmentPartDefinition.getInstance(injectorLike));
    }

    public static SubStoriesPagePartDefinition getInstance(InjectorLike injectorLike) {
        // Each call builds a new instance, and no caching is shown.
        return createInstance(injectorLike);
    }

    @Inject
    public SubStoriesPagePartDefinition(DefaultFooterBackgroundStyler defaultFooterBackgroundStyler, BlingBarBinderFactory blingBarBinderFactory, TextLinkHelper textLinkHelper, CommentFlyoutBinderProvider commentFlyoutBinderProvider, BasicFooterBinderProvider basicFooterBinderProvider, SubStoriesAttachmentPartDefinition subStoriesAttachmentPartDefinition) {
        // Fields are assigned before this is handed to the nested parts below, so those parts see
        // them set.
        this.basicFooterBinderProvider = basicFooterBinderProvider;
        this.commentFlyoutBinderProvider = commentFlyoutBinderProvider;
        this.footerBackgroundStyler = defaultFooterBackgroundStyler;
        this.blingBarBinderFactory = blingBarBinderFactory;
        this.textLinkHelper = textLinkHelper;
        addPart(new SubStoriesPagePartDefinition$SubStoriesSponsoredPartDefinition<E>());
        // Bound to the child view with this id, not to the whole row view.
        addPartToView(R.id.substory_item_bling_bar, new SubStoriesPagePartDefinition$SubStoriesBlingBarPartDefinition(this));
        addPartToView(R.id.substory_item_footer, new SubStoriesPagePartDefinition$SubStoriesFooterPartDefinition(this));
        // The attachment part sees the result of FIRST_ATTACHMENT applied to the story, not the
        // story itself.
        addMappedPartToView(R.id.substory_attachment, subStoriesAttachmentPartDefinition, FIRST_ATTACHMENT);
    }

    @Override
    public final ViewType<GenericSubStoryItemView> getViewType() {
        // Every instance returns the same static view type, so all of them report one id and one
        // view factory.
        return VIEW_TYPE;
    }
}
