/*
 * Declares an empty class that carries no state or members.
 */
package com.ixnotor.profile.profile_list.model.data

class ProfileToolbarItem
