/*
 * Holds one user's id, which is -1 from SharedPrefManager when signed out.
 */
package com.quavano.android.nilgiris.model;

public class User {
    private int id;

    public User(int id) {
        this.id = id;
    }

    public int getId() {
        return id;
    }
}
