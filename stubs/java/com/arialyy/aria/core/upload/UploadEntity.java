/*
 * Stand-in for the download library com.arialyy.aria, which no registry serves: a small working
 * replacement with only the members that the app and its generated proxies call.
 */
package com.arialyy.aria.core.upload;

import com.arialyy.aria.core.inf.AbsNormalEntity;

/**
 * An upload of one file to one URL; the file's path is its key.
 */
public class UploadEntity extends AbsNormalEntity {
  private String filePath;

  public String getFilePath() {
    return filePath;
  }

  public String getKey() {
    return filePath;
  }

  /**
   * Saves the entity's changes. This replacement keeps entities in memory only, so there is nothing
   * to write.
   */
  public void update() {
  }
}
