// Stand-in for com.google.firebase.database.ValueEventListener (Firebase Realtime Database; see
// FirebaseDatabase), written for this app; not the real library. Called on the main thread.
package com.google.firebase.database;

public interface ValueEventListener {

    void onDataChange(DataSnapshot dataSnapshot);

    void onCancelled(DatabaseError databaseError);
}
