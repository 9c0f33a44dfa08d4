/*
 * Holds a joke's table id and text, both final; it is Serializable so that a list of jokes can
 * travel in an intent extra.
 */
package com.ixretec.blagues.model;

import java.io.Serializable;

/** One joke: its id in its table and its text. */
public class Joke implements Serializable {

    private final int id;
    private final String text;

    public Joke(int id, String text) {
        this.id = id;
        this.text = text;
    }

    public int getId() {
        return id;
    }

    public String getText() {
        return text;
    }
}
