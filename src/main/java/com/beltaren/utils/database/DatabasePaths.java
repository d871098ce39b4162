package com.beltaren.utils.database;

import android.os.Environment;

/**
 *
 * @category 用来放置数据库所存放的路径
 */
public class DatabasePaths {

    /**
     * Built from the data directory and the fixed package name, so it only matches when the app
     * runs under com.beltaren.drong.
     */
    public final static String DATABASE_DIR = Environment
            .getDataDirectory().getAbsolutePath()
            + "/data/com.beltaren.drong/databases/";

}
