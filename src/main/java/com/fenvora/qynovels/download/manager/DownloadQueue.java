/*
 * Keeps one shared set of book download tasks, keyed by book id, and sorts each task into a
 * waiting, downloading, paused, failed or finished list, keeping up to three tasks running. Tasks
 * come in through initQueue, which reloads every stored DownloadNode from LitePal, or through
 * addTask. The start, pause, complete, fail and delete calls move a task between lists, write the
 * matching DownState to its node and save it with update(). After most moves, notifyChanged takes
 * tasks from the head of the waiting list until three are downloading. Starting a task by hand
 * while three are running pauses the oldest one and puts it back at the front of the waiting list.
 * Queries such as isTaskDownloading check which list holds the task, not the state stored on its
 * node.
 */
package com.fenvora.qynovels.download.manager;

import android.text.TextUtils;

import com.fenvora.qynovels.download.DownState;
import com.fenvora.qynovels.download.bean.DownloadNode;
import com.fenvora.qynovels.download.bean.DownloadTask;
import com.fenvora.qynovels.manager.CacheManager;
import com.fenvora.qynovels.utils.AppLog;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

import org.litepal.LitePal;
import org.litepal.exceptions.LitePalSupportException;

/**
 * 下载任务管理单例类
 */
public class DownloadQueue {

    /**
     * Operation codes passed to operateQueueByTask and operateQueueByCount; operateQueueByCount
     * has no case for WAIT_DOWNLOAD, so passing it there does nothing.
     */
    public static final int START_DOWNLOAD = 0;      // 等待-->正在下载
    public static final int RESUME_DOWNLOAD = 1;     // 暂停-->正在下载
    public static final int PAUSE_DOWNLOAD = 2;      // 正在下载-->暂停
    public static final int WAIT_DOWNLOAD = 3;      // 正在下载-->等待

    private static String TAG = "MCDownloadQueue";
    /**
     * Single shared instance, created by the first getInstance call and set back to null by
     * closeQueue, so the next call builds an empty queue.
     */
    private static DownloadQueue queue;
    // 当前下载任务列表
    private Map<String, DownloadTask> mDownloadTasks;
    // 正在下载的任务列表
    private List<DownloadTask> mDownloadingTask;
    // 暂停下载的任务列表
    private List<DownloadTask> mPausingTask;
    // 等待中的任务列表
    private List<DownloadTask> mWaitingTask;
    // 失败的任务列表
    private List<DownloadTask> mFailedTask;
    // 已经下载完成的任务列表
    private List<DownloadTask> mFinishTask;

    private DownloadQueue(){
        mDownloadTasks = new HashMap<>();
        mDownloadingTask = new ArrayList<>();
        mPausingTask = new ArrayList<>();
        // The waiting list is a LinkedList: tasks are taken from its head, and evicted or
        // re-queued tasks are inserted at index 0.
        mWaitingTask = new LinkedList<>();
        mFailedTask = new LinkedList<>();
        mFinishTask = new ArrayList<>();
    }

    public static DownloadQueue getInstance(){
        // Lazy creation with no locking; the instance made here serves every later caller until
        // closeQueue drops it.
        if(queue == null){
            queue = new DownloadQueue();
        }
        return queue;
    }

    public void closeQueue(){
        // Acts only while something is downloading; with an empty downloading list the method
        // returns without pausing, releasing or resetting the singleton.
        if(mDownloadingTask != null && mDownloadingTask.size() != 0){
            for (DownloadTask task : mDownloadingTask) {
                task.pause();
            }
            // Releases the node of every known task, not only the running ones, before the lists
            // are emptied.
            for(String bookId: mDownloadTasks.keySet()){
                mDownloadTasks.get(bookId).getNode().release();
            }
            mDownloadingTask.clear();
            mPausingTask.clear();
            mWaitingTask.clear();
            mFailedTask.clear();
            mFinishTask.clear();
            // The lists are nulled and the singleton dropped, so this instance must not be used
            // again and later callers get a fresh queue from getInstance. The book-id map is left
            // as it is on the discarded instance.
            mDownloadingTask = null;
            mPausingTask = null;
            mWaitingTask = null;
            mFailedTask = null;
            mFinishTask = null;
            queue = null;
        }
    }

