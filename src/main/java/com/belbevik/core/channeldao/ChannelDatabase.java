/*
 * A one-table Room database of ChannelData at schema version 1 that hands out one DAO per database
 * object.
 */
package com.belbevik.core.channeldao;

import androidx.room.Database;
import androidx.room.RoomDatabase;

/**
 * The app's channel database, opened once by BaseApp. Its DAO is the checked-in ChannelDao_Impl.
 */
@Database(entities = {ChannelData.class}, version = 1, exportSchema = false)
public abstract class ChannelDatabase extends RoomDatabase {

    // Made along with the database object, so every channelDao call returns the same DAO.
    private final ChannelDao channelDao = new ChannelDao_Impl(this);

    public ChannelDao channelDao() {
        return channelDao;
    }
}
