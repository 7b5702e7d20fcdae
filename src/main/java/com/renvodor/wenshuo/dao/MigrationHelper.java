package com.renvodor.wenshuo.dao;

import android.database.Cursor;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.internal.DaoConfig;

import java.util.ArrayList;
import java.util.List;

/**
 * Carries the rows of each table over a schema upgrade: the old table is renamed, the DAO creates
 * the new one, the columns both share are copied and the old table is dropped. A new NOT NULL
 * column without a default gets 0.
 */
public class MigrationHelper {
    private static final MigrationHelper INSTANCE = new MigrationHelper();

    public static MigrationHelper getInstance() {
        return INSTANCE;
    }

    @SafeVarargs
    public final void migrate(Database db, Class<? extends AbstractDao<?, ?>>... daoClasses) {
        for (Class<? extends AbstractDao<?, ?>> daoClass : daoClasses) {
            String table = new DaoConfig(db, daoClass).tablename;
            boolean existed = tableExists(db, table);
            String temp = table + "_TEMP";
            if (existed) {
                // A leftover _TEMP table would make the rename fail, so it is dropped first.
                db.execSQL("DROP TABLE IF EXISTS \"" + temp + "\"");
                db.execSQL("ALTER TABLE \"" + table + "\" RENAME TO \"" + temp + "\"");
            }
            try {
                // The table name is free now, so createTable with ifNotExists set to false can
                // build the table. The method is static, hence the null target.
                daoClass.getMethod("createTable", Database.class, boolean.class).invoke(null, db, false);
            } catch (ReflectiveOperationException e) {
                throw new RuntimeException(e);
            }
            // A table that did not exist before has nothing to copy.
            if (!existed) {
                continue;
            }

            List<String> oldColumns = new ArrayList<>();
            Cursor cursor = db.rawQuery("PRAGMA table_info(\"" + temp + "\")", null);
            while (cursor.moveToNext()) {
                oldColumns.add(cursor.getString(cursor.getColumnIndex("name")));
            }
            cursor.close();

            StringBuilder into = new StringBuilder();
            StringBuilder select = new StringBuilder();
            List<Object> args = new ArrayList<>();
            cursor = db.rawQuery("PRAGMA table_info(\"" + table + "\")", null);
            while (cursor.moveToNext()) {
                String column = cursor.getString(cursor.getColumnIndex("name"));
                boolean kept = oldColumns.contains(column);
                // A column needs a value when it is NOT NULL and has no default. Other columns
                // that are new get their default or NULL.
                boolean needsValue = cursor.getInt(cursor.getColumnIndex("notnull")) == 1
                        && cursor.isNull(cursor.getColumnIndex("dflt_value"));
                if (!kept && !needsValue) {
                    continue;
                }
                if (into.length() > 0) {
                    into.append(',');
                    select.append(',');
                }
                into.append('"').append(column).append('"');
                if (kept) {
                    select.append('"').append(column).append('"');
                } else {
                    select.append('?');
                    // Example: old columns _id and NAME with new columns _id, NAME and AGE NOT
                    // NULL give INSERT INTO "T" ("_id","NAME","AGE") SELECT "_id","NAME",? FROM
                    // "T_TEMP", with 0 bound to the placeholder.
                    args.add(0);
                }
            }
            cursor.close();

            db.execSQL("INSERT INTO \"" + table + "\" (" + into + ") SELECT " + select + " FROM \"" + temp + "\"",
                    args.toArray());
            db.execSQL("DROP TABLE \"" + temp + "\"");
        }
    }

    private boolean tableExists(Database db, String table) {
        // COUNT(*) always returns one row, so moveToFirst needs no check. Type "table" skips views
        // and indexes that share the name.
        Cursor cursor = db.rawQuery("SELECT COUNT(*) FROM sqlite_master WHERE type = ? AND name = ?",
                new String[]{"table", table});
        cursor.moveToFirst();
        boolean exists = cursor.getInt(0) > 0;
        cursor.close();
        return exists;
    }
}
