/*
 * Each field maps onto one column. id 0 marks a row not yet inserted, since insert binds 0 as NULL
 * and the table assigns the id.
 */
package com.beltato.browser.my.search.easy.database;

import androidx.room.Entity;
import androidx.room.PrimaryKey;

/**
 * One bookmark, a row of the table `Book.db` (columns as RoomImpl_Impl creates them).
 */
@Entity(tableName = "Book.db")
public class BMEntity {
    @PrimaryKey(autoGenerate = true)
    public int id;
    public String host;
    public String iconUrl;
    public String webUrl;
    public String title;
}
