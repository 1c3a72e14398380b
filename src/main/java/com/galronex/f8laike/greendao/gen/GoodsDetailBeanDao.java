/*
 * Maps GoodsDetailBean objects to rows of the SQLite table GOODS_DETAIL_BEAN and back for
 * greenDAO's AbstractDao, keyed by a Long row id in the _id column. Properties gives each of the
 * 41 columns an ordinal, a Java type and a column name. The ordinal is both the cursor offset that
 * readEntity reads and one less than the parameter index that bindValues writes, so createTable,
 * Properties, both bindValues overloads and both readEntity overloads must list the columns in the
 * same order. The img list is the only field passed through a converter, and is stored as TEXT.
 * After an insert, the base class hands the new row id to updateKeyAfterInsert, which writes it
 * back into the entity.
 */
package com.galronex.f8laike.greendao.gen;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.galronex.f8laike.db.GoodsDetailBean;
import com.galronex.f8laike.db.ListConverter;
import com.galronex.f8laike.entity.bean.ImageBean;

import java.util.List;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO for table "GOODS_DETAIL_BEAN".
*/
public class GoodsDetailBeanDao extends AbstractDao<GoodsDetailBean, Long> {

    /**
     * Name of the backing table; createTable and dropTable spell the same name as a literal rather
     * than using this constant, so a rename must change all three.
     */
    public static final String TABLENAME = "GOODS_DETAIL_BEAN";


    /**
     * Properties of entity GoodsDetailBean.<br/>
     * Can be used for QueryBuilder and for referencing column names.
    */
    public static class Properties {
        /**
         * Arguments are ordinal, Java type, entity field name, primary-key flag and column name;
         * Id is the only property flagged as primary key, and it maps to the SQLite row id column
         * _id rather than an upper-cased field name.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property Bzj = new Property(1, String.class, "bzj", false, "BZJ");
        public final static Property Bzsj = new Property(2, String.class, "bzsj", false, "BZSJ");
        public final static Property Ckj = new Property(3, String.class, "ckj", false, "CKJ");
        public final static Property Ckj_i = new Property(4, String.class, "ckj_i", false, "CKJ_I");
        /**
         * Dj is a primitive double, so its column is declared REAL NOT NULL and bindValues binds
         * it with no null check; every other primitive property here follows the same rule.
         */
        public final static Property Dj = new Property(5, double.class, "dj", false, "DJ");
        public final static Property Epc = new Property(6, String.class, "epc", false, "EPC");
        public final static Property Gg1_dm = new Property(7, String.class, "gg1_dm", false, "GG1_DM");
        public final static Property Gg1_mc = new Property(8, String.class, "gg1_mc", false, "GG1_MC");
        public final static Property Gg2_dm = new Property(9, String.class, "gg2_dm", false, "GG2_DM");
        public final static Property Gg2_mc = new Property(10, String.class, "gg2_mc", false, "GG2_MC");
        public final static Property Ggwz2 = new Property(11, String.class, "ggwz2", false, "GGWZ2");
        public final static Property Isbh = new Property(12, String.class, "isbh", false, "ISBH");
        public final static Property Je = new Property(13, double.class, "je", false, "JE");
        public final static Property Pcdm = new Property(14, String.class, "pcdm", false, "PCDM");
        public final static Property Pcmc = new Property(15, String.class, "pcmc", false, "PCMC");
        /**
         * Sl is an int stored in an INTEGER NOT NULL column, while the following Sl_double holds a
         * double in its own REAL column; the two are written and read independently.
         */
        public final static Property Sl = new Property(16, int.class, "sl", false, "SL");
        public final static Property Sl_double = new Property(17, double.class, "sl_double", false, "SL_DOUBLE");
        public final static Property Spdm = new Property(18, String.class, "spdm", false, "SPDM");
        public final static Property Spmc = new Property(19, String.class, "spmc", false, "SPMC");
        public final static Property Spzk = new Property(20, int.class, "spzk", false, "SPZK");
        public final static Property Tejia = new Property(21, String.class, "tejia", false, "TEJIA");
        public final static Property Zk = new Property(22, double.class, "zk", false, "ZK");
        public final static Property Small_img = new Property(23, String.class, "small_img", false, "SMALL_IMG");
        public final static Property Big_img = new Property(24, String.class, "big_img", false, "BIG_IMG");
        public final static Property Kcsl = new Property(25, String.class, "kcsl", false, "KCSL");
        /**
         * Declared with String.class because the column holds the converter's text form of the
         * entity's List<ImageBean>, so a query condition on this property compares against that
         * stored string, not against list elements.
         */
        public final static Property Img = new Property(26, String.class, "img", false, "IMG");
        public final static Property Zjf = new Property(27, String.class, "zjf", false, "ZJF");
        public final static Property Decimals = new Property(28, String.class, "decimals", false, "DECIMALS");
        public final static Property Bag = new Property(29, String.class, "bag", false, "BAG");
        public final static Property Kwdm = new Property(30, String.class, "kwdm", false, "KWDM");
        public final static Property Kwmc = new Property(31, String.class, "kwmc", false, "KWMC");
        public final static Property Bz = new Property(32, String.class, "bz", false, "BZ");
        public final static Property Goods_status = new Property(33, String.class, "goods_status", false, "GOODS_STATUS");
        public final static Property Sp_status = new Property(34, String.class, "sp_status", false, "SP_STATUS");
        /**
         * The boolean properties IsChange and IsExit are stored as INTEGER NOT NULL holding 1 or
         * 0.
         */
        public final static Property IsChange = new Property(35, boolean.class, "isChange", false, "IS_CHANGE");
        public final static Property IsExit = new Property(36, boolean.class, "isExit", false, "IS_EXIT");
        public final static Property Kbcxdh = new Property(37, String.class, "kbcxdh", false, "KBCXDH");
        public final static Property Kbcxmc = new Property(38, String.class, "kbcxmc", false, "KBCXMC");
        public final static Property Zdcxdh = new Property(39, String.class, "zdcxdh", false, "ZDCXDH");
        public final static Property Zdcxmc = new Property(40, String.class, "zdcxmc", false, "ZDCXMC");
    }

