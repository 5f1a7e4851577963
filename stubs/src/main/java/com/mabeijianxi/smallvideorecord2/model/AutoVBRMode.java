// Stands in for small-video-record2's AutoVBRMode (replacement written for this project): a rate-mode marker.
package com.mabeijianxi.smallvideorecord2.model;

public class AutoVBRMode {
}
