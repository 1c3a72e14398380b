/*
 * Maps SkuDetailBean objects to rows of the SKU_DETAIL_BEAN SQLite table for greenDAO's
 * AbstractDao, which runs inserts, updates, loads and queries and calls back into the hooks
 * defined here. Writes go through bindValues, which copies the entity's 33 fields into statement
 * slots 1 to 33; reads go through readKey and the two readEntity methods, which take the same
 * fields from cursor columns offset+0 to offset+32. The Properties ordinals, the column order in
 * createTable, the bind slots and the cursor positions must stay in step: a field's bind slot is
 * its ordinal plus one, and its cursor column is offset plus its ordinal. After an insert,
 * updateKeyAfterInsert writes the new row id back into the entity so later updates and deletes can
 * find the row by key.
 */
package com.galronex.f8laike.greendao.gen;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.galronex.f8laike.db.SkuDetailBean;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO for table "SKU_DETAIL_BEAN".
*/
public class SkuDetailBeanDao extends AbstractDao<SkuDetailBean, Long> {

    /**
     * Same table name that createTable and dropTable spell out in their own quoted SQL, so
     * renaming the table means changing all three strings.
     */
    public static final String TABLENAME = "SKU_DETAIL_BEAN";

    /**
     * Properties of entity SkuDetailBean.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Each Property holds ordinal, Java type, field name, primary-key flag and column name; Id
         * is the only one flagged as primary key and maps to the "_id" column that createTable
         * declares INTEGER PRIMARY KEY AUTOINCREMENT.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property Code = new Property(1, String.class, "code", false, "CODE");
        public final static Property Zjf = new Property(2, String.class, "zjf", false, "ZJF");
        public final static Property Mibh = new Property(3, String.class, "mibh", false, "MIBH");
        public final static Property Bz = new Property(4, String.class, "bz", false, "BZ");
        public final static Property Bzj = new Property(5, String.class, "bzj", false, "BZJ");
        public final static Property Ckj = new Property(6, String.class, "ckj", false, "CKJ");
        public final static Property Dj = new Property(7, String.class, "dj", false, "DJ");
        public final static Property Djh = new Property(8, String.class, "djh", false, "DJH");
        public final static Property Gg1dm = new Property(9, String.class, "gg1dm", false, "GG1DM");
        public final static Property Gg1mc = new Property(10, String.class, "gg1mc", false, "GG1MC");
        public final static Property Gg2dm = new Property(11, String.class, "gg2dm", false, "GG2DM");
        public final static Property Gg2mc = new Property(12, String.class, "gg2mc", false, "GG2MC");
        /**
         * Je, Sl, Rksl and Sl_1 to Sl_3 use primitive double, which is why createTable makes their
         * columns REAL NOT NULL, bindValues binds them with no null check and readEntity reads
         * them straight with getDouble.
         */
        public final static Property Je = new Property(13, double.class, "je", false, "JE");
        public final static Property Sl = new Property(14, double.class, "sl", false, "SL");
        public final static Property Rksl = new Property(15, double.class, "rksl", false, "RKSL");
        public final static Property Spdm = new Property(16, String.class, "spdm", false, "SPDM");
        public final static Property Spmc = new Property(17, String.class, "spmc", false, "SPMC");
        public final static Property Zk = new Property(18, String.class, "zk", false, "ZK");
        public final static Property Bzje = new Property(19, String.class, "bzje", false, "BZJE");
        /**
         * Ordinal 20 ties this field to bind slot 21 and cursor column offset+20; with offset 0
         * that is column 20, the 21st column in createTable.
         */
        public final static Property Sl_1 = new Property(20, double.class, "sl_1", false, "SL_1");
        public final static Property Sl_2 = new Property(21, double.class, "sl_2", false, "SL_2");
        public final static Property Sl_3 = new Property(22, double.class, "sl_3", false, "SL_3");
        public final static Property Isbh = new Property(23, String.class, "isbh", false, "ISBH");
        public final static Property Ggwz2 = new Property(24, String.class, "ggwz2", false, "GGWZ2");
        public final static Property State = new Property(25, String.class, "state", false, "STATE");
        /**
         * The only boolean field; it is stored in an INTEGER NOT NULL column as 1 or 0 and turned
         * back into a boolean on read.
         */
        public final static Property IsEdit = new Property(26, boolean.class, "isEdit", false, "IS_EDIT");
        public final static Property Pcdm = new Property(27, String.class, "pcdm", false, "PCDM");
        public final static Property Decimals = new Property(28, String.class, "decimals", false, "DECIMALS");
        public final static Property Pcmc = new Property(29, String.class, "pcmc", false, "PCMC");
        public final static Property Lastchanged = new Property(30, String.class, "lastchanged", false, "LASTCHANGED");
        public final static Property Dwmc = new Property(31, String.class, "dwmc", false, "DWMC");
        /**
         * Highest ordinal; a new field would take ordinal 33, a column appended after BIG_IMG,
         * bind slot 34 and cursor column offset+33 in both readEntity methods.
         */
        public final static Property Big_img = new Property(32, String.class, "big_img", false, "BIG_IMG");
    }

    /**
     * Builds the DAO from the table configuration alone, with no session passed to the base class.
     */
    public SkuDetailBeanDao(DaoConfig config) {
        super(config);
    }
    
    /**
     * Passes the session on to AbstractDao together with the configuration.
     */
    public SkuDetailBeanDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists true the statement becomes CREATE TABLE IF NOT EXISTS
        // "SKU_DETAIL_BEAN", so running it on a database that already has the table does nothing
        // instead of failing.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // Columns are listed in ordinal order 0 to 32, matching Properties; nullable TEXT columns
        // back the String fields, while REAL NOT NULL and INTEGER NOT NULL back the primitive
        // double and boolean fields.
        db.execSQL("CREATE TABLE " + constraint + "\"SKU_DETAIL_BEAN\" (" + //
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
                "\"CODE\" TEXT," + // 1: code
                "\"ZJF\" TEXT," + // 2: zjf
                "\"MIBH\" TEXT," + // 3: mibh
                "\"BZ\" TEXT," + // 4: bz
                "\"BZJ\" TEXT," + // 5: bzj
                "\"CKJ\" TEXT," + // 6: ckj
                "\"DJ\" TEXT," + // 7: dj
                "\"DJH\" TEXT," + // 8: djh
                "\"GG1DM\" TEXT," + // 9: gg1dm
                "\"GG1MC\" TEXT," + // 10: gg1mc
                "\"GG2DM\" TEXT," + // 11: gg2dm
                "\"GG2MC\" TEXT," + // 12: gg2mc
                "\"JE\" REAL NOT NULL ," + // 13: je
                "\"SL\" REAL NOT NULL ," + // 14: sl
                "\"RKSL\" REAL NOT NULL ," + // 15: rksl
                "\"SPDM\" TEXT," + // 16: spdm
                "\"SPMC\" TEXT," + // 17: spmc
                "\"ZK\" TEXT," + // 18: zk
                "\"BZJE\" TEXT," + // 19: bzje
                "\"SL_1\" REAL NOT NULL ," + // 20: sl_1
                "\"SL_2\" REAL NOT NULL ," + // 21: sl_2
                "\"SL_3\" REAL NOT NULL ," + // 22: sl_3
                "\"ISBH\" TEXT," + // 23: isbh
                "\"GGWZ2\" TEXT," + // 24: ggwz2
                "\"STATE\" TEXT," + // 25: state
                "\"IS_EDIT\" INTEGER NOT NULL ," + // 26: isEdit
                "\"PCDM\" TEXT," + // 27: pcdm
                "\"DECIMALS\" TEXT," + // 28: decimals
                "\"PCMC\" TEXT," + // 29: pcmc
                "\"LASTCHANGED\" TEXT," + // 30: lastchanged
                "\"DWMC\" TEXT," + // 31: dwmc
                "\"BIG_IMG\" TEXT);"); // 32: big_img
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // With ifExists false this is a plain DROP TABLE, which raises an SQL error when the table
        // is absent; true adds IF EXISTS so the call is a no-op in that case.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"SKU_DETAIL_BEAN\"";
        db.execSQL(sql);
    }

    /** @inheritdoc */
    @Override
    protected final void bindValues(DatabaseStatement stmt, SkuDetailBean entity) {
        // Statements can be reused across entities, and null fields below are skipped rather than
        // bound, so without clearing first a null field would keep the value bound for the
        // previous entity.
        stmt.clearBindings();
 
        // A new entity has a null id, so slot 1 stays NULL and SQLite's AUTOINCREMENT picks the
        // row id; a non-null id is written as given.
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        // Each nullable String is bound only when non-null; an unbound slot is NULL after
        // clearBindings, so a null field is stored as SQL NULL and read back as null.
        String code = entity.getCode();
        if (code != null) {
            stmt.bindString(2, code);
        }
 
        String zjf = entity.getZjf();
        if (zjf != null) {
            stmt.bindString(3, zjf);
        }
 
        String mibh = entity.getMibh();
        if (mibh != null) {
            stmt.bindString(4, mibh);
        }
 
        String bz = entity.getBz();
        if (bz != null) {
            stmt.bindString(5, bz);
        }
 
        String bzj = entity.getBzj();
        if (bzj != null) {
            stmt.bindString(6, bzj);
        }
 
        String ckj = entity.getCkj();
        if (ckj != null) {
            stmt.bindString(7, ckj);
        }
 
        String dj = entity.getDj();
        if (dj != null) {
            stmt.bindString(8, dj);
        }
 
        String djh = entity.getDjh();
        if (djh != null) {
            stmt.bindString(9, djh);
        }
 
        String gg1dm = entity.getGg1dm();
        if (gg1dm != null) {
            stmt.bindString(10, gg1dm);
        }
 
        String gg1mc = entity.getGg1mc();
        if (gg1mc != null) {
            stmt.bindString(11, gg1mc);
        }
 
        String gg2dm = entity.getGg2dm();
        if (gg2dm != null) {
            stmt.bindString(12, gg2dm);
        }
 
        String gg2mc = entity.getGg2mc();
        if (gg2mc != null) {
            stmt.bindString(13, gg2mc);
        }
        // Primitive doubles are always bound; the slot is the ordinal plus one, so Je (ordinal 13)
        // goes to slot 14 and Rksl (ordinal 15) to slot 16.
        stmt.bindDouble(14, entity.getJe());
        stmt.bindDouble(15, entity.getSl());
        stmt.bindDouble(16, entity.getRksl());
 
        String spdm = entity.getSpdm();
        if (spdm != null) {
            stmt.bindString(17, spdm);
        }
 
        String spmc = entity.getSpmc();
        if (spmc != null) {
            stmt.bindString(18, spmc);
        }
 
        String zk = entity.getZk();
        if (zk != null) {
            stmt.bindString(19, zk);
        }
 
        String bzje = entity.getBzje();
        if (bzje != null) {
            stmt.bindString(20, bzje);
        }
        // Sl_1, Sl_2 and Sl_3 have ordinals 20, 21 and 22, hence slots 21, 22 and 23.
        stmt.bindDouble(21, entity.getSl_1());
        stmt.bindDouble(22, entity.getSl_2());
        stmt.bindDouble(23, entity.getSl_3());
 
        String isbh = entity.getIsbh();
        if (isbh != null) {
            stmt.bindString(24, isbh);
        }
 
        String ggwz2 = entity.getGgwz2();
        if (ggwz2 != null) {
            stmt.bindString(25, ggwz2);
        }
 
        String state = entity.getState();
        if (state != null) {
            stmt.bindString(26, state);
        }
        // true is bound as 1 and false as 0; readEntity turns any nonzero value back into true.
        stmt.bindLong(27, entity.getIsEdit() ? 1L: 0L);
 
        String pcdm = entity.getPcdm();
        if (pcdm != null) {
            stmt.bindString(28, pcdm);
        }
 
        String decimals = entity.getDecimals();
        if (decimals != null) {
            stmt.bindString(29, decimals);
        }
 
        String pcmc = entity.getPcmc();
        if (pcmc != null) {
            stmt.bindString(30, pcmc);
        }
 
        String lastchanged = entity.getLastchanged();
        if (lastchanged != null) {
            stmt.bindString(31, lastchanged);
        }
 
        String dwmc = entity.getDwmc();
        if (dwmc != null) {
            stmt.bindString(32, dwmc);
        }
 
        String big_img = entity.getBig_img();
        if (big_img != null) {
            // Slot 33 is the last, one per column from "_id" to BIG_IMG; the slot count must stay
            // equal to the column count.
            stmt.bindString(33, big_img);
        }
    }

    /** @inheritdoc */
    @Override
    protected final void bindValues(SQLiteStatement stmt, SkuDetailBean entity) {
        // Same mapping as the DatabaseStatement overload above, written against Android's
        // SQLiteStatement; a change to any column has to be made in both overloads identically.
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        String code = entity.getCode();
        if (code != null) {
            stmt.bindString(2, code);
        }
 
        String zjf = entity.getZjf();
        if (zjf != null) {
            stmt.bindString(3, zjf);
        }
 
        String mibh = entity.getMibh();
        if (mibh != null) {
            stmt.bindString(4, mibh);
        }
 
        String bz = entity.getBz();
        if (bz != null) {
            stmt.bindString(5, bz);
        }
 
        String bzj = entity.getBzj();
        if (bzj != null) {
            stmt.bindString(6, bzj);
        }
 
        String ckj = entity.getCkj();
        if (ckj != null) {
            stmt.bindString(7, ckj);
        }
 
        String dj = entity.getDj();
        if (dj != null) {
            stmt.bindString(8, dj);
        }
 
        String djh = entity.getDjh();
        if (djh != null) {
            stmt.bindString(9, djh);
        }
 
        String gg1dm = entity.getGg1dm();
        if (gg1dm != null) {
            stmt.bindString(10, gg1dm);
        }
 
        String gg1mc = entity.getGg1mc();
        if (gg1mc != null) {
            stmt.bindString(11, gg1mc);
        }
 
        String gg2dm = entity.getGg2dm();
        if (gg2dm != null) {
            stmt.bindString(12, gg2dm);
        }
 
        String gg2mc = entity.getGg2mc();
        if (gg2mc != null) {
            stmt.bindString(13, gg2mc);
        }
        stmt.bindDouble(14, entity.getJe());
        stmt.bindDouble(15, entity.getSl());
        stmt.bindDouble(16, entity.getRksl());
 
        String spdm = entity.getSpdm();
        if (spdm != null) {
            stmt.bindString(17, spdm);
        }
 
        String spmc = entity.getSpmc();
        if (spmc != null) {
            stmt.bindString(18, spmc);
        }
 
        String zk = entity.getZk();
        if (zk != null) {
            stmt.bindString(19, zk);
        }
 
        String bzje = entity.getBzje();
        if (bzje != null) {
            stmt.bindString(20, bzje);
        }
        stmt.bindDouble(21, entity.getSl_1());
        stmt.bindDouble(22, entity.getSl_2());
        stmt.bindDouble(23, entity.getSl_3());
 
        String isbh = entity.getIsbh();
        if (isbh != null) {
            stmt.bindString(24, isbh);
        }
 
        String ggwz2 = entity.getGgwz2();
        if (ggwz2 != null) {
            stmt.bindString(25, ggwz2);
        }
 
        String state = entity.getState();
        if (state != null) {
            stmt.bindString(26, state);
        }
        // Same 1/0 encoding of isEdit as in the other overload, at slot 27 for ordinal 26.
        stmt.bindLong(27, entity.getIsEdit() ? 1L: 0L);
 
        String pcdm = entity.getPcdm();
        if (pcdm != null) {
            stmt.bindString(28, pcdm);
        }
 
        String decimals = entity.getDecimals();
        if (decimals != null) {
            stmt.bindString(29, decimals);
        }
 
        String pcmc = entity.getPcmc();
        if (pcmc != null) {
            stmt.bindString(30, pcmc);
        }
 
        String lastchanged = entity.getLastchanged();
        if (lastchanged != null) {
            stmt.bindString(31, lastchanged);
        }
 
        String dwmc = entity.getDwmc();
        if (dwmc != null) {
            stmt.bindString(32, dwmc);
        }
 
        String big_img = entity.getBig_img();
        if (big_img != null) {
            // Last slot, 33, matching the last slot of the other overload.
            stmt.bindString(33, big_img);
        }
    }

    /**
     * Called after an insert with the row id SQLite assigned; storing it in the entity makes
     * hasKey true from then on, and the value is returned as the entity's key.
     */
    @Override
    protected final Long updateKeyAfterInsert(SkuDetailBean entity, long rowId) {
        entity.setId(rowId);
        return rowId;
    }
    
    @Override
    public Long readKey(Cursor cursor, int offset) {
        // Reads the "_id" column at offset+0, checking isNull first so a missing id comes back as
        // null rather than going through getLong.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    /** @inheritdoc */
    @Override
    public SkuDetailBean readEntity(Cursor cursor, int offset) {
        // Arguments are passed by position, so their order must match the SkuDetailBean
        // constructor's parameter order; with offset 10, for example, id comes from column 10 and
        // big_img from column 42.
        SkuDetailBean entity = new SkuDetailBean( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // code
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // zjf
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // mibh
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // bz
            cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // bzj
            cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6), // ckj
            cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7), // dj
            cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8), // djh
            cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9), // gg1dm
            cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10), // gg1mc
            cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11), // gg2dm
            cursor.isNull(offset + 12) ? null : cursor.getString(offset + 12), // gg2mc
            cursor.getDouble(offset + 13), // je
            cursor.getDouble(offset + 14), // sl
            cursor.getDouble(offset + 15), // rksl
            cursor.isNull(offset + 16) ? null : cursor.getString(offset + 16), // spdm
            cursor.isNull(offset + 17) ? null : cursor.getString(offset + 17), // spmc
            cursor.isNull(offset + 18) ? null : cursor.getString(offset + 18), // zk
            cursor.isNull(offset + 19) ? null : cursor.getString(offset + 19), // bzje
            cursor.getDouble(offset + 20), // sl_1
            cursor.getDouble(offset + 21), // sl_2
            cursor.getDouble(offset + 22), // sl_3
            cursor.isNull(offset + 23) ? null : cursor.getString(offset + 23), // isbh
            cursor.isNull(offset + 24) ? null : cursor.getString(offset + 24), // ggwz2
            cursor.isNull(offset + 25) ? null : cursor.getString(offset + 25), // state
            cursor.getShort(offset + 26) != 0, // isEdit
            cursor.isNull(offset + 27) ? null : cursor.getString(offset + 27), // pcdm
            cursor.isNull(offset + 28) ? null : cursor.getString(offset + 28), // decimals
            cursor.isNull(offset + 29) ? null : cursor.getString(offset + 29), // pcmc
            cursor.isNull(offset + 30) ? null : cursor.getString(offset + 30), // lastchanged
            cursor.isNull(offset + 31) ? null : cursor.getString(offset + 31), // dwmc
            cursor.isNull(offset + 32) ? null : cursor.getString(offset + 32) // big_img
        );
        // Returns a new object each call, unlike the overload below, which fills in an existing
        // one.
        return entity;
    }
     
    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, SkuDetailBean entity, int offset) {
        // Overwrites every field of the given entity, id included, so after the call it holds only
        // the row's values, with nullable columns becoming null where the row has NULL.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setCode(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setZjf(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setMibh(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setBz(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setBzj(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setCkj(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
        entity.setDj(cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7));
        entity.setDjh(cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8));
        entity.setGg1dm(cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9));
        entity.setGg1mc(cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10));
        entity.setGg2dm(cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11));
        entity.setGg2mc(cursor.isNull(offset + 12) ? null : cursor.getString(offset + 12));
        // The double columns are NOT NULL, so they are read with getDouble without an isNull
        // check, in the same way as in the constructor-based readEntity.
        entity.setJe(cursor.getDouble(offset + 13));
        entity.setSl(cursor.getDouble(offset + 14));
        entity.setRksl(cursor.getDouble(offset + 15));
        entity.setSpdm(cursor.isNull(offset + 16) ? null : cursor.getString(offset + 16));
        entity.setSpmc(cursor.isNull(offset + 17) ? null : cursor.getString(offset + 17));
        entity.setZk(cursor.isNull(offset + 18) ? null : cursor.getString(offset + 18));
        entity.setBzje(cursor.isNull(offset + 19) ? null : cursor.getString(offset + 19));
        entity.setSl_1(cursor.getDouble(offset + 20));
        entity.setSl_2(cursor.getDouble(offset + 21));
        entity.setSl_3(cursor.getDouble(offset + 22));
        entity.setIsbh(cursor.isNull(offset + 23) ? null : cursor.getString(offset + 23));
        entity.setGgwz2(cursor.isNull(offset + 24) ? null : cursor.getString(offset + 24));
        entity.setState(cursor.isNull(offset + 25) ? null : cursor.getString(offset + 25));
        // A stored 1 gives true and 0 gives false, reversing the 1L/0L encoding used in
        // bindValues.
        entity.setIsEdit(cursor.getShort(offset + 26) != 0);
        entity.setPcdm(cursor.isNull(offset + 27) ? null : cursor.getString(offset + 27));
        entity.setDecimals(cursor.isNull(offset + 28) ? null : cursor.getString(offset + 28));
        entity.setPcmc(cursor.isNull(offset + 29) ? null : cursor.getString(offset + 29));
        entity.setLastchanged(cursor.isNull(offset + 30) ? null : cursor.getString(offset + 30));
        entity.setDwmc(cursor.isNull(offset + 31) ? null : cursor.getString(offset + 31));
        // Column offset+32 is the last one this entity occupies; any columns after it in a wider
        // cursor row are left alone.
        entity.setBig_img(cursor.isNull(offset + 32) ? null : cursor.getString(offset + 32));
     }
    
    /** @inheritdoc */
    @Override
    public Long getKey(SkuDetailBean entity) {
        // A null entity gives a null key instead of an exception; otherwise the key is simply the
        // id field, which may itself be null before insertion.
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    /** @inheritdoc */
    @Override    
    public boolean hasKey(SkuDetailBean entity) {
        // False for an entity whose id is still null, such as one not yet inserted, and true once
        // the caller or updateKeyAfterInsert has set an id.
        return entity.getId() != null;
    }

    /** @inheritdoc */
    @Override
    protected final boolean isEntityUpdateable() {
        // Returns true unconditionally, so AbstractDao treats every SkuDetailBean as updatable.
        return true;
    }

}
