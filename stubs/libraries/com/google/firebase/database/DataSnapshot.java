// Stand-in for com.google.firebase.database.DataSnapshot (Firebase Realtime Database; see
// FirebaseDatabase), written for this app from its callers; not the real library. The value at one
// path of the in-memory tree at the moment of an event.
package com.google.firebase.database;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class DataSnapshot {

    private final DatabaseReference reference;
    private final Object value;

    DataSnapshot(DatabaseReference reference, Object value) {
        this.reference = reference;
        this.value = value;
    }

    public String getKey() {
        return reference.getKey();
    }

    public boolean exists() {
        return value != null;
    }

    /** String, Long, Double, Boolean, a Map of the children (a List when their keys are 0..n-1), or null. */
    public Object getValue() {
        return Values.toPlain(value);
    }

    /**
     * The value as the given class: String, a number or Boolean type, Map, List, or a class with a
     * constructor without arguments whose setters or fields are named after the children.
     */
    @SuppressWarnings("unchecked")
    public <T> T getValue(Class<T> valueType) {
        return (T) Values.convert(value, valueType);
    }

    /** The snapshot at a path below this one; it does not exist when nothing is there. */
    public DataSnapshot child(String path) {
        DatabaseReference childReference = reference.child(path);
        return new DataSnapshot(childReference,
                FirebaseDatabase.valueAt(value, childReference.path.subList(reference.path.size(), childReference.path.size())));
    }

    /** The children in key order. */
    public Iterable<DataSnapshot> getChildren() {
        List<DataSnapshot> children = new ArrayList<>();
        for (Map.Entry<String, Object> e : FirebaseDatabase.children(value).entrySet()) {
            children.add(new DataSnapshot(reference.child(e.getKey()), e.getValue()));
        }
        return children;
    }
}
