/*
 * Comment part of type TYPE_IMG storing its source as a fixed host prefix plus the given path.
 */
package com.ixnotor.udimiapp.model.comment;

public class CommentPartImage extends CommentPart {
    private String src;

    public CommentPartImage(String path){
        super(PART_TYPE.TYPE_IMG);

        src = "https://app-host.example"  + path;
    }

    public String getSrc() {
        return src;
    }
}
