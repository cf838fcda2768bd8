// Stand-in for the legacy Firebase realtime-database client (com.firebase:firebase-client-android 2.x):
// an in-memory database for the running app instead of the Firebase servers. Each node (the path part
// of its URL) keeps its children in order; push() makes a child with an increasing key, setValue()
// stores the value and tells the parent node's child listeners, and a new child listener first
// receives the children already there.
package com.firebase.client;

import android.content.Context;

import java.net.URI;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class Firebase {

    private static final Map<String, LinkedHashMap<String, Object>> children = new HashMap<>();
    private static final Map<String, List<ChildEventListener>> listeners = new HashMap<>();
    private static long lastPushTime;

    private final String url;
    private final String path;

    public static void setAndroidContext(Context context) {
        // the in-memory store needs no context
    }

    public Firebase(String url) {
        this.url = url.replaceAll("/+$", "");
        this.path = URI.create(this.url).getPath();
    }

    public Firebase child(String name) {
        return new Firebase(url + "/" + name);
    }

    public Firebase push() {
        synchronized (children) {
            // Keys here are "-" plus a millisecond count kept strictly increasing: two pushes in
            // millisecond 1000 give -1000 and -1001. The real client makes 20-character push ids
            // instead.
            lastPushTime = Math.max(System.currentTimeMillis(), lastPushTime + 1);
            return child("-" + lastPushTime);
        }
    }

    public void setValue(Object value) {
        String parent = path.substring(0, path.lastIndexOf('/'));
        String key = path.substring(path.lastIndexOf('/') + 1);
        Object stored = value instanceof Map ? new HashMap<>((Map<?, ?>) value) : value;
        String previousKey = null;
        boolean existed;
        List<ChildEventListener> toTell;
        synchronized (children) {
            LinkedHashMap<String, Object> siblings = childrenOf(parent);
            existed = siblings.containsKey(key);
            for (String k : siblings.keySet()) {
                if (k.equals(key)) {
                    break;
                }
                previousKey = k;
            }
            siblings.put(key, stored);
            toTell = new ArrayList<>(listenersOf(parent));
        }
        // Listeners run at once on the thread that called setValue, after the lock is released.
        // The real client delivers these events later, on the main thread.
        for (ChildEventListener listener : toTell) {
            if (existed) {
                listener.onChildChanged(new DataSnapshot(stored), previousKey);
            } else {
                listener.onChildAdded(new DataSnapshot(stored), previousKey);
            }
        }
    }

    public ChildEventListener addChildEventListener(ChildEventListener listener) {
        Map<String, Object> existing;
        synchronized (children) {
            listenersOf(path).add(listener);
            existing = new LinkedHashMap<>(childrenOf(path));
        }
        String previousKey = null;
        for (Map.Entry<String, Object> child : existing.entrySet()) {
            listener.onChildAdded(new DataSnapshot(child.getValue()), previousKey);
            previousKey = child.getKey();
        }
        return listener;
    }

    public void removeEventListener(ChildEventListener listener) {
        synchronized (children) {
            listenersOf(path).remove(listener);
        }
    }

    private static LinkedHashMap<String, Object> childrenOf(String nodePath) {
        LinkedHashMap<String, Object> map = children.get(nodePath);
        if (map == null) {
            map = new LinkedHashMap<>();
            children.put(nodePath, map);
        }
        return map;
    }

    private static List<ChildEventListener> listenersOf(String nodePath) {
        List<ChildEventListener> list = listeners.get(nodePath);
        if (list == null) {
            list = new ArrayList<>();
            listeners.put(nodePath, list);
        }
        return list;
    }
}
