/*
 * Fills the comment dialog's comments service from a provider when the dialog is injected.
 */
package ru.briretix.kakhovka.ui.nomenclature.comment;

import dagger.MembersInjector;

import javax.inject.Provider;

import ru.briretix.kakhovka.service.comments.CommentsService;

public final class CommentDialog_MembersInjector implements MembersInjector<CommentDialog> {
  private final Provider<CommentsService> commentsServiceProvider;

  public CommentDialog_MembersInjector(Provider<CommentsService> commentsServiceProvider) {
    this.commentsServiceProvider = commentsServiceProvider;
  }

  public static MembersInjector<CommentDialog> create(
      Provider<CommentsService> commentsServiceProvider) {
    return new CommentDialog_MembersInjector(commentsServiceProvider);
  }

  @Override
  public void injectMembers(CommentDialog instance) {
    // Takes a value from the provider on each injection; whether it is a shared instance depends
    // on how the provider is bound.
    injectCommentsService(instance, commentsServiceProvider.get());
  }

  public static void injectCommentsService(
      CommentDialog instance, CommentsService commentsService) {
    // Assigns the field directly, so commentsService in the dialog must stay non-private.
    instance.commentsService = commentsService;
  }
}
