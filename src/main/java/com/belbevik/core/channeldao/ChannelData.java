/*
 * One row per channel, keyed by id. position and catename are fixed when the object is made and
 * everything else is set afterwards. Room rebuilds rows through the two-argument constructor and
 * the setters.
 */
package com.belbevik.core.channeldao;

import androidx.annotation.NonNull;
import androidx.room.Entity;
import androidx.room.PrimaryKey;

/**
 * A news channel: its place in the channel bar, name, whether it is liked or locked, and how it opens.
 */
@Entity
public class ChannelData {

    /**
     * Sorts getAll and the liked and locked lists in ChannelDao.
     */
    private final int position;
    private final String catename;
    /**
     * The key column is not null, so set id before inserting; insertAll with an existing id
     * replaces that row.
     */
    @PrimaryKey
    @NonNull
    private String id;
    private boolean isLike;
    private String type;
    private String param;
    private int lock;

    public ChannelData(int position, String catename) {
        this.position = position;
        this.catename = catename;
    }

    public int getPosition() {
        return position;
    }

    public String getCatename() {
        return catename;
    }

    @NonNull
    public String getId() {
        return id;
    }

    public void setId(@NonNull String id) {
        this.id = id;
    }

    public boolean isLike() {
        return isLike;
    }

    public void setLike(boolean like) {
        isLike = like;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getParam() {
        return param;
    }

    public void setParam(String param) {
        this.param = param;
    }

    public int getLock() {
        return lock;
    }

    public void setLock(int lock) {
        this.lock = lock;
    }
}
