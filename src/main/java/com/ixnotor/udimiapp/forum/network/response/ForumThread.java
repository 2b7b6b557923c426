package com.ixnotor.udimiapp.forum.network.response;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * A forum section. A section with idPost set is a link to that single post. canCreate tells
 * whether the user may start a topic in it.
 */
public class ForumThread implements Serializable {
    @SerializedName("uid")
    private String uid;
    @SerializedName("name")
    private String name;
    @SerializedName("id_post")
    private String idPost;
    @SerializedName("can_create")
    private boolean canCreate;

    public String getUid() {
        return uid;
    }

    public String getName() {
        return name;
    }

    public String getIdPost() {
        return idPost;
    }

    public boolean getCanCreate() {
        return canCreate;
    }
}
