/*
 * Keeps one process-wide SQLite database that ships as a raw resource. The first getInstance call
 * builds the helper. Its constructor points databaseDir at the app's database folder and runs
 * initDatabase, which asks checkDatabase whether the file opens, has copyDatabase write the
 * resource there if it does not, and leaves the static database handle opened through
 * getReadableDatabase. queryTable, replaceRecords and deleteFromTable all use that shared handle,
 * so getInstance must run before any of them.
 */
package com.beltaren.utils.database;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteException;
import android.database.sqlite.SQLiteOpenHelper;
import android.database.sqlite.SQLiteStatement;
import android.util.Log;

import com.beltaren.drong.R;
import com.beltaren.drong.model.Firmware;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.List;

public class DatabaseHelper extends SQLiteOpenHelper {

    private static SQLiteDatabase database = null;
    private static String databaseDir = DatabasePaths.DATABASE_DIR;
    private static String dbName = "drongcast2.db";

    private static DatabaseHelper instance = null;

    private DatabaseHelper(Context context, int version, String dbName) {
        super(context, dbName, null, version);
        // The copy goes where getReadableDatabase opens it: the app's own database folder.
        databaseDir = context.getDatabasePath(dbName).getParent() + "/";
        // initDatabase reads databaseDir, so the assignment above has to come before this call.
        initDatabase(this, context, dbName);
    }

    /**
     * @param context
     *            上下文对象
     * @return DatabaseHelper 数据库帮助类的实例
     */
    public static DatabaseHelper getInstance(Context context) {
        // Only the first call's context is used; later calls get the same helper whatever context
        // they pass.
        if (instance == null) {
            synchronized (DatabaseHelper.class) {
                if (instance == null) {
                    instance = new DatabaseHelper(context, 2, dbName);
                }
            }
        }
        return instance;
    }

    /**
     * @param dbName
     *            数据库名字
     * @param context
     *            上下文对象
     * @return void
     * @category 从raw资源中把数据库文件拷贝到数据库目录
     */
    private static void copyDatabase(Context context, String dbName) {

        try {
            // Writes the resource over databaseDir + dbName in 2048-byte chunks until read returns
            // -1. An IOException is caught here, so initDatabase goes on to getReadableDatabase
            // either way.
            InputStream mInput = context.getResources().openRawResource(
                    R.raw.drongcast);
            String mOutFileName = databaseDir + dbName;
            OutputStream mOutput = new FileOutputStream(mOutFileName);
            byte[] mBuffer = new byte[2048];
            int mLength;
            while ((mLength = mInput.read(mBuffer)) > 0) {
                mOutput.write(mBuffer, 0, mLength);
            }
            mOutput.flush();
            mOutput.close();
            mInput.close();
        } catch (IOException e) {
        }
    }

    /**
     * @param context
     *            上下文对象
     * @param databaseName
     *            数据库的名字
     * @return void
     * @category 检查数据库文件，不存在时从raw拷贝，然后通过getReadableDatabase打开数据库
     */
    private static void initDatabase(DatabaseHelper dh, Context context,
                                     String databaseName) {

        boolean dbExist = checkDatabase(databaseName);
        // checkDatabase returns true only when database is non-null. So if the file opened, the
        // else branch closes that direct handle and reopens through getReadableDatabase, leaving
        // one connection.
        if (false == dbExist) {
            copyDatabase(context, databaseName);
            database = dh.getReadableDatabase();
        } else if (database != null) {
            database.close();
            database = dh.getReadableDatabase();
        }
    }

    /**
     * 检查数据库文件能否打开
     *
     * @param databaseName
     * @return 数据库已经打开则返回true，否则返回false
     */
    private static boolean checkDatabase(String databaseName) {

        boolean blnIsOpened = false;
        File dir = new File(databaseDir);
        // On a fresh install the folder is created and nothing is opened, so database stays null
        // and a copy follows.
        if (!dir.exists())
            dir.mkdirs();
        else {
            try {
                String myPath = databaseDir + databaseName;
                Log.v("DBHelper::checkDataBase", "myPath=" + myPath);
                // Without OPEN_CREATE this throws when the file is absent, which is how a missing
                // database is detected.
                database = SQLiteDatabase.openDatabase(myPath, null,
                        SQLiteDatabase.OPEN_READWRITE);
            } catch (SQLiteException e) {
                dir.mkdirs();
            }
        }
        if (database != null)
            blnIsOpened = true;
        return blnIsOpened;
    }

    @Override
    public void onCreate(SQLiteDatabase db) {

    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {

    }

    /**
     * @param tableName
     *            数据库表名
     * @return Cursor 查询的结果
     * @category 用来读取数据表中的所有记录
     */
    public Cursor queryTable(String tableName) {

        StringBuilder query_all = new StringBuilder();
        query_all.append("select * from ").append(tableName);
        // The table name goes straight into the SQL, and the caller must close the returned
        // Cursor.
        Cursor c = database.rawQuery(query_all.toString(), null);
        return c;
    }

    /**
     * @param tableName
     *            数据库表的名字
     * @param dataList
     *            要写入的记录
     * @return void
     * @category 用Replace INTO把列表中的记录逐条写入数据表
     */
    public void replaceRecords(String tableName,
                               List<Firmware> dataList){



        StringBuilder sb_insert = new StringBuilder();
        // REPLACE deletes any stored row that clashes on a unique or primary key before inserting,
        // so such a record overwrites that row instead of failing.
        sb_insert
                .append("Replace INTO ")
                .append(tableName)
                .append("(Id,Version,Log,MP3File,ABSFile,UpdatedDate,EN_Version,EN_Log)");



        sb_insert.append(" VALUES( ?,?,?, ?, ?, ?, ?, ?)");

        for (int size = 0; size < dataList.size(); size++) {


            Firmware firmware=dataList.get(size);


            // Each record gets its own transaction, so a failure at index n rolls back only that
            // record and leaves indexes 0 to n-1 written; an empty list writes nothing.
            database.beginTransaction();

            try (SQLiteStatement stmt = database
                    .compileStatement(sb_insert.toString())) {


                Log.e("6666666","get_id: "+firmware.getFirmwareId()+"   getVersion="+firmware.getVersion()+"   getLog="+firmware.getLog()+"  getEN_Version"+firmware.getTitle()+"  getEN_Log="+firmware.getRemark());

                stmt.bindLong(1, firmware.getFirmwareId());

                // bindString throws IllegalArgumentException on null, so a Firmware with a null
                // text field ends the loop at that record.
                stmt.bindString(2, firmware.getVersion());

                stmt.bindString(3, firmware.getLog());
                stmt.bindString(4, firmware.getWavFileUrl());
                stmt.bindString(5, firmware.getAbsFileUrl());
                stmt.bindString(6, firmware.getUpdateDate());
                stmt.bindString(7, firmware.getTitle());
                stmt.bindString(8, firmware.getRemark());


                stmt.execute();
                database.setTransactionSuccessful();
            } finally {
                database.endTransaction();
            }
        }
    }




    /**
     * @param tableName
     *            数据库表的名字
     * @return void
     * @category 将数据库的记录进行清空
     */
    public void deleteFromTable(String tableName) {

        // Empties the table but keeps it; errors such as a missing table are printed, not
        // rethrown.
        try {
            StringBuilder sqlbuilder = new StringBuilder();
            sqlbuilder.append("DELETE FROM ").append(tableName);
            database.execSQL(sqlbuilder.toString());

        } catch (Exception e) {

            e.printStackTrace();
        }

    }
}
