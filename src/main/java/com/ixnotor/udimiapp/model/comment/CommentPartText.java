/*
 * Text comment part with mutable text and a header level. Its alignment stays null and its URL
 * flag false until their setters run.
 */
package com.ixnotor.udimiapp.model.comment;

public class CommentPartText extends CommentPart {
    private String commentText;
    private String align;
    private int header;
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
     * This uses plain concatenation, so if the text was null the result begins with "null".
     */
    public void addCommentText(String txt) {
        this.commentText += txt;
    }

    public void setUrl(boolean url) {
        isUrl = url;
    }

    public boolean isUrl() {
        return isUrl;
    }
}
