/* Stand-in for GSYVideoPlayer (not served): the type of a decoder back end; nothing is decoded here. */
package com.shuyu.gsyvideoplayer.player;

public interface IPlayerManager {
}
