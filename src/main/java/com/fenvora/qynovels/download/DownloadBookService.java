/*
 * Downloads a book's chapters in the background and saves each one to the chapter cache, running
 * as a bound Android service. Clients reach the instance through ServiceBinder and call
 * startDownload, pauseDownload or stopDownload with a DownloadTask. downloadBook streams a slice
 * of the node's table of contents on an io thread, and for each entry download sends one request
 * and blocks, polling, until its callback settles. Per-book subscribers are kept in mSubMap so
 * that pause and stop can cancel them by book id. Every request also goes into
 * mCompositeSubscription, which onDestroy cancels all at once.
 */
package com.fenvora.qynovels.download;

import android.app.Service;
import android.content.Intent;
import android.os.Binder;
import android.os.IBinder;
import android.text.TextUtils;

import com.fenvora.qynovels.ReaderApplication;
import com.fenvora.qynovels.api.BookApi;
import com.fenvora.qynovels.api.BookApi2;
import com.fenvora.qynovels.api.support.Logger;
import com.fenvora.qynovels.api.support.LoggingInterceptor;
import com.fenvora.qynovels.bean.BookContent;
import com.fenvora.qynovels.bean.BookMixAToc;
import com.fenvora.qynovels.bean.base.BaseEvent;
import com.fenvora.qynovels.download.bean.DownloadNode;
import com.fenvora.qynovels.download.bean.DownloadTask;
import com.fenvora.qynovels.download.listener.DownloadListener;
import com.fenvora.qynovels.download.manager.DownloadQueue;
import com.fenvora.qynovels.manager.CacheManager;
import com.fenvora.qynovels.ui.read.bean.BookSourceBean;
import com.fenvora.qynovels.utils.AppLog;

import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.litepal.LitePal;

import rx.Observable;
import rx.Observer;
import rx.Subscriber;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;
import rx.subscriptions.CompositeSubscription;

public class DownloadBookService extends Service {
    public BookApi bookApi;
    public BookApi2 bookApi2;
    /**
     * Created lazily by addSubscribe and holds the chapter streams and every per-chapter request;
     * once it is unsubscribed, the polling loop in download stops waiting.
     */
    protected CompositeSubscription mCompositeSubscription;
    /**
     * Maps a book id to the chapter subscriber made by downloadBook; a later downloadBook for the
     * same id replaces the entry.
     */
    private HashMap<String, Subscriber> mSubMap;

    @Override
    public void onCreate() {
        super.onCreate();
        Logger logger = new Logger();
        new LoggingInterceptor(logger).setLevel(LoggingInterceptor.Level.BODY);
        // Both API clients come from the application component; download picks one per book.
        bookApi = ReaderApplication.getsInstance().getAppComponent().getReaderApi();
        bookApi2 = ReaderApplication.getsInstance().getAppComponent().getReaderApi2();
        mSubMap = new HashMap<>();
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        return super.onStartCommand(intent, flags, startId);
    }

    private final IBinder binder = new ServiceBinder();

    /**
     * Returned from onBind so that a bound client can call the service's public methods directly.
     */
    public class ServiceBinder extends Binder {
        public DownloadBookService getService() {
            return DownloadBookService.this;
        }
    }

    public void startDownload(DownloadTask task) {
        if (task == null) {
            return;
        }
        // Resumes from node.current, so a task that was paused continues from its next chapter.
        downloadBook(task.getNode(), task);
    }

    public void pauseDownload(DownloadTask task) {
        if (task == null) {
            return;
        }
        // A null node leaves bookId null, so no subscriber is cancelled unless one was stored
        // under a null id.
        String bookId = null;
        DownloadNode node = task.getNode();
        if (node != null) {
            bookId = node.getBookId();
            node.setState(DownState.PAUSE);
        }
        if (task.getListener() != null) {
            // The listener is told about the pause before the subscriber is cancelled below.
            task.getListener().onPuase();
        }
        if (mSubMap.containsKey(bookId)) {
            Subscriber sub = mSubMap.get(bookId);
            // Unsubscribing stops further chapters from reaching this book's subscriber; the node
            // is already marked PAUSE above.
            sub.unsubscribe();
            mSubMap.remove(bookId);
        }
    }

