/*
 * Specializes AdapterBaseBean to HomeDevTjBean entries and adds no members.
 */
package com.ww.track.bean;

public class HomeListBean extends AdapterBaseBean<HomeDevTjBean>{
}
