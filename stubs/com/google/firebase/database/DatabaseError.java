/*
 * Stand-in for Firebase Realtime Database: the error a cancelled listener gets.
 */
package com.google.firebase.database;

public class DatabaseError {
    private final String message;

    public DatabaseError(String message) {
        this.message = message;
    }

    public String getMessage() {
        return message;
    }
}
