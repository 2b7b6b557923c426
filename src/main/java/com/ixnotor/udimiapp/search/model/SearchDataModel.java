/*
 * Gson fills this object from the search reply, so fields without @SerializedName, such as found
 * and users, read the JSON key of their own name. Room keeps the same object as a row, so its
 * fields and setters serve both the parser and the database.
 */
package com.ixnotor.udimiapp.search.model;

import androidx.room.Entity;
import androidx.room.PrimaryKey;

import com.google.gson.annotations.SerializedName;
import com.ixnotor.udimiapp.model.Person;

import java.util.List;

/**
 * One page of a seller search with its counters and the filter options; also the cached row of
 * tbl_users_and_filters.
 */
@Entity(tableName = "tbl_users_and_filters")
public class SearchDataModel {

	/**
	 * Room assigns a fresh key on insert while this is still 0, the int default, so new rows need
	 * not set it.
	 */
	@PrimaryKey(autoGenerate = true)
	private int sortingPosition;
	private int found;
	@SerializedName("favorites_count")
	private int favoritesCount;
	@SerializedName("recommended_count")
	private int recommendedCount;
	private List<Person> users;
	/**
	 * Read from the JSON key search_options; each Filter carries its own selected and default
	 * value ids.
	 */
	@SerializedName("search_options")
	private List<Filter> searchOptions;

	public int getSortingPosition() {
		return sortingPosition;
	}

	public void setSortingPosition(int sortingPosition) {
		this.sortingPosition = sortingPosition;
	}

	public int getFound() {
		return found;
	}

	public void setFound(int found) {
		this.found = found;
	}

	public int getFavoritesCount() {
		return favoritesCount;
	}

	public void setFavoritesCount(int favoritesCount) {
		this.favoritesCount = favoritesCount;
	}

	public int getRecommendedCount() {
		return recommendedCount;
	}

	public void setRecommendedCount(int recommendedCount) {
		this.recommendedCount = recommendedCount;
	}

	public List<Person> getUsers() {
		return users;
	}

	public void setUsers(List<Person> users) {
		this.users = users;
	}

	public List<Filter> getSearchOptions() {
		return searchOptions;
	}

	public void setSearchOptions(List<Filter> searchOptions) {
		this.searchOptions = searchOptions;
	}
}