    public void initQueue(){
        try {
            // Rebuilds the queue from every DownloadNode row saved by LitePal; addTask sorts each
            // one into the finished, paused or waiting list from the node's own flags and saves
            // the result.
            List<DownloadNode> downloadNodes = LitePal.findAll(DownloadNode.class);
            for (DownloadNode downloadNode : downloadNodes) {
                DownloadTask task = new DownloadTask(downloadNode);
                addTask(task);
            }
            // Once all tasks are loaded, starts up to three waiting ones. If LitePal throws, the
            // error is logged and the queue keeps whatever it already holds.
            notifyChanged();
        } catch (LitePalSupportException e){
            AppLog.e(e.getMessage());
        }
    }

    /**
     * 添加任务到队列里
     * @param task
     *
     */
    public void addTask(DownloadTask task){
        // A null task is ignored, and a book id already in the map is left untouched, so adding
        // the same book twice keeps the first task.
        if(task == null)
            return;
        DownloadNode node = task.getNode();
        if(!mDownloadTasks.keySet().contains(node.bookId)){
            //数据库中缓存的还有完成的状态
            if(node.isDownload() && !isTaskDownloaded(task)){
                mFinishTask.add(task);
                node.setState(DownState.FINISH);
            }else if(node.isPause() && !isTaskPause(task)){
                mPausingTask.add(task);
                node.setState(DownState.PAUSE);
            }else if(!isTaskWaiting(task)){
                mWaitingTask.add(task);
                node.setState(DownState.WAIT);
            }
            // update() writes the node back to its database row even when no branch matched.
            node.update();
            mDownloadTasks.put(node.bookId, task);
        }
    }

    /**
     * 添加任务到队列   (覆盖模式)
     * @param task
     */
    public void addTask(DownloadTask task, boolean replace){
        if(task == null)
            return;
        DownloadNode node = task.getNode();

        // A new book id is handled exactly as in the one-argument addTask.
        if(!mDownloadTasks.keySet().contains(node.bookId)){
            //数据库中缓存的还有完成的状态
            if(node.isDownload() && !isTaskDownloaded(task)){
                mFinishTask.add(task);
                node.setState(DownState.FINISH);
            }else if(node.isPause() && !isTaskPause(task)){
                mPausingTask.add(task);
                node.setState(DownState.PAUSE);
            }else if(!isTaskWaiting(task)){
                mWaitingTask.add(task);
                node.setState(DownState.WAIT);
            }
            node.update();
            mDownloadTasks.put(node.bookId, task);
        } else {
            // Replace mode: a different task already held for this book id is cancelled and
            // removed from every list before the new task takes its place in the map.
            DownloadTask oldTask = mDownloadTasks.get(node.getBookId());
            if(oldTask != null && oldTask != task){
                oldTask.cancel();
                mDownloadingTask.remove(oldTask);
                mWaitingTask.remove(oldTask);
                mFailedTask.remove(oldTask);
                mPausingTask.remove(oldTask);
                mFinishTask.remove(oldTask);
            }
            mDownloadTasks.put(node.getBookId(), task);
            // The new task is removed from the running, failed and paused lists and appended to
            // the waiting list. Its node state is not set or saved here, and nothing starts until
            // notifyChanged runs.
            mDownloadingTask.remove(task);
            mFailedTask.remove(task);
            mPausingTask.remove(task);
            mWaitingTask.add(task);
        }
    }

    /**
     * 启动task
     * @param task
     */
    public void startTask(DownloadTask task){
        // Tries the waiting move first, then the paused move. Once the first has put the task in
        // the downloading list, the second only logs a miss. A task that is finished, already
        // downloading or unknown is not started.
        insertTaskFromWaitingToDownloading(task);
        insertTaskFromPauseToDownloading(task);
    }

