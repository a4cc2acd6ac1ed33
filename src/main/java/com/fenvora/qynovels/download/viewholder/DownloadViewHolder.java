/*
 * Binds one download entry to a list row and keeps the row in step with that book's live download
 * task. setData fills the cover, labels, chapter range, progress, status icon and edit checkbox
 * from the node. It then attaches a new listener to the queue's task for the same book, so start,
 * pause, progress and completion callbacks repaint the row. Clicks on the status area re-read the
 * node from the queue and then open the reader, resume or pause. The listener compares its
 * captured book id with mBookId, so a reused row ignores events from a book it no longer shows.
 */
package com.fenvora.qynovels.download.viewholder;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.fenvora.qynovels.R;
import com.fenvora.qynovels.base.BaseViewHolder;
import com.fenvora.qynovels.download.DownState;
import com.fenvora.qynovels.download.bean.DownloadNode;
import com.fenvora.qynovels.download.bean.DownloadTask;
import com.fenvora.qynovels.download.listener.DownloadListener;
import com.fenvora.qynovels.download.manager.DownloadQueue;
import com.fenvora.qynovels.ui.read.activity.NewReadActivity;
import com.fenvora.qynovels.utils.AppLog;
import com.fenvora.qynovels.utils.glide.GlideRoundTransform;
import com.fenvora.qynovels.view.progressbar.RoundProgressBar;

public class DownloadViewHolder extends BaseViewHolder<DownloadNode> implements View.OnClickListener {
    private ImageView mIvImg;
    private TextView mTvName;
    private TextView mTvAuthor;
    private TextView mTvChapters;
    private TextView mTvProgress;
    private RoundProgressBar mProgressBar;
    private CheckBox mCheckbox;
    private ImageView mIvStatus;

    /**
     * Id of the book currently bound. Click handling uses it, and every listener callback checks
     * it to reject events from an earlier binding.
     */
    private String mBookId;
    /**
     * Replaced on each bind, and again in onClick by the queue's own node. The listener's onStart
     * and onPuase change its state, and setProgressValue reads its pause flag.
     */
    private DownloadNode mData;
    public DownloadViewHolder(LayoutInflater inflater, ViewGroup parent, int layoutId) {
        super(inflater, parent, layoutId);

    }

    @Override
    protected void initView() {
        mIvImg = itemView.findViewById(R.id.item_download_iv_img);
        mTvName = itemView.findViewById(R.id.item_download_tv_name);
        mTvAuthor = itemView.findViewById(R.id.item_download_tv_author);
        mTvChapters = itemView.findViewById(R.id.item_download_tv_chapters);
        mTvProgress = itemView.findViewById(R.id.item_download_tv_progress);
        mProgressBar = itemView.findViewById(R.id.item_download_progressBar);
        mCheckbox = itemView.findViewById(R.id.item_download_checkbox);
        mIvStatus = itemView.findViewById(R.id.item_download_iv_status);
        // Only the status container gets a click listener here, and its clicks go to onClick
        // below.
        itemView.findViewById(R.id.item_download_rl_status).setOnClickListener(this);

    }

    @Override
    public void setData(DownloadNode mData) {
        // A null node leaves the row showing whatever it held before.
        if (mData == null) {
            return;
        }
        mBookId = mData.getBookId();
        this.mData = mData;
        //实时监听下载进度
        DownloadTask downloadTask = DownloadQueue.getInstance().getDownloadTask(mData.getBookId());
        // Without a live task in the queue no listener is attached, so the row does not repaint
        // until it is bound again.
        if (downloadTask!=null){
            mDownloadListener = createListener(mBookId);
            downloadTask.setListener(mDownloadListener);
        }

        Glide.with(mContext)
                .load(mData.getCoverImg())
                .placeholder(R.drawable.cover_default)
                .transform(new GlideRoundTransform(mContext))
                .into(mIvImg);
        mTvName.setText(mData.getName());
        // Chooses one of two format resources by whether the finish flag equals "0", then fills
        // the author into it.
        String strAuthor = TextUtils.equals(mData.getFinish(), "0")?mContext.getString(R.string.ac_download_item_continue):mContext.getString(R.string.ac_download_item_finish);
        mTvAuthor.setText(String.format(strAuthor,mData.getAuthor()));
        //下载目录
        if (mData.start==1&&mData.getTocList()!=null&& (mData.end == mData.getTocList().size())){
           mTvChapters.setText(mContext.getString(R.string.ac_download_item_one_book));
        }else {
         mTvChapters.setText(String.format(mContext.getString(R.string.ac_download_item_which_chapters),mData.start,mData.end));
        }
        if (mData.isDownload()){
            setProgressValue(100,0,0);
        }else {
            // Percent is the chapters done since start over the task length, truncated. Start 11,
            // current 36 and length 50 give 25*100/50 = 50 with a 25/50 caption. A zero length
            // gives 0 instead of dividing by zero.
            setProgressValue(mData.getCountLenght()>0? ((mData.getCurrent()-mData.getStart())*100/mData.getCountLenght()):0,mData.getCurrent()-mData.getStart(),mData.getCountLenght());
        }
        // Sets the icon at once. The runnable posted by setProgressValue runs later and sets it
        // again by its own progress and pause rules.
        if (mData.isDownload()){
            mIvStatus.setImageResource(R.mipmap.wancheng_huancun_default);
        }else if (mData.isPause()){
            mIvStatus.setImageResource(R.mipmap.zanting_huancun_default);
        }else {
            mIvStatus.setImageResource(R.mipmap.kaishi_huancun_default);
        }
        // The checkbox shows the selection only in edit mode and is hidden otherwise.
        if (this.mData.isEdit()){
            mCheckbox.setVisibility(View.VISIBLE);
            mCheckbox.setChecked(this.mData.isSelected());
        }else {
            mCheckbox.setVisibility(View.GONE);
        }

    }

