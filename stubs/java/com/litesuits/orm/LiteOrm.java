/* Replacement of LiteOrm (com.litesuits.orm, not served): stores annotated objects in an SQLite database of the
 * app (android.database.sqlite). Each class gets a table named by @Table (else by the class name) whose columns
 * are the class's own and inherited instance fields (@Column names them; static and transient fields are left
 * out). The @PrimaryKey field is the key: AUTO_INCREMENT keys are assigned on insert and written back, BY_MYSELF
 * keys make save() replace the row with the same key. A field whose type is itself a @Table class is saved into
 * its own table too. Tables are created when first used and get columns added when fields were added. */
package com.litesuits.orm;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.litesuits.orm.db.annotation.Column;
import com.litesuits.orm.db.annotation.PrimaryKey;
import com.litesuits.orm.db.annotation.Table;
import com.litesuits.orm.db.assit.QueryBuilder;
import com.litesuits.orm.db.enums.AssignType;

import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class LiteOrm {

    /** one open helper per database file, shared by all instances on it */
    private static final Map<String, SQLiteOpenHelper> HELPERS = new HashMap<>();
    private static final Map<Class<?>, EntityTable> TABLES = new HashMap<>();

    private final SQLiteOpenHelper mHelper;
    private final Set<String> mCheckedTables = new HashSet<>();

    protected LiteOrm(SQLiteOpenHelper helper) {
        this.mHelper = helper;
    }

    /** An ORM on the database file dbName of this app (created when missing). */
    public static LiteOrm newSingleInstance(Context context, String dbName) {
        return new LiteOrm(helperFor(context, dbName));
    }

    /** Same database handling as newSingleInstance. */
    public static LiteOrm newCascadeInstance(Context context, String dbName) {
        // In LiteOrm, newCascadeInstance handles related objects and newSingleInstance does not.
        // Here both return the same kind of instance, and write always stores @Table-typed fields
        // into their own tables.
        return newSingleInstance(context, dbName);
    }

    private static synchronized SQLiteOpenHelper helperFor(Context context, String dbName) {
        final Context app = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        String key = app.getDatabasePath(dbName).getAbsolutePath();
        SQLiteOpenHelper helper = HELPERS.get(key);
        if (helper == null) {
            // The version is fixed at 1 and onCreate and onUpgrade are empty. LiteOrm takes a
            // database version and an update listener through its DataBaseConfig, which this stub
            // does not offer.
            helper = new SQLiteOpenHelper(app, dbName, null, 1) {
                @Override
                public void onCreate(SQLiteDatabase db) {
                }

                @Override
                public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
                }
            };
            HELPERS.put(key, helper);
        }
        return helper;
    }

    public SQLiteDatabase getWritableDatabase() {
        return mHelper.getWritableDatabase();
    }

    /**
     * This does nothing in the stub, whereas LiteOrm's close releases its database. Later calls on
     * this instance keep working through the shared helper.
     */
    public void close() {
        // the helper is shared by every instance on the same file, so it stays open
    }

    // ------------------------------------------------------------------ writing

    /** Inserts the object, or replaces the row with the same key. @return the row id, -1 on failure */
    public synchronized long save(Object entity) {
        if (entity == null) return -1;
        SQLiteDatabase db = getWritableDatabase();
        db.beginTransaction();
        try {
            long id = write(db, entity, SQLiteDatabase.CONFLICT_REPLACE);
            db.setTransactionSuccessful();
            return id;
        } finally {
            db.endTransaction();
        }
    }

    /** Saves every object of the collection in one transaction. @return how many were saved */
    public synchronized <T> int save(Collection<T> entities) {
        if (entities == null || entities.isEmpty()) return 0;
        SQLiteDatabase db = getWritableDatabase();
        int count = 0;
        db.beginTransaction();
        try {
            for (T entity : entities) {
                if (entity != null && write(db, entity, SQLiteDatabase.CONFLICT_REPLACE) != -1) count++;
            }
            db.setTransactionSuccessful();
        } finally {
            db.endTransaction();
        }
        return count;
    }

    /** Inserts the object; fails (-1) when a row with its key exists. */
    public synchronized long insert(Object entity) {
        if (entity == null) return -1;
        return write(getWritableDatabase(), entity, SQLiteDatabase.CONFLICT_ABORT);
    }

    public synchronized <T> int insert(Collection<T> entities) {
        int count = 0;
        if (entities != null) {
            for (T entity : entities) {
                if (insert(entity) != -1) count++;
            }
        }
        return count;
    }

    /** Rewrites the row with the object's key. @return rows changed */
    public synchronized int update(Object entity) {
        if (entity == null) return 0;
        EntityTable table = table(entity.getClass());
        if (table.key == null) throw new IllegalArgumentException(entity.getClass() + " has no @PrimaryKey");
        SQLiteDatabase db = getWritableDatabase();
        ensureTable(db, table);
        ContentValues values = table.toValues(entity, true);
        return db.update(table.name, values, quote(table.key.column) + " = ?", new String[]{table.keyArg(entity)});
    }

    /** Deletes the row with the object's key. @return rows deleted */
    public synchronized int delete(Object entity) {
        if (entity == null) return 0;
        if (entity instanceof Class) return delete((Class<?>) entity);
        if (entity instanceof Collection) {
            int count = 0;
            for (Object o : (Collection<?>) entity) count += delete(o);
            return count;
        }
        EntityTable table = table(entity.getClass());
        if (table.key == null) throw new IllegalArgumentException(entity.getClass() + " has no @PrimaryKey");
        SQLiteDatabase db = getWritableDatabase();
        ensureTable(db, table);
        return db.delete(table.name, quote(table.key.column) + " = ?", new String[]{table.keyArg(entity)});
    }

    /** Deletes every row of the class's table. */
    public synchronized int delete(Class<?> claxx) {
        EntityTable table = table(claxx);
        SQLiteDatabase db = getWritableDatabase();
        ensureTable(db, table);
        return db.delete(table.name, "1", null);
    }

    public int deleteAll(Class<?> claxx) {
        return delete(claxx);
    }

    // ------------------------------------------------------------------ reading

    public synchronized <T> ArrayList<T> query(Class<T> claxx) {
        return query(QueryBuilder.create(claxx));
    }

    public synchronized <T> ArrayList<T> query(QueryBuilder<T> builder) {
        EntityTable table = table(builder.getQueryClass());
        SQLiteDatabase db = getWritableDatabase();
        ensureTable(db, table);
        Cursor cursor = db.query(table.name, null, builder.getWhere(), builder.getWhereArgs(), null, null,
                builder.getOrderBy(), builder.getLimit());
        ArrayList<T> list = new ArrayList<>();
        try {
            while (cursor.moveToNext()) {
                list.add(builder.getQueryClass().cast(table.fromCursor(cursor)));
            }
        } finally {
            cursor.close();
        }
        return list;
    }

    /** The object with the given key, or null. */
    public synchronized <T> T queryById(Object id, Class<T> claxx) {
        EntityTable table = table(claxx);
        if (table.key == null || id == null) return null;
        ArrayList<T> list = query(QueryBuilder.create(claxx).whereEquals(table.key.column, id).limit(1));
        return list.isEmpty() ? null : list.get(0);
    }

    public synchronized long queryCount(Class<?> claxx) {
        EntityTable table = table(claxx);
        SQLiteDatabase db = getWritableDatabase();
        ensureTable(db, table);
        Cursor cursor = db.rawQuery("SELECT COUNT(*) FROM " + quote(table.name), null);
        try {
            return cursor.moveToFirst() ? cursor.getLong(0) : 0;
        } finally {
            cursor.close();
        }
    }

    // ------------------------------------------------------------------ internals

    private long write(SQLiteDatabase db, Object entity, int conflict) {
        EntityTable table = table(entity.getClass());
        ensureTable(db, table);
        // cascade: fields that are themselves stored objects go into their own tables first
        for (Field f : table.nested) {
            try {
                Object child = f.get(entity);
                if (child != null) write(db, child, conflict);
            } catch (IllegalAccessException e) {
                throw new IllegalStateException(e);
            }
        }
        boolean auto = table.key != null && table.keyType == AssignType.AUTO_INCREMENT;
        boolean hasKey = table.key != null && !table.keyUnset(entity);
        ContentValues values = table.toValues(entity, !auto || hasKey);
        long rowId = db.insertWithOnConflict(table.name, null, values, conflict);
        if (rowId != -1 && auto && !hasKey) table.key.setNumber(entity, rowId);
        return rowId;
    }

    private void ensureTable(SQLiteDatabase db, EntityTable table) {
        if (mCheckedTables.contains(table.name)) return;
        db.execSQL(table.createSql());
        // add the columns of fields that the stored table does not have yet
        Set<String> existing = new HashSet<>();
        Cursor c = db.rawQuery("PRAGMA table_info(" + quote(table.name) + ")", null);
        try {
            int nameIndex = c.getColumnIndex("name");
            while (c.moveToNext()) existing.add(c.getString(nameIndex));
        } finally {
            c.close();
        }
        for (Col col : table.columns) {
            if (!existing.contains(col.column)) {
                db.execSQL("ALTER TABLE " + quote(table.name) + " ADD COLUMN " + quote(col.column) + " " + col.sqlType);
            }
        }
        mCheckedTables.add(table.name);
    }

    static String quote(String name) {
        return "\"" + name.replace("\"", "\"\"") + "\"";
    }

    private static synchronized EntityTable table(Class<?> claxx) {
        EntityTable t = TABLES.get(claxx);
        if (t == null) {
            t = new EntityTable(claxx);
            TABLES.put(claxx, t);
        }
        return t;
    }

    /** How one class maps to its table. */
    private static class EntityTable {
        final Class<?> claxx;
        final String name;
        final List<Col> columns = new ArrayList<>();
        final List<Field> nested = new ArrayList<>();
        Col key;
        AssignType keyType;

        EntityTable(Class<?> claxx) {
            this.claxx = claxx;
            Table t = claxx.getAnnotation(Table.class);
            this.name = t != null ? t.value() : claxx.getName().replace('.', '_').replace('$', '_');
            Set<String> seen = new HashSet<>();
            for (Class<?> c = claxx; c != null && c != Object.class; c = c.getSuperclass()) {
                for (Field f : c.getDeclaredFields()) {
                    int mod = f.getModifiers();
                    if (Modifier.isStatic(mod) || Modifier.isTransient(mod) || f.isSynthetic()) continue;
                    f.setAccessible(true);
                    String sqlType = sqlType(f.getType());
                    if (sqlType == null) {
                        // Fields of a @Table type are cascaded here without any mapping
                        // annotation. LiteOrm relates objects only through fields marked @Mapping,
                        // and only in its cascade instance.
                        if (f.getType().isAnnotationPresent(Table.class)) nested.add(f);
                        continue;
                    }
                    Column col = f.getAnnotation(Column.class);
                    String column = col != null ? col.value() : f.getName();
                    if (!seen.add(column)) continue;
                    Col cm = new Col(f, column, sqlType);
                    columns.add(cm);
                    PrimaryKey pk = f.getAnnotation(PrimaryKey.class);
                    if (pk != null && key == null) {
                        key = cm;
                        keyType = pk.value();
                    }
                }
            }
        }

        String createSql() {
            StringBuilder sb = new StringBuilder("CREATE TABLE IF NOT EXISTS ").append(quote(name)).append(" (");
            for (int i = 0; i < columns.size(); i++) {
                Col c = columns.get(i);
                if (i > 0) sb.append(", ");
                sb.append(quote(c.column)).append(' ');
                if (c == key && keyType == AssignType.AUTO_INCREMENT) {
                    sb.append("INTEGER PRIMARY KEY AUTOINCREMENT");
                } else {
                    sb.append(c.sqlType);
                    if (c == key) sb.append(" PRIMARY KEY");
                }
            }
            return sb.append(')').toString();
        }

        boolean keyUnset(Object entity) {
            Object v = key.get(entity);
            return v == null || (v instanceof Number && ((Number) v).longValue() == 0);
        }

        String keyArg(Object entity) {
            return QueryBuilder.toArg(key.get(entity));
        }

        ContentValues toValues(Object entity, boolean withKey) {
            ContentValues values = new ContentValues();
            for (Col c : columns) {
                if (c == key && !withKey) continue;
                c.put(values, entity);
            }
            return values;
        }

        Object fromCursor(Cursor cursor) {
            try {
                Constructor<?> ctor = claxx.getDeclaredConstructor();
                ctor.setAccessible(true);
                Object entity = ctor.newInstance();
                for (Col c : columns) {
                    int index = cursor.getColumnIndex(c.column);
                    if (index >= 0) c.read(cursor, index, entity);
                }
                return entity;
            } catch (ReflectiveOperationException e) {
                throw new IllegalStateException("cannot create " + claxx.getName() + " from its row", e);
            }
        }

        static String sqlType(Class<?> t) {
            if (t == int.class || t == Integer.class || t == long.class || t == Long.class || t == short.class
                    || t == Short.class || t == byte.class || t == Byte.class || t == boolean.class || t == Boolean.class) {
                return "INTEGER";
            }
            if (t == float.class || t == Float.class || t == double.class || t == Double.class) return "REAL";
            if (t == String.class || t == char.class || t == Character.class || t.isEnum()) return "TEXT";
            if (t == byte[].class) return "BLOB";
            // Fields of any other type get no column and are silently not stored. LiteOrm also
            // stores types such as Date, and it serialises Serializable values into a blob.
            return null;
        }
    }

    /** One field and its column. */
    private static class Col {
        final Field field;
        final String column;
        final String sqlType;

        Col(Field field, String column, String sqlType) {
            this.field = field;
            this.column = column;
            this.sqlType = sqlType;
        }

        Object get(Object entity) {
            try {
                return field.get(entity);
            } catch (IllegalAccessException e) {
                throw new IllegalStateException(e);
            }
        }

        void setNumber(Object entity, long value) {
            try {
                Class<?> t = field.getType();
                if (t == int.class || t == Integer.class) field.set(entity, (int) value);
                else if (t == long.class || t == Long.class) field.set(entity, value);
                else if (t == short.class || t == Short.class) field.set(entity, (short) value);
                else if (t == String.class) field.set(entity, String.valueOf(value));
            } catch (IllegalAccessException e) {
                throw new IllegalStateException(e);
            }
        }

        void put(ContentValues values, Object entity) {
            Object v = get(entity);
            if (v == null) values.putNull(column);
            else if (v instanceof Boolean) values.put(column, ((Boolean) v) ? 1 : 0);
            else if (v instanceof Integer) values.put(column, (Integer) v);
            else if (v instanceof Long) values.put(column, (Long) v);
            else if (v instanceof Short) values.put(column, (Short) v);
            else if (v instanceof Byte) values.put(column, (Byte) v);
            else if (v instanceof Float) values.put(column, (Float) v);
            else if (v instanceof Double) values.put(column, (Double) v);
            else if (v instanceof byte[]) values.put(column, (byte[]) v);
            else if (v instanceof Enum) values.put(column, ((Enum<?>) v).name());
            else values.put(column, String.valueOf(v));
        }

        @SuppressWarnings({"unchecked", "rawtypes"})
        void read(Cursor c, int i, Object entity) {
            Class<?> t = field.getType();
            try {
                if (c.isNull(i)) {
                    if (!t.isPrimitive()) field.set(entity, null);
                    return;
                }
                if (t == int.class || t == Integer.class) field.set(entity, c.getInt(i));
                else if (t == long.class || t == Long.class) field.set(entity, c.getLong(i));
                else if (t == short.class || t == Short.class) field.set(entity, c.getShort(i));
                else if (t == byte.class || t == Byte.class) field.set(entity, (byte) c.getInt(i));
                else if (t == boolean.class || t == Boolean.class) field.set(entity, c.getInt(i) != 0);
                else if (t == float.class || t == Float.class) field.set(entity, c.getFloat(i));
                else if (t == double.class || t == Double.class) field.set(entity, c.getDouble(i));
                else if (t == String.class) field.set(entity, c.getString(i));
                else if (t == char.class || t == Character.class) {
                    String s = c.getString(i);
                    if (s != null && !s.isEmpty()) field.set(entity, s.charAt(0));
                } else if (t == byte[].class) field.set(entity, c.getBlob(i));
                else if (t.isEnum()) field.set(entity, Enum.valueOf((Class) t, c.getString(i)));
            } catch (IllegalAccessException e) {
                throw new IllegalStateException(e);
            }
        }
    }
}