    /**
     * 通过bookId启动task
     * @param bookId
     */
    public void startTask(String bookId) {
        // An unknown bookId gives null, which both helpers log and ignore.
        DownloadTask task = mDownloadTasks.get(bookId);
        insertTaskFromWaitingToDownloading(task);
        insertTaskFromPauseToDownloading(task);
    }

    /**
     * 暂停一个任务
     * @param task
     */
    public void pauseTask(DownloadTask task){
        // Only a task currently in the downloading list is paused; otherwise the call only logs.
        insertTaskFromDownloadingToPause(task);
    }

    /**
     * 通过bookId暂停task
     * @param bookId
     */
    public void pauseTask(String bookId) {
        DownloadTask task = mDownloadTasks.get(bookId);
        insertTaskFromDownloadingToPause(task);
    }

    /**
     *  通过bookId完成一个任务
     * @param bookId
     */
    public void completeTask(String bookId) {
        // Adds the task to the finished list once, removes it from downloading and saves FINISH.
        // notifyChanged can then start a waiting task in the freed slot. Unknown ids are ignored
        // without logging.
        DownloadTask task = mDownloadTasks.get(bookId);
        if(task != null){
            AppLog.d(TAG, "任务 ："+ "["+task.getNode().name +"]"+"完成！");
            if(!isTaskDownloaded(task))
                mFinishTask.add(task);
            if(isTaskDownloading(task))
                mDownloadingTask.remove(task);
            DownloadNode node = task.getNode();
            node.setState(DownState.FINISH);
            node.update();
            notifyChanged();
        }
    }

    /**
     * 通过bookId让任务从下载切换到失败
     * @param bookId
     */
    public void failedTask(String bookId) {
        AppLog.d(TAG, "某个任务从下载切换到失败");
        DownloadTask task = mDownloadTasks.get(bookId);
        if(task == null){
            AppLog.d(TAG, "某个任务从下载切换到失败时， 没有通过bookId获取到DownloadTask！！！");
            return;
        }
        // The task moves to the paused list with PAUSE state, not to the failed list, so startTask
        // can resume it later; a task that is not downloading stays where it is.
        if(isTaskDownloading(task)){
            DownloadNode node = task.getNode();
            node.setState(DownState.PAUSE);
            mDownloadingTask.remove(task);
            mPausingTask.add(task);
            node.update();
            notifyChanged();
        }else {
            AppLog.d(TAG, "某个任务从下载切换到失败时， 没有在mDownloadingTask中找到该任务！！！");
        }
    }

    /**
     * 删除一个任务 (通过bookId)
     *
     */
    public void deleteTaskByBookId(String bookId) {
        DownloadTask task = mDownloadTasks.get(bookId);
        if(task == null)
            return;
        DownloadNode node = task.getNode();
        // Cancels the task and removes it from every list and from the map, then deletes the
        // book's cached files. A failure there is only logged, and the database row is still
        // removed.
        if(task != null){
            task.cancel();
            mDownloadingTask.remove(task);
            mWaitingTask.remove(task);
            mFailedTask.remove(task);
            mPausingTask.remove(task);
            mFinishTask.remove(task);
            mDownloadTasks.remove(bookId);
            // 删除本地文件
            try {
                CacheManager.getInstance().deletedBookFile(bookId);
                AppLog.d(TAG, task.getNode().name + " 删除本地文件成功！");
            } catch (Exception e) {
                AppLog.d(TAG, task.getNode().name + " 删除本地文件失败！");
            }
            // delete() removes the node's LitePal row so initQueue will not reload it, and
            // clearSavedState() marks the object as unsaved.
            node.delete();
            node.clearSavedState();
        }
    }

    /**
     * 删除一个任务 (通过bookId)  不删除缓存
     * @param bookId
     */
    public void removeTaskByBookId(String bookId) {
        DownloadTask task = mDownloadTasks.get(bookId);
        if(task == null)
            return;
        // Same removal as deleteTaskByBookId, but the cached files and the node's database row are
        // kept, so the book comes back on the next initQueue.
        task.getNode();
        if(task != null){
            task.cancel();
            mDownloadingTask.remove(task);
            mWaitingTask.remove(task);
            mFailedTask.remove(task);
            mPausingTask.remove(task);
            mFinishTask.remove(task);
            mDownloadTasks.remove(bookId);
        }
    }

