package com.ww.track.aop.permission.bean;

/**
 * What the permission aspect hands a @PermissionCanceled method.
 */
public class CancelInfo {
}
