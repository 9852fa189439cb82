// Stand-in for the video-call service (a hosted room server plus the SDK that renders its video),
// which cannot be had here. Written for this app; it copies no real SDK. A room is a process-wide
// list of connections by name: it reports who is in the room, on the main thread, and never draws
// video. The token is the service's grant, a JWT: the participant's identity is its payload's
// grants.identity (the signature is not checked).
package video;

import android.os.Handler;
import android.os.Looper;
import android.util.Base64;

import org.json.JSONException;
import org.json.JSONObject;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class VideoRoom {

    public interface Listener {
        void onConnected(VideoRoom room);

        /** Someone joined or left; getParticipants() tells who is in the room now. */
        void onParticipantsChanged(VideoRoom room);

        void onDisconnected(VideoRoom room);
    }

    private static final Map<String, List<VideoRoom>> ROOMS = new HashMap<>();

    private final String name;
    private final String identity;
    private final Listener listener;

    private VideoRoom(String name, String identity, Listener listener) {
        this.name = name;
        this.identity = identity;
        this.listener = listener;
    }

    /** Joins the named room as the token's identity; the listener hears onConnected, then every change. */
    public static VideoRoom connect(String token, String roomName, Listener listener) {
        VideoRoom room = new VideoRoom(roomName, identityOf(token), listener);
        List<VideoRoom> others;
        synchronized (ROOMS) {
            List<VideoRoom> members = ROOMS.get(roomName);
            if (members == null) {
                members = new ArrayList<>();
                ROOMS.put(roomName, members);
            }
            others = new ArrayList<>(members);
            members.add(room);
        }
        post(room, 0);
        for (VideoRoom other : others) post(other, 1);
        return room;
    }

    /** The identities in the room now, in the order they joined, this one included while connected. */
    public List<String> getParticipants() {
        List<String> identities = new ArrayList<>();
        synchronized (ROOMS) {
            List<VideoRoom> members = ROOMS.get(name);
            if (members != null) {
                for (VideoRoom member : members) identities.add(member.identity);
            }
        }
        return identities;
    }

    /** Leaves the room; the others hear the change. A second call does nothing. */
    public void disconnect() {
        List<VideoRoom> others;
        synchronized (ROOMS) {
            List<VideoRoom> members = ROOMS.get(name);
            if (members == null || !members.remove(this)) return;
            if (members.isEmpty()) ROOMS.remove(name);
            others = new ArrayList<>(members);
        }
        post(this, 2);
        for (VideoRoom other : others) post(other, 1);
    }

    private static String identityOf(String token) {
        String[] parts = token.split("\\.");
        if (parts.length != 3) throw new IllegalArgumentException("Not a video access token");
        try {
            String payload = new String(Base64.decode(parts[1], Base64.URL_SAFE | Base64.NO_PADDING | Base64.NO_WRAP), StandardCharsets.UTF_8);
            return new JSONObject(payload).getJSONObject("grants").getString("identity");
        } catch (JSONException | IllegalArgumentException e) {
            throw new IllegalArgumentException("Not a video access token", e);
        }
    }

    private static void post(final VideoRoom room, final int event) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (event == 0) room.listener.onConnected(room);
                else if (event == 1) room.listener.onParticipantsChanged(room);
                else room.listener.onDisconnected(room);
            }
        });
    }
}