    /**
     * 通知队列 开始下载
     */
    public void notifyChanged(){
        // Fills free download slots from the head of the waiting list, up to three. With one task
        // downloading, 3 - 1 = 2 waiting tasks start; with three downloading, count is 0 and
        // nothing starts. Paused tasks are never started here.
        int count = getDownloadingSize();
        if(count <= 3){
            operateQueueByCount(START_DOWNLOAD, 3 - count);
        }
    }

    /**
     * 根据操作类型和个数，操作队列
     */
    private void operateQueueByCount(int type, int count){
        switch (type){
            case START_DOWNLOAD:
                // Each pass takes the head of the chosen list; an empty list yields null and the
                // pass does nothing. Node states are not changed here, so tasks started by
                // notifyChanged keep whatever state their node already holds.
                for(int i = 0; i < count; i ++){
                    DownloadTask task = getTaskFromList(mWaitingTask);
                    if(task != null){
                        // Evicts the oldest running task when three are already running. When
                        // called from notifyChanged the count never reaches three here, because at
                        // most 3 - count tasks are started.
                        removeTaskFromDownloading();
                        task.execute();
                        mDownloadingTask.add(task);
                    }
                }
                break;
            case RESUME_DOWNLOAD:
                for(int i = 0; i < count; i ++){
                    DownloadTask task = getTaskFromList(mPausingTask);
                    if(task != null){
                        removeTaskFromDownloading();
                        task.execute();
                        mDownloadingTask.add(task);
                    }
                }
                break;
            case PAUSE_DOWNLOAD:
                for(int i = 0; i < count; i ++){
                    DownloadTask task = getTaskFromList(mDownloadingTask);
                    if(task != null){
                        task.pause();
                        mPausingTask.add(task);
                    }
                }
                break;
        }
    }

    /**
     * 根据操作类型和任务，操作队列
     */
    private void operateQueueByTask(int type, DownloadTask task){
        AppLog.d(TAG, "操作队列类型  ["+type+"]");
        switch (type){
            case START_DOWNLOAD:
                // The task is taken out of its source list first; then, if it is not null, it is
                // started or paused and appended to the target list.
                mWaitingTask.remove(task);
                if(task != null){
                    // Starting a task while three are running pauses the oldest one and puts it at
                    // the front of the waiting list, so the next notifyChanged picks it up first.
                    removeTaskFromDownloading();
                    task.execute();
                    mDownloadingTask.add(task);
                }
                break;
            case RESUME_DOWNLOAD:
                mPausingTask.remove(task);
                if(task != null){
                    removeTaskFromDownloading();
                    task.execute();
                    mDownloadingTask.add(task);
                }
                break;
            case WAIT_DOWNLOAD:
                mDownloadingTask.remove(task);
                if(task != null){
                    task.pause();
                    mWaitingTask.add(task);
                }
                break;
            case PAUSE_DOWNLOAD:
                mDownloadingTask.remove(task);
                if(task != null){
                    task.pause();
                    mPausingTask.add(task);
                }
                break;
        }
    }

    /**
     * 把最久的任务暂停 --> 移到等待队列
     */
    private void removeTaskFromDownloading() {
        // Evicts only when at least three tasks are running. The oldest is the list's head because
        // started tasks are appended at the end. The evicted task's node state is left as it was.
        if(getDownloadingSize() >= 3){
            DownloadTask task = getTaskFromList(mDownloadingTask);
            task.pause();
            mWaitingTask.add(0, task);
        }
    }


