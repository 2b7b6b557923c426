/*
 * Marker class with no fields, so only its type carries meaning.
 */
package com.ixnotor.data.events

class AvatarDeletedEvent
