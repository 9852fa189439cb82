// Stand-in for com.google.firebase.database.DatabaseReference (Firebase Realtime Database; see
// FirebaseDatabase), written for this app from its callers; not the real library. A reference is a
// path in the in-memory tree; writes change the tree at once and their tasks are already complete.
package com.google.firebase.database;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class DatabaseReference {

    final FirebaseDatabase database;
    final List<String> path;

    DatabaseReference(FirebaseDatabase database, List<String> path) {
        this.database = database;
        this.path = path;
    }

    /** The reference at a path below this one; the path may hold several segments ("a/b/c"). */
    public DatabaseReference child(String pathString) {
        return new DatabaseReference(database, join(path, pathString));
    }

    /** A child under a new key that sorts after the keys pushed before it. Nothing is written. */
    public DatabaseReference push() {
        return child(database.newPushKey());
    }

    /** The last segment of the path, or null at the root. */
    public String getKey() {
        return path.isEmpty() ? null : path.get(path.size() - 1);
    }

    /** Replaces the value here; null removes it. */
    public Task<Void> setValue(Object value) {
        Map<List<String>, Object> update = new LinkedHashMap<>();
        update.put(path, value);
        database.write(update);
        return Tasks.forResult(null);
    }

    /** Sets each relative path of the map to its value as one change, leaving other children alone. */
    public Task<Void> updateChildren(Map<String, Object> update) {
        Map<List<String>, Object> updates = new LinkedHashMap<>();
        for (Map.Entry<String, Object> e : update.entrySet()) {
            updates.put(join(path, e.getKey()), e.getValue());
        }
        database.write(updates);
        return Tasks.forResult(null);
    }

    /** Calls the listener with the value here now and again each time it changes. */
    public ValueEventListener addValueEventListener(ValueEventListener listener) {
        database.addValueListener(this, listener, false);
        return listener;
    }

    /** Calls the listener once, with the value here now. */
    public void addListenerForSingleValueEvent(ValueEventListener listener) {
        database.addValueListener(this, listener, true);
    }

    /** Calls onChildAdded for each child here now, then for each child added, changed or removed. */
    public ChildEventListener addChildEventListener(ChildEventListener listener) {
        database.addChildListener(this, listener);
        return listener;
    }

    public void removeEventListener(ValueEventListener listener) {
        database.removeListener(this, listener);
    }

    public void removeEventListener(ChildEventListener listener) {
        database.removeListener(this, listener);
    }

    private static List<String> join(List<String> base, String pathString) {
        List<String> joined = new ArrayList<>(base);
        for (String segment : pathString.split("/")) {
            if (!segment.isEmpty()) joined.add(segment);
        }
        return Collections.unmodifiableList(joined);
    }
}
