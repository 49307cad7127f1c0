/*
 * Maps plain Java beans to SQLite rows by reflection. Every public method first calls table(),
 * which on a class's first use builds a Table of its storable fields, runs CREATE TABLE IF NOT
 * EXISTS and caches the Table. save and update turn a bean into ContentValues through
 * Table.values. findAll and findAllByWhere run a raw SELECT and let Table.read rebuild one bean
 * per cursor row. The database is opened writable once, in the constructor, and every call shares
 * it.
 */
package com.dorsarex.framework.db;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.dorsarex.framework.log.LogUtils;

import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Stores beans in SQLite, one table per bean class named after the class. The table is made on
 * first use from the bean's String, number and boolean fields; the field named id (or _id) is the
 * primary key, given by the database when it is an int or Integer left at 0 or null. With the
 * config enabled every statement is logged.
 */
public class DatabaseHelper {

	private static final String TAG = "DatabaseHelper";

	/**
	 * Supplies the context, file name and version, and whether log() prints.
	 */
	private final DbConfig config;

	private final SQLiteDatabase database;

	/**
	 * One Table per bean class, filled only inside the synchronized table(), so each class's
	 * CREATE TABLE runs once per helper.
	 */
	private final Map<Class<?>, Table> tables = new HashMap<Class<?>, Table>();

