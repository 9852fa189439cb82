// Stand-in for com.google.firebase.database.ChildEventListener (Firebase Realtime Database; see
// FirebaseDatabase), written for this app; not the real library. Called on the main thread;
// previousChildName is the key of the child before this one in key order, or null for the first.
package com.google.firebase.database;

public interface ChildEventListener {

    void onChildAdded(DataSnapshot dataSnapshot, String previousChildName);

    void onChildChanged(DataSnapshot dataSnapshot, String previousChildName);

    void onChildRemoved(DataSnapshot dataSnapshot);

    void onCancelled(DatabaseError databaseError);
}
