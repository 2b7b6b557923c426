/*
 * Holds one forum comment as Gson reads it, plus a list of its display parts that is built lazily.
 * The JSON fields are copied as they come and, apart from isDeleted and parts, have only getters.
 * dta goes through GsonUTCDateAdapter instead of Gson's own date handling. getParts turns text
 * into parts through CommentParserUtil on first use, then returns that same cached list until
 * setParts replaces it. user and the nested QuoteUser are Serializable too, so the whole comment
 * can pass through Java serialization.
 */
package com.ixnotor.udimiapp.forum.network.response;

import com.google.gson.annotations.JsonAdapter;
import com.google.gson.annotations.SerializedName;
import com.ixnotor.udimiapp.model.Person;
import com.ixnotor.udimiapp.model.comment.CommentPart;
import com.ixnotor.udimiapp.utility.CommentParserUtil;
import com.ixnotor.udimiapp.utility.GsonUTCDateAdapter;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Date;

/**
 * A post's comment; the post's own text is its starter comment (isStarter 1). It travels as an
 * Intent extra, so its parts are not serialized but parsed again from text when read.
 */
public class PostComment implements Serializable {
    @SerializedName("id")
    private int id;
    @SerializedName("id_post")
    private int idPost;
    @SerializedName("is_starter")
    private int isStarter;
    @SerializedName("is_deleted")
    private int isDeleted;
    @SerializedName("user")
    private Person user;
    @SerializedName("text")
    private String text;
    @SerializedName("quote_text")
    private String quoteText;
    @SerializedName("quote_user")
    private QuoteUser quoteUser;
    @SerializedName("signature")
    private String signature;
    @SerializedName("signature_id_wts")
    private String signatureIdWts;
    @SerializedName("dta")
    @JsonAdapter(GsonUTCDateAdapter.class)
    private Date dta;
    /**
     * Because it is transient, it comes back null after Java deserialization, and that is what
     * makes getParts rebuild it from text.
     */
    private transient ArrayList<CommentPart> parts;

    public int getId() {
        return id;
    }

    public int getIdPost() {
        return idPost;
    }

    public int getIsStarter() {
        return isStarter;
    }

    public int getIsDeleted() {
        return isDeleted;
    }

    /**
     * Changes only this object; nothing here sends the change anywhere.
     */
    public void setIsDeleted(int isDeleted) {
        this.isDeleted = isDeleted;
    }

    public Person getUser() {
        return user;
    }

    public String getText() {
        return text;
    }

    public String getQuoteText() {
        return quoteText;
    }

    public QuoteUser getQuoteUser() {
        return quoteUser;
    }

    public String getSignature() {
        return signature;
    }

    public String getSignatureIdWts() {
        return signatureIdWts;
    }

    public Date getDta() {
        return dta;
    }

    /**
     * The null check is the only trigger for parsing, so later calls get the same list object and
     * any edits made to it stay visible.
     */
    public ArrayList<CommentPart> getParts() {
        if (parts == null)
            parts = CommentParserUtil.getCommentParts(text);
        return parts;
    }

    /**
     * Passing null clears the cache, so the next getParts call parses text again.
     */
    public void setParts(ArrayList<CommentPart> parts) {
        this.parts = parts;
    }

    /** The author of the quoted text. */
    public static class QuoteUser implements Serializable {
        @SerializedName("name")
        private String name;
        @SerializedName("avatar")
        private String avatar;

        public String getName() {
            return name;
        }

        public String getAvatar() {
            return avatar;
        }
    }
}