    /**
     * 把task从各队列移除，重新放到等待队列最前面
     * @param bookId
     */
    public void removeTaskFromDownloaded(String bookId){
        // Moves a task from any list to the front of the waiting list with WAIT state;
        // notifyChanged then starts it first if a slot is free. Unknown ids do nothing.
        DownloadTask taskCur = getDownloadTask(bookId);
        if(taskCur != null){
            mFailedTask.remove(taskCur);
            mFinishTask.remove(taskCur);
            mPausingTask.remove(taskCur);
            mDownloadingTask.remove(taskCur);
            mWaitingTask.add(0, taskCur);// 放到最前面

            DownloadNode node = taskCur.getNode();
            node.setState(DownState.WAIT);
            node.update();
            notifyChanged();
        }
    }

    /**
     * 返回列表中的第一个Task，同时，把该task从列表中删除
     */
    private DownloadTask getTaskFromList(List<DownloadTask> list){
        // Returning right after remove, inside the loop, ends the iteration before the iterator is
        // used again, so no ConcurrentModificationException occurs; an empty list returns null.
        for (DownloadTask task : list) {
            list.remove(task);
            return task;
        }
        return null;
    }

    /**
     * 如果在等待队列中，
     * 直接从等待队列切换到下载队列
     * @param task
     */
    private void insertTaskFromWaitingToDownloading(DownloadTask task) {
        if(task == null){
            AppLog.d(TAG, "某个任务从等待切换到下载时， 没有通过bookId获取到DownloadTask！！！");
            return;
        }
        // Only a task in the waiting list moves. Its node is marked DOWN and saved after the list
        // move, then notifyChanged fills any remaining slots.
        if(isTaskWaiting(task)){
            AppLog.d(TAG, "某个任务从等待切换到下载");
            DownloadNode node = task.getNode();
            operateQueueByTask(START_DOWNLOAD, task);
            node.setState(DownState.DOWN);
            node.update();
            notifyChanged();
        }else {
            AppLog.d(TAG, "某个任务从等待切换到下载时， 没有在mWaitingTask中找到该任务！！！");
        }
    }

    /**
     * 如果在暂停队列中，
     * 直接从暂停队列切换到下载队列
     * @param task
     */
    private void insertTaskFromPauseToDownloading(DownloadTask task) {
        if(task == null){
            AppLog.d(TAG, "某个任务从等待切换到下载时， 没有通过bookId获取到DownloadTask！！！");
            return;
        }
        // Same steps as the waiting case, but the task is taken out of the paused list.
        if(isTaskPause(task)){
            AppLog.d(TAG, "某个任务从暂停切换到下载");
            DownloadNode node = task.getNode();
            operateQueueByTask(RESUME_DOWNLOAD, task);
            node.setState(DownState.DOWN);
            node.update();
            notifyChanged();
        }else {
            AppLog.d(TAG, "某个任务从暂停切换到下载时， 没有在mPausingTask中找到该任务！！！");
        }
    }

    /**
     * 如果在下载队列中，
     * 直接从下载队列切换到暂停队列
     * @param task
     */
    public void insertTaskFromDownloadingToPause(DownloadTask task) {
        if(task == null){
            AppLog.d(TAG, "某个任务从等待切换到下载时， 没有通过bookId获取到DownloadTask！！！");
            return;
        }
        // Pausing frees a slot, so the notifyChanged call right after starts the head of the
        // waiting list in its place.
        if(isTaskDownloading(task)){
            AppLog.d(TAG, "某个任务从下载切换到暂停");
            DownloadNode node = task.getNode();
            operateQueueByTask(PAUSE_DOWNLOAD, task);
            node.setState(DownState.PAUSE);
            node.update();
            notifyChanged();
        }else {
            AppLog.d(TAG, "某个任务从下载切换到暂停时， 没有在mDownloadingTask中找到该任务！！！");
        }
    }

