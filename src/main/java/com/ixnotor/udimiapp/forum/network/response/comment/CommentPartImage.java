/*
 * Image piece of a parsed comment that stores an absolute image source, made by putting a fixed
 * site origin in front of the path the API returns.
 */
package com.ixnotor.udimiapp.forum.network.response.comment;

import com.ixnotor.udimiapp.model.comment.CommentPart;

public class CommentPartImage extends CommentPart {

    private final String src;

    public CommentPartImage(String src) {
        super(PART_TYPE.TYPE_IMG);
        // The API returns site-relative image paths
        this.src = "https://mailbridge.example" + src;
    }

    public String getSrc() {
        return src;
    }
}