	private DatabaseHelper(DbConfig config) {
		this.config = config;
		// onCreate and onUpgrade do nothing because tables are made lazily in table().
		// getWritableDatabase opens or creates the file during construction.
		database = new SQLiteOpenHelper(config.getContext(), config.getName(), null,
				config.getVersion()) {
			@Override
			public void onCreate(SQLiteDatabase db) {
			}

			@Override
			public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
			}
		}.getWritableDatabase();
	}

	/**
	 * Only context, name and logging are set here; the version is whatever DbConfig holds by
	 * itself.
	 */
	public static DatabaseHelper create(Context context, String name, boolean debug) {
		DbConfig config = new DbConfig();
		config.setContext(context);
		config.setName(name);
		config.setEnabled(debug);
		return new DatabaseHelper(config);
	}

	public void save(Object bean) {
		Table table = table(bean.getClass());
		// An int id left at 0 or null is left out, so SQLite assigns one; a non-zero int or a
		// String id is written as given.
		ContentValues values = table.values(bean, !table.isAutoId(bean));
		log("insert " + table.name + " " + values);
		// insert reports failure as -1 instead of throwing, so a failed insert leaves the bean's
		// id untouched.
		long rowId = database.insert(table.name, null, values);
		// The id is still 0 or null here, so isAutoId gives the same answer as before. Example: a
		// bean with id 0 inserted as row 7 ends with id 7.
		if (rowId != -1 && table.isAutoId(bean)) {
			table.setId(bean, rowId);
		}
	}

	public void update(Object bean) {
		Table table = table(bean.getClass());
		// The id is left out of SET and used only in WHERE, so every other column is overwritten,
		// nulls included.
		ContentValues values = table.values(bean, false);
		// Bound as text; the INTEGER affinity of the key column makes '7' match id 7.
		String id = String.valueOf(table.getId(bean));
		log("update " + table.name + " " + values + " where " + table.id.getName() + "=" + id);
		database.update(table.name, values, table.id.getName() + "=?", new String[] { id });
	}

	public void deleteById(Class<?> type, Object id) {
		Table table = table(type);
		log("delete from " + table.name + " where " + table.id.getName() + "=" + id);
		database.delete(table.name, table.id.getName() + "=?", new String[] { String.valueOf(id) });
	}

	public void deleteAll(Class<?> type) {
		Table table = table(type);
		log("delete from " + table.name);
		// A null where clause deletes every row but keeps the table.
		database.delete(table.name, null, null);
	}

	public <T> List<T> findAll(Class<T> type) {
		Table table = table(type);
		return read(type, table, "SELECT * FROM " + table.name);
	}

	/**
	 * where is the SQL after WHERE, as the caller wrote it (it may end with an ORDER BY).
	 */
	public <T> List<T> findAllByWhere(Class<T> type, String where) {
		Table table = table(type);
		return read(type, table, "SELECT * FROM " + table.name + " WHERE " + where);
	}

	/**
	 * Logs the statement and maps the rows in cursor order. The cursor is closed in finally even
	 * if a row fails to map. No rows gives an empty list.
	 */
	private <T> List<T> read(Class<T> type, Table table, String sql) {
		log(sql);
		List<T> beans = new ArrayList<T>();
		Cursor cursor = database.rawQuery(sql, null);
		try {
			while (cursor.moveToNext()) {
				beans.add(table.read(type, cursor));
			}
		} finally {
			cursor.close();
		}
		return beans;
	}

	/**
	 * Synchronized so that two threads meeting a new class build and register it once. The map
	 * entry is added only after execSQL succeeds, so a failed CREATE is tried again on the next
	 * call.
	 */
	private synchronized Table table(Class<?> type) {
		Table table = tables.get(type);
		if (table == null) {
			table = new Table(type);
			log(table.createSql());
			database.execSQL(table.createSql());
			tables.put(type, table);
		}
		return table;
	}

	private void log(String message) {
		if (config.isEnabled()) {
			LogUtils.debug(TAG, message);
		}
	}

	/**
	 * The columns of one bean class.
	 */
	private static class Table {

		/**
		 * The table name is the simple class name, so same-named classes in different packages
		 * share one table.
		 */
		final String name;

		/**
		 * The class's own fields come first, then each superclass's; this is also the column order
		 * of CREATE TABLE.
		 */
		final List<Field> columns = new ArrayList<Field>();

		/**
		 * The first field named id or _id found walking up from the subclass. It stays null when
		 * no such field exists, and then no column is a primary key.
		 */
		Field id;

		Table(Class<?> type) {
			name = type.getSimpleName();
			for (Class<?> c = type; c != null && c != Object.class; c = c.getSuperclass()) {
				for (Field field : c.getDeclaredFields()) {
					int modifiers = field.getModifiers();
					// Static and transient fields are skipped, as are types sqlType cannot map,
					// such as a Date or a List; such fields are never stored or read.
					if (Modifier.isStatic(modifiers) || Modifier.isTransient(modifiers)
							|| sqlType(field.getType()) == null) {
						continue;
					}
					field.setAccessible(true);
					columns.add(field);
					if (id == null && (field.getName().equals("id") || field.getName().equals("_id"))) {
						id = field;
					}
				}
			}
		}

		/**
		 * Example: class Car {int id; String name; boolean used;} gives CREATE TABLE IF NOT EXISTS
		 * Car (id INTEGER PRIMARY KEY AUTOINCREMENT, name TEXT, used INTEGER). Because of IF NOT
		 * EXISTS, later field changes never alter an existing table.
		 */
		String createSql() {
			StringBuilder sql = new StringBuilder("CREATE TABLE IF NOT EXISTS ").append(name)
					.append(" (");
			for (int i = 0; i < columns.size(); i++) {
				Field field = columns.get(i);
				if (i > 0) {
					sql.append(", ");
				}
				sql.append(field.getName()).append(' ').append(sqlType(field.getType()));
				if (field == id) {
					// Only an int or Integer key gets AUTOINCREMENT; a long or String id is a
					// plain key that the caller fills.
					sql.append(isIntId() ? " PRIMARY KEY AUTOINCREMENT" : " PRIMARY KEY");
				}
			}
			return sql.append(")").toString();
		}

		boolean isIntId() {
			return id != null && (id.getType() == int.class || id.getType() == Integer.class);
		}

		/**
		 * True when the database is to choose this bean's id.
		 */
		boolean isAutoId(Object bean) {
			if (!isIntId()) {
				return false;
			}
			Object value = getId(bean);
			// The cast holds because isIntId limits the type to int or Integer. A primitive int
			// arrives boxed, so only an Integer field can be null.
			return value == null || ((Integer) value).intValue() == 0;
		}

		Object getId(Object bean) {
			return get(id, bean);
		}

		void setId(Object bean, long rowId) {
			try {
				// The row id is narrowed to int to fit the int or Integer field.
				id.set(bean, Integer.valueOf((int) rowId));
			} catch (IllegalAccessException e) {
				throw new IllegalStateException(e);
			}
		}

		/**
		 * withId is false for auto ids in save, and always in update.
		 */
		ContentValues values(Object bean, boolean withId) {
			ContentValues values = new ContentValues();
			for (Field field : columns) {
				if (field == id && !withId) {
					continue;
				}
				Object value = get(field, bean);
				if (value == null) {
					values.putNull(field.getName());
				} else if (value instanceof Boolean) {
					// Stored as 1 or 0 to suit the INTEGER column; read() turns it back with
					// getInt != 0.
					values.put(field.getName(), ((Boolean) value) ? 1 : 0);
				} else if (value instanceof Number) {
					Number number = (Number) value;
					// Floating types go as double and every other number as long, so short, int
					// and long share one path.
					if (value instanceof Double || value instanceof Float) {
						values.put(field.getName(), number.doubleValue());
					} else {
						values.put(field.getName(), number.longValue());
					}
				} else {
					// Given sqlType's filter, only a String reaches here.
					values.put(field.getName(), value.toString());
				}
			}
			return values;
		}

		<T> T read(Class<T> type, Cursor cursor) {
			try {
				// Needs a no-argument constructor of any visibility; without one, the catch below
				// wraps the failure.
				Constructor<T> constructor = type.getDeclaredConstructor();
				constructor.setAccessible(true);
				T bean = constructor.newInstance();
				for (Field field : columns) {
					int index = cursor.getColumnIndex(field.getName());
					// A column missing from the cursor, or holding NULL, keeps whatever value the
					// constructor gave the field.
					if (index == -1 || cursor.isNull(index)) {
						continue;
					}
					Class<?> t = field.getType();
					if (t == String.class) {
						field.set(bean, cursor.getString(index));
					} else if (t == int.class || t == Integer.class) {
						field.set(bean, cursor.getInt(index));
					} else if (t == long.class || t == Long.class) {
						field.set(bean, cursor.getLong(index));
					} else if (t == short.class || t == Short.class) {
						field.set(bean, cursor.getShort(index));
					} else if (t == boolean.class || t == Boolean.class) {
						field.set(bean, cursor.getInt(index) != 0);
					} else if (t == double.class || t == Double.class) {
						field.set(bean, cursor.getDouble(index));
					} else if (t == float.class || t == Float.class) {
						field.set(bean, cursor.getFloat(index));
					}
				}
				return bean;
			} catch (Exception e) {
				throw new IllegalStateException("cannot read " + type.getName(), e);
			}
		}

		/**
		 * Turns access errors into unchecked ones, so callers need no throws clause.
		 */
		private static Object get(Field field, Object bean) {
			try {
				return field.get(bean);
			} catch (IllegalAccessException e) {
				throw new IllegalStateException(e);
			}
		}

		/**
		 * Null means the type cannot be stored; the constructor uses this to filter fields.
		 */
		private static String sqlType(Class<?> t) {
			if (t == String.class) {
				return "TEXT";
			}
			if (t == int.class || t == Integer.class || t == long.class || t == Long.class
					|| t == short.class || t == Short.class || t == boolean.class
					|| t == Boolean.class) {
				return "INTEGER";
			}
			if (t == double.class || t == Double.class || t == float.class || t == Float.class) {
				return "REAL";
			}
			return null;
		}
	}
}
