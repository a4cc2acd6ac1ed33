/*
 * Download callbacks: start, completion, items and progress must be implemented, while pause, stop
 * and error default to doing nothing.
 */
package com.fenvora.qynovels.download.listener;

/**
 * 下载回调
 */

public abstract class DownloadListener<T> {

    public abstract void onStart();
    public abstract void onComplete();
    public abstract void onNext(T t);
    public void onPuase(){}
    public  void onStop(){}
    public void onError(Throwable e){}
    public abstract void updateProgress(long completedLenght, long countLenght);

}