    public void stopDownload(DownloadTask task) {
        if (task == null) {
            return;
        }
        // Unlike pauseDownload, this leaves the node state and the listener untouched and only
        // cancels the book's subscriber.
        String bookId = task.getNode().getBookId();
        if (mSubMap.containsKey(bookId)) {
            Subscriber sub = mSubMap.get(bookId);
            sub.unsubscribe();
            mSubMap.remove(bookId);
        }
    }

    public void pauseAll() {
        // Covers each task that DownloadQueue currently reports as downloading.
        for (DownloadTask task : DownloadQueue.getInstance().getDownloadingTasks()) {
            this.pauseDownload(task);
        }
    }

    public void startAll() {
        for (DownloadTask task: DownloadQueue.getInstance().getDownloadingTasks()) {
            this.startDownload(task);
        }
    }

    /**
     * 下载书籍
     */
    public synchronized void downloadBook(DownloadNode node, DownloadTask downloadTask) {
        // The synchronized lock covers only setting up the stream; the chapters are fetched later
        // on an io thread, after this method has returned.
        final List<BookMixAToc.DataBean> list = node.getTocList();
        final String sourceSite = node.getSourceSite();
        final String bookId = node.bookId;
        // node.current is the 1-based number of the next chapter to fetch.
        // Example: current 5 gives start index 4, which is chapter 5. Current 0 starts at index 0.
        int start = node.current > 0 ? node.current - 1 : 0;
        // Exclusive end index. end + 1, the chapter after the last, is the progress reported on
        // successful completion.
        final int end = node.end;
        // A one-element array lets the anonymous subscriber increment it; it counts chapters for
        // which download returned anything other than 1.
        final int[] failureCount = {0};
        DownloadListener listener = downloadTask.getListener();
        //订阅者
        Subscriber<BookMixAToc.DataBean> subscriber = new Subscriber<BookMixAToc.DataBean>() {
            @Override
            public void onStart() {
                super.onStart();
                AppLog.e("DownloadService: start!");
                if (listener != null) {
                    listener.onStart();
                }
            }

            @Override
            public void onCompleted() {
                AppLog.e("DownloadService: completed!");
                // Any failed chapter turns the whole run into a pause, so the task can be started
                // again. Example: 2 of 10 chapters fail, the queue task is paused and the log
                // reports 2.
                if (failureCount[0] > 0) {
                    DownloadQueue.getInstance().pauseTask(bookId);
                    if (listener != null) {
                        listener.onPuase();
                    }
                } else {
                    DownloadQueue.getInstance().completeTask(bookId);
                    if (listener != null) {
                        // Final progress is reported only when a listener is attached.
                        downloadTask.onTaskProgressUpdate(end + 1);
                        listener.onComplete();
                    }
                }
                AppLog.e(bookId + "缓存完成，失败" + failureCount[0] + "章");
                EventBus.getDefault().post(new BaseEvent<>("refresh_read_theme_color", null));
            }

            @Override
            public void onError(Throwable throwable) {
                // A stream error marks the task failed in the queue but does not notify the
                // listener.
                DownloadQueue.getInstance().failedTask(bookId);
                AppLog.e("DownloadService Error: " + throwable.toString());
            }

            @Override
            public void onNext(BookMixAToc.DataBean mixToc) {
                AppLog.e("DownloadService Next: " + mixToc.chapterTitle);
                // indexOf finds the entry by equality in the full list, not the slice, so index +
                // 1 is the 1-based chapter number. Example: with start 4, the first item gives
                // index 4, which is chapter 5.
                int index = list.indexOf(mixToc);
                BookMixAToc.DataBean bean = list.get(index);
                // download blocks this io thread until the chapter settles, so chapters are
                // fetched one after another.
                int result = download(sourceSite, bean.chapterOrder, bookId, bean.chapterTitle, index + 1, downloadTask);
                if (result != 1) {
                    failureCount[0]++;
                }
            }
        };
        // The subscriber is stored before the range check, so even a run rejected below leaves an
        // entry that pause or stop can remove.
        mSubMap.put(bookId, subscriber);
        // A valid range needs start < end <= list.size(). Example: with 20 entries, current 5 and
        // end 20 fetch indices 4 to 19.
        if (list == null || list.isEmpty() || end <= start || end > list.size()) {
            return;
        }
        //缓存目录，离线打开已下载的书时阅读器从这里读取
        CacheManager.getInstance().saveTocList(this, bookId, list);
        // subList is a view of list, so list must not change size while the stream runs; the
        // filter always passes and only logs.
        addSubscribe(Observable.from(list.subList(start, end))
                .filter(bean -> {
                    AppLog.e("DownloadService NotFilter 请求: " + bean.chapterTitle);
                    return true;
                })
                .subscribeOn(Schedulers.io())
                .observeOn(Schedulers.io())
                .subscribe(subscriber));
    }

