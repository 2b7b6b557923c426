package com.ixnotor.udimiapp.support.network.response;

/** A rating creates messages too; their ids come back like a sent message's. */
public class ResponseSendRating extends ResponseNewMessage {
}
