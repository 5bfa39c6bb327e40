/*
 * Holds fourteen private String fields, index1 to index15 with no index6, and declares no methods.
 */
package com.ww.track.bean;

public class VehicleListBean {

    private String index1;
    private String index2;
    private String index3;
    private String index4;
    private String index5;
    private String index7;
    private String index8;
    private String index9;
    private String index10;
    private String index11;
    private String index12;
    private String index13;
    private String index14;
    private String index15;


}
