package ru.briretix.kakhovka.service.comments;

import ru.briretix.kakhovka.domain.userdata.Comment;

/**
 * Persistence for per-product user comments.
 */
public interface CommentsRepository {
    Comment findOne(String commentId);
    Comment save(Comment comment);
    void deleteAll();
    Comment delete(Comment comment);
    Comment findOneByProductId(String productId);
}
