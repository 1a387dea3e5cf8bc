package com.quavano.android.nilgiris;

/**
 * A state as StateAdapter lists it.
 */
public class State {
    private String stateName;

    public State(String stateName) {
        this.stateName = stateName;
    }

    public String getStateName() {
        return stateName;
    }
}
