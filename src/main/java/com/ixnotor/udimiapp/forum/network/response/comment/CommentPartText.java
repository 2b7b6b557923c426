/*
 * Text piece of a parsed comment. It holds the text, a header level that is fixed when the part is
 * built, and an alignment and a URL flag that can be set after construction.
 */
package com.ixnotor.udimiapp.forum.network.response.comment;

import com.ixnotor.udimiapp.model.comment.CommentPart;

public class CommentPartText extends CommentPart {

    private String commentText;
    private final int header;
    private String align;
    private boolean isUrl;

    public CommentPartText(String commentText, int header) {
        super(PART_TYPE.TYPE_TEXT);
        this.commentText = commentText;
        this.header = header;
    }

    public String getCommentText() {
        return commentText;
    }

    public int getHeader() {
        return header;
    }

    public String getAlign() {
        return align;
    }

    public void setAlign(String align) {
        this.align = align;
    }

    /**
     * Appends to the current text, so consecutive text runs can be joined into a single part.
     */
    public void addCommentText(String commTxt) {
        commentText += commTxt;
    }

    public void setUrl(boolean url) {
        isUrl = url;
    }

    public boolean isUrl() {
        return isUrl;
    }
}
