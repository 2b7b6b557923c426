/*
 * Comment part of type TYPE_CODE holding a code string that is set once and then only read.
 */
package com.ixnotor.udimiapp.model.comment;

public class CommentPartCode extends CommentPart {
    private String codeTxt;

    public CommentPartCode(String codeTxt) {
        super(PART_TYPE.TYPE_CODE);

        this.codeTxt = codeTxt;
    }

    public String getCodeTxt() {
        return codeTxt;
    }
}
