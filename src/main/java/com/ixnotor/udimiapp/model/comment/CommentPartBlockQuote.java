/*
 * Comment part of type TYPE_BLOCK_QUOTE whose quoted text is fixed at construction and only read
 * afterwards.
 */
package com.ixnotor.udimiapp.model.comment;

public class CommentPartBlockQuote extends CommentPart {
    private String quoteText;

    public CommentPartBlockQuote(String quoteText) {
        super(PART_TYPE.TYPE_BLOCK_QUOTE);

        this.quoteText = quoteText;
    }

    public String getQuoteText() {
        return quoteText;
    }
}
