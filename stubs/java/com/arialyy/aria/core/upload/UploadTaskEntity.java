/*
 * Stand-in for the download library com.arialyy.aria, which no registry serves: a small working
 * replacement with only the members that the app and its generated proxies call.
 */
package com.arialyy.aria.core.upload;

/**
 * The settings an upload task is started with.
 */
public class UploadTaskEntity {
}