    /**
     * 如果在下载队列中，
     * 从下载切换到等待
     * @param bookId
     */
    public void insertTaskFromDownloadingToWaiting(String bookId) {
        DownloadTask task = mDownloadTasks.get(bookId);
        if(task == null){
            AppLog.d(TAG, "某个任务从等待切换到下载时， 没有通过bookId获取到DownloadTask！！！");
            return;
        }
        if(isTaskDownloading(task)){
            AppLog.d(TAG, "某个任务从下载切换到等待");
            DownloadNode node = task.getNode();
            // The task goes to the back of the waiting list, and its node is saved with its state
            // unchanged, not set to WAIT. If it is the only waiting task, notifyChanged restarts
            // it at once in the slot it just left.
            operateQueueByTask(WAIT_DOWNLOAD, task);
            node.update();
            notifyChanged();
        }else {
            AppLog.d(TAG, "某个任务从下载切换到等待时， 没有在mDownloadingTask中找到该任务！！！");
        }
    }

    /**
     * 获得正在下载的任务数
     */
    public int getDownloadingSize(){
        return mDownloadingTask.size();
    }

    /**
     * 获得暂停下载的任务数
     */
    public int getPausingSize(){
        return mPausingTask.size();
    }

    /**
     * 获得等待下载的任务数
     */
    public int getWaitingSize(){
        return mWaitingTask.size();
    }

    /**
     * 获得已经下载完成的任务数
     */
    public int getFinishSize(){
        return mFinishTask.size();
    }

    /**
     * 获得下载失败的任务数
     */
    public int getFailSize(){
        return mFailedTask.size();
    }


    /**
     * Returns the live internal list, not a copy, so changes made by the caller alter the queue.
     */
    public List<DownloadTask> getFinishedTasks() {
        return mFinishTask;
    }

    public List<DownloadTask> getDownloadingTasks(){
        return mDownloadingTask;
    }

    /**
     * 判断某个任务是否正在下载
     * @param bookId
     */
    public boolean isDownloading(String bookId){
        // Null or empty ids give false; an unknown id yields a null task, which is not in the
        // list.
        if(TextUtils.isEmpty(bookId))
            return false;
        else
            return isTaskDownloading( getDownloadTask(bookId));
    }

    /**
     * 判断某个任务是否正在下载
     * @param task
     */
    public boolean isTaskDownloading(DownloadTask task) {
        return mDownloadingTask.contains(task);
    }

    /**
     * 判断某个任务是否正在下载
     * @param bookId
     */
    public boolean isTaskDownloading(String bookId) {
        DownloadTask task = getDownloadTask(bookId);
        return mDownloadingTask.contains(task);
    }

    /**
     * 判断某个任务是否完成
     * @param task
     */
    public boolean isTaskDownloaded(DownloadTask task) {
        return mFinishTask.contains(task);
    }

    /**
     * 判断某个任务是否完成
     * @param bookId
     */
    public boolean isTaskDownloaded(String bookId) {
        DownloadTask task = getDownloadTask(bookId);
        return mFinishTask.contains(task);
    }

    /**
     * 判断某个任务是否处于等待状态
     */
    public boolean isTaskWaiting(DownloadTask task) {
        return mWaitingTask.contains(task);
    }


    /**
     * 判断某个任务是否暂停
     */
    public boolean isTaskPause(DownloadTask task) {
        return mPausingTask.contains(task);
    }

    /**
     * 获取下载任务的HashMap
     */
    public Map<String, DownloadTask> getDownloadMap(){
        // Returns the live map, so changes made by the caller alter the queue, just as with the
        // list getters.
        return mDownloadTasks;
    }

    /**
     * 通过bookId获取下载任务
     * @param bookId
     */
    public DownloadTask getDownloadTask(String bookId){
        return mDownloadTasks.get(bookId);
    }

    /**
     * 判断某个DownloadNode是否属于下载队列
     *
     * @param node
     */
    public boolean isDownloadNodeInQueue(DownloadNode node){
        if(node == null)
            return false;
        else
            return mDownloadTasks.get(node.bookId) == null? false:true;
    }

    /**
     * 通过bookId 查找Node是否处于下载队列中
     *
     * @param bookId
     */
    public boolean isDownloadNodeInQueue(String bookId){
        if(TextUtils.isEmpty(bookId))
            return false;
        else
            return mDownloadTasks.get(bookId) == null? false:true;
    }
}
