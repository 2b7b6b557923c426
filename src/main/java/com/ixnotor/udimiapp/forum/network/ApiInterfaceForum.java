/*
 * Declares the forum calls as Retrofit endpoints. Each one is a POST whose relative path is
 * resolved against the base URL of the Retrofit instance that creates this interface. Each method
 * returns a Call that sends nothing until it is executed or enqueued, and a Call runs only once,
 * so a retry needs clone().
 */
package com.ixnotor.udimiapp.forum.network;

import com.ixnotor.udimiapp.forum.network.reqbody.ForumCommentsReqBody;
import com.ixnotor.udimiapp.forum.network.reqbody.ForumCreateCommentBody;
import com.ixnotor.udimiapp.forum.network.reqbody.ForumCreatePostBody;
import com.ixnotor.udimiapp.forum.network.reqbody.ForumReqBody;
import com.ixnotor.udimiapp.forum.network.reqbody.ForumSubscribePostBody;
import com.ixnotor.udimiapp.forum.network.reqbody.ForumSubscribeSectionBody;
import com.ixnotor.udimiapp.forum.network.response.ResponseComments;
import com.ixnotor.udimiapp.forum.network.response.ResponseForum;
import com.ixnotor.udimiapp.forum.network.response.ResponseForumIndex;
import com.ixnotor.udimiapp.forum.network.response.ResponseSubscribe;
import com.ixnotor.udimiapp.network.response.ResponseWithError;
import com.ixnotor.udimiapp.profile.network.reqbody.BodyWithId;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.POST;

/**
 * The forum of the old API: sections (threads), their posts, a post's comments, subscriptions and
 * the moderators' delete/restore.
 */
public interface ApiInterfaceForum {

    @POST("forum/index")
    Call<ResponseForumIndex> getForumThreads();

    @POST("forum/posts")
    Call<ResponseForum> getForumPosts(@Body ForumReqBody body);

    @POST("forum/subscribeSection")
    Call<ResponseSubscribe> subscribeSection(@Body ForumSubscribeSectionBody body);

    @POST("forum/createPost")
    Call<ResponseWithError> createPost(@Body ForumCreatePostBody body);

    /**
     * Paging of comments is driven entirely by the ForumCommentsReqBody passed in.
     */
    @POST("forum/comments")
    Call<ResponseComments> getPostComments(@Body ForumCommentsReqBody body);

    /**
     * Post and section subscriptions share the ResponseSubscribe result type but use different
     * paths and bodies.
     */
    @POST("forum/subscribePost")
    Call<ResponseSubscribe> subscribePost(@Body ForumSubscribePostBody body);

    @POST("forum/createComment")
    Call<ResponseWithError> createComment(@Body ForumCreateCommentBody body);

    /**
     * Comments and posts use the same BodyWithId type; only the path tells the server which kind
     * of item the id refers to.
     */
    @POST("forum/deleteRestoreComment")
    Call<ResponseWithError> deleteRestoreComment(@Body BodyWithId body);

    @POST("forum/deleteRestorePost")
    Call<ResponseWithError> deleteRestorePost(@Body BodyWithId body);
}
