/*
 * Comment part with no content of its own, only the TYPE_BR tag.
 */
package com.ixnotor.udimiapp.model.comment;

public class CommentPartBr extends CommentPart {
    public CommentPartBr() {
        super(PART_TYPE.TYPE_BR);
    }
}
