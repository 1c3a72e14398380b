/*
 * Sets up the local database for two DAOs, GoodsDetailBeanDao and SkuDetailBeanDao. The
 * constructor registers both DAO classes, which lets the base class build their configs into
 * daoConfigMap. Every newSession call passes that map to a new DaoSession that shares the same
 * database. OpenHelper subclasses create the tables on first open. createAllTables and
 * dropAllTables must list the same DAOs as the constructor, or a registered DAO would have no
 * table.
 */
package com.galronex.f8laike.greendao.gen;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteDatabase.CursorFactory;
import android.util.Log;

import org.greenrobot.greendao.AbstractDaoMaster;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseOpenHelper;
import org.greenrobot.greendao.database.StandardDatabase;
import org.greenrobot.greendao.identityscope.IdentityScopeType;

/**
 * Master of the local goods database (schema version 1), in greenDAO's generated form: it
 * creates and drops the tables of all DAOs and hands out sessions.
 */
public class DaoMaster extends AbstractDaoMaster {
    /**
     * Passed to both the base class and the open helper. Raising it makes an existing database
     * file go through onUpgrade, which in DevOpenHelper wipes every row.
     */
    public static final int SCHEMA_VERSION = 1;

    /** Creates the tables of all DAOs. */
    public static void createAllTables(Database db, boolean ifNotExists) {
        // With ifNotExists true, tables that already exist are skipped. onCreate passes false, so
        // a table that already exists makes creation fail.
        GoodsDetailBeanDao.createTable(db, ifNotExists);
        SkuDetailBeanDao.createTable(db, ifNotExists);
    }

    /** Drops the tables of all DAOs. */
    public static void dropAllTables(Database db, boolean ifExists) {
        // Passing ifExists true, as onUpgrade does, avoids an error for a table that is not there.
        GoodsDetailBeanDao.dropTable(db, ifExists);
        SkuDetailBeanDao.dropTable(db, ifExists);
    }

    public DaoMaster(SQLiteDatabase db) {
        // Wraps the Android SQLiteDatabase in greenDAO's Database interface so that both
        // constructors share one path.
        this(new StandardDatabase(db));
    }

    public DaoMaster(Database db) {
        super(db, SCHEMA_VERSION);
        registerDaoClass(GoodsDetailBeanDao.class);
        registerDaoClass(SkuDetailBeanDao.class);
    }

    public DaoSession newSession() {
        // The Session identity scope caches entities per session, so loading the same key twice in
        // one session returns the same object.
        return new DaoSession(db, IdentityScopeType.Session, daoConfigMap);
    }

    public DaoSession newSession(IdentityScopeType type) {
        // Lets the caller pick the scope; IdentityScopeType.None returns new objects on every load
        // instead of cached ones.
        return new DaoSession(db, type, daoConfigMap);
    }

    /** Creates the tables when the database file is new. */
    public static abstract class OpenHelper extends DatabaseOpenHelper {
        public OpenHelper(Context context, String name, CursorFactory factory) {
            super(context, name, factory, SCHEMA_VERSION);
        }

        @Override
        public void onCreate(Database db) {
            Log.i("greenDAO", "Creating tables for schema version " + SCHEMA_VERSION);
            // Passes false because onCreate runs only for a new file, where no table exists yet.
            createAllTables(db, false);
        }
    }

    /** On a schema upgrade drops all tables and creates them again: the stored rows are lost. */
    public static class DevOpenHelper extends OpenHelper {
        public DevOpenHelper(Context context, String name, CursorFactory factory) {
            super(context, name, factory);
        }

        @Override
        public void onUpgrade(Database db, int oldVersion, int newVersion) {
            Log.i("greenDAO", "Upgrading schema from version " + oldVersion + " to " + newVersion + " by dropping all tables");
            // ifExists is true so that a table missing from the old schema does not stop the
            // upgrade; onCreate then rebuilds every table empty.
            dropAllTables(db, true);
            onCreate(db);
        }
    }
}
