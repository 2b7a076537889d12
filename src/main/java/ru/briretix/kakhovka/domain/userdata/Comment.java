/*
 * Comment on a product, stored in Realm under commentId, with equality and hash based only on that
 * id. newComment starts a comment with a null id, and fromNewText copies the id and product so an
 * edited text keeps the same key.
 */
package ru.briretix.kakhovka.domain.userdata;

import io.realm.RealmObject;
import io.realm.annotations.Index;
import io.realm.annotations.PrimaryKey;

import lombok.Data;
import lombok.EqualsAndHashCode;
import lombok.NoArgsConstructor;
import lombok.NonNull;

@Data
@NoArgsConstructor
@EqualsAndHashCode(of = "commentId")
public class Comment extends RealmObject {
    @PrimaryKey
    private String commentId;

    @NonNull
    private String productId;

    @Index
    @NonNull
    private String text;

    public Comment(String commentId, @NonNull String productId, @NonNull String text) {
        this.commentId = commentId;
        this.productId = productId;
        this.text = text;
    }

    public Comment fromNewText(String text) {
        return new Comment(commentId, productId, text);
    }

    public static Comment newComment(String productId, String text) {
        return new Comment(null, productId, text);
    }
}
