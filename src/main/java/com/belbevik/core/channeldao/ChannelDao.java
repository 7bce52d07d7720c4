/*
 * Room generates the queries for ChannelData rows. The list queries return rows sorted by their
 * stored position, and the single-row finds return the first match.
 */
package com.belbevik.core.channeldao;

import androidx.room.Dao;
import androidx.room.Delete;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;
import androidx.room.Update;

import java.util.List;

/**
 * The app's store of news channels.
 */
@Dao
public interface ChannelDao {

    /**
     * A row whose id already exists replaces the old row instead of failing.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insertAll(ChannelData... datas);

    @Delete
    void delete(ChannelData data);

    /**
     * Rows are matched by id; a row with no match changes nothing.
     */
    @Update
    void upDate(ChannelData... datas);

    @Query("SELECT * FROM ChannelData ORDER BY position")
    List<ChannelData> getAll();

    /**
     * Gives null when no row has that id.
     */
    @Query("SELECT * from ChannelData where id = :id LIMIT 1")
    ChannelData findChannelById(String id);

    @Query("SELECT * from ChannelData where catename = :name LIMIT 1")
    ChannelData findChannelByName(String name);

    /**
     * IN with a single value acts as equality, so this returns the liked or the not-liked rows.
     */
    @Query("SELECT * FROM ChannelData WHERE isLike IN (:isLike) ORDER BY position")
    List<ChannelData> loadAllIsLike(boolean isLike);

    @Query("SELECT * FROM ChannelData WHERE lock IN (:isLock) ORDER BY position")
    List<ChannelData> loadAllIsLock(boolean isLock);

    @Query("SELECT * from ChannelData where type = :type LIMIT 1")
    ChannelData findChannelByType(String type);
}
