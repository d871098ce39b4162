/*
 * Serializable record of one firmware entry, so a whole entry can be put into a Bundle and passed
 * to another screen. Besides the server fields, it carries a download state and progress that the
 * list screen sets from the download library's tasks.
 */
package com.beltaren.drong.model;

import java.io.Serializable;

public class Firmware implements Serializable {
    private int firmwareId;
    private String version;
    private String title;
    private String log;             //更新日志
    private String remark;          //备注
    private String wavFileUrl;      //wav文件地址
    /**
     * absFileUrl is the key matched against download task URLs, and its last path segment is the
     * file name deleted from the list screen.
     */
    private String absFileUrl;      //abs文件地址
    private String updateDate;      //数据更新日期
    /**
     * Holds a task state copied from the download library. On a successful delete it is set to
     * STATE_STOP.
     */
    private int downState;          //下载状态
    /**
     * Progress value with a plain setter; nothing here limits its range.
     */
    private int percent;            //下载进度
    /**
     * Only a setter exists, so the value is read back only through toString.
     */
    private long fileSize;

    public int getPercent() {
        return percent;
    }

    public void setPercent(int percent) {
        this.percent = percent;
    }

    public int getFirmwareId() {
        return firmwareId;
    }

    public void setFirmwareId(int firmwareId) {
        this.firmwareId = firmwareId;
    }

    public String getVersion() {
        return version;
    }

    public void setVersion(String version) {
        this.version = version;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getLog() {
        return log;
    }

    public void setLog(String log) {
        this.log = log;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public String getWavFileUrl() {
        return wavFileUrl;
    }

    public void setWavFileUrl(String wavFileUrl) {
        this.wavFileUrl = wavFileUrl;
    }

    public String getAbsFileUrl() {
        return absFileUrl;
    }

    public void setAbsFileUrl(String absFileUrl) {
        this.absFileUrl = absFileUrl;
    }

    public String getUpdateDate() {
        return updateDate;
    }

    public void setUpdateDate(String updateDate) {
        this.updateDate = updateDate;
    }

    public int getDownState() {
        return downState;
    }

    public void setDownState(int downState) {
        this.downState = downState;
    }

    public void setFileSize(long fileSize) {
        this.fileSize = fileSize;
    }

    @Override
    public String toString() {
        // Lists id, version, log, both file URLs, update date, download state, percent and size;
        // title and remark are left out.
        return "Firmwares{" +
                "_id=" + firmwareId +
                ", version='" + version + '\'' +

                ", log='" + log + '\'' +
                ", wav_file_url='" + wavFileUrl + '\'' +
                ", abs_file_url='" + absFileUrl + '\'' +
                ", updateDate='" + updateDate + '\'' +
                ", downState=" + downState +
                ", percent=" + percent +

                ", fileSize=" + fileSize +
                '}';
    }
}
