/*
 * Maps a task kind to a set of class names. The constructor fills the map once, and each getter
 * reads one kind from it. Only "download" and "downloadGroup" are filled, each with the firmware
 * list activity's class name. getUploadCounter and getDownloadGroupSubCounter therefore return
 * null, because HashMap.get finds no entry for their keys.
 */
package com.arialyy.aria;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

/**
 * 统计下载、上传、下载任务将用到的Proxy类
 */
public final class ProxyClassCounter {
  private Map<String, Set<String>> typeMapping = new HashMap<>();

  public ProxyClassCounter() {
    Set<String> downloadSet;
    downloadSet = new HashSet<>();
    downloadSet.add("com.beltaren.drong.activity.FirmwaresActivity");
    typeMapping.put("download", downloadSet);
    Set<String> downloadGroupSet;
    downloadGroupSet = new HashSet<>();
    downloadGroupSet.add("com.beltaren.drong.activity.FirmwaresActivity");
    typeMapping.put("downloadGroup", downloadGroupSet);
  }

  public final Set<String> getDownloadCounter() {
    return typeMapping.get("download");
  }

  public final Set<String> getUploadCounter() {
    return typeMapping.get("upload");
  }

  public final Set<String> getDownloadGroupCounter() {
    return typeMapping.get("downloadGroup");
  }

  public final Set<String> getDownloadGroupSubCounter() {
    return typeMapping.get("downloadGroupSub");
  }
}
