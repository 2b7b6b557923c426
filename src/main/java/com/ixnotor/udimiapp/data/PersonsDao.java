/*
 * Contract for stored favorite and recommended persons: one insert serves both groups, with a
 * separate delete and read method for each.
 */
package com.ixnotor.udimiapp.data;

import com.ixnotor.udimiapp.model.Person;

import io.reactivex.Single;

import java.util.List;

public interface PersonsDao {
    void insertPersons(List<Person> persons);
    void deleteFavoritePersons();
    void deleteRecommendedPersons();
    Single<List<Person>> getFavoritePersons();
    Single<List<Person>> getRecommendedPersons();
}
