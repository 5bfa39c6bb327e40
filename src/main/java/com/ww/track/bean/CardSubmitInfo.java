package com.ww.track.bean;

import java.util.List;

/**
 * The answer to a device import or renewal: the imeis that were not done.
 */
public class CardSubmitInfo extends BaseBean<List<String>> {
}
