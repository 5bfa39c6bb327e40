/*
 * Declares an empty public class that has no fields or methods.
 */
package com.ww.track;

public class DataBindingInfo {}
