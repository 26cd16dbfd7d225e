/*
 * Declares history writes and reads. Both reads put the largest systemTime first, and rows with
 * equal times come in no set order. search applies one text to title and webUrl through LIKE,
 * ignoring ASCII case. A null text matches nothing.
 */
package datasource;

import androidx.room.Dao;
import androidx.room.Delete;
import androidx.room.Insert;
import androidx.room.Query;

import com.beltato.browser.my.search.easy.database.HistoryEntity;

import java.util.List;

/**
 * The history table `history.db`, read newest first. HistoryDataSource_Impl runs these statements.
 */
@Dao
public interface HistoryDataSource {
    @Insert
    void insert(HistoryEntity entity);

    /**
     * Returns every stored visit; the SQL does the sorting, not the caller.
     */
    @Query("SELECT * FROM `history.db` ORDER BY systemTime DESC")
    List<HistoryEntity> get();

    /**
     * Entries whose title or URL contains the text.
     */
    @Query("SELECT * FROM `history.db` WHERE title LIKE '%' || :content || '%' OR webUrl LIKE '%' || :content || '%' ORDER BY systemTime DESC")
    List<HistoryEntity> search(String content);

    /**
     * Matches by id alone. An entity that was never stored keeps id 0 and removes nothing.
     */
    @Delete
    void delete(HistoryEntity entity);
}
