/*
 * Declares the type with no fields or methods of its own.
 */
package com.ww.track.bean;

public class DevListCount {
}
