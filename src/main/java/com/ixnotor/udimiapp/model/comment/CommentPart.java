package com.ixnotor.udimiapp.model.comment;

public class CommentPart {
    public enum PART_TYPE {
        TYPE_TEXT,
        TYPE_IMG,
        TYPE_ADDED_LATER,
        TYPE_BLOCK_QUOTE,
        TYPE_CODE,
        TYPE_BR
    }

    private PART_TYPE partType;

    /**
     * Protected, so only the subclasses fix a part's type.
     */
    protected CommentPart(PART_TYPE partType) {
        this.partType = partType;
    }

    public PART_TYPE getPartType() {
        return partType;
    }
}
