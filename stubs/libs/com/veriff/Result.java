// Stands in for the Veriff SDK's Result: reads the session outcome from a result Intent's extras "status" and "error".
package com.veriff;

import android.content.Intent;

public final class Result {
    public enum Status { CANCELED, ERROR, DONE }

    private final Status status;
    private final String error;

    public Result(Status status, String error) {
        this.status = status;
        this.error = error;
    }

    public static Result fromResultIntent(Intent data) {
        if (data == null || !data.hasExtra("status")) return null;
        Status status;
        try {
            status = Status.valueOf(String.valueOf(data.getStringExtra("status")));
        } catch (IllegalArgumentException e) {
            status = Status.ERROR;
        }
        return new Result(status, data.getStringExtra("error"));
    }

    public Status getStatus() {
        return status;
    }

    public String getError() {
        return error;
    }
}
