/*
 * Declares the reads and writes on bookmarks. get has no ORDER BY, so rows come in the table's own
 * order. search matches the same text against title and webUrl with SQLite LIKE, which ignores
 * ASCII case, so "News" matches "top news". A null text matches no row.
 */
package datasource;

import androidx.room.Dao;
import androidx.room.Delete;
import androidx.room.Insert;
import androidx.room.Query;

import com.beltato.browser.my.search.easy.database.BMEntity;

import java.util.List;

/**
 * The bookmark table `Book.db`. BookmarkDataSource_Impl runs these statements.
 */
@Dao
public interface BookmarkDataSource {
    @Query("SELECT * FROM `Book.db`")
    List<BMEntity> get();

    /**
     * Bookmarks whose title or URL contains the text.
     */
    @Query("SELECT * FROM `Book.db` WHERE title LIKE '%' || :content || '%' OR webUrl LIKE '%' || :content || '%'")
    List<BMEntity> search(String content);

    @Insert
    void insert(BMEntity entity);

    /**
     * Removes the row with the entity's id. The other fields play no part.
     */
    @Delete
    void delete(BMEntity entity);
}
