/*
 * Contract for stored forum posts: insert a list, clear the table, and read the stored posts back
 * as a Single.
 */
package com.ixnotor.udimiapp.data;

import com.ixnotor.udimiapp.forum.network.response.ForumPost;

import io.reactivex.Single;

import java.util.List;

public interface ForumPostsDao {
    void insertForumPosts(List<ForumPost> forumPostsList);
    void clearForumPostsTable();
    Single<List<ForumPost>> getLocalForumPosts();
}
