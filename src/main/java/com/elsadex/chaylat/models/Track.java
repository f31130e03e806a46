package com.elsadex.chaylat.models;

import java.io.Serializable;

/**
 * A chant bundled as a raw resource.
 */
public class Track implements Serializable {

    private String title;
    private int rawId;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public int getRawId() {
        return rawId;
    }

    public void setRawId(int rawId) {
        this.rawId = rawId;
    }

    /** A list row shows the title. */
    @Override
    public String toString() {
        return title;
    }
}
