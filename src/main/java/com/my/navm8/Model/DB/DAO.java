/*
 * Declares the Room queries for the four local tables; Room generates the implementation behind
 * MyDatabase.dao(). By default Room rejects these calls on the main thread. Every Manage_List
 * update also sets online = 0, and seleteAllManage_List returns exactly those rows, so locally
 * edited entries can be found later. Status is compared as text: '0' and '2' form the working
 * list, while '1' and '3' form the history.
 */
package com.my.navm8.Model.DB;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;

import com.my.navm8.Model.Image;
import com.my.navm8.Model.Manage_List;
import com.my.navm8.Model.Raw_Post_Code;
import com.my.navm8.Model.Search_History;

import java.util.List;

@Dao
public interface DAO {

    /**
     * With REPLACE, a row that repeats an existing (post_code, date_time) pair under the unique
     * index deletes the old row and inserts the new one.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void add_search_history(List<Search_History> data);

    @Query("Select * from Search_History")
    List<Search_History> getSearch_History();

    @Query("Delete from Search_History")
    void deleteHistory();

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void addPostCode(List<Raw_Post_Code> code);

    /**
     * Substring match: "AB1" also finds "XAB12". An empty argument gives the pattern '%%', which
     * matches every non-null postCode, while a null argument makes the pattern null, so no rows
     * match.
     */
    @Query("Select * from Raw_Post_Code where postCode LIKE '%' || :postCode || '%'")
    List<Raw_Post_Code> seletePostCode(String postCode);

    /**
     * Uses the same pattern as seletePostCode, so an empty argument deletes every row with a
     * non-null postCode.
     */
    @Query("Delete from Raw_Post_Code where postCode LIKE '%' || :postCode || '%'")
    void deletePostCode(String postCode);

    /**
     * Uses the default ABORT strategy, so inserting an id that already exists throws instead of
     * replacing the row.
     */
    @Insert
    void newManage_List(Manage_List manage_lists);

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void addAllManage_List(List<Manage_List> manage_lists);

    @Query("Delete from Manage_List")
    void deleteAllManage_List();

    @Query("Delete from Manage_List where id = :id")
    void deleteManageList(String id);

    @Query("Update Manage_List set status = :status , date_time = :date_time , online = 0 where id = :id")
    void update_status(String status, String date_time, Integer id);

    /**
     * Room stores the boolean as 1 or 0.
     */
    @Query("Update Manage_List set checked = :checked , online = 0 where id = :id")
    void setChecked(boolean checked, Integer id);

    @Query("Update Manage_List set view_order = :view_order , online = 0 where id = :id")
    void updateViewOrder(int view_order, Integer id);

    @Query("Update Manage_List set status = :status , date_time = :date_time,note = :note, sched_date_time= :sched_date_time, online = 0 where id = :id")
    void schedule_delivery(String status, String date_time, String note, String sched_date_time, Integer id);

    @Query("Select * from Manage_List where online = 0 ORDER BY view_order ASC")
    List<Manage_List> seleteAllManage_List();

    /**
     * Ordered by id, unlike the other list queries, which sort by view_order.
     */
    @Query("Select * from Manage_List where (status = '1' OR status = '3') AND checked = '1' ORDER BY id ASC")
    List<Manage_List> get_Selected_History_List();

    @Query("Select * from Manage_List where (status = '0' OR status = '2') ORDER BY view_order ASC")
    List<Manage_List> seleteManage_List();

    @Query("Select * from Manage_List where (status = '1' OR status = '3') ORDER BY view_order ASC")
    List<Manage_List> seleteHistory_List();

    /**
     * An id of 0 makes Room autogenerate a new row; an existing id replaces that row.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void setCapture_image(Image image);

    @Query("Select * from Image where manage_id = :manage_id ORDER BY id ASC")
    List<Image> getCaptureImage(int manage_id);
}
