/*
 * Declares the Retrofit POST calls for friend lists, their counters and the friendship actions;
 * each returns a Call that the caller must enqueue or execute.
 */
package com.ixnotor.udimiapp.friends.network;

import com.ixnotor.udimiapp.friends.network.reqbody.BodyFriendStatus;
import com.ixnotor.udimiapp.friends.network.reqbody.BodyFriendshipIDs;
import com.ixnotor.udimiapp.friends.network.reqbody.BodyUserID;
import com.ixnotor.udimiapp.friends.network.response.ResponseFriendsCountBySection;
import com.ixnotor.udimiapp.friends.network.response.ResponseFriendsList;
import com.ixnotor.udimiapp.network.response.ResponseWithError;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.POST;

/**
 * Friends and follows of the old API. A list is asked by status: "friend", "follow" (requests the
 * user sent) or "followed" (requests the user received).
 */
public interface ApiInterfaceFriends {

    /**
     * Takes no body and answers with the three tab totals and their unseen counts.
     */
    @POST("friends/countBySection")
    Call<ResponseFriendsCountBySection> getFriendsCountBySection();

    /**
     * The status and page in the body pick the list and its page.
     */
    @POST("friends/list")
    Call<ResponseFriendsList> getFriendsList(@Body BodyFriendStatus body);

    /**
     * Marks friendships seen by friendship id, not by user id like the actions below.
     */
    @POST("friends/markRead")
    Call<ResponseWithError> markRead(@Body BodyFriendshipIDs body);

    /**
     * Each action below sends only the other user's id and gets back just an error object.
     */
    @POST("friends/add")
    Call<ResponseWithError> addFriend(@Body BodyUserID body);

    @POST("friends/cancel")
    Call<ResponseWithError> cancelFriendRequest(@Body BodyUserID body);

    @POST("friends/accept")
    Call<ResponseWithError> acceptFriendship(@Body BodyUserID body);

    @POST("friends/decline")
    Call<ResponseWithError> declineFriendship(@Body BodyUserID body);

    @POST("friends/unfriend")
    Call<ResponseWithError> unfriend(@Body BodyUserID body);
}
