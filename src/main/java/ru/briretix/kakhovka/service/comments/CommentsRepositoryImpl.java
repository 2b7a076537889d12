/*
 * Realm store for product comments keyed by commentId. save gives new comments a random UUID and
 * upserts them. Lookups by product id return the live managed object, while lookups by comment id
 * return a detached copy. delete returns a detached copy taken before the rows are removed.
 */
package ru.briretix.kakhovka.service.comments;

import io.realm.Realm;
import io.realm.RealmResults;

import java.util.UUID;

import ru.briretix.kakhovka.domain.userdata.Comment;

public class CommentsRepositoryImpl implements CommentsRepository {
    private final Realm realm;

    public CommentsRepositoryImpl(Realm realm) {
        this.realm = realm;
    }

    @Override
    public Comment save(Comment comment) {
        realm.beginTransaction();
        // A comment with no id gets a random UUID before the upsert, so its first save inserts a
        // row; the id is set on the passed object itself.
        if (null == comment.getCommentId()) {
            comment.setCommentId(UUID.randomUUID().toString());
        }
        Comment managedComment = realm.copyToRealmOrUpdate(comment);
        realm.commitTransaction();
        // The managed object is returned, so the caller holds a live reference into the database
        // rather than a copy.
        return managedComment;
    }

    @Override
    public Comment findOneByProductId(String productId) {
        // Returns the managed object, not a copy, and only the first match if several comments
        // share the product id.
        return realm.where(Comment.class).equalTo("productId", productId).findFirst();
    }

    @Override
    public Comment findOne(String commentId) {
        Comment managedComment = realm.where(Comment.class).equalTo("commentId", commentId).findFirst();
        return managedComment == null ? null : realm.copyFromRealm(managedComment);
    }

    @Override
    public void deleteAll() {
        realm.beginTransaction();
        realm.delete(Comment.class);
        realm.commitTransaction();
    }

    @Override
    public Comment delete(Comment comment) {
        // findAll collects every row with this commentId, and all of them are removed below.
        RealmResults<Comment> managedComments = realm.where(Comment.class)
                .equalTo("commentId", comment.getCommentId())
                .findAll();
        // A comment whose row is already gone has nothing to delete and comes back as passed.
        if (managedComments.isEmpty()) {
            return comment;
        }
        Comment managedComment = managedComments.get(0);
        // The copy is taken before deletion because a deleted managed object can no longer be
        // read.
        Comment commentToReturn = realm.copyFromRealm(managedComment);
        realm.beginTransaction();
        managedComments.deleteAllFromRealm();
        realm.commitTransaction();
        return commentToReturn;
    }
}
