/* Replacement of LiteOrm (com.litesuits.orm, not served): the WHERE / ORDER BY / LIMIT parts of a query on one
 * entity class. Values always travel as SQL arguments, never inside the SQL text. */
package com.litesuits.orm.db.assit;

import java.util.ArrayList;
import java.util.List;

public class QueryBuilder<T> {

    private final Class<T> mClass;
    private final StringBuilder mWhere = new StringBuilder();
    private final List<String> mArgs = new ArrayList<>();
    private final StringBuilder mOrder = new StringBuilder();
    private String mLimit;

    public QueryBuilder(Class<T> claxx) {
        this.mClass = claxx;
    }

    public static <T> QueryBuilder<T> create(Class<T> claxx) {
        return new QueryBuilder<>(claxx);
    }

    public Class<T> getQueryClass() {
        return mClass;
    }

    /** Adds a condition with '?' placeholders, e.g. where("_uid = ? and _state = ?", uid, state); joined by AND. */
    public QueryBuilder<T> where(String condition, Object... args) {
        if (mWhere.length() > 0) mWhere.append(" AND ");
        mWhere.append('(').append(condition).append(')');
        if (args != null) {
            for (Object arg : args) mArgs.add(toArg(arg));
        }
        return this;
    }

    /** column = value (column IS NULL for a null value) */
    public QueryBuilder<T> whereEquals(String column, Object value) {
        if (value == null) return where(column + " IS NULL");
        return where(column + " = ?", value);
    }

    public QueryBuilder<T> appendOrderAscBy(String column) {
        return orderBy(column + " ASC");
    }

    public QueryBuilder<T> appendOrderDescBy(String column) {
        return orderBy(column + " DESC");
    }

    /** Adds an ORDER BY term such as "_last_login_time DESC". */
    public QueryBuilder<T> orderBy(String term) {
        if (mOrder.length() > 0) mOrder.append(", ");
        mOrder.append(term);
        return this;
    }

    public QueryBuilder<T> limit(int start, int length) {
        mLimit = start + "," + length;
        return this;
    }

    public QueryBuilder<T> limit(int length) {
        mLimit = String.valueOf(length);
        return this;
    }

    public String getWhere() {
        return mWhere.length() == 0 ? null : mWhere.toString();
    }

    public String[] getWhereArgs() {
        return mArgs.isEmpty() ? null : mArgs.toArray(new String[mArgs.size()]);
    }

    public String getOrderBy() {
        return mOrder.length() == 0 ? null : mOrder.toString();
    }

    public String getLimit() {
        return mLimit;
    }

    /** A value as an SQL argument: booleans are stored as 1/0, enums by name. */
    public static String toArg(Object arg) {
        if (arg == null) return null;
        if (arg instanceof Boolean) return ((Boolean) arg) ? "1" : "0";
        if (arg instanceof Enum) return ((Enum<?>) arg).name();
        return String.valueOf(arg);
    }
}
