// Stand-in for Firebase Realtime Database (com.google.firebase:firebase-database), which no
// registry here serves. Written for this app from its callers; not the real library. It keeps one
// process-wide tree of values in memory and tells listeners, on the main thread, when a value under
// their path changes.
package com.google.firebase.database;

import android.os.Handler;
import android.os.Looper;

import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.SortedMap;
import java.util.TreeMap;

/**
 * A single instance holds the whole tree under its own lock. Each write rebuilds the nodes along
 * the changed paths, compares old and new values at every listener's path, and posts the
 * differences to the main thread, where a listener removed in the meantime is skipped. Unlike the
 * real library, nothing is saved or synced with a server, and getInstance needs no FirebaseApp to
 * be initialized first.
 */
public class FirebaseDatabase {

    private static FirebaseDatabase instance;

    /**
     * Children are ordered by key as the real database orders them: keys that are 32-bit integers
     * first, by number, then the other keys as strings (push keys sort by creation time).
     */
    static final Comparator<String> KEY_ORDER = new Comparator<String>() {
        @Override
        public int compare(String a, String b) {
            Integer x = asInt(a);
            Integer y = asInt(b);
            if (x != null && y != null) return x.compareTo(y);
            if (x != null) return -1;
            if (y != null) return 1;
            return a.compareTo(b);
        }
    };

    private static final String PUSH_CHARS = "-0123456789ABCDEFGHIJKLMNOPQRSTUVWXYZ_abcdefghijklmnopqrstuvwxyz";

    /** The whole tree. A node is a SortedMap that is never changed after it is built; a write builds new nodes along its path. */
    private Object root;
    private final List<Registration> registrations = new ArrayList<>();
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private final SecureRandom random = new SecureRandom();
    private long lastPushTime;
    private int pushCounter;

    public static synchronized FirebaseDatabase getInstance() {
        if (instance == null) {
            instance = new FirebaseDatabase();
        }
        return instance;
    }

    public DatabaseReference getReference() {
        return new DatabaseReference(this, Collections.<String>emptyList());
    }

    /**
     * The real library rejects paths that hold '.', '#', '$', '[' or ']'; this stub does not check
     * them.
     */
    public DatabaseReference getReference(String path) {
        return getReference().child(path);
    }

    // ---- used by DatabaseReference ----

    synchronized Object read(List<String> path) {
        return valueAt(root, path);
    }

    /** Applies every (path, value) pair as one change, then tells the listeners whose value changed. */
    synchronized void write(Map<List<String>, Object> updates) {
        Object oldRoot = root;
        Object newRoot = root;
        for (Map.Entry<List<String>, Object> e : updates.entrySet()) {
            newRoot = put(newRoot, e.getKey(), 0, Values.toTree(e.getValue()));
        }
        root = newRoot;
        for (Registration r : new ArrayList<>(registrations)) {
            Object before = valueAt(oldRoot, r.ref.path);
            Object after = valueAt(newRoot, r.ref.path);
            if (!Objects.equals(before, after)) {
                if (r.valueListener != null) {
                    postValue(r, after);
                } else {
                    postChildChanges(r, before, after);
                }
            }
        }
    }

    synchronized void addValueListener(DatabaseReference ref, ValueEventListener listener, boolean once) {
        Registration r = new Registration(ref, listener, null, once);
        if (!once) registrations.add(r);
        postValue(r, valueAt(root, ref.path));
    }

    synchronized void addChildListener(DatabaseReference ref, ChildEventListener listener) {
        Registration r = new Registration(ref, null, listener, false);
        registrations.add(r);
        postChildChanges(r, null, valueAt(root, ref.path));
    }

    synchronized void removeListener(DatabaseReference ref, Object listener) {
        for (int i = registrations.size() - 1; i >= 0; i--) {
            Registration r = registrations.get(i);
            if (r.ref.path.equals(ref.path) && (r.valueListener == listener || r.childListener == listener)) {
                registrations.remove(i);
            }
        }
    }