    /**
     * 通过RxJava实现下载数据
     */
    private int download(final String sourceSite, String tocLink, String bookId, final String title, final int chapter, final DownloadTask downloadTask) {
        // -1 means pending, 1 success and 0 failure; main-thread callbacks set it and the polling
        // loop below reads it.
        final int[] result = {-1};
        BookSourceBean bookSourceBean = null;
        // The book's first stored BookSourceBean, if its link is non-empty, selects the bookApi2
        // raw-text request; otherwise bookApi returns a BookContent.
        List<BookSourceBean> bookSourceBeanList = LitePal.where("bookId=?", bookId).find(BookSourceBean.class);
        if (bookSourceBeanList.size() > 0) {
            bookSourceBean = bookSourceBeanList.get(0);
        }
        if (bookSourceBean != null && !TextUtils.isEmpty(bookSourceBean.getLink())) {
            addSubscribe(bookApi2.getThreeBookContent(tocLink).subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Observer<String>() {
                        @Override
                        public void onCompleted() {
                            // A stream that completes without any onNext still leaves -1, which is
                            // counted as success here.
                            if (result[0] == -1) {
                                result[0] = 1;
                            }
                        }

                        @Override
                        public void onError(Throwable e) {
                            result[0] = 0;
                        }

                        @Override
                        public void onNext(String body) {
                            // An empty body counts as failure, and nothing is saved.
                            if (!TextUtils.isEmpty(body)) {
                                CacheManager.getInstance().saveDownloadChapterFile(bookId, sourceSite, chapter, body);
                                // Progress is the next chapter's number, the same convention
                                // node.current follows in downloadBook.
                                downloadTask.onTaskProgressUpdate(chapter + 1);
                                AppLog.e("DownloadService: 完成" + title + " : " + body);
                                result[0] = 1;
                            } else {
                                result[0] = 0;
                            }
                        }
                    }));
        } else {
            addSubscribe(bookApi.goBookContent(tocLink).subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Observer<BookContent>() {
                        @Override
                        public void onCompleted() {
                            // As in the other branch, completing with no item counts as success.
                            if (result[0] == -1) {
                                result[0] = 1;
                            }
                        }

                        @Override
                        public void onError(Throwable e) {
                            result[0] = 0;
                        }

                        @Override
                        public void onNext(BookContent body) {
                            // Any non-null BookContent is saved as it is, even when its data is
                            // empty.
                            if (body != null) {
                                CacheManager.getInstance().saveDownloadChapterFile(bookId, sourceSite, chapter, body.data);
                                downloadTask.onTaskProgressUpdate(chapter + 1);
                                AppLog.e("DownloadService: 完成" + title + " : " + body.data);
                                result[0] = 1;
                            } else {
                                result[0] = 0;
                            }
                        }
                    }));
        }

        // Polls every 100 ms until a callback sets the result, the requests are cancelled, or the
        // thread is interrupted; the last two count as failure.
        while (result[0] == -1 && !mCompositeSubscription.isUnsubscribed()) {
            try {
                Thread.sleep(100);
            } catch (InterruptedException e) {
                e.printStackTrace();
                Thread.currentThread().interrupt();
                break;
            }
        }
        // Every value other than 1, including the -1 left after cancellation or interruption,
        // returns 0.
        return result[0] == 1 ? 1 : 0;
    }

    /**
     * 取消网络连接
     */
    protected void unSubscribe() {
        if (mCompositeSubscription != null) {
            mCompositeSubscription.unsubscribe();
        }
    }

    protected void addSubscribe(Subscription subscription) {

        // Created on first use; after onDestroy the same unsubscribed instance stays, so anything
        // added later is cancelled at once.
        if (mCompositeSubscription == null) {
            mCompositeSubscription = new CompositeSubscription();
        }
        mCompositeSubscription.add(subscription);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Cancels every chapter stream and pending request when the service is destroyed.
        unSubscribe();
    }

    @Override
    public IBinder onBind(Intent intent) {
        return binder;
    }
}
