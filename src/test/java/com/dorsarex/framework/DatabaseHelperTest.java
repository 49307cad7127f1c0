/*
 * Round-trips UmengMessageBean rows through DatabaseHelper on the Robolectric application: three
 * saves, a filtered and ordered query, an update read back, then deletion by id and of the whole
 * table.
 */
package com.dorsarex.framework;

import static org.junit.Assert.assertEquals;



import com.dorsarex.entity.UmengMessageBean;
import com.dorsarex.framework.db.DatabaseHelper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class DatabaseHelperTest {

	/**
	 * Builds an unsaved bean with the given type and time; its status is fixed at 2002, so the
	 * later update has a different value to write.
	 */
	private static UmengMessageBean message(String type, String time) {
		UmengMessageBean bean = new UmengMessageBean();
		bean.setMsgtype(type);
		bean.setTime(time);
		bean.setMessageStatus("2002");
		return bean;
	}

	@Test
	public void savesFindsUpdatesAndDeletes() {
		DatabaseHelper db = DatabaseHelper.create(RuntimeEnvironment.getApplication(), "test.db", false);
		UmengMessageBean first = message("1", "2026-01-01 10:00:00");
		db.save(first);
		db.save(message("3", "2026-01-02 10:00:00"));
		db.save(message("2", "2026-01-03 10:00:00"));

		// Of the three saved types only 1 and 2 match, and ordering by time descending puts the
		// type 2 bean, saved last, first.
		List<UmengMessageBean> comments = db.findAllByWhere(UmengMessageBean.class, " msgtype in ('1','2') order by time desc");
		assertEquals(2, comments.size());
		assertEquals("2", comments.get(0).getMsgtype());

		first.setMessageStatus("2001");
		db.update(first);
		assertEquals("2001", db.findAllByWhere(UmengMessageBean.class, " msgtype = '1'").get(0).getMessageStatus());

		db.deleteById(UmengMessageBean.class, first.getId());
		assertEquals(2, db.findAll(UmengMessageBean.class).size());
		db.deleteAll(UmengMessageBean.class);
		assertEquals(0, db.findAll(UmengMessageBean.class).size());
	}
}
