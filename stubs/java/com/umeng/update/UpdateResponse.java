package com.umeng.update;

/**
 * Stand-in for the Umeng update SDK's answer about a newer version. With no update server there
 * is never one, so UmengUpdateAgent hands listeners null.
 */
public class UpdateResponse {
}
