package com.fenvora.qynovels.download;

/**
 * 下载任务的状态，保存在 DownloadNode.state 中
 */
public class DownState {

    /**
     * 等待下载
     */
    public static final int WAIT = 1;
    /**
     * 下载中
     */
    public static final int DOWN = 2;
    /**
     * 暂停
     */
    public static final int PAUSE = 3;
    /**
     * 下载完成
     */
    public static final int FINISH = 4;
}
