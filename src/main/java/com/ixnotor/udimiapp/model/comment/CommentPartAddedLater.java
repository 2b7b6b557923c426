/*
 * Comment part of type TYPE_ADDED_LATER carrying a text set once at construction.
 */
package com.ixnotor.udimiapp.model.comment;

public class CommentPartAddedLater extends CommentPart {
    private String txt;

    public CommentPartAddedLater(String txt) {
        super(PART_TYPE.TYPE_ADDED_LATER);

        this.txt = txt;
    }

    public String getTxt() {
        return txt;
    }
}
