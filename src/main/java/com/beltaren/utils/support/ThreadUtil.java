package com.beltaren.utils.support;

public class ThreadUtil {

    /**
     * @param r
     * @return
     * @category 开启线程的方法
     */
    public static Thread startThread(Runnable r) {
        // The thread is started before it is returned, so the caller must not call start again.
        Thread t = new Thread(r);
        t.start();
        return t;
    }
}
