/*
 * Same columns as a bookmark plus systemTime, which both history queries sort on. id 0 means the
 * row has not been stored yet.
 */
package com.beltato.browser.my.search.easy.database;

import androidx.room.Entity;
import androidx.room.PrimaryKey;

/**
 * One visited page, a row of the table `history.db` (columns as RoomImpl_Impl creates them).
 * systemTime is the moment the page started loading, in milliseconds.
 */
@Entity(tableName = "history.db")
public class HistoryEntity {
    @PrimaryKey(autoGenerate = true)
    public int id;
    public String host;
    public String iconUrl;
    public String webUrl;
    public String title;
    public long systemTime;
}
