/*
 * Stand-in for Firebase Realtime Database: a path in FirebaseDatabase's JSON tree.
 */
package com.google.firebase.database;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;

public class DatabaseReference {
    private final FirebaseDatabase database;
    private final List<String> names = new ArrayList<>();

    DatabaseReference(FirebaseDatabase database, String path) {
        this.database = database;
        for (String name : path.split("/")) {
            if (!name.isEmpty()) {
                names.add(name);
            }
        }
    }

    public DatabaseReference child(String name) {
        // Names are not checked here, unlike Firebase, which throws for names containing '.', '#',
        // '$', '[' or ']'.
        return new DatabaseReference(database, String.join("/", names) + "/" + name);
    }

    /** Replaces the node with the object's JSON; null removes it. */
    public void setValue(Object value) {
        synchronized (database.root) {
            JsonObject parent = database.root;
            for (String name : names.subList(0, names.size() - 1)) {
                if (!(parent.get(name) instanceof JsonObject)) {
                    parent.add(name, new JsonObject());
                }
                parent = parent.getAsJsonObject(name);
            }
            String last = names.get(names.size() - 1);
            if (value == null) {
                parent.remove(last);
            } else {
                parent.add(last, new Gson().toJsonTree(value));
            }
        }
    }

    public void addListenerForSingleValueEvent(final ValueEventListener listener) {
        database.mainHandler.post(new Runnable() {
            @Override
            public void run() {
                // Only onDataChange is ever called here; Firebase calls onCancelled when security
                // rules deny the read.
                listener.onDataChange(new DataSnapshot(node()));
            }
        });
    }

    private JsonElement node() {
        synchronized (database.root) {
            JsonElement node = database.root;
            for (String name : names) {
                if (!(node instanceof JsonObject)) {
                    return null;
                }
                node = ((JsonObject) node).get(name);
            }
            return node == null ? null : node.deepCopy();
        }
    }
}
