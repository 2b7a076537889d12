/*
 * Pairs a comment's text with a click listener; both are set once in the constructor and are not
 * read anywhere in this class.
 */
package ru.briretix.kakhovka.ui.nomenclature;

public class CommentItem {
    private String commentText;
    private OnNomenclatureItemClickListener onNomenclatureItemClickListener;

    public CommentItem(String commentText, OnNomenclatureItemClickListener onNomenclatureItemClickListener) {
        this.commentText = commentText;
        this.onNomenclatureItemClickListener = onNomenclatureItemClickListener;
    }
}
