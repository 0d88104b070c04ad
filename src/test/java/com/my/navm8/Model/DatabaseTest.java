/*
 * Runs DAO queries on the Robolectric test database. The tests check the status split between the
 * active and history lists and their order, and the insert and replace rules for ids. They also
 * check substring matching on postcodes, de-duplication of search history, images grouped by row
 * and the list converters.
 */
package com.my.navm8.Model;

import static com.my.navm8.TestData.row;
import static org.junit.Assert.*;

import android.database.sqlite.SQLiteConstraintException;

import com.my.navm8.Model.DB.DAO;
import com.my.navm8.TestData;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class DatabaseTest {
    private final DAO dao = TestData.database().dao();

    /**
     * Reduces rows to their ids so that list order can be compared directly.
     */
    private static List<Integer> ids(List<Manage_List> rows) {
        List<Integer> ids = new ArrayList<>();
        for (Manage_List row : rows) {
            ids.add(row.getId());
        }
        return ids;
    }

    @Test
    public void statusesSplitActiveFromHistory() {
        dao.addAllManage_List(Arrays.asList(row(1, "a", "0", 4), row(2, "b", "1", 3), row(3, "c", "2", 2), row(4, "d", "3", 1)));
        // Statuses '0' and '2' count as active, '1' and '3' as history. Both lists come back in
        // ascending view order, so id 3 (order 2) precedes id 1 (order 4).
        assertEquals(Arrays.asList(3, 1), ids(dao.seleteManage_List()));
        assertEquals(Arrays.asList(4, 2), ids(dao.seleteHistory_List()));

        // The update methods take the row id last. schedule_delivery writes status, note and
        // scheduled time to row 1, which, with status '2', stays active.
        dao.schedule_delivery("2", "now", "ring twice", "later", 1);
        Manage_List deferred = dao.seleteManage_List().get(1);
        assertEquals("ring twice", deferred.note);
        assertEquals("later", deferred.sched_date_time);
        // Setting row 1 to '1' moves it into history, where its order 4 puts it last. Row 3's
        // order becomes 9, and only row 2 is checked.
        dao.update_status("1", "now", 1);
        dao.updateViewOrder(9, 3);
        dao.setChecked(true, 2);
        assertEquals(Arrays.asList(2), ids(dao.get_Selected_History_List()));
        assertEquals(Arrays.asList(4, 2, 1), ids(dao.seleteHistory_List()));
        assertEquals(9, dao.seleteManage_List().get(0).getView_order());
    }

    @Test
    public void newRowWithTakenIdFailsWhileAddAllReplaces() {
        dao.newManage_List(row(1, "a", "0", 0));
        // A second plain insert with a used id throws, while addAllManage_List overwrites the old
        // row.
        assertThrows(SQLiteConstraintException.class, () -> dao.newManage_List(row(1, "b", "0", 0)));
        dao.addAllManage_List(Arrays.asList(row(1, "b", "0", 0)));
        assertEquals("b", dao.seleteManage_List().get(0).getAddress());
        // deleteManageList takes the id as a string.
        dao.deleteManageList("1");
        assertTrue(dao.seleteManage_List().isEmpty());
    }

    @Test
    public void postCodesMatchAndDeleteBySubstring() {
        List<Raw_Post_Code> codes = new ArrayList<>();
        for (String[] c : new String[][]{{"u1", "AB1 2CD"}, {"u2", "AB1 9ZZ"}, {"u3", "XY3 4AB"}}) {
            Raw_Post_Code code = new Raw_Post_Code();
            code.setUprn(c[0]);
            code.setPostCode(c[1]);
            codes.add(code);
        }
        dao.addPostCode(codes);
        // Matching is by substring anywhere in the postcode, so 'AB' also hits a code that only
        // ends in AB. deletePostCode follows the same rule, so only u3 is left, and an empty
        // pattern returns it.
        assertEquals(3, dao.seletePostCode("AB").size());
        assertEquals(2, dao.seletePostCode("AB1").size());
        dao.deletePostCode("AB1");
        assertEquals("u3", dao.seletePostCode("").get(0).getUprn());
    }

    @Test
    public void searchHistoryReplacesTheSameSearchAndImagesFollowTheirRow() {
        Search_History search = new Search_History();
        search.setPostCode("AB1");
        search.setDateTime("2026-12-01");
        // Adding the same search twice leaves a single row.
        dao.add_search_history(Arrays.asList(search, search));
        assertEquals(1, dao.getSearch_History().size());
        dao.deleteHistory();
        assertTrue(dao.getSearch_History().isEmpty());

        // Images are not replaced per row: id 7 gets two entries and id 8 gets one.
        for (int manageId : new int[]{7, 8, 7}) {
            Image image = new Image();
            image.setManage_id(manageId);
            image.setLocal_image("/img/" + manageId);
            dao.setCapture_image(image);
        }
        assertEquals(2, dao.getCaptureImage(7).size());
        assertEquals("/img/8", dao.getCaptureImage(8).get(0).getLocal_image());
    }

    @Test
    public void convertersKeepNullApartFromEmpty() {
        Converters converters = new Converters();
        // Null maps to null in both directions, while an empty list becomes the JSON text [], so
        // an absent list stays distinct from an empty one.
        assertNull(converters.fromValuesToList(null));
        assertNull(converters.toOptionValuesList(null));
        assertEquals("[]", converters.fromValuesToList(new ArrayList<>()));
        Image image = new Image();
        image.setLocal_image("/a.jpg");
        ArrayList<Image> images = new ArrayList<>(Arrays.asList(image));
        // A one-image list survives the round trip through text with its local path intact.
        assertEquals("/a.jpg", converters.toOptionValuesList(converters.fromValuesToList(images)).get(0).getLocal_image());
    }
}
