/*
 * Stand-in for the Baidu navigation SDK (com.baidu.navisdk.adapter), which can't be had here: it
 * is not served and runs a native engine. A route point; the app only names the type.
 */
package com.baidu.navisdk.adapter;

public class BNRoutePlanNode {
}