    /**
     * Posts to the progress bar's view queue, so callers need not be on the main thread. The pause
     * check inside reads mData when the runnable runs, not when it was posted.
     */
    private void setProgressValue(final int progress, final int current, final int total) {
        mProgressBar.post(new Runnable() {
            @Override
            public void run() {
                // Negative percentages are clamped to 0.
                mProgressBar.setProgress(progress>0?progress:0);
                // Only exactly 100 counts as complete and shows the fixed completion text and done
                // icon. Anything else shows current/total, such as 25/50.
                if (100 ==progress){
                    mTvProgress.setText("完成");
                    mIvStatus.setImageResource(R.mipmap.wancheng_huancun_default);
                }else {
                    mTvProgress.setText(current+"/"+total);
                    if (mData.isPause()){
                        mIvStatus.setImageResource(R.mipmap.zanting_huancun_default);
                    }else {
                        mIvStatus.setImageResource(R.mipmap.kaishi_huancun_default);
                    }

                }

            }
        });

    }



    @Override
    public void onClick(View v) {



        // State comes from the queue's task rather than the bound copy. Without a task or a node
        // the click does nothing.
        DownloadTask downloadTask = DownloadQueue.getInstance().getDownloadTask(mBookId);
        if (downloadTask == null) {
            return;
        }
        mData = downloadTask.getNode();
        if (mData == null) {
            return;
        }
        // A finished book opens the reader. Otherwise the click toggles the task: a paused task is
        // started and any other is paused, with the icon switched at once rather than waiting for
        // a callback.
        if (mData.isDownload()){
            mIvStatus.setImageResource(R.mipmap.wancheng_huancun_default);
            NewReadActivity.startActivity(mContext,mData.getName(),mData.getBookId(),false);
        }else {
            if (mData.isPause()){
                DownloadQueue.getInstance().startTask(mData.getBookId());
                mIvStatus.setImageResource(R.mipmap.kaishi_huancun_default);
            }else {
                DownloadQueue.getInstance().pauseTask(mData.getBookId());
                mIvStatus.setImageResource(R.mipmap.zanting_huancun_default);
            }

        }



    }

    /**
     * 进度监听 回调
     */
    private DownloadListener mDownloadListener;

    /**
     * Each callback first checks the captured bookId against the current mBookId. Once the row is
     * bound to another book, listeners left on earlier tasks return without touching the views or
     * mData.
     */
    private DownloadListener createListener(final String bookId) {
        return new DownloadListener<DownloadNode>() {

        @Override
        public void onStart() {
            if (!TextUtils.equals(bookId, mBookId)) {
                return;
            }
            // Marks the bound node as downloading, so later progress repaints choose the start
            // icon.
            mData.setState(DownState.DOWN);
            mIvStatus.post(new Runnable() {
                @Override
                public void run() {
                    mIvStatus.setImageResource(R.mipmap.kaishi_huancun_default);
                }
            });

            // 开始下载
        }

        @Override
        public void onPuase() {
            super.onPuase();
            if (!TextUtils.equals(bookId, mBookId)) {
                return;
            }
            // Marks the bound node as paused, so later progress repaints keep the pause icon.
            mData.setState(DownState.PAUSE);
            mIvStatus.post(new Runnable() {
                @Override
                public void run() {
                    mIvStatus.setImageResource(R.mipmap.zanting_huancun_default);
                }
            });
            // 暂停下载
        }

        @Override
        public void updateProgress(long readLength, long countLength) {
            if (!TextUtils.equals(bookId, mBookId)) {
                return;
            }
            // 正在下载,更新进度

            int progress = 0;
            // Computes with long values before the int cast: 30 of 120 gives 25, and a zero
            // countLength leaves 0.
            if (countLength>0){
                progress= (int) (readLength*100/countLength);
            }
            AppLog.d("DownloadViewHolder--", String.valueOf(progress));
            setProgressValue(progress,(int)readLength,(int)countLength);
        }

        @Override
        public void onComplete() {
            if (!TextUtils.equals(bookId, mBookId)) {
                return;
            }
            mIvStatus.post(new Runnable() {
                @Override
                public void run() {
                    mIvStatus.setImageResource(R.mipmap.wancheng_huancun_default);
                }
            });

            // Passing 100 selects the completion branch of setProgressValue, which ignores current
            // and total.
            setProgressValue(100,0,0);

            // 完成下载
        }


        @Override
        public void onNext(DownloadNode downLoadNodeCollection) {

        }
    };
    }

}
