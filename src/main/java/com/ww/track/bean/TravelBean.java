/*
 * A Serializable type that declares no fields or methods of its own.
 */
package com.ww.track.bean;

import java.io.Serializable;

public class TravelBean implements Serializable {

}
