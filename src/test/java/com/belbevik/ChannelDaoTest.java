/*
 * Tests ChannelDao against the app's channel database: inserting, looking up by id, name and type,
 * filtering on like and lock, updating, deleting, and replacing a row that has the same id. The id
 * lists show that getAll and the filters return channels ordered by position, not by insertion
 * order. Every test gets its DAO from BaseApp, and the database is closed after each test.
 */
package com.belbevik;

import com.belbevik.core.base.BaseApp;
import com.belbevik.core.channeldao.ChannelDao;
import com.belbevik.core.channeldao.ChannelData;

import org.junit.After;
import org.junit.Test;

import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

public class ChannelDaoTest extends AppTest {

    /**
     * The type and param are derived from the id so that lookups can be checked. For example, id
     * "b" gets type "type-b" and param "param-b".
     */
    private static ChannelData channel(String id, int position, String name, boolean like, int lock) {
        ChannelData data = new ChannelData(position, name);
        data.setId(id);
        data.setLike(like);
        data.setLock(lock);
        data.setType("type-" + id);
        data.setParam("param-" + id);
        return data;
    }

    /** The ids of the channels, in their order. */
    private static List<String> ids(List<ChannelData> channels) {
        List<String> ids = new ArrayList<>();
        for (ChannelData channel : channels) {
            ids.add(channel.getId());
        }
        return ids;
    }

    @After
    public void closeDatabase() {
        BaseApp.getInstance().getChannelDatabase().close();
    }

    @Test
    public void storesFindsFiltersUpdatesAndDeletesChannels() {
        ChannelDao dao = BaseApp.getInstance().getChannelDatabase().channelDao();
        // The channels go in with positions 2, 0, 1, yet getAll returns a, b, c, so the result
        // follows position.
        dao.insertAll(channel("c", 2, "体育", false, 0), channel("a", 0, "要闻", true, 1), channel("b", 1, "本地", true, 0));
        assertEquals(List.of("a", "b", "c"), ids(dao.getAll()));
        ChannelData b = dao.findChannelById("b");
        assertEquals("本地" + 1 + true + 0 + "type-b" + "param-b", b.getCatename() + b.getPosition() + b.isLike() + b.getLock() + b.getType() + b.getParam());
        assertEquals("c", dao.findChannelByName("体育").getId());
        assertEquals("a", dao.findChannelByType("type-a").getId());
        // A lookup that finds no row returns null rather than throwing.
        assertNull(dao.findChannelById("x"));
        assertNull(dao.findChannelByName("x"));
        assertNull(dao.findChannelByType("x"));
        assertEquals(List.of("a", "b"), ids(dao.loadAllIsLike(true)));
        assertEquals(List.of("c"), ids(dao.loadAllIsLike(false)));
        assertEquals(List.of("a"), ids(dao.loadAllIsLock(true)));
        assertEquals(List.of("b", "c"), ids(dao.loadAllIsLock(false)));

        // After the update, c has position 0 and a has position 3. The order therefore becomes
        // c(0), b(1), a(3), and c now counts as locked.
        dao.upDate(channel("c", 0, "体育", true, 1), channel("a", 3, "要闻", true, 1));
        assertEquals(List.of("c", "b", "a"), ids(dao.getAll()));
        assertEquals(List.of("c", "a"), ids(dao.loadAllIsLock(true)));
        // The delete matches on id alone: this b has a different position, a null name and other
        // flags, yet the stored row is removed.
        dao.delete(channel("b", 0, null, false, 0));
        assertEquals(List.of("c", "a"), ids(dao.getAll()));
    }

    @Test
    public void savingAnExistingIdReplacesTheRow() {
        ChannelDao dao = BaseApp.getInstance().getChannelDatabase().channelDao();
        // Inserting a second channel with id "a" replaces the first row instead of failing or
        // adding a duplicate; the assertions below show the newer values.
        dao.insertAll(channel("a", 0, "要闻", false, 0));
        dao.insertAll(channel("a", 5, "头条", true, 0));
        List<ChannelData> all = dao.getAll();
        assertEquals(1, all.size());
        assertEquals("头条" + 5 + true, all.get(0).getCatename() + all.get(0).getPosition() + all.get(0).isLike());
    }
}
