/*
 * Wraps one greenDAO table keyed by Long so callers can read all rows, wipe the table, or
 * bulk-write a list. Database exceptions become a false result instead of a crash. entityClass is
 * kept only to name the table in log lines.
 */
package com.galronex.f8laike.utils;

import android.content.Context;
import android.util.Log;
import android.widget.Toast;

import org.greenrobot.greendao.AbstractDao;

import java.util.List;

/**
 * Whole-table operations on one greenDAO entity table (the local goods cart).
 */
public class CommonDaoUtils<T> {

    private static final String TAG = "CommonDaoUtils";

    private final Class<T> entityClass;
    private final AbstractDao<T, Long> dao;

    public CommonDaoUtils(Class<T> entityClass, AbstractDao<T, Long> dao) {
        this.entityClass = entityClass;
        this.dao = dao;
    }

    public List<T> queryAll() {
        return dao.loadAll();
    }

    /** Empties the table; false when the database refused. */
    public boolean deleteAll() {
        try {
            dao.deleteAll();
            return true;
        } catch (RuntimeException e) {
            Log.e(TAG, "deleteAll " + entityClass.getSimpleName(), e);
            return false;
        }
    }

    /**
     * Writes all rows in one transaction, replacing rows with the same key. On failure nothing is
     * written and a toast tells the user.
     */
    public boolean insertMultiple(List<T> rows, Context context) {
        // Null or empty input counts as success and never reaches the database.
        if (rows == null || rows.isEmpty()) {
            return true;
        }
        try {
            dao.insertOrReplaceInTx(rows);
            return true;
        } catch (RuntimeException e) {
            Log.e(TAG, "insertMultiple " + entityClass.getSimpleName(), e);
            // A null context still logs and returns false, just without the toast.
            if (context != null) {
                Toast.makeText(context, "商品保存失败", Toast.LENGTH_SHORT).show();
            }
            return false;
        }
    }
}
