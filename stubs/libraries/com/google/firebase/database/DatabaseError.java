// Stand-in for com.google.firebase.database.DatabaseError (Firebase Realtime Database; see
// FirebaseDatabase), written for this app; not the real library. The in-memory tree has no rules
// and no server, so it never cancels a listener: this type exists for the listeners' onCancelled.
package com.google.firebase.database;

public class DatabaseError {

    private final String message;

    DatabaseError(String message) {
        this.message = message;
    }

    public String getMessage() {
        return message;
    }
}
