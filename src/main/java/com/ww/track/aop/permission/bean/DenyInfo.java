package com.ww.track.aop.permission.bean;

/**
 * What the permission aspect hands a @PermissionDenied method.
 */
public class DenyInfo {
}