    /**
     * One converter per DAO instance, shared by both bindValues overloads and both readEntity
     * overloads; it turns the img list into the string bound at parameter 27 and turns column
     * offset 26 back into a list.
     */
    private final ListConverter imgConverter = new ListConverter();

    /**
     * Builds the DAO from table and column metadata alone, with no session attached.
     */
    public GoodsDetailBeanDao(DaoConfig config) {
        super(config);
    }
    
    /**
     * Same as above, but also attaches the DaoSession so the base class can reach it.
     */
    public GoodsDetailBeanDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists true the statement starts "CREATE TABLE IF NOT EXISTS", so calling it
        // against an existing table does nothing; with false, SQLite raises an error if the table
        // is already there.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // AUTOINCREMENT on _id stops SQLite from reusing the row ids of deleted rows. Columns for
        // primitive fields are NOT NULL, while String and list columns accept NULL, which matches
        // the null checks in bindValues.
        db.execSQL("CREATE TABLE " + constraint + "\"GOODS_DETAIL_BEAN\" (" +
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
                "\"BZJ\" TEXT," + // 1: bzj
                "\"BZSJ\" TEXT," + // 2: bzsj
                "\"CKJ\" TEXT," + // 3: ckj
                "\"CKJ_I\" TEXT," + // 4: ckj_i
                "\"DJ\" REAL NOT NULL ," + // 5: dj
                "\"EPC\" TEXT," + // 6: epc
                "\"GG1_DM\" TEXT," + // 7: gg1_dm
                "\"GG1_MC\" TEXT," + // 8: gg1_mc
                "\"GG2_DM\" TEXT," + // 9: gg2_dm
                "\"GG2_MC\" TEXT," + // 10: gg2_mc
                "\"GGWZ2\" TEXT," + // 11: ggwz2
                "\"ISBH\" TEXT," + // 12: isbh
                "\"JE\" REAL NOT NULL ," + // 13: je
                "\"PCDM\" TEXT," + // 14: pcdm
                "\"PCMC\" TEXT," + // 15: pcmc
                "\"SL\" INTEGER NOT NULL ," + // 16: sl
                "\"SL_DOUBLE\" REAL NOT NULL ," + // 17: sl_double
                "\"SPDM\" TEXT," + // 18: spdm
                "\"SPMC\" TEXT," + // 19: spmc
                "\"SPZK\" INTEGER NOT NULL ," + // 20: spzk
                "\"TEJIA\" TEXT," + // 21: tejia
                "\"ZK\" REAL NOT NULL ," + // 22: zk
                "\"SMALL_IMG\" TEXT," + // 23: small_img
                "\"BIG_IMG\" TEXT," + // 24: big_img
                "\"KCSL\" TEXT," + // 25: kcsl
                "\"IMG\" TEXT," + // 26: img
                "\"ZJF\" TEXT," + // 27: zjf
                "\"DECIMALS\" TEXT," + // 28: decimals
                "\"BAG\" TEXT," + // 29: bag
                "\"KWDM\" TEXT," + // 30: kwdm
                "\"KWMC\" TEXT," + // 31: kwmc
                "\"BZ\" TEXT," + // 32: bz
                "\"GOODS_STATUS\" TEXT," + // 33: goods_status
                "\"SP_STATUS\" TEXT," + // 34: sp_status
                "\"IS_CHANGE\" INTEGER NOT NULL ," + // 35: isChange
                "\"IS_EXIT\" INTEGER NOT NULL ," + // 36: isExit
                "\"KBCXDH\" TEXT," + // 37: kbcxdh
                "\"KBCXMC\" TEXT," + // 38: kbcxmc
                "\"ZDCXDH\" TEXT," + // 39: zdcxdh
                "\"ZDCXMC\" TEXT);"); // 40: zdcxmc
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // With ifExists false, dropping a table that is not there makes SQLite raise an error;
        // with true the call is harmless.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"GOODS_DETAIL_BEAN\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, GoodsDetailBean entity) {
        // The statement can be reused for several entities. Null fields are skipped rather than
        // bound as NULL, so without this clear a null field would keep the previous entity's
        // value.
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            // A null id leaves parameter 1 as NULL, which on insert lets SQLite assign the next
            // row id to the INTEGER PRIMARY KEY column.
            stmt.bindLong(1, id);
        }
 
        String bzj = entity.getBzj();
        if (bzj != null) {
            stmt.bindString(2, bzj);
        }
 
        String bzsj = entity.getBzsj();
        if (bzsj != null) {
            stmt.bindString(3, bzsj);
        }
 
        String ckj = entity.getCkj();
        if (ckj != null) {
            stmt.bindString(4, ckj);
        }
 
        String ckj_i = entity.getCkj_i();
        if (ckj_i != null) {
            stmt.bindString(5, ckj_i);
        }
        // Primitive fields cannot be null, so they are bound on every call, with no guard.
        stmt.bindDouble(6, entity.getDj());
 
        String epc = entity.getEpc();
        if (epc != null) {
            stmt.bindString(7, epc);
        }
 
        String gg1_dm = entity.getGg1_dm();
        if (gg1_dm != null) {
            stmt.bindString(8, gg1_dm);
        }
 
        String gg1_mc = entity.getGg1_mc();
        if (gg1_mc != null) {
            stmt.bindString(9, gg1_mc);
        }
 
        String gg2_dm = entity.getGg2_dm();
        if (gg2_dm != null) {
            stmt.bindString(10, gg2_dm);
        }
 
        String gg2_mc = entity.getGg2_mc();
        if (gg2_mc != null) {
            stmt.bindString(11, gg2_mc);
        }
 
        String ggwz2 = entity.getGgwz2();
        if (ggwz2 != null) {
            stmt.bindString(12, ggwz2);
        }
 
        String isbh = entity.getIsbh();
        if (isbh != null) {
            stmt.bindString(13, isbh);
        }
        stmt.bindDouble(14, entity.getJe());
 
        String pcdm = entity.getPcdm();
        if (pcdm != null) {
            stmt.bindString(15, pcdm);
        }
 
        String pcmc = entity.getPcmc();
        if (pcmc != null) {
            stmt.bindString(16, pcmc);
        }
        // The int sl is widened to long because the statement only binds integers as long;
        // sl_double goes to its own slot, 18.
        stmt.bindLong(17, entity.getSl());
        stmt.bindDouble(18, entity.getSl_double());
 
        String spdm = entity.getSpdm();
        if (spdm != null) {
            stmt.bindString(19, spdm);
        }
 
        String spmc = entity.getSpmc();
        if (spmc != null) {
            stmt.bindString(20, spmc);
        }
        // spzk is an int bound as a long into an INTEGER NOT NULL column; getInt reads it back at
        // offset 20.
        stmt.bindLong(21, entity.getSpzk());
 
        String tejia = entity.getTejia();
        if (tejia != null) {
            stmt.bindString(22, tejia);
        }
        stmt.bindDouble(23, entity.getZk());
 
        String small_img = entity.getSmall_img();
        if (small_img != null) {
            stmt.bindString(24, small_img);
        }
 
        String big_img = entity.getBig_img();
        if (big_img != null) {
            stmt.bindString(25, big_img);
        }
 
        String kcsl = entity.getKcsl();
        if (kcsl != null) {
            stmt.bindString(26, kcsl);
        }
 
        // The list is turned into one string before binding; a null list leaves parameter 27 NULL,
        // and readEntity then gives back a null list rather than an empty one.
        List<ImageBean> img = entity.getImg();
        if (img != null) {
            stmt.bindString(27, imgConverter.convertToDatabaseValue(img));
        }
 
        String zjf = entity.getZjf();
        if (zjf != null) {
            stmt.bindString(28, zjf);
        }
 
        String decimals = entity.getDecimals();
        if (decimals != null) {
            stmt.bindString(29, decimals);
        }
 
        String bag = entity.getBag();
        if (bag != null) {
            stmt.bindString(30, bag);
        }
 
        String kwdm = entity.getKwdm();
        if (kwdm != null) {
            stmt.bindString(31, kwdm);
        }
 
        String kwmc = entity.getKwmc();
        if (kwmc != null) {
            stmt.bindString(32, kwmc);
        }
 
        String bz = entity.getBz();
        if (bz != null) {
            stmt.bindString(33, bz);
        }
 
        String goods_status = entity.getGoods_status();
        if (goods_status != null) {
            stmt.bindString(34, goods_status);
        }
 
        String sp_status = entity.getSp_status();
        if (sp_status != null) {
            stmt.bindString(35, sp_status);
        }
        // Booleans go in as 1 or 0; readEntity reads them back as true for any non-zero value.
        stmt.bindLong(36, entity.getIsChange() ? 1L: 0L);
        stmt.bindLong(37, entity.getIsExit() ? 1L: 0L);
 
        String kbcxdh = entity.getKbcxdh();
        if (kbcxdh != null) {
            stmt.bindString(38, kbcxdh);
        }
 
        String kbcxmc = entity.getKbcxmc();
        if (kbcxmc != null) {
            stmt.bindString(39, kbcxmc);
        }
 
        String zdcxdh = entity.getZdcxdh();
        if (zdcxdh != null) {
            stmt.bindString(40, zdcxdh);
        }
 
        String zdcxmc = entity.getZdcxmc();
        if (zdcxmc != null) {
            stmt.bindString(41, zdcxmc);
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, GoodsDetailBean entity) {
        // Cleared for the same reason as in the other overload: skipped null fields must not
        // inherit values bound for a previous entity.
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        String bzj = entity.getBzj();
        if (bzj != null) {
            stmt.bindString(2, bzj);
        }
 
        String bzsj = entity.getBzsj();
        if (bzsj != null) {
            stmt.bindString(3, bzsj);
        }
 
        String ckj = entity.getCkj();
        if (ckj != null) {
            stmt.bindString(4, ckj);
        }
 
        String ckj_i = entity.getCkj_i();
        if (ckj_i != null) {
            stmt.bindString(5, ckj_i);
        }
        stmt.bindDouble(6, entity.getDj());
 
        String epc = entity.getEpc();
        if (epc != null) {
            stmt.bindString(7, epc);
        }
 
        String gg1_dm = entity.getGg1_dm();
        if (gg1_dm != null) {
            stmt.bindString(8, gg1_dm);
        }
 
        String gg1_mc = entity.getGg1_mc();
        if (gg1_mc != null) {
            stmt.bindString(9, gg1_mc);
        }
 
        String gg2_dm = entity.getGg2_dm();
        if (gg2_dm != null) {
            stmt.bindString(10, gg2_dm);
        }
 
        String gg2_mc = entity.getGg2_mc();
        if (gg2_mc != null) {
            stmt.bindString(11, gg2_mc);
        }
 
        String ggwz2 = entity.getGgwz2();
        if (ggwz2 != null) {
            stmt.bindString(12, ggwz2);
        }
 
        String isbh = entity.getIsbh();
        if (isbh != null) {
            stmt.bindString(13, isbh);
        }
        stmt.bindDouble(14, entity.getJe());
 
        String pcdm = entity.getPcdm();
        if (pcdm != null) {
            stmt.bindString(15, pcdm);
        }
 
        String pcmc = entity.getPcmc();
        if (pcmc != null) {
            stmt.bindString(16, pcmc);
        }
        stmt.bindLong(17, entity.getSl());
        stmt.bindDouble(18, entity.getSl_double());
 
        String spdm = entity.getSpdm();
        if (spdm != null) {
            stmt.bindString(19, spdm);
        }
 
        String spmc = entity.getSpmc();
        if (spmc != null) {
            stmt.bindString(20, spmc);
        }
        stmt.bindLong(21, entity.getSpzk());
 
        String tejia = entity.getTejia();
        if (tejia != null) {
            stmt.bindString(22, tejia);
        }
        stmt.bindDouble(23, entity.getZk());
 
        String small_img = entity.getSmall_img();
        if (small_img != null) {
            stmt.bindString(24, small_img);
        }
 
        String big_img = entity.getBig_img();
        if (big_img != null) {
            stmt.bindString(25, big_img);
        }
 
        String kcsl = entity.getKcsl();
        if (kcsl != null) {
            stmt.bindString(26, kcsl);
        }
 
        List<ImageBean> img = entity.getImg();
        if (img != null) {
            // Uses the same shared imgConverter as the other overload, so both statement types
            // store an identical string for a given list.
            stmt.bindString(27, imgConverter.convertToDatabaseValue(img));
        }
 
        String zjf = entity.getZjf();
        if (zjf != null) {
            stmt.bindString(28, zjf);
        }
 
        String decimals = entity.getDecimals();
        if (decimals != null) {
            stmt.bindString(29, decimals);
        }
 
        String bag = entity.getBag();
        if (bag != null) {
            stmt.bindString(30, bag);
        }
 
        String kwdm = entity.getKwdm();
        if (kwdm != null) {
            stmt.bindString(31, kwdm);
        }
 
        String kwmc = entity.getKwmc();
        if (kwmc != null) {
            stmt.bindString(32, kwmc);
        }
 
        String bz = entity.getBz();
        if (bz != null) {
            stmt.bindString(33, bz);
        }
 
        String goods_status = entity.getGoods_status();
        if (goods_status != null) {
            stmt.bindString(34, goods_status);
        }
 
        String sp_status = entity.getSp_status();
        if (sp_status != null) {
            stmt.bindString(35, sp_status);
        }
        // Stored as 1 or 0, the same encoding as the other overload, so either statement type
        // produces rows that readEntity decodes the same way.
        stmt.bindLong(36, entity.getIsChange() ? 1L: 0L);
        stmt.bindLong(37, entity.getIsExit() ? 1L: 0L);
 
        String kbcxdh = entity.getKbcxdh();
        if (kbcxdh != null) {
            stmt.bindString(38, kbcxdh);
        }
 
        String kbcxmc = entity.getKbcxmc();
        if (kbcxmc != null) {
            stmt.bindString(39, kbcxmc);
        }
 
        String zdcxdh = entity.getZdcxdh();
        if (zdcxdh != null) {
            stmt.bindString(40, zdcxdh);
        }
 
        String zdcxmc = entity.getZdcxmc();
        if (zdcxmc != null) {
            stmt.bindString(41, zdcxmc);
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    @Override
    public GoodsDetailBean readEntity(Cursor cursor, int offset) {
        GoodsDetailBean entity = new GoodsDetailBean(
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // bzj
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // bzsj
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // ckj
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // ckj_i
            cursor.getDouble(offset + 5), // dj
            cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6), // epc
            cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7), // gg1_dm
            cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8), // gg1_mc
            cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9), // gg2_dm
            cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10), // gg2_mc
            cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11), // ggwz2
            cursor.isNull(offset + 12) ? null : cursor.getString(offset + 12), // isbh
            cursor.getDouble(offset + 13), // je
            cursor.isNull(offset + 14) ? null : cursor.getString(offset + 14), // pcdm
            cursor.isNull(offset + 15) ? null : cursor.getString(offset + 15), // pcmc
            cursor.getInt(offset + 16), // sl
            cursor.getDouble(offset + 17), // sl_double
            cursor.isNull(offset + 18) ? null : cursor.getString(offset + 18), // spdm
            cursor.isNull(offset + 19) ? null : cursor.getString(offset + 19), // spmc
            cursor.getInt(offset + 20), // spzk
            cursor.isNull(offset + 21) ? null : cursor.getString(offset + 21), // tejia
            cursor.getDouble(offset + 22), // zk
            cursor.isNull(offset + 23) ? null : cursor.getString(offset + 23), // small_img
            cursor.isNull(offset + 24) ? null : cursor.getString(offset + 24), // big_img
            cursor.isNull(offset + 25) ? null : cursor.getString(offset + 25), // kcsl
            cursor.isNull(offset + 26) ? null : imgConverter.convertToEntityProperty(cursor.getString(offset + 26)), // img
            cursor.isNull(offset + 27) ? null : cursor.getString(offset + 27), // zjf
            cursor.isNull(offset + 28) ? null : cursor.getString(offset + 28), // decimals
            cursor.isNull(offset + 29) ? null : cursor.getString(offset + 29), // bag
            cursor.isNull(offset + 30) ? null : cursor.getString(offset + 30), // kwdm
            cursor.isNull(offset + 31) ? null : cursor.getString(offset + 31), // kwmc
            cursor.isNull(offset + 32) ? null : cursor.getString(offset + 32), // bz
            cursor.isNull(offset + 33) ? null : cursor.getString(offset + 33), // goods_status
            cursor.isNull(offset + 34) ? null : cursor.getString(offset + 34), // sp_status
            cursor.getShort(offset + 35) != 0, // isChange
            cursor.getShort(offset + 36) != 0, // isExit
            cursor.isNull(offset + 37) ? null : cursor.getString(offset + 37), // kbcxdh
            cursor.isNull(offset + 38) ? null : cursor.getString(offset + 38), // kbcxmc
            cursor.isNull(offset + 39) ? null : cursor.getString(offset + 39), // zdcxdh
            cursor.isNull(offset + 40) ? null : cursor.getString(offset + 40) // zdcxmc
        );
        // Text and key columns come back null when NULL, primitive columns come back as the
        // cursor's value, and img is rebuilt as a list by imgConverter.
        return entity;
    }
     
    @Override
    public void readEntity(Cursor cursor, GoodsDetailBean entity, int offset) {
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setBzj(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setBzsj(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setCkj(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setCkj_i(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        // Read with no NULL check because the column is NOT NULL for this primitive field.
        entity.setDj(cursor.getDouble(offset + 5));
        entity.setEpc(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
        entity.setGg1_dm(cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7));
        entity.setGg1_mc(cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8));
        entity.setGg2_dm(cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9));
        entity.setGg2_mc(cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10));
        entity.setGgwz2(cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11));
        entity.setIsbh(cursor.isNull(offset + 12) ? null : cursor.getString(offset + 12));
        entity.setJe(cursor.getDouble(offset + 13));
        entity.setPcdm(cursor.isNull(offset + 14) ? null : cursor.getString(offset + 14));
        entity.setPcmc(cursor.isNull(offset + 15) ? null : cursor.getString(offset + 15));
        // sl is read as an int, matching the int bound as long in bindValues; values outside the
        // int range are not expected because only ints are ever written there.
        entity.setSl(cursor.getInt(offset + 16));
        entity.setSl_double(cursor.getDouble(offset + 17));
        entity.setSpdm(cursor.isNull(offset + 18) ? null : cursor.getString(offset + 18));
        entity.setSpmc(cursor.isNull(offset + 19) ? null : cursor.getString(offset + 19));
        entity.setSpzk(cursor.getInt(offset + 20));
        entity.setTejia(cursor.isNull(offset + 21) ? null : cursor.getString(offset + 21));
        entity.setZk(cursor.getDouble(offset + 22));
        entity.setSmall_img(cursor.isNull(offset + 23) ? null : cursor.getString(offset + 23));
        entity.setBig_img(cursor.isNull(offset + 24) ? null : cursor.getString(offset + 24));
        entity.setKcsl(cursor.isNull(offset + 25) ? null : cursor.getString(offset + 25));
        // The same conversion as the constructor path: a NULL column gives a null list, otherwise
        // the stored string is handed to imgConverter.
        entity.setImg(cursor.isNull(offset + 26) ? null : imgConverter.convertToEntityProperty(cursor.getString(offset + 26)));
        entity.setZjf(cursor.isNull(offset + 27) ? null : cursor.getString(offset + 27));
        entity.setDecimals(cursor.isNull(offset + 28) ? null : cursor.getString(offset + 28));
        entity.setBag(cursor.isNull(offset + 29) ? null : cursor.getString(offset + 29));
        entity.setKwdm(cursor.isNull(offset + 30) ? null : cursor.getString(offset + 30));
        entity.setKwmc(cursor.isNull(offset + 31) ? null : cursor.getString(offset + 31));
        entity.setBz(cursor.isNull(offset + 32) ? null : cursor.getString(offset + 32));
        entity.setGoods_status(cursor.isNull(offset + 33) ? null : cursor.getString(offset + 33));
        entity.setSp_status(cursor.isNull(offset + 34) ? null : cursor.getString(offset + 34));
        // Any non-zero stored value counts as true; bindValues only ever writes 1 or 0.
        entity.setIsChange(cursor.getShort(offset + 35) != 0);
        entity.setIsExit(cursor.getShort(offset + 36) != 0);
        entity.setKbcxdh(cursor.isNull(offset + 37) ? null : cursor.getString(offset + 37));
        entity.setKbcxmc(cursor.isNull(offset + 38) ? null : cursor.getString(offset + 38));
        entity.setZdcxdh(cursor.isNull(offset + 39) ? null : cursor.getString(offset + 39));
        // The final column, ordinal 40; with offset 0 the whole entity covers cursor columns 0 to
        // 40.
        entity.setZdcxmc(cursor.isNull(offset + 40) ? null : cursor.getString(offset + 40));
     }
    
    @Override
    protected final Long updateKeyAfterInsert(GoodsDetailBean entity, long rowId) {
        entity.setId(rowId);
        return rowId;
    }
    
    @Override
    public Long getKey(GoodsDetailBean entity) {
        // A null entity yields a null key instead of throwing.
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(GoodsDetailBean entity) {
        // True once an id has been assigned, whether set by the caller or by updateKeyAfterInsert;
        // unlike getKey, it does not accept a null entity.
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }
    
}