    /** A 20-character key that sorts after every key pushed before it in this process. */
    synchronized String newPushKey() {
        // As in real push keys, 8 time characters lead. The real library fills the other 12 with
        // random characters and bumps them within one millisecond, while this stub puts a
        // 4-character counter ahead of 8 random ones.
        long now = System.currentTimeMillis();
        if (now == lastPushTime) {
            pushCounter++;
        } else {
            lastPushTime = now;
            pushCounter = 0;
        }
        StringBuilder key = new StringBuilder();
        long t = now;
        char[] time = new char[8];
        for (int i = 7; i >= 0; i--) {
            time[i] = PUSH_CHARS.charAt((int) (t % 64));
            t /= 64;
        }
        key.append(time);
        int c = pushCounter;
        char[] counter = new char[4];
        for (int i = 3; i >= 0; i--) {
            counter[i] = PUSH_CHARS.charAt(c % 64);
            c /= 64;
        }
        key.append(counter);
        for (int i = 0; i < 8; i++) {
            key.append(PUSH_CHARS.charAt(random.nextInt(64)));
        }
        return key.toString();
    }

    // ---- delivery on the main thread ----

    private void postValue(final Registration r, Object value) {
        final DataSnapshot snapshot = new DataSnapshot(r.ref, value);
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                if (r.once || isRegistered(r)) {
                    r.valueListener.onDataChange(snapshot);
                }
            }
        });
    }

    /**
     * The real ChildEventListener also reports children that move; this stub sends only removals,
     * additions and changes.
     */
    private void postChildChanges(final Registration r, Object before, Object after) {
        SortedMap<String, Object> oldChildren = children(before);
        SortedMap<String, Object> newChildren = children(after);
        for (Map.Entry<String, Object> e : oldChildren.entrySet()) {
            if (!newChildren.containsKey(e.getKey())) {
                final DataSnapshot removed = new DataSnapshot(r.ref.child(e.getKey()), e.getValue());
                mainHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        if (isRegistered(r)) r.childListener.onChildRemoved(removed);
                    }
                });
            }
        }
        String previous = null;
        for (Map.Entry<String, Object> e : newChildren.entrySet()) {
            final String previousKey = previous;
            final DataSnapshot child = new DataSnapshot(r.ref.child(e.getKey()), e.getValue());
            if (!oldChildren.containsKey(e.getKey())) {
                mainHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        if (isRegistered(r)) r.childListener.onChildAdded(child, previousKey);
                    }
                });
            } else if (!Objects.equals(oldChildren.get(e.getKey()), e.getValue())) {
                mainHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        if (isRegistered(r)) r.childListener.onChildChanged(child, previousKey);
                    }
                });
            }
            previous = e.getKey();
        }
    }

    private synchronized boolean isRegistered(Registration r) {
        return registrations.contains(r);
    }

    // ---- the tree ----

    static Object valueAt(Object node, List<String> path) {
        for (String segment : path) {
            if (!(node instanceof SortedMap)) return null;
            node = ((SortedMap<?, ?>) node).get(segment);
        }
        return node;
    }

    @SuppressWarnings("unchecked")
    static SortedMap<String, Object> children(Object node) {
        if (node instanceof SortedMap) return (SortedMap<String, Object>) node;
        return new TreeMap<>(KEY_ORDER);
    }

    /** Returns a copy of node with value at path; null removes, and a node left empty goes too. */
    private static Object put(Object node, List<String> path, int index, Object value) {
        if (index == path.size()) return value;
        SortedMap<String, Object> copy = new TreeMap<>(KEY_ORDER);
        copy.putAll(children(node));
        String segment = path.get(index);
        Object child = put(copy.get(segment), path, index + 1, value);
        if (child == null) {
            copy.remove(segment);
        } else {
            copy.put(segment, child);
        }
        return copy.isEmpty() ? null : copy;
    }

    private static Integer asInt(String key) {
        if (key.isEmpty() || key.length() > 11) return null;
        try {
            Integer number = Integer.valueOf(key);
            // "01" or "+1" stay strings, so that no two keys compare as equal.
            return number.toString().equals(key) ? number : null;
        } catch (NumberFormatException e) {
            return null;
        }
    }

    private static final class Registration {
        final DatabaseReference ref;
        final ValueEventListener valueListener;
        final ChildEventListener childListener;
        final boolean once;

        Registration(DatabaseReference ref, ValueEventListener valueListener, ChildEventListener childListener, boolean once) {
            this.ref = ref;
            this.valueListener = valueListener;
            this.childListener = childListener;
            this.once = once;
        }
    }
}
