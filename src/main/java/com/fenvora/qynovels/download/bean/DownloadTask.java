/*
 * Wraps one book's DownloadNode as a task that is looked up in, or added to, the shared
 * DownloadQueue and then handed to the bound download service to start, pause or stop. A node with
 * no table of contents is instead run on a new thread, which only reports start and, for an
 * already downloaded book, completion. Progress coming back from the service is written to the
 * node, persisted, and forwarded to the optional DownloadListener.
 */
package com.fenvora.qynovels.download.bean;

import android.text.TextUtils;

import com.fenvora.qynovels.download.listener.DownloadListener;
import com.fenvora.qynovels.download.manager.DownloadHelper;
import com.fenvora.qynovels.download.manager.DownloadQueue;

public class DownloadTask implements Runnable {

    private static String TAG = "DownloadTask";
    private DownloadListener listener;
    private DownloadNode node;//每条下载task对应的内容

    public DownloadTask(DownloadNode node) {
        this(node, null);
    }

    public DownloadTask(DownloadNode node, DownloadListener listener) {
        this.node = node;
        this.listener = listener;
    }


    /**
     * Two tasks are equal when their nodes are equal, so a new task built for a node matches the
     * one already held in the queue.
     */
    @Override
    public boolean equals(Object obj) {
        if (!(obj instanceof DownloadTask)) {
            return false;
        }
        DownloadTask task = (DownloadTask) obj;
        if (task.node.equals(this.node)) {
            return true;
        }
        return super.equals(obj);
    }

    public void execute() {
        //判断目录中，章节内容是否为空
        if (node.getTocList() == null || node.getTocList().isEmpty()) {//目录为空
            //在新线程中执行
            new Thread(this).start();
        } else {
            // Reuses the queued task with the same bookId, so start calls act on the task the
            // queue already tracks; otherwise the node is saved and a new task without a listener
            // is queued. task stays null when the node has no bookId.
            DownloadTask task = null;
            if (node != null && !TextUtils.isEmpty(node.getBookId())) {
                //是否已在下载队列中
                if (DownloadQueue.getInstance().isDownloadNodeInQueue(node)) {
                    task = DownloadQueue.getInstance().getDownloadTask(node.getBookId());
                } else {
                    //存入数据库
                    node.save();
                    task = new DownloadTask(node);
                    DownloadQueue.getInstance().addTask(task);
                }
            }
            // getInstance returns null until the service connects; the service then starts every
            // downloading task itself.
            if (DownloadHelper.getInstance() != null) {
                DownloadHelper.getInstance().startDownload(task);
            }
        }
    }

    @Override
    public void run() {
        // Nothing is downloaded on this thread: run ends after onStart unless a listener is set
        // and the node already reports isDownload.
        if (listener != null) {
            listener.onStart();
        }
        //已下载完成则直接回调完成
        if (listener != null && node.isDownload()) {
            listener.onComplete();
            DownloadQueue.getInstance().completeTask(node.getBookId());
        }
    }

    /**
     * Stores the new position as the node's current value and persists it, then reports current
     * minus start as completed against getCountLenght; for example, start 10 and integer 25 report
     * 15 completed.
     */
    public void onTaskProgressUpdate(Integer integer) {
        DownloadNode downloadTaskNode = getNode();
        downloadTaskNode.setCurrent(integer);
        downloadTaskNode.update();
        if (listener != null) {//下载进度更新回调
            listener.updateProgress(node.getCurrent() - node.getStart(), downloadTaskNode.getCountLenght());
        }

    }

    public void setListener(DownloadListener listener) {
        this.listener = listener;
    }

    public DownloadListener getListener() {
        return listener;
    }

    public DownloadNode getNode() {
        return node;
    }

    public void setNode(DownloadNode node) {
        this.node = node;
    }


    /**
     * Resolves the task exactly as execute does, saving and queueing the node if it is not queued
     * yet, then asks the service to pause it; with no bound service nothing is paused.
     */
    public void pause() {
        DownloadTask task = null;
        if (node != null && !TextUtils.isEmpty(node.getBookId())) {
            //是否已在下载队列中
            if (DownloadQueue.getInstance().isDownloadNodeInQueue(node)) {
                task = DownloadQueue.getInstance().getDownloadTask(node.getBookId());
            } else {
                //存入数据库
                node.save();
                task = new DownloadTask(node);
                DownloadQueue.getInstance().addTask(task);
            }
        }
        if (DownloadHelper.getInstance() != null) {
            DownloadHelper.getInstance().pauseDownload(task);
        }
    }

    /**
     * Same lookup as pause, but the service is asked to stop the task.
     */
    public void cancel() {
        DownloadTask task = null;
        if (node != null && !TextUtils.isEmpty(node.getBookId())) {
            //是否已在下载队列中
            if (DownloadQueue.getInstance().isDownloadNodeInQueue(node)) {
                task = DownloadQueue.getInstance().getDownloadTask(node.getBookId());
            } else {
                //存入数据库
                node.save();
                task = new DownloadTask(node);
                DownloadQueue.getInstance().addTask(task);
            }
        }
        if (DownloadHelper.getInstance() != null) {
            DownloadHelper.getInstance().stopDownload(task);
        }
    }
}
