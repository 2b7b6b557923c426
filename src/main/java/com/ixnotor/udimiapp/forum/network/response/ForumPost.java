/*
 * Holds one post as Gson builds it from a forum response. Each @SerializedName maps a response key
 * onto a field, and the two Date fields are parsed by GsonUTCDateAdapter instead of Gson's default
 * date handling. The class has only the implicit constructor, so a missing key leaves an int field
 * at 0 and an object field null. Every field has a plain getter and setter with no checks.
 */
package com.ixnotor.udimiapp.forum.network.response;

import com.google.gson.annotations.JsonAdapter;
import com.google.gson.annotations.SerializedName;
import com.ixnotor.udimiapp.model.Person;
import com.ixnotor.udimiapp.model.comment.CommentPart;
import com.ixnotor.udimiapp.utility.GsonUTCDateAdapter;

import java.util.Date;
import java.util.List;

/**
 * A forum post as listed in a section, also cached in tbl_forum_posts (ForumPostsDao).
 * sortingPosition is the cache's own key and parts are set by the app.
 */
public class ForumPost {
    private int sortingPosition;
    @SerializedName("id")
    private int postID;
    /**
     * Holds id_user; the field and its accessors keep the spelling usedID.
     */
    @SerializedName("id_user")
    private int usedID;
    @SerializedName("id_section")
    private int idSection;
    /**
     * Kept as the int flag the server sends, not a boolean; 0 when the key is absent.
     */
    @SerializedName("is_deleted")
    private int isDeleted;
    /**
     * The adapter, not Gson's default, turns dta into a Date; time zone handling is up to
     * GsonUTCDateAdapter.
     */
    @SerializedName("dta")
    @JsonAdapter(GsonUTCDateAdapter.class)
    private Date postDta;
    @SerializedName("subject")
    private String postSubject;
    @SerializedName("uid")
    private String postUID;
    /**
     * Author of the latest reply, distinct from usedID, which holds the post's own author.
     */
    @SerializedName("id_user_last_post")
    private int userIdLastPost;
    @SerializedName("last_post_dta")
    @JsonAdapter(GsonUTCDateAdapter.class)
    private Date lastPostDta;
    @SerializedName("cnt_views")
    private int cntViews;
    @SerializedName("cnt_comments")
    private int cntComments;
    @SerializedName("cnt_votes")
    private int cntVotes;
    /**
     * Unlike the two Date fields, date_post_actual is kept as the raw String.
     */
    @SerializedName("date_post_actual")
    private String datePostActual;
    @SerializedName("status")
    private String postStatus;
    /**
     * active and sticky are ints like is_deleted, so callers compare them with numbers.
     */
    @SerializedName("active")
    private int active;
    @SerializedName("sticky")
    private int sticky;
    @SerializedName("body")
    private String postBody;
    /**
     * body and simple_text are separate keys stored side by side; nothing here derives one from
     * the other.
     */
    @SerializedName("simple_text")
    private String simpleText;
    /**
     * Nested object that Gson builds as a Person; null when the key is missing.
     */
    @SerializedName("user")
    private Person postUser;
    /**
     * Gson also matches unannotated fields by name, so a parts key in the response would fill this
     * list.
     */
    private List<CommentPart> parts;

    public int getSortingPosition() {
        return sortingPosition;
    }

    public void setSortingPosition(int sortingPosition) {
        this.sortingPosition = sortingPosition;
    }

    public int getPostID() {
        return postID;
    }

    public void setPostID(int postID) {
        this.postID = postID;
    }

    public int getUsedID() {
        return usedID;
    }

    public void setUsedID(int usedID) {
        this.usedID = usedID;
    }

    public int getIdSection() {
        return idSection;
    }

    public void setIdSection(int idSection) {
        this.idSection = idSection;
    }

    public int getIsDeleted() {
        return isDeleted;
    }

    public void setIsDeleted(int isDeleted) {
        this.isDeleted = isDeleted;
    }

    public Date getPostDta() {
        return postDta;
    }

    public void setPostDta(Date postDta) {
        this.postDta = postDta;
    }

    public String getPostSubject() {
        return postSubject;
    }

    public void setPostSubject(String postSubject) {
        this.postSubject = postSubject;
    }

    public String getPostUID() {
        return postUID;
    }

    public void setPostUID(String postUID) {
        this.postUID = postUID;
    }

    public int getUserIdLastPost() {
        return userIdLastPost;
    }

    public void setUserIdLastPost(int userIdLastPost) {
        this.userIdLastPost = userIdLastPost;
    }

    public Date getLastPostDta() {
        return lastPostDta;
    }

    public void setLastPostDta(Date lastPostDta) {
        this.lastPostDta = lastPostDta;
    }

    public int getCntViews() {
        return cntViews;
    }

    public void setCntViews(int cntViews) {
        this.cntViews = cntViews;
    }

    public int getCntComments() {
        return cntComments;
    }

    public void setCntComments(int cntComments) {
        this.cntComments = cntComments;
    }

    public int getCntVotes() {
        return cntVotes;
    }

    public void setCntVotes(int cntVotes) {
        this.cntVotes = cntVotes;
    }

    public String getDatePostActual() {
        return datePostActual;
    }

    public void setDatePostActual(String datePostActual) {
        this.datePostActual = datePostActual;
    }

    public String getPostStatus() {
        return postStatus;
    }

    public void setPostStatus(String postStatus) {
        this.postStatus = postStatus;
    }

    public int getActive() {
        return active;
    }

    public void setActive(int active) {
        this.active = active;
    }

    public int getSticky() {
        return sticky;
    }

    public void setSticky(int sticky) {
        this.sticky = sticky;
    }

    public String getPostBody() {
        return postBody;
    }

    public void setPostBody(String postBody) {
        this.postBody = postBody;
    }

    public String getSimpleText() {
        return simpleText;
    }

    public void setSimpleText(String simpleText) {
        this.simpleText = simpleText;
    }

    public Person getPostUser() {
        return postUser;
    }

    public void setPostUser(Person postUser) {
        this.postUser = postUser;
    }

    /**
     * Returns the stored list itself, so changing it changes this post.
     */
    public List<CommentPart> getParts() {
        return parts;
    }

    /**
     * Stores the reference as given, without copying.
     */
    public void setParts(List<CommentPart> parts) {
        this.parts = parts;
    }
}
